/*
 * Integer request and result codes that activities pass when they start each other for a result.
 */
package com.bellatro.soul.base;

public class AppConfig {

  public static final int REQUEST_CODE_EDIT = 666;
  public static final int REQUEST_CODE_REPLY = 777;
  public static final int RESULT_CODE_OK = 2333;
  public static final int REQUEST_CODE_PICTURE = 10086;

}
