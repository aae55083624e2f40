/*
 * Binds SendDynamicActivity's four view fields from a root view and routes clicks on the location
 * view to target.onClick(). unbind nulls the fields and detaches that listener.
 */
package com.bellatro.soul.function.dynamic.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.soul.R;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  private SendDynamicActivity target;

  private View tvLocationView;

  @UiThread
  public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
    // With no root given, the activity's window decor view is searched, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.listImage = Utils.findRequiredViewAsType(source, R.id.list_image, "field 'listImage'", RecyclerView.class);
    View view;
    // The location view is looked up untyped first, so the same instance can be cast into the
    // field and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.chkAnonymous = Utils.findRequiredViewAsType(source, R.id.chk_anonymous, "field 'chkAnonymous'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.listImage = null;
    target.tvLocation = null;
    target.chkAnonymous = null;

    // The listener reaches the activity through the captured target, so it is removed here to stop
    // the view keeping the activity alive.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
