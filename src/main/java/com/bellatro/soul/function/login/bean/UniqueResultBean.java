package com.bellatro.soul.function.login.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 上传RegistrationId的结果，只用到code/errorCode/msg
 */
public class UniqueResultBean extends BaseBean {
}
