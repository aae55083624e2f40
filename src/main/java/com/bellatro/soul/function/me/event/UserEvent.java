/*
 * Pairs a user action with the user data bean it concerns. Both fields can be read and replaced
 * after construction.
 */
package com.bellatro.soul.function.me.event;

import com.bellatro.soul.function.me.bean.MyInfoBean;

public class UserEvent {

    /**
     * Package-private, so other classes in this package can read it without the getter.
     */
    UserAction action;

    public UserEvent(UserAction action, MyInfoBean.DataBean data) {
        this.action = action;
        this.data = data;
    }

    MyInfoBean.DataBean data;


    public MyInfoBean.DataBean getData() {
        return data;
    }

    public void setData(MyInfoBean.DataBean data) {
        this.data = data;
    }



    public UserAction getAction() {
        return action;
    }

    public void setAction(UserAction action) {
        this.action = action;
    }
}
