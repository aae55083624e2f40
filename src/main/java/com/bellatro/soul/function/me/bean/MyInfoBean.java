/*
 * Parsed profile of the signed-in user. Login and register both hand this type to their views, and
 * its DataBean goes into the LOGIN UserEvent. DataBean is Serializable, so it can travel in an
 * Intent or Bundle.
 */
package com.bellatro.soul.function.me.bean;

import com.bellatro.soul.base.http.BaseBean;

import java.io.Serializable;

/**
 * 我的信息: data {uid, avatar, nick_name, sex, care_count, user_number, region}
 */
public class MyInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int uid;
        private String avatar;
        private String nick_name;
        private int sex;
        private int care_count;
        /**
         * user_number is text, separate from the int uid.
         */
        private String user_number;
        private String region;

        public int getUid() {
            return uid;
        }

        /**
         * The only setter, so uid can change after parsing while every other field stays as the
         * server sent it.
         */
        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getSex() {
            return sex;
        }

        public int getCare_count() {
            return care_count;
        }

        public String getUser_number() {
            return user_number;
        }

        public String getRegion() {
            return region;
        }
    }
}
