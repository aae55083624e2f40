/*
 * Handles sign-up and SMS verification-code requests, each as a chain of asynchronous OkGo calls.
 * register posts the form, stores the returned token and uid in SPUtils, then loads the profile
 * through getMyInfo. getMyInfo reads that stored token and sets isLogin on success. requestCode
 * first fetches a verification challenge, then posts it, partly AES-encrypted, together with the
 * caller's mobile number and type. Each failure path, including a JSONException while building the
 * second request, ends in the caller's onError.
 */
package com.bellatro.soul.function.login.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.login.bean.RegisterResultBean;
import com.bellatro.soul.function.login.bean.VerifyCodeBean;
import com.bellatro.soul.function.login.bean.VerifyCodeResultBean;
import com.bellatro.soul.function.login.contract.RegisterContract;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.util.AESUtil;
import com.bellatro.soul.util.JSONCreateTool;
import com.bellatro.soul.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public void register(HttpParams params, final Listener listener) {
        OkGo.<RegisterResultBean>post(URLs.USERREG)
                .params(params)
                .execute(new JsonCallback<RegisterResultBean>() {
                    @Override
                    public void onSuccess(Response<RegisterResultBean> response) {
                        final String token = response.body().getData().getToken();
                        SPUtils.getInstance().put("token", token);
                        final String user_id = response.body().getData().getUser_id();
                        // The server sends the id as a string, but the uid preference is stored as
                        // an int, matching LoginModel and the friend screen's getInt. A
                        // non-numeric id makes parseInt throw inside this callback.
                        SPUtils.getInstance().put("uid", Integer.parseInt(user_id));
                        // The token must already be saved at this point, since getMyInfo takes its
                        // header from storage and not from this argument.
                        getMyInfo(token, new Listener<MyInfoBean>() {
                            @Override
                            public void onSucess(MyInfoBean myInfoBean) {
                                myInfoBean.getData().setUid(Integer.parseInt(user_id));
                                listener.onSucess(myInfoBean);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // No clear is needed here: getMyInfo's own error path has already
                                // wiped the stored session data.
                                listener.onError(throwable);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<RegisterResultBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void requestCode(final JSONObject jsonObject, final Listener listener) {
        // First request: a GET with empty params whose reply carries the verify id and verify
        // value that the second request needs.
        OkGo.<VerifyCodeBean>get(URLs.CODEVERIFY)
                .params(new HttpParams())
                .execute(new JsonCallback<VerifyCodeBean>() {
                    @Override
                    public void onSuccess(Response<VerifyCodeBean> response) {
                        VerifyCodeBean.DataBean dataBean = response.body().getData();
                        JSONCreateTool jsonCreateTool = new JSONCreateTool();
                        try {
                            // Keys and values are listed in the same order, so verify_id, verify,
                            // mobile and type pair up by position. Only the verify value is
                            // encrypted; mobile and type come from the caller's object.
                            JSONObject smsJson = jsonCreateTool.putKey("verify_id", "verify", "mobile", "type")
                                    .putValue(dataBean.getVerify_id(), AESUtil.encrypt(dataBean.getVerify()), jsonObject.getString("mobile"), jsonObject.getInt("type"))
                                    .getJson();
                            // The second request sends the built object as a JSON body, and its
                            // parsed result goes straight to the caller.
                            OkGo.<VerifyCodeResultBean>post(URLs.CODE)
                                    .upJson(smsJson)
                                    .execute(new JsonCallback<VerifyCodeResultBean>() {
                                        @Override
                                        public void onSuccess(Response<VerifyCodeResultBean> response) {
                                            listener.onSucess(response.body());
                                        }

                                        @Override
                                        public void onError(Response<VerifyCodeResultBean> response) {
                                            super.onError(response);
                                            listener.onError(response.getException());
                                        }
                                    });
                        } catch (JSONException e) {
                            // A missing or mistyped mobile or type in the caller's object lands
                            // here, and the second request is never sent.
                            listener.onError(e);
                        }
                    }

                    @Override
                    public void onError(Response<VerifyCodeBean> response) {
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
                        // Works the same as LoginModel.getMyInfo. The token argument is not read;
                        // the header comes from storage, and success records isLogin.
                        SPUtils.getInstance().put("isLogin", true);
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<MyInfoBean> response) {
                        SPUtils.getInstance().clear();
                        listener.onError(response.getException());
                    }
                });
    }
}
