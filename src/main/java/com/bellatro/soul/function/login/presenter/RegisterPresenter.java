/*
 * Drives the two network steps of registration for RegisterContract.View: requesting an SMS code
 * with a JSON body, and registering with form params, each through RegisterModel. Both follow the
 * same pattern: show the loading dialog, call the model, then on the answer hide the dialog and
 * pass on the result or the error. attachView creates the model and must come before any request.
 * detachView clears only the view, so late answers are ignored.
 */
package com.bellatro.soul.function.login.presenter;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.login.bean.VerifyCodeResultBean;
import com.bellatro.soul.function.login.contract.RegisterContract;
import com.bellatro.soul.function.login.model.RegisterModel;
import com.bellatro.soul.function.me.bean.MyInfoBean;

import org.json.JSONObject;

public class RegisterPresenter implements RegisterContract.Presenter {

    private RegisterModel model;
    private RegisterContract.View view;

    @Override
    public void register(HttpParams params) {
        view.showLoading();
        // Typed as MyInfoBean, so a successful register hands the view the same user data that a
        // login does.
        model.register(params, new Listener<MyInfoBean>() {
            @Override
            public void onSucess(MyInfoBean myInfoBean) {
                // Checked before cancelLoading because detachView may have run while the request
                // was in flight.
                if (view == null) return;
                view.cancelLoading();
                view.onRegisterSuccess(myInfoBean);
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
    public void requestCode(JSONObject jsonObject) {
        view.showLoading();
        // The listener type makes the model return a VerifyCodeResultBean, whose only content is
        // the BaseBean status.
        model.requestCode(jsonObject, new Listener<VerifyCodeResultBean>() {
            @Override
            public void onSucess(VerifyCodeResultBean verifyCodeResultBean) {
                if (view == null) return;
                view.cancelLoading();
                view.onRequestCodeSuccess(verifyCodeResultBean);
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
    public void attachView(RegisterContract.View view) {
        this.view = view;
        // The model is created here and not in a constructor, so register and requestCode rely on
        // attachView having run.
        model = new RegisterModel();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
