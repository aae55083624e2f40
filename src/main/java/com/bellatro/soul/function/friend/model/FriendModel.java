/*
 * Fetches two user lists from the server with OkGo GET requests and hands the parsed BeFollowBean,
 * or the request's exception, to the caller's Listener. Both methods differ only in the endpoint.
 * Each call is asynchronous: the result arrives later through the callback, not as a return value.
 */
package com.bellatro.soul.function.friend.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.friend.bean.BeFollowBean;
import com.bellatro.soul.function.friend.contract.FriendContract;

public class FriendModel implements FriendContract.Model {
    @Override
    public void getCareList(HttpParams params, final Listener listener) {
        // The caller builds the params (the presenter sends user_id), and they are attached to the
        // GET request. JsonCallback parses the body into BeFollowBean.
        OkGo.<BeFollowBean>get(URLs.CARELIST)
                .params(params)
                .execute(new JsonCallback<BeFollowBean>() {
                    @Override
                    public void onSuccess(Response<BeFollowBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<BeFollowBean> response) {
                        // The base error handling runs first. After that, only the exception is
                        // passed on; the response body is dropped.
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void getBeCardedList(HttpParams params, final Listener listener) {
        OkGo.<BeFollowBean>get(URLs.BECAREDLIST)
                .params(params)
                .execute(new JsonCallback<BeFollowBean>() {
                    @Override
                    public void onSuccess(Response<BeFollowBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<BeFollowBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }
}
