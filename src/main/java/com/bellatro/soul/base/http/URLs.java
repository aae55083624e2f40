/*
 * Endpoint URLs for the API and the image host, each built by joining a path onto one base string.
 */
package com.bellatro.soul.base.http;

public class URLs {

  // Set by system property "soul.server" (e.g. "http://127.0.0.1:8080"); unset keeps the defaults.
  private static final String server = System.getProperty("soul.server");
  private static final String baseURL = server == null ? "https://api.host.example/api4c/" : server + "/api4c/";
  /**
   * Image paths returned by the server are joined onto this base, as the feed adapter does when it
   * loads grid images.
   */
  public static final String BASEIMGURL = server == null ? "http://images.host.example/" : server + "/images/";
  //注册
  public static final String USERREG = baseURL + "user/register";
  //登陆
  public static final String USERLOGIN = baseURL + "user/login";
  //发送验证码
  public static final String CODE = baseURL + "currency/sendSms";
  //验证验证码
  public static final String CODEVERIFY = baseURL + "currency/Verify";
  //我的信息
  public static final String MYINFO = baseURL + "user/getMember";
  //首页数据和条目详情
  public static final String DYNAMICLIST = baseURL + "forum/posts";
  /**
   * The detail path is the list path with /read appended.
   */
  public static final String DYNAMICDETAIL = baseURL + "forum/posts/read";
  //评论回复
  public static final String REPLY = baseURL + "forum/replies";
  //个人主页
  public static final String USERINFO = baseURL + "forum/users/read";
  /**
   * The remaining endpoints are plain joins onto the same base, so they follow the same override.
   */
  public static final String FOLLOW = baseURL + "forum/care";
  public static final String CARELIST = baseURL + "forum/care/list";
  public static final String BECAREDLIST = baseURL + "forum/cared/list";
  public static final String LOGOUT = baseURL + "user/loginOut";
  public static final String UNIQUE =  baseURL + "user/saveRegistrationId";
}
