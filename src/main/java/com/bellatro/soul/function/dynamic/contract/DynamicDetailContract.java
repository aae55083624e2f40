/*
 * Declares the post detail roles: Presenter takes request parameters and passes them to Model,
 * whose Listener result reaches View as a DynamicDetailBean, while errors go to the view's
 * inherited onError.
 */
package com.bellatro.soul.function.dynamic.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.dynamic.bean.DynamicDetailBean;

public interface DynamicDetailContract {
    interface View extends BaseView {
        void OnGetDynamicDetailSuccess(DynamicDetailBean result);
    }
    interface Presenter extends BasePresenter<View> {
        void getDynamicDetail(HttpParams params);
    }

    interface Model {
        void getDynamicDetail(HttpParams params, Listener listener);
    }

}
