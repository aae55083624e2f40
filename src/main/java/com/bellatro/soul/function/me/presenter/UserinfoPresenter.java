/*
 * Drives the other-user profile screen: it loads a profile and follows a user through
 * UserInfoModel, showing the view's loading indicator around each request. Calls made before
 * attachView fail on the null view or model, and replies that arrive after detachView are ignored.
 * Failures only hide the indicator; the view gets no error callback.
 */
package com.bellatro.soul.function.me.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.base.http.BaseBean;
import com.bellatro.soul.function.me.bean.UserinfoBean;
import com.bellatro.soul.function.me.contract.UserInfoContract;
import com.bellatro.soul.function.me.model.UserInfoModel;

public class UserinfoPresenter implements UserInfoContract.Presenter {

    private UserInfoModel model;
    private UserInfoContract.View view;

    @Override
    public void getUserInfo(HttpParams params) {
        view.showLoading();
        model.getUserInfo(params, new Listener<UserinfoBean>() {
            @Override
            public void onSucess(UserinfoBean userinfoBean) {
                if (view == null) return;
                view.cancelLoading();
                view.onGetUserInfoSuccess(userinfoBean);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.cancelLoading();
            }
        });
    }

    @Override
    public void followUser(HttpParams params) {
        view.showLoading();
        model.followUser(params, new Listener<BaseBean>() {
            @Override
            public void onSucess(BaseBean baseBean) {
                if (view == null) return;
                view.cancelLoading();
                // Only the server's message text reaches the view, not the whole reply.
                view.onFollowUserSuccess(baseBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.cancelLoading();
            }
        });
    }

    @Override
    public void attachView(UserInfoContract.View view) {
        this.view = view;
        // A fresh model is created on each attach; the model keeps no state, so replacing it loses
        // nothing.
        model = new UserInfoModel();
    }

    @Override
    public void detachView() {
        // Requests already sent still complete, and their callbacks see the null view and return
        // early.
        view = null;
    }
}
