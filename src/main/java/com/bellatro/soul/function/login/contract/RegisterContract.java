/*
 * Declares the registration contract. The presenter takes form params for registering and a JSON
 * object for requesting a verification code. The view hears back with either the new user's
 * profile or the result of the code request.
 */
package com.bellatro.soul.function.login.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.login.bean.VerifyCodeResultBean;
import com.bellatro.soul.function.me.bean.MyInfoBean;

import org.json.JSONObject;

public interface RegisterContract {
    interface View extends BaseView {
        void onRegisterSuccess(MyInfoBean myInfoBean);
        void onRequestCodeSuccess(VerifyCodeResultBean verifyCodeResultBean);
    }

    interface Presenter extends BasePresenter<View> {
        void register(HttpParams params);
        void requestCode(JSONObject jsonObject);
    }

    interface Model {
        void register(HttpParams params, Listener listener);
        /**
         * The JSON object passed here must carry "mobile" as a string and "type" as an int,
         * because RegisterModel reads both.
         */
        void requestCode(JSONObject jsonObject, Listener listener);
        void getMyInfo(String token, Listener listener);
    }
}
