/*
 * Gson-based OkGo converter that turns a response body into T. It parses the body twice: once into
 * BaseBean to read the status fields, and once into the target Type or Class. It throws an
 * Exception carrying the server's msg when the target parse fails, when code is not 1, or when
 * errorCode is not 0.
 */
package com.bellatro.soul.base.http;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 自定义Json解析器,此类的作用是将String转化成对应的数据
 */
public class JsonConvert<T> implements Converter<T> {

  private Type type;

  public JsonConvert() {
  }

  public JsonConvert(Type type) {
    this.type = type;
  }

  public JsonConvert(Class<T> clazz) {
    this.clazz = clazz;
  }

  private Class<T> clazz;

  @Override
  public T convertResponse(Response response) throws Throwable {
    ResponseBody body = response.body();
    // A response without a body converts to null and no status check is made.
    if (body == null) return null;
    T data = null;
    Gson gson = new Gson();
    // A ResponseBody can be read only once, so it is kept as a String for both Gson parses.
    String responseString = body.string();
    BaseBean baseBean = gson.fromJson(responseString, BaseBean.class);
    try {
      if (type != null) {
        data = gson.fromJson(responseString, type);
      }
      // When both a Type and a Class are set, this second parse overwrites the first, so the Class
      // wins.
      if (clazz != null) {
        data = gson.fromJson(responseString, clazz);
      }
    } catch (Exception e) {
      //解析失败，说明返回的是固定的错误信息，即code+msg的固定格式
      throw new Exception(baseBean.getMsg());
    }
    if (baseBean != null) {
      // Both status checks must pass. For example, code 1 with errorCode 0 returns the data, while
      // code 1 with errorCode 5 throws.
      if (baseBean.getCode() != 1) {
        throw new Exception(baseBean.getMsg());
      }
      if (baseBean.getErrorCode() != 0) {
        throw new Exception(baseBean.getMsg());
      }
    }
    return data;
  }


}
