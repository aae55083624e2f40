/*
 * Declares the three roles behind the post list: Model sends the list, post and reply requests and
 * reports each outcome to a Listener, Presenter turns screen input into those calls, and View
 * receives the successes, with errors reaching it through the onError it inherits from BaseView.
 */
package com.bellatro.soul.function.dynamic.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;

public interface DynamicContract {
    interface Model {
        void getDynamicList(HttpParams params, final Listener listener);

        void postDynamic(HttpParams params,final Listener listener);

        void sendReply(HttpParams params,final Listener listener);
    }

    interface View extends BaseView {
        void onGetDynamicListSuccess(DynamicListBean result);

        void onPostDynamicSuccess(Object result);

        void onSendReplySuccess(Object result);

    }

    interface Presenter extends BasePresenter<View> {
        void getDynamicList(int anonymous, int category, int page);

        void postDynamic(HttpParams params);

        void sendReply(HttpParams params);
    }
}
