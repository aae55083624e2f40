/*
 * Fetches the signed-in user's profile and sends the logout request over HTTP. Each call carries
 * the stored token in a "token" header and reports back through the caller's Listener. Both
 * requests run asynchronously, so results arrive later in the JsonCallback methods. Shared
 * preferences (SPUtils) hold the session: a successful profile fetch marks the user logged in, a
 * non-network failure wipes it, and logout wipes it whatever the server answers.
 */
package com.bellatro.soul.function.me.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.me.bean.LogoutResultBean;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.contract.MeContract;
import com.bellatro.soul.util.SPUtils;

import java.io.IOException;

public class MeModel implements MeContract.Model {

    @Override
    public void getMyInfo(final Listener listener) {
        OkGo.<MyInfoBean>get(URLs.MYINFO)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .execute(new JsonCallback<MyInfoBean>() {
                    @Override
                    public void onSuccess(Response<MyInfoBean> response) {
                        // The flag is written before the listener runs, so code reacting to the
                        // result already sees the session as logged in.
                        SPUtils.getInstance().put("isLogin", true);
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<MyInfoBean> response) {
                        // A refused token logs out; a network failure keeps the login.
                        if (!(response.getException() instanceof IOException))
                            SPUtils.getInstance().clear();

                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void loginOut(final Listener listener) {
        OkGo.<LogoutResultBean>get(URLs.LOGOUT)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .execute(new JsonCallback<LogoutResultBean>() {
                    @Override
                    public void onSuccess(Response<LogoutResultBean> response) {
                        // The listener gets only the data field of the logout reply, and the
                        // session is cleared after it returns.
                        listener.onSucess(response.body().getData());

                        SPUtils.getInstance().clear();
                    }

                    @Override
                    public void onError(Response<LogoutResultBean> response) {
                        listener.onError(response.getException());

                        // The session is cleared on failure too, so the device is logged out
                        // locally even when the server was not reached.
                        SPUtils.getInstance().clear();
                    }
                });
    }
}
