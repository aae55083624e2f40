/*
 * Declares the friend feature's model, view and presenter roles. The presenter takes request
 * params for the care list or the be-carded list, and the model methods also take a Listener. The
 * view declares one success callback, which takes a BeFollowBean.DataBeanX.
 */
package com.bellatro.soul.function.friend.contract;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.function.friend.bean.BeFollowBean;

public interface FriendContract {

    interface Model {
        void getCareList(HttpParams params, Listener listener);

        void getBeCardedList(HttpParams params, Listener listener);
    }

    interface View extends BaseView {
        void onGetFriendListSuccess(BeFollowBean.DataBeanX dataBean);
    }

    interface Presenter extends BasePresenter<FriendContract.View> {
        void getCareList(HttpParams httpParams);

        void getBeCardedList(HttpParams httpParams);
    }
}
