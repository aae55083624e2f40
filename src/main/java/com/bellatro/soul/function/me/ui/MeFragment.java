/*
 * Shows the signed-in user's profile summary, or a logged-out panel, and routes taps to friend
 * lists, the profile page, settings or login. State comes from two sources. At init, if the stored
 * session says logged in, MePresenter fetches the profile and onGetMyInfoSuccess fills the header;
 * after that, UserEvent messages on the EventBus switch the screen between the logged-in and
 * logged-out layouts. The isLogin flag and the cached data field follow both sources and decide
 * what each tap does.
 */
package com.bellatro.soul.function.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseFragment;
import com.bellatro.soul.function.friend.ui.FriendListActivity;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.contract.MeContract;
import com.bellatro.soul.function.me.event.UserEvent;
import com.bellatro.soul.function.me.presenter.MePresenter;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.SPUtils;
import com.ruffian.library.widget.RTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View {
    @BindView(R.id.img_usericon)
    ImageView imgUsericon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.btn_sign)
    RTextView btnSign;
    @BindView(R.id.ll_me)
    LinearLayout llMe;
    @BindView(R.id.btn_follow_small)
    RTextView btnFollowSmall;
    @BindView(R.id.cl_logined)
    ConstraintLayout clLogined;
    @BindView(R.id.ll_notlogin)
    LinearLayout llNotlogin;
    /**
     * Gates every tap in onClick: while this is false, all of them open the login screen.
     */
    private boolean isLogin;
    /**
     * Holds the profile from the latest fetch or login event. It is null before either arrives and
     * after logout, so the uses below fall back to the stored uid.
     */
    private MyInfoBean.DataBean data;
    private int uid;

    /**
     * Events are delivered on the main thread, so the views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        switch (event.getAction()) {
            case LOGIN:
                //会员登录
                isLogin = true;
                data = event.getData();
                // The event must carry profile data here, because setUserinfo reads its fields
                // without a null check.
                setUserinfo(event.getData());
                llNotlogin.setVisibility(View.GONE);
                clLogined.setVisibility(View.VISIBLE);

                break;
            case LOGOUT:
                //会员退出
                isLogin = false;
                data = null;
                llNotlogin.setVisibility(View.VISIBLE);
                clLogined.setVisibility(View.GONE);

                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutView() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init() {
        // The registration here is paired with the unregister in onDestroy, so events reach the
        // fragment only between the two.
        EventBus.getDefault().register(this);
        // These two views are hidden in every state; nothing in this class shows them again.
        btnFollowSmall.setVisibility(View.GONE);
        llMe.setVisibility(View.GONE);

        // The stored flag decides only the initial layout. The fetched profile fills it in later,
        // and if the fetch fails with a non-network error the model clears the session.
        if (SPUtils.getInstance().isLogin()) {
            isLogin = true;
            mPresenter.getMyInfo();
            llNotlogin.setVisibility(View.GONE);
            clLogined.setVisibility(View.VISIBLE);
        } else {
            isLogin = false;
            llNotlogin.setVisibility(View.VISIBLE);
            clLogined.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new MePresenter();
    }

    @Override
    public void onError(Throwable e) {
        // Any error reported to this view sends the user to the login screen.
        startActivity(LoginActivity.class);
    }

    @Override
    public void onGetMyInfoSuccess(MyInfoBean myInfoBean) {
        data = myInfoBean.getData();
        setUserinfo(data);
        isLogin = true;
    }

    @Override
    public void onLogOutSuccess(String s) {

    }

    private void setUserinfo(MyInfoBean.DataBean data) {
        ImageLoadUtils.circularIcon(getActivity(), data.getAvatar(), imgUsericon);
        tvName.setText(data.getNick_name());
        // For example, care_count 12 with sex 1 shows the label followed by "12♂"; any sex value
        // other than 1, including 0, shows "♀".
        tvFollowCount.setText("我的关注：" + data.getCare_count() + (data.getSex() == 1 ? "♂" : "♀"));
        tvIdNumber.setText("编号：" + data.getUser_number());
    }

    @OnClick({R.id.btn_sign, R.id.tv_follow_count, R.id.tv_home, R.id.tv_goodfriend, R.id.tv_invitation,
            R.id.tv_settings, R.id.tv_login,})
    public void onClick(View view) {
        if (isLogin) {
            switch (view.getId()) {
                case R.id.btn_sign:
                    toast("待实现");
                    break;
                case R.id.tv_follow_count:
                    Intent follwIntent = new Intent(getActivity(), FriendListActivity.class);
                    // Uses the cached profile's uid when present and non-zero, otherwise the uid
                    // stored in preferences. Flag 1 here and flag 2 in the friends entry
                    // distinguish the two FriendListActivity launches.
                    follwIntent.putExtra("user_id",data!=null&&data.getUid()!=0?data.getUid():SPUtils.getInstance().getInt("uid"));
                    follwIntent.putExtra("flag", 1);
                    startActivity(follwIntent);
                    break;
                case R.id.tv_home:
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", data!=null&&data.getUid()!=0?data.getUid():SPUtils.getInstance().getInt("uid"));
                    startActivity(ProfileActivity.class, bundle);
                    break;
                case R.id.tv_goodfriend:
                    Intent goodfriendIntent = new Intent(getActivity(), FriendListActivity.class);
                    goodfriendIntent.putExtra("user_id", data!=null&&data.getUid()!=0?data.getUid():SPUtils.getInstance().getInt("uid"));
                    goodfriendIntent.putExtra("flag", 2);
                    startActivity(goodfriendIntent);
                    break;
                case R.id.tv_invitation:
                    toast("待实现");
                    break;
                case R.id.tv_settings:
                    Bundle optionBundle = new Bundle();
                    // data may still be null here, for example if the profile fetch has not
                    // returned, and then a null is passed on.
                    optionBundle.putSerializable("myinfo", data);
                    startActivity(ProfileOptionActivity.class, optionBundle);
                    break;
                case R.id.tv_login:
                    startActivity(LoginActivity.class);
                    break;
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

}
