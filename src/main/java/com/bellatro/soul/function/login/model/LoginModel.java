/*
 * Logs a user in and loads their profile through a chain of asynchronous requests, keeping session
 * state in SPUtils. login posts the credentials, stores the returned token and uid, then calls
 * getMyInfo. getMyInfo sends the stored token and sets isLogin on success. The caller gets the
 * profile only after both requests succeed. uploadUniqueID is a separate single post whose body is
 * handed straight back.
 */
package com.bellatro.soul.function.login.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.login.bean.LoginResultBean;
import com.bellatro.soul.function.login.bean.UniqueResultBean;
import com.bellatro.soul.function.login.contract.LoginContract;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.util.SPUtils;

public class LoginModel implements LoginContract.Model {
    @Override
    public void login(HttpParams params, final Listener listener) {
        OkGo.<LoginResultBean>post(URLs.USERLOGIN)
                .params(params)
                .execute(new JsonCallback<LoginResultBean>() {
                    @Override
                    public void onSuccess(Response<LoginResultBean> response) {
                        LoginResultBean loginResultBean = response.body();
                        String token = loginResultBean.getData().getToken();
                        // The token must be stored before getMyInfo runs, because that request
                        // reads its header from storage rather than from its argument.
                        SPUtils.getInstance().put("token", token);
                        final int user_id = loginResultBean.getData().getUser_id();
                        SPUtils.getInstance().put("uid", user_id);
                        getMyInfo(token, new Listener<MyInfoBean>() {
                            @Override
                            public void onSucess(MyInfoBean myInfoBean) {
                                // The profile's uid is set from the login reply's id, held in the
                                // final local, before the profile reaches the caller.
                                myInfoBean.getData().setUid(user_id);
                                listener.onSucess(myInfoBean);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                listener.onError(throwable);
                                // This runs after the caller is told of the error. getMyInfo's own
                                // error path has already cleared storage, so the token and uid
                                // saved above are gone either way.
                                SPUtils.getInstance().clear();
                            }
                        });
                    }

                    @Override
                    public void onError(Response<LoginResultBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void uploadUniqueID(HttpParams params, final Listener listener) {
        OkGo.<UniqueResultBean>post(URLs.UNIQUE)
                .params(params)
                .execute(new JsonCallback<UniqueResultBean>() {
                    @Override
                    public void onSuccess(Response<UniqueResultBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<UniqueResultBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void getMyInfo(String token, final Listener listener) {
        OkGo.<MyInfoBean>get(URLs.MYINFO)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .execute(new JsonCallback<MyInfoBean>() {
                    @Override
                    public void onSuccess(Response<MyInfoBean> response) {
                        // Within this class, isLogin is written only here, after the profile has
                        // loaded.
                        SPUtils.getInstance().put("isLogin", true);
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<MyInfoBean> response) {
                        // Storage is cleared before the listener runs, so the caller's error
                        // handling already sees no stored session.
                        SPUtils.getInstance().clear();
                        listener.onError(response.getException());
                    }
                });
    }
}
