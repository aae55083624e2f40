package com.bellatro.soul.base.http;

/**
 * The envelope of every server answer: code 1 and errorCode 0 mean success, msg tells why not.
 */
public class BaseBean {

  private int code;
  private int errorCode;
  private String msg;

  public int getCode() {
    return code;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMsg() {
    return msg;
  }
}
