/*
 * Sits between the friend-list screen and FriendModel. Each request turns on the view's loading
 * state and asks the model for data. On a reply it turns loading off, and on success it passes the
 * inner data object to the view. attachView must run before any request because it is what creates
 * the model. detachView clears the view so that later replies are ignored.
 */
package com.bellatro.soul.function.friend.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.friend.bean.BeFollowBean;
import com.bellatro.soul.function.friend.contract.FriendContract;
import com.bellatro.soul.function.friend.model.FriendModel;

public class FriendPresenter implements FriendContract.Presenter {

    private FriendModel model;
    private FriendContract.View view;

    @Override
    public void getCareList(HttpParams params) {
        view.showLoading();
        model.getCareList(params, new Listener<BeFollowBean>() {
            @Override
            public void onSucess(BeFollowBean beFollowBean) {
                // The reply is asynchronous, so the view may have been detached in the meantime;
                // returning early keeps a closed screen from being touched.
                if (view == null) return;
                view.cancelLoading();
                view.onGetFriendListSuccess(beFollowBean.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) return;
                // Errors only stop the loading indicator; the view gets no error callback.
                view.cancelLoading();
            }
        });
    }

    @Override
    public void getBeCardedList(HttpParams params) {
        view.showLoading();
        model.getBeCardedList(params, new Listener<BeFollowBean>() {
            @Override
            public void onSucess(BeFollowBean beFollowBean) {
                if (view == null) return;
                view.cancelLoading();
                view.onGetFriendListSuccess(beFollowBean.getData());
            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) return;
                view.cancelLoading();
            }
        });
    }

    @Override
    public void attachView(FriendContract.View mView) {
        view = mView;
        model = new FriendModel();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
