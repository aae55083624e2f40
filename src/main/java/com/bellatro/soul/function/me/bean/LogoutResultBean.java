package com.bellatro.soul.function.me.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 退出登录: data is the message text
 */
public class LogoutResultBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
