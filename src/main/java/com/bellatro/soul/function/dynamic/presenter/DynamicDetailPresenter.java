/*
 * Bridges the detail screen and its model, passing request parameters down and routing the bean or
 * error back to the attached view.
 */
package com.bellatro.soul.function.dynamic.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;
import com.bellatro.soul.function.dynamic.contract.DynamicDetailContract;
import com.bellatro.soul.function.dynamic.model.DynamicDetailModel;

/**
 * The model is created in attachView, so getDynamicDetail must only run after attach. A response
 * that arrives after detachView is dropped.
 */
public class DynamicDetailPresenter implements DynamicDetailContract.Presenter {
    private DynamicDetailContract.View mView;
    private DynamicDetailModel mModel;

    @Override
    public void attachView(DynamicDetailContract.View mvpView) {
        mView = mvpView;
        // A new model is created on each attach, so attaching again replaces the previous one.
        mModel = new DynamicDetailModel();
    }

    @Override
    public void detachView() {
        // Only the view is released; the model stays, so a later getDynamicDetail still sends its
        // request and the null checks below discard the answer.
        mView =null;
    }


    @Override
    public void getDynamicDetail(HttpParams params) {
        mModel.getDynamicDetail(params, new Listener<DynamicDetailBean>() {
            @Override
            public void onSucess(DynamicDetailBean result) {
                if (mView == null) return;
                mView.OnGetDynamicDetailSuccess(result);
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                mView.onError(throwable);
            }
        });
    }
}
