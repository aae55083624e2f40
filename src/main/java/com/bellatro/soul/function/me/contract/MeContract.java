/*
 * Splits the "me" screen into three roles: the presenter starts loading the user's info or logging
 * out, the model runs each request with a Listener, and the view receives the info bean or a
 * logout message.
 */
package com.bellatro.soul.function.me.contract;

import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.me.bean.MyInfoBean;

public interface MeContract {

    interface Presenter extends BasePresenter<View> {
        void getMyInfo();

        void loginOut();
    }

    interface Model {
        void getMyInfo(Listener listener);

        void loginOut(Listener listener);
    }

    interface View extends BaseView {

        void onGetMyInfoSuccess(MyInfoBean myInfo);

        void onLogOutSuccess(String msg);
    }
}
