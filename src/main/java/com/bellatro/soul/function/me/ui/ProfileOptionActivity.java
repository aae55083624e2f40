/*
 * Shows the user's avatar and nickname from a MyInfoBean.DataBean passed in the intent under
 * "myinfo". Taps on the profile row open ProfileDetailActivity with the same object. The logout
 * button asks for confirmation and then calls MePresenter.loginOut. When the presenter reports
 * success through onLogOutSuccess, the screen posts a LOGOUT UserEvent on the default EventBus,
 * shows the returned message and closes itself.
 */
package com.bellatro.soul.function.me.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.contract.MeContract;
import com.bellatro.soul.function.me.event.UserAction;
import com.bellatro.soul.function.me.event.UserEvent;
import com.bellatro.soul.function.me.presenter.MePresenter;
import com.bellatro.soul.util.ImageLoadUtils;

import org.greenrobot.eventbus.EventBus;

public class ProfileOptionActivity extends BaseActivity<MePresenter> implements MeContract.View {
    @BindView(R.id.img_usericon)
    ImageView imgUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;


    private MyInfoBean.DataBean myinfo;

    @Override
    protected void init() {
        // If the extra is absent, myinfo stays null and the avatar and name keep their layout
        // defaults; a later tap on the profile row then passes null under "myinfo" too.
        myinfo = (MyInfoBean.DataBean) getIntent().getSerializableExtra("myinfo");
        if(myinfo!=null){
            ImageLoadUtils.circularIcon(getActivity(), myinfo.getAvatar(), imgUsericon);
            tvUsername.setText(myinfo.getNick_name());
        }
    }


    @Override
    protected void createPresenter() {
        mPresenter = new MePresenter();
    }

    /**
     * The view binding wires all four ids to this one handler, which dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.cl_profile, R.id.tv_safe, R.id.tv_notification, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_profile:
                Bundle bundle=new Bundle();
                bundle.putSerializable("myinfo",myinfo);
                startActivity(ProfileDetailActivity.class,bundle);
                break;
            case R.id.tv_safe:
                break;
            case R.id.tv_notification:
                break;
            case R.id.btn_logout:
                // The dialog cannot be cancelled by back or outside taps, so the user must pick a
                // button; only the positive one starts loginOut, and the negative one just
                // dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确认退出登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mPresenter.loginOut();
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.setCancelable(false)
                        .create()
                        .show();

                break;
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_profile_option;
    }

    @Override
    public void onLogOutSuccess(String msg) {
        //退出登录成功发生通知
        EventBus.getDefault().post(new UserEvent(UserAction.LOGOUT, null));
        toast(msg);
        // The toast is queued before finish, so it still appears after this screen closes.
        finish();
    }

    /**
     * MeContract.View requires this callback; this screen takes its user data from the intent
     * instead.
     */
    @Override
    public void onGetMyInfoSuccess(MyInfoBean myInfoBean) {

    }
}
