/*
 * Splits the user profile screen into three roles: the presenter forwards HttpParams to follow a
 * user or load their info, the model performs each request and reports through a Listener, and the
 * view gets a message or a UserinfoBean.
 */
package com.bellatro.soul.function.me.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.me.bean.UserinfoBean;

public interface UserInfoContract {

    interface Presenter extends BasePresenter<View> {
        void followUser(HttpParams httpParams);

        void getUserInfo(HttpParams httpParams);
    }

    interface Model {
        void followUser(HttpParams httpParams,Listener listener);

        void getUserInfo(HttpParams httpParams,Listener listener);
    }

    interface View extends BaseView {
        void onFollowUserSuccess(String msg);

        void onGetUserInfoSuccess(UserinfoBean userInfo);
    }
}
