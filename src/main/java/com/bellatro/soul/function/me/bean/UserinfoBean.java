/*
 * Parsed profile page of a user: data holds that user's own fields, the is_care flag, and a posts
 * block with a total count and the posts in this answer. Every field is read-only through getters,
 * and the nested types hold no logic.
 */
package com.bellatro.soul.function.me.bean;

import com.bellatro.soul.base.http.BaseBean;

import java.util.List;

/**
 * 用户主页: data {user info, is_care, posts:{total, data:[post]}}
 */
public class UserinfoBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int user_id;
        private String nick_name;
        private String avatar;
        private int sex;
        private String intro;
        private int care_count;
        private int be_cared_count;
        /**
         * A boolean whose getter is named isIs_care, from the is-prefix added to the raw key.
         */
        private boolean is_care;
        private PostsBean posts;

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

        public String getIntro() {
            return intro;
        }

        public int getCare_count() {
            return care_count;
        }

        public int getBe_cared_count() {
            return be_cared_count;
        }

        public boolean isIs_care() {
            return is_care;
        }

        public PostsBean getPosts() {
            return posts;
        }

        public static class PostsBean {

            /**
             * total is sent separately from the data list, so it can differ from data.size(); for
             * example, total 25 with 10 posts in this answer.
             */
            private int total;
            private List<DataBean> data;

            public int getTotal() {
                return total;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * A post here has only text, image and create_time; unlike DynamicListBean's post it
             * has no post_id or counts.
             */
            public static class DataBean {

                private String text;
                private String image;
                private String create_time;

                public String getText() {
                    return text;
                }

                public String getImage() {
                    return image;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
