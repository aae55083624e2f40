/*
 * Connects EditActivity's annotated fields and its clear-button handler to views looked up by ID,
 * and undoes that on unbind. The one-argument constructor uses the activity's window decor view as
 * the root for lookups. Each lookup is required, so a layout missing any of the three IDs fails at
 * binding time rather than later.
 */
package com.bellatro.soul.function.me.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellatro.soul.R;

public class EditActivity_ViewBinding implements Unbinder {
  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    target.edtIntro = Utils.findRequiredViewAsType(source, R.id.edt_intro, "field 'edtIntro'", EditText.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    // The clear button is kept as viewSource so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onClick'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    // A second call to unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIntro = null;
    target.edtUsername = null;
    target.imgClear = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }

  private EditActivity target;

  private View viewSource;
}
