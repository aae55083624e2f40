/*
 * Read-only model of a post's reply thread. The BaseBean envelope wraps data, data wraps
 * reply_list, and reply_list's data list holds the top-level replies, each with its own list of
 * child replies. There are only getters, so every value comes from the JSON conversion that fills
 * the fields. A level the conversion leaves unset stays null.
 */
package com.bellatro.soul.function.dynamic.bean;

import com.bellatro.soul.base.http.BaseBean;

import java.util.List;

/**
 * 动态详情: data {reply_list:{data:[reply]}}, each reply with its children
 */
public class DynamicDetailBean extends BaseBean {

    /**
     * Stays null until a converted answer sets it, so callers check it before reaching reply_list.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private ReplyListBean reply_list;

        public ReplyListBean getReply_list() {
            return reply_list;
        }

        /**
         * This extra level matches the JSON shape reply_list:{data:[...]}, one class per object
         * level.
         */
        public static class ReplyListBean {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {

                private String avatar;
                private String nick_name;
                private int sex;
                private String msg;
                private String create_time;
                private int zan_qt;
                /**
                 * Replies to this reply go one level deep only: ChildrenBean has no children
                 * field, so deeper nesting is not kept.
                 */
                private List<ChildrenBean> children;

                public String getAvatar() {
                    return avatar;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public int getSex() {
                    return sex;
                }

                public String getMsg() {
                    return msg;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getZan_qt() {
                    return zan_qt;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public static class ChildrenBean {

                    /**
                     * A child keeps two names, nick_name and questioner_name, plus its msg; unlike
                     * a top-level reply it has no avatar, sex, time or zan_qt.
                     */
                    private String nick_name;
                    private String questioner_name;
                    private String msg;

                    public String getNick_name() {
                        return nick_name;
                    }

                    public String getQuestioner_name() {
                        return questioner_name;
                    }

                    public String getMsg() {
                        return msg;
                    }
                }
            }
        }
    }
}
