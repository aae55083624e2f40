/*
 * Parsed register answer with the same token and user_id shape as LoginResultBean, except for the
 * type of user_id.
 */
package com.bellatro.soul.function.login.bean;

import com.bellatro.soul.base.http.BaseBean;

/**
 * 注册: data {token, user_id}; user_id comes as text here
 */
public class RegisterResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        /**
         * Kept as text, so code that needs an int id must parse it first, and parsing throws on
         * non-numeric text.
         */
        private String user_id;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
