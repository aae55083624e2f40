/*
 * Connects MainActivity's three view fields to views found by id, routes floating button clicks to
 * MainActivity.onClick, and clears all of this again in unbind. The clicked view is kept in a
 * field so its listener can be removed later.
 */
package com.bellatro.soul.function.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.soul.R;
import com.bellatro.soul.wiget.LazyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View floatingActionButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LazyViewPager.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'floatingActionButton' and method 'onClick'");
    target.floatingActionButton = Utils.castView(view, R.id.floatingActionButton, "field 'floatingActionButton'", ImageView.class);
    floatingActionButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so rapid taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottomNavigationBar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.floatingActionButton = null;
    target.bottomNavigationBar = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
  }
}
