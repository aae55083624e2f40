/*
 * Shows one user's profile: a header with avatar, name, follow counts and intro, plus a list of
 * that user's posts. The header is inflated by hand and handed to the list adapter, so its views
 * are looked up from that header; only the list and the large follow button come from the activity
 * layout. init asks the presenter for the user given by the "uid" extra, and the presenter answers
 * through onGetUserInfoSuccess and onFollowUserSuccess. Follow state and the follower count are
 * then kept locally, driven by the server's reply message rather than by a new fetch.
 */
package com.bellatro.soul.function.me.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.bellatro.soul.R;
import com.bellatro.soul.base.BaseActivity;
import com.bellatro.soul.function.friend.ui.FriendListActivity;
import com.bellatro.soul.function.me.adapter.ProfileDynamicListAdpater;
import com.bellatro.soul.function.me.bean.UserinfoBean;
import com.bellatro.soul.function.me.contract.UserInfoContract;
import com.bellatro.soul.function.me.presenter.UserinfoPresenter;
import com.bellatro.soul.util.ImageLoadUtils;
import com.bellatro.soul.util.SPUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity<UserinfoPresenter> implements
    UserInfoContract.View, View.OnClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.btn_follow)
  RTextView btnFollow;

  private ConstraintLayout clLogined;
  private LinearLayout llNotlogin;
  private ImageView imgUsericon;
  private TextView tvName;
  private TextView tvFollowCount;
  private TextView tvIdNumber;
  ImageView imgUp;
  ImageView imgDown;
  RTextView btnSign;
  private RTextView btnFollowSmall;
  LinearLayout llMe;
  View divider;
  TextView tvIntro;
  TextView tvContent;
  private int uid;
  private ProfileDynamicListAdpater adpater;
  private int user_id;
  private int be_cared_count;
  private boolean isCared;

  @Override
  protected void init() {
    // A missing extra gives 0; then no request is sent and the buttons keep their layout
    // visibility.
    uid = getIntent().getIntExtra("uid", 0);
    hideToolbar();
    setStatusBarTransparent(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    // Inflated with no parent because the adapter owns it as its header row, so these views are
    // found from headView and not bound by ButterKnife.
    View headView = LayoutInflater.from(this).inflate(R.layout.layout_header_profile, null);
    clLogined = headView.findViewById(R.id.cl_logined);
    llNotlogin = headView.findViewById(R.id.ll_notlogin);
    imgUsericon = headView.findViewById(R.id.img_usericon);
    tvName = headView.findViewById(R.id.tv_name);
    tvFollowCount = headView.findViewById(R.id.tv_follow_count);
    tvFollowCount.setOnClickListener(this);
    tvIdNumber = headView.findViewById(R.id.tv_id_number);
    tvIdNumber.setOnClickListener(this);

    btnSign = headView.findViewById(R.id.btn_sign);
    btnFollowSmall = headView.findViewById(R.id.btn_follow_small);

    llMe = headView.findViewById(R.id.ll_me);
    tvIntro = headView.findViewById(R.id.tv_intro);
    divider = headView.findViewById(R.id.divider);
    tvContent = headView.findViewById(R.id.tv_content);
    imgUp = headView.findViewById(R.id.img_up);
    imgDown = headView.findViewById(R.id.img_down);

    imgUp.setOnClickListener(this);
    imgDown.setOnClickListener(this);
    btnSign.setOnClickListener(this);
    btnFollowSmall.setOnClickListener(this);
    btnFollow.setOnClickListener(this);

    // The adapter starts empty; posts arrive later through setNewData in onGetUserInfoSuccess.
    List<UserinfoBean.DataBeanX.PostsBean.DataBean> list = new ArrayList<>();
    adpater = new ProfileDynamicListAdpater(list);
    if (uid != 0) {
      mPresenter.getUserInfo(new HttpParams("uid", String.valueOf(uid)));
      // Compares against the uid saved under "uid" in SPUtils: on one's own profile the sign
      // button replaces both follow buttons and the adapter is told it belongs to the owner.
      if (uid == (SPUtils.getInstance().getInt("uid"))) {
        btnFollow.setVisibility(View.GONE);
        btnSign.setVisibility(View.VISIBLE);
        adpater.setOwner(true);
      } else {
        btnFollow.setVisibility(View.VISIBLE);
        btnSign.setVisibility(View.GONE);
        btnFollowSmall.setVisibility(View.VISIBLE);
      }
    }
    adpater.setHeaderView(headView);
    recyclerView.setAdapter(adpater);
    
  }

  @Override
  protected int getLayoutView() {
    return R.layout.activity_profile;
  }

  @Override
  protected void createPresenter() { mPresenter = new UserinfoPresenter(); }

  @Override
  public void onGetUserInfoSuccess(UserinfoBean info) {
    // Kept for the follow-list clicks; until this response arrives it is 0.
    user_id = info.getData().getUser_id();
    llNotlogin.setVisibility(View.GONE);
    clLogined.setVisibility(View.VISIBLE);
    UserinfoBean.DataBeanX data = info.getData();
    // Only a true flag changes anything, so a not-followed user keeps the buttons set up in init.
    if (data.isIs_care()) {
      btnFollow.setVisibility(View.GONE);
      btnFollowSmall.setText("已关注");
      isCared = true;
    }
    int sex = data.getSex(); //1男0女
    ImageLoadUtils.circularIcon(getActivity(), data.getAvatar(), imgUsericon);
    tvName.setText(data.getNick_name());
    tvFollowCount.setText("TA的关注：" + String.valueOf(data.getCare_count()));
    // Stored so onFollowUserSuccess can step the shown count up or down without fetching again.
    be_cared_count = data.getBe_cared_count();
    tvIdNumber.setText("关注TA的：" + String.valueOf(be_cared_count));
    String intro = data.getIntro();
    // With no intro, a fallback text is centred and the expand/collapse arrows are hidden, since
    // there is nothing to fold.
    if (TextUtils.isEmpty(intro)) {
      tvContent.setText(TextUtils.isEmpty(intro) ? "这个人很懒，简介都没写……" : intro);
      imgUp.setVisibility(View.GONE);
      imgDown.setVisibility(View.GONE);
      tvContent.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    } else {
      tvContent.setText(intro);
    }
    // With a total of 0 the adapter keeps its empty list.
    if (data.getPosts().getTotal() > 0) {
      adpater.setNewData(data.getPosts().getData());
    }
  }

  @Override
  public void onFollowUserSuccess(String message) {
    // The exact reply text chooses the new state; any other non-empty message is only shown as a
    // toast. Example: with be_cared_count at 5, a follow reply shows 6 and a later cancel reply
    // shows 5 again, since the pre-increment keeps the field and the label equal.
    if (!TextUtils.isEmpty(message)) {
      toast(message);
      switch (message) {
        case "关注成功":
          btnFollow.setVisibility(View.GONE);
          btnFollowSmall.setText("已关注");
          tvIdNumber.setText("关注TA的：" + (++be_cared_count));
          setButtonIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_check));
          isCared = true;
          break;
        case "成功取消":
          btnFollow.setVisibility(View.VISIBLE);
          btnFollowSmall.setText("关注");
          tvIdNumber.setText("关注TA的：" + (--be_cared_count));
          setButtonIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_add_white));
          isCared = false;
          break;
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_follow_small:
      case R.id.btn_follow:
        // Both buttons send the same request for uid; whether it followed or unfollowed is learned
        // only from the reply message.
        mPresenter.followUser(new HttpParams("user_id", String.valueOf(uid)));
        break;
      case R.id.btn_sign:
        toast("待实现");
        break;
      case R.id.img_up:
        // Collapses the intro to four lines ending in an ellipsis; img_down undoes this with a
        // 100-line limit and no ellipsis.
        tvContent.setMaxLines(4);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        break;
      case R.id.img_down:
        tvContent.setMaxLines(100);
        tvContent.setEllipsize(null);
        break;
      // Both count labels open FriendListActivity for user_id; flag 1 comes from the follow-count
      // label and flag 2 from the follower-count label.
      case R.id.tv_follow_count:
        Intent intent = new Intent(getActivity(), FriendListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("flag", 1);
        startActivity(intent);
        break;
      case R.id.tv_id_number:
        Intent i = new Intent(getActivity(), FriendListActivity.class);
        i.putExtra("user_id", user_id);
        i.putExtra("flag", 2);
        startActivity(i);
        break;
    }
  }

  /**
   * Puts the icon at the start edge at its own intrinsic size, leaving the other three sides
   * empty.
   */
  private void setButtonIcon(Drawable icon) {
    btnFollowSmall.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
  }
}
