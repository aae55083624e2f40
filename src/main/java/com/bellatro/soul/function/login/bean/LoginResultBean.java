/*
 * Parsed login answer: data holds the session token and a numeric user_id, both read-only.
 */
package com.bellatro.soul.function.login.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 登录: data {token, user_id}
 */
public class LoginResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        /**
         * An int here, unlike RegisterResultBean, where user_id is a String.
         */
        private int user_id;

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
