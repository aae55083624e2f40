/*
 * Parsed answer of a user list: data wraps a list whose entries carry only user_id, nick_name and
 * avatar. All three are read through getters, and the class has no setters.
 */
package com.bellatro.soul.function.friend.bean;

import com.bellatro.soul.base.http.BaseBean;

import java.util.List;

/**
 * 关注/益友列表: data {data:[{user_id, nick_name, avatar}]}
 */
public class BeFollowBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Holds one user per entry. Nothing else about the user, such as sex, is parsed, so
         * screens built on it have only these three values.
         */
        public static class DataBean {

            private int user_id;
            private String nick_name;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
