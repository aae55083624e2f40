/*
 * Binds MeFragment's annotated view fields and routes clicks on seven views to its single
 * onClick(View) handler, passing the clicked view so the fragment can switch on its ID. Views
 * needed only for clicks (home, friends, invitation, settings, login) get no fragment field; each
 * clickable view is kept in a private field here instead. unbind clears the fragment's fields and
 * detaches every stored click listener, so the views no longer call into the fragment. There is a
 * single constructor, and the caller must pass the fragment's root view as the lookup source.
 */
package com.bellatro.soul.function.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.soul.R;
import com.ruffian.library.widget.RTextView;

public class MeFragment_ViewBinding implements Unbinder {
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.imgUsericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'imgUsericon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view is looked up as a plain View first because it serves both as a field and as a click
    // target; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount' and method 'onClick'");
    target.tvFollowCount = Utils.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    viewTvFollowCount = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", RTextView.class);
    viewBtnSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMe = Utils.findRequiredViewAsType(source, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    target.btnFollowSmall = Utils.findRequiredViewAsType(source, R.id.btn_follow_small, "field 'btnFollowSmall'", RTextView.class);
    target.clLogined = Utils.findRequiredViewAsType(source, R.id.cl_logined, "field 'clLogined'", ConstraintLayout.class);
    target.llNotlogin = Utils.findRequiredViewAsType(source, R.id.ll_notlogin, "field 'llNotlogin'", LinearLayout.class);
    // Click-only views are required too, so a layout without tv_home fails here.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodfriend, "method 'onClick'");
    viewTvGoodfriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onClick'");
    viewTvInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onClick'");
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind twice throws, which exposes a double teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUsericon = null;
    target.tvName = null;
    target.tvFollowCount = null;
    target.tvIdNumber = null;
    target.btnSign = null;
    target.llMe = null;
    target.btnFollowSmall = null;
    target.clLogined = null;
    target.llNotlogin = null;

    // Listeners are removed through the saved views, because the click-only views have no fragment
    // field and the other fields were just nulled.
    viewTvFollowCount.setOnClickListener(null);
    viewTvFollowCount = null;
    viewBtnSign.setOnClickListener(null);
    viewBtnSign = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvGoodfriend.setOnClickListener(null);
    viewTvGoodfriend = null;
    viewTvInvitation.setOnClickListener(null);
    viewTvInvitation = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }

  /**
   * Set to null by unbind and used there to detect a repeated call.
   */
  private MeFragment target;

  private View viewTvFollowCount;

  private View viewBtnSign;

  private View viewTvHome;

  private View viewTvGoodfriend;

  private View viewTvInvitation;

  private View viewTvSettings;

  private View viewTvLogin;
}
