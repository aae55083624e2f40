/*
 * Parsed answer of the post list: data wraps a list of posts, and each post is also the row model
 * of a multi-type list adapter. A post is Serializable, so it can be put whole into an Intent or
 * Bundle. myType is the one field written on the client, and getItemType returns it, so the
 * adapter picks each row's layout from it.
 */
package com.bellatro.soul.function.dynamic.bean;

import com.bellatro.soul.base.http.BaseBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表: data {data:[post]}
 */
public class DynamicListBean extends BaseBean {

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
         * One post. myType is set by DynamicListFragment (never sent by the server) and is the
         * adapter's item type.
         */
        public static class DataBean implements Serializable, MultiItemEntity {

            /**
             * post_id and user_id are ints here, while RegisterResultBean carries user_id as text;
             * comparing the two needs a parse.
             */
            private int post_id;
            private int user_id;
            private String nick_name;
            private String avatar;
            private int sex;
            private String text;
            private String address;
            private int anonymous;
            private String create_time;
            private String image;
            private int read_qt;
            private int reply_qt;
            private int zan_qt;
            /**
             * Defaults to 0 until setMyType runs, so a post that has not been tagged reports item
             * type 0 to the adapter.
             */
            private int myType;

            /**
             * The adapter calls this to choose a row layout, so the layout follows the client-side
             * tag and not any server field.
             */
            @Override
            public int getItemType() {
                return myType;
            }

            public int getMyType() {
                return myType;
            }

            /**
             * The only setter in the class; every other value stays as the server sent it.
             */
            public void setMyType(int myType) {
                this.myType = myType;
            }

            public int getPost_id() {
                return post_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getSex() {
                return sex;
            }

            public String getText() {
                return text;
            }

            public String getAddress() {
                return address;
            }

            public int getAnonymous() {
                return anonymous;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getImage() {
                return image;
            }

            public int getRead_qt() {
                return read_qt;
            }

            public int getReply_qt() {
                return reply_qt;
            }

            public int getZan_qt() {
                return zan_qt;
            }
        }
    }
}
