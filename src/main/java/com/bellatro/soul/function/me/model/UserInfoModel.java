/*
 * Loads another user's profile and sends a follow request, each with the stored token header, and
 * forwards the decoded reply or the exception to the given Listener. The caller supplies the
 * request fields as HttpParams; this class adds only the header and URL. Unlike the profile fetch
 * in MeModel, neither failure path touches the stored session.
 */
package com.bellatro.soul.function.me.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.BaseBean;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.me.bean.UserinfoBean;
import com.bellatro.soul.function.me.contract.UserInfoContract;
import com.bellatro.soul.util.SPUtils;

public class UserInfoModel implements UserInfoContract.Model {


    @Override
    public void getUserInfo(HttpParams params, final Listener listener) {
        OkGo.<UserinfoBean>get(URLs.USERINFO)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .params(params)
                .execute(new JsonCallback<UserinfoBean>() {
                    @Override
                    public void onSuccess(Response<UserinfoBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<UserinfoBean> response) {
                        // The base JsonCallback error handling runs first, before the failure is
                        // passed to the listener.
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void followUser(HttpParams params, final Listener listener) {
        // This is a POST, so the params travel in the request body rather than in the URL.
        OkGo.<BaseBean>post(URLs.FOLLOW)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .params(params)
                .execute(new JsonCallback<BaseBean>() {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }
}
