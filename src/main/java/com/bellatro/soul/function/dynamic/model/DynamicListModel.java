/*
 * Sends the post list, new post and reply requests through OkGo and relays each result or failure
 * to the given Listener. The list read goes out without credentials, while both writes attach the
 * stored login token as a "token" header. That token is read from SPUtils on every call, so a
 * login made after this model was created is picked up. Each callback forwards only the response
 * body or its exception.
 */
package com.bellatro.soul.function.dynamic.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.contract.DynamicContract;
import com.bellatro.soul.util.SPUtils;

public class DynamicListModel implements DynamicContract.Model {

    @Override
    public void getDynamicList(HttpParams params, final Listener listener) {
        // Unauthenticated GET; the paging and filter values come entirely from the params the
        // presenter builds.
        OkGo.<DynamicListBean>get(URLs.DYNAMICLIST)
                .params(params)
                .execute(new JsonCallback<DynamicListBean>() {
                    @Override
                    public void onSuccess(Response<DynamicListBean> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<DynamicListBean> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void postDynamic(HttpParams params, final Listener listener) {
        // A new post is a POST to the same list URL that the GET reads, and its body type is left
        // as Object.
        OkGo.<Object>post(URLs.DYNAMICLIST)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .params(params)
                .execute(new JsonCallback<Object>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<Object> response) {
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }

    @Override
    public void sendReply(HttpParams params, final Listener listener) {
        // Replies go to their own endpoint, carrying the same token header as a new post.
        OkGo.<Object>post(URLs.REPLY)
                .headers(new HttpHeaders("token", SPUtils.getInstance().getToken()))
                .params(params)
                .execute(new JsonCallback<Object>() {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        listener.onSucess(response.body());
                    }

                    @Override
                    public void onError(Response<Object> response) {
                        // As in the other callbacks, the base handling runs before the listener
                        // sees the exception.
                        super.onError(response);
                        listener.onError(response.getException());
                    }
                });
    }
}
