/*
 * Fetches one post's detail with an OkGo GET and hands the typed body, or the failure, to the
 * caller's Listener.
 */
package com.bellatro.soul.function.dynamic.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.JsonCallback;
import com.bellatro.soul.base.http.URLs;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;
import com.bellatro.soul.function.dynamic.contract.DynamicDetailContract;

public class DynamicDetailModel implements DynamicDetailContract.Model {
    @Override
    public void getDynamicDetail(HttpParams params, final Listener listener) {
        // The request carries only the given params and no token header, and the typed
        // JsonCallback yields a DynamicDetailBean body for onSuccess.
        OkGo.<DynamicDetailBean>get(URLs.DYNAMICDETAIL).params(params).execute(new JsonCallback<DynamicDetailBean>() {
            @Override
            public void onSuccess(Response<DynamicDetailBean> response) {
                listener.onSucess(response.body());
            }

            @Override
            public void onError(Response<DynamicDetailBean> response) {
                // The base callback's error handling runs first, then the listener receives the
                // exception taken from the response.
                super.onError(response);
                listener.onError(response.getException());
            }
        });
    }
}
