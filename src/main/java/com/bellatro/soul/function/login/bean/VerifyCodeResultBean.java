package com.bellatro.soul.function.login.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 发送短信验证码的结果，只用到code/errorCode/msg
 */
public class VerifyCodeResultBean extends BaseBean {
}
