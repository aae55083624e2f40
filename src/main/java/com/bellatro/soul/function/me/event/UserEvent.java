package com.bellatro.soul.function.me.event;

import com.bellatro.soul.function.me.bean.MyInfoBean;

/**
 * Pairs a login-state change with user data. The constructor stores both as given, including null.
 */
public class UserEvent {

    UserAction u;

    public UserEvent(UserAction u, MyInfoBean.DataBean data) {
        this.u = u;
        this.data = data;
    }

    MyInfoBean.DataBean data;


    public MyInfoBean.DataBean getData() {
        return data;
    }

    public void setData(MyInfoBean.DataBean data) {
        this.data = data;
    }



    public UserAction getU() {
        return u;
    }

    public void setU(UserAction u) {
        this.u = u;
    }
}
