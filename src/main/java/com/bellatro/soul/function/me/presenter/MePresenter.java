/*
 * Mediates between the profile screen and MeModel. Each action shows a loading indicator and calls
 * the model; on reply it hides the indicator and forwards the result to the view. attachView must
 * run before any action, because it sets both the view and the model. detachView nulls the view,
 * so replies that arrive afterwards are dropped by the null checks.
 */
package com.bellatro.soul.function.me.presenter;

import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.contract.MeContract;
import com.bellatro.soul.function.me.model.MeModel;

public class MePresenter implements MeContract.Presenter {

    private MeModel model;
    private MeContract.View view;

    @Override
    public void getMyInfo() {
        view.showLoading();
        model.getMyInfo(new Listener<MyInfoBean>() {
            @Override
            public void onSucess(MyInfoBean myInfoBean) {
                if (view == null) return;
                view.cancelLoading();

                view.onGetMyInfoSuccess(myInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the indicator; the view is not told that the fetch failed.
                if (view == null) return;
                view.cancelLoading();
            }
        });
    }

    @Override
    public void loginOut() {
        view.showLoading();
        model.loginOut(new Listener<String>() {
            @Override
            public void onSucess(String s) {
                if (view == null) return;
                view.cancelLoading();
                view.onLogOutSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                view.cancelLoading();
                // A failed logout is reported to the view as a success with a fixed message,
                // matching the model, which clears the session in both cases.
                view.onLogOutSuccess("退出成功");
            }
        });
    }

    @Override
    public void attachView(MeContract.View view) {
        this.view = view;
        model = new MeModel();
    }

    @Override
    public void detachView() {
        view = null;
    }
}
