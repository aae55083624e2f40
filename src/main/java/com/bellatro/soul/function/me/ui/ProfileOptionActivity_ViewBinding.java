/*
 * Connects ProfileOptionActivity to its layout. The constructor looks up two display views and
 * four clickable views under a source view and stores the display views in the activity's
 * annotated fields. It routes each click through a DebouncingOnClickListener to target.onClick.
 * unbind reverses all of this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.bellatro.soul.function.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.soul.R;

public class ProfileOptionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private ProfileOptionActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View clProfileView;

  private View tvSafeView;

  private View tvNotificationView;

  private View btnLogoutView;

  @UiThread
  public ProfileOptionActivity_ViewBinding(ProfileOptionActivity target) {
    // The window's decor view is used as the search root, so every bound id must exist in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileOptionActivity_ViewBinding(final ProfileOptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.imgUsericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'imgUsericon'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_profile, "method 'onClick'");
    clProfileView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_safe, "method 'onClick'");
    tvSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "method 'onClick'");
    tvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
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
    ProfileOptionActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUsericon = null;
    target.tvUsername = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it.
    clProfileView.setOnClickListener(null);
    clProfileView = null;
    tvSafeView.setOnClickListener(null);
    tvSafeView = null;
    tvNotificationView.setOnClickListener(null);
    tvNotificationView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
