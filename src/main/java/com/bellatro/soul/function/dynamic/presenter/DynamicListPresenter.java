/*
 * Drives the post list screen: it shows the view's loading state, asks the model for a page or
 * sends a post or reply, then stops loading and hands over the result. Each callback checks for a
 * detached view first, so late responses are discarded.
 */
package com.bellatro.soul.function.dynamic.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.contract.DynamicContract;
import com.bellatro.soul.function.dynamic.model.DynamicListModel;

public class DynamicListPresenter implements DynamicContract.Presenter {

    private DynamicContract.View mView;
    private DynamicListModel mModel;

    @Override
    public void attachView(DynamicContract.View mvpView) {
        this.mView = mvpView;
        mModel = new DynamicListModel();
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getDynamicList(int anonymous, int category, int page) {
        // mView is used directly here, so each of these methods must be called while a view is
        // attached.
        mView.showLoading();
        HttpParams params = new HttpParams();
        params.put("anonymous",anonymous);
        params.put("category",category);
        params.put("page",page);
        // The page size of 10 is the number the list fragment compares against to decide there are
        // no more pages.
        params.put("pagesize",10);
        mModel.getDynamicList(
                params,
                new Listener<DynamicListBean>() {
                    @Override
                    public void onSucess(DynamicListBean bean) {
                        if (mView == null) return;
                        mView.cancelLoading();
                        mView.onGetDynamicListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (mView == null) return;
                        // The list error path leaves cancelLoading to the view's onError, unlike
                        // the post and reply paths.
                        mView.onError(error);
                    }
                });
    }

    @Override
    public void postDynamic(HttpParams params) {
        mView.showLoading();
        // A raw Listener, so the result arrives as a plain Object.
        mModel.postDynamic(params, new Listener() {
            @Override
            public void onSucess(Object result) {
                if (mView == null) return;
                mView.cancelLoading();
                mView.onPostDynamicSuccess(result);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed post only stops loading; the view's onError is not called.
                if (mView == null) return;
                mView.cancelLoading();
            }
        });


    }

    @Override
    public void sendReply(HttpParams params) {
        mView.showLoading();
        mModel.sendReply(params, new Listener() {
            @Override
            public void onSucess(Object result) {
                if (mView == null) return;
                mView.cancelLoading();
                mView.onSendReplySuccess(result);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                mView.cancelLoading();
            }
        });
    }
}
