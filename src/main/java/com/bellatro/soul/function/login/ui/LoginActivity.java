/*
 * Login screen: it checks the mobile and password fields, sends them through LoginPresenter as
 * form params, and on success posts a LOGIN UserEvent with the user's data on the default
 * EventBus, then closes. The register link opens RegisterActivity for a result, and a
 * RESULT_CODE_OK answer closes this screen as well.
 */
package com.bellatro.soul.function.login.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.login.contract.LoginContract;
import com.bellatro.soul.function.login.presenter.LoginPresenter;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.event.UserAction;
import com.bellatro.soul.function.me.event.UserEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录. A failed login shows the server's message through BaseActivity's onError toast.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * RegisterActivity answers AppConfig.RESULT_CODE_OK once it has logged the new user in.
     */
    private static final int REQUEST_CODE_REGISTER = 888;

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @Override
    protected void init() {
        setTitle("登录");
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves both clickable views, told apart by id.
     */
    @OnClick({R.id.btn_login, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The mobile is trimmed but the password is taken as typed, so spaces in a
                // password are kept; a password of two spaces passes the empty check and is sent
                // as two spaces.
                String mobile = edtMobile.getText().toString().trim();
                String password = edtPassword.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    toast("请输入手机号");
                    return;
                }
                // The mobile is checked first, so with both fields empty only the mobile prompt
                // shows.
                if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }
                // Login goes as key-value form params, mobile and password, not as a JSON body.
                HttpParams params = new HttpParams();
                params.put("mobile", mobile);
                params.put("password", password);
                mPresenter.login(params);
                break;
            case R.id.tv_register:
                // Opened for a result so that onActivityResult can tell when the user has
                // registered and is already logged in.
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_CODE_REGISTER);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code combined with RESULT_CODE_OK closes the screen; any other result
        // keeps it open.
        if (requestCode == REQUEST_CODE_REGISTER && resultCode == AppConfig.RESULT_CODE_OK) {
            finish();
        }
    }

    @Override
    public void onLoginSuccess(MyInfoBean myInfoBean) {
        //登录成功发送通知
        EventBus.getDefault().post(new UserEvent(UserAction.LOGIN, myInfoBean.getData()));
        // The event is posted before finish, so it goes out while this screen still exists.
        finish();
    }
}
