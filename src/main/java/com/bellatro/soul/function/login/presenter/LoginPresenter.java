/*
 * Runs a login for LoginContract.View: it shows the loading dialog, hands the params to
 * LoginModel, and on either answer hides the dialog and passes on the MyInfoBean or the error.
 * attachView must run before login, because it both sets the view and creates the model.
 * detachView clears only the view, and the null checks in the listener then drop a late answer.
 */
package com.bellatro.soul.function.login.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.login.contract.LoginContract;
import com.bellatro.soul.function.login.model.LoginModel;
import com.bellatro.soul.function.me.bean.MyInfoBean;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginModel model;
    private LoginContract.View view;

    @Override
    public void login(HttpParams params) {
        view.showLoading();
        model.login(params, new Listener<MyInfoBean>() {
            @Override
            public void onSucess(MyInfoBean myInfoBean) {
                // The answer can arrive after detachView; returning here skips every view call on
                // a screen that is gone.
                if (view == null) return;
                view.cancelLoading();
                view.onLoginSuccess(myInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.cancelLoading();
                view.onError(e);
            }
        });
    }

    @Override
    public void attachView(LoginContract.View view) {
        this.view = view;
        // A new model is made on every attach and replaces any earlier one.
        model = new LoginModel();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
