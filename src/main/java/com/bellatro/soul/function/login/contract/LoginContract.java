/*
 * Declares the login screen's contract. The view is told of success with the user's profile, and
 * the presenter takes login params. The model offers login, device-id upload and profile fetch,
 * each reporting through a Listener.
 */
package com.bellatro.soul.function.login.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.me.bean.MyInfoBean;

public interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(MyInfoBean myInfoBean);
    }

    interface Presenter extends BasePresenter<View> {
        void login(HttpParams params);
    }

    interface Model {
        void login(HttpParams params, Listener listener);
        void uploadUniqueID(HttpParams params, Listener listener);
        void getMyInfo(String token, Listener listener);
    }
}
