/*
 * Registration screen: one click handler serves the code button and the register button, and both
 * need a non-empty mobile first. The code button requests an SMS code with a JSON body built by
 * JSONCreateTool. The register button sends mobile, code and password as form params. On success
 * the screen posts a LOGIN UserEvent on the default EventBus, sets AppConfig.RESULT_CODE_OK and
 * finishes.
 */
package com.bellatro.soul.function.login.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.login.bean.VerifyCodeResultBean;
import com.bellatro.soul.function.login.contract.RegisterContract;
import com.bellatro.soul.function.login.presenter.RegisterPresenter;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.event.UserAction;
import com.bellatro.soul.function.me.event.UserEvent;
import com.bellatro.soul.util.JSONCreateTool;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册, opened by LoginActivity for a result. A successful register logs the user in, and
 * AppConfig.RESULT_CODE_OK closes LoginActivity too.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @Override
    protected void init() {
        setTitle("注册");
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RegisterPresenter();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_code, R.id.btn_register})
    public void onClick(View view) {
        // Checked before the switch because both buttons need the mobile; an empty field stops a
        // code request and a register alike.
        String mobile = edtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        switch (view.getId()) {
            // Requesting a code needs only the mobile, so code and password may still be empty at
            // this point.
            case R.id.btn_code:
                // type 1: a code for registering
                mPresenter.requestCode(new JSONCreateTool().putKey("mobile", "type")
                        .putValue(mobile, 1)
                        .getJson());
                break;
            case R.id.btn_register:
                String code = edtCode.getText().toString().trim();
                // The password is left untrimmed, as in LoginActivity, so the same typed text
                // matches at a later login.
                String password = edtPassword.getText().toString();
                // The order of checks decides which toast shows: with both fields empty the user
                // sees the code prompt.
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                    return;
                }
                // Register goes as form params while the code request above goes as JSON, so the
                // two requests are built differently.
                HttpParams params = new HttpParams();
                params.put("mobile", mobile);
                params.put("code", code);
                params.put("password", password);
                mPresenter.register(params);
                break;
        }
    }

    @Override
    public void onRequestCodeSuccess(VerifyCodeResultBean verifyCodeResultBean) {
        // Shown only on success; a refused send goes to onError with the server's message.
        toast("验证码已发送");
    }

    @Override
    public void onRegisterSuccess(MyInfoBean myInfoBean) {
        //注册即登录，发送登录通知
        EventBus.getDefault().post(new UserEvent(UserAction.LOGIN, myInfoBean.getData()));
        // Set before finish so that LoginActivity's onActivityResult receives RESULT_CODE_OK and
        // closes too.
        setResult(AppConfig.RESULT_CODE_OK);
        finish();
    }
}
