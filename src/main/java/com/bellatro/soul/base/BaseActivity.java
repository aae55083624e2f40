/*
 * Abstract base screen. It puts each subclass layout inside a shared layout that has a toolbar,
 * binds the views with ButterKnife, and ties a presenter to the screen's lifecycle. It also offers
 * helpers for the toolbar, the status bar, starting activities, toasts and a loading dialog.
 * onCreate runs in a fixed order: views are found, the subclass layout is inflated and bound, the
 * presenter is created and attached, and then init runs. onDestroy detaches the presenter that
 * onCreate attached.
 */
package com.bellatro.soul.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.soul.R;
import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.util.CustomToast;
import com.bellatro.soul.util.Utils;
import com.bellatro.soul.wiget.MyProgressDialog;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public  abstract class BaseActivity<T extends BasePresenter> extends SwipeBackActivity implements
        BaseView {

  private Toolbar toolbar;
  private ImageView imgToolbarLeft;
  private TextView tvToolbarTitle, tvToolbarRight;
  private MyProgressDialog mProgressDialog;
  protected T mPresenter;
  private boolean showToolbar = true;
  private boolean backable = true;
  private Activity mActivity;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Portrait is requested before any layout is set, so every subclass screen is locked to
    // portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //强制为竖屏
    setContentView(R.layout.activity_base);
    FrameLayout mBaseContent = findViewById(R.id.fr_base);
    toolbar = findViewById(R.id.toolbar);
    imgToolbarLeft = findViewById(R.id.img_toolbar_left);
    tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
    tvToolbarRight = findViewById(R.id.tv_toolbar_right);//初始化Toolbar
    mActivity = this;
    // With a non-null root, inflate attaches the subclass layout into the fr_base frame and
    // returns that frame. ButterKnife then finds the subclass's views inside it.
    View view = LayoutInflater.from(this).inflate(getLayoutView(), mBaseContent);
    ButterKnife.bind(this, view);
    // Subclasses are expected to assign mPresenter here. If it stays null, both attachView and the
    // later detachView are skipped.
    createPresenter();
    if (mPresenter != null)
      mPresenter.attachView(this);
    setStatusDarkTextMode(isDarkTextMode());
    // init runs after the presenter is attached and the toolbar views are found, so subclasses can
    // call setTitle, setBackable or use mPresenter inside it.
    init();
    // backable is read after init. A subclass that calls setBackable(false) in init therefore gets
    // no finish listener on the left image.
    if (backable) {
      imgToolbarLeft.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
        }
      });
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaching here pairs with the attach in onCreate, so the presenter holds no view once the
    // screen is destroyed.
    if (mPresenter != null)
      mPresenter.detachView();
  }

  protected abstract void init();

  protected abstract void createPresenter();

  protected abstract int getLayoutView();

  /**
   * Only the true case does anything. False leaves the status bar as it already is and does not
   * undo an earlier dark mode.
   */
  protected void setStatusDarkTextMode(boolean isDarkTextMode) {
    if (isDarkTextMode) {
      Utils.setMIUIStatusBarDarkIcon(mActivity, true);
      Utils.setMeizuStatusBarDarkIcon(mActivity, true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // setSystemUiVisibility replaces the whole flag set, so any earlier layout flags on the
        // decor view are cleared here.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(flag);
      }
    }
  }

  /**
   * Makes the status bar transparent in a way that depends on the API level. From M up, dark icons
   * can be requested with a flag. From Lollipop up, the bar is transparent with fullscreen layout,
   * so content draws under it.
   */
  protected void setStatusBarTransparent(boolean isDarkTextMode) {
    Window window = getActivity().getWindow();
    if (isDarkTextMode) {
      Utils.setMIUIStatusBarDarkIcon(mActivity, true);
      Utils.setMeizuStatusBarDarkIcon(mActivity, true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window.setStatusBarColor(Color.TRANSPARENT);
      if (isDarkTextMode) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      } else {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Below M there is no light-status-bar flag, so here dark text comes only from the two
      // vendor helpers called above.
      window.setStatusBarColor(Color.TRANSPARENT);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // KitKat has no setStatusBarColor, so a translucent-status window flag is used instead.
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
              WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }

  /**
   * Default for onCreate. Subclasses return false to skip the dark-icon status bar.
   */
  protected boolean isDarkTextMode() {
    return true;
  }

  /**
   * Takes a colour resource id, not a colour value. ContextCompat resolves it to the actual
   * colour.
   */
  protected void setToolbarColor(@ColorRes int color) {
    toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
  }

  /**
   * A null or empty title changes nothing. Any other title forces the toolbar visible again, even
   * after hideToolbar.
   */
  protected void setTitle(String text) {
    if (!TextUtils.isEmpty(text)) {
      tvToolbarTitle.setText(text);
      showToolbar = true;
      showToolbar();
    }
  }

  /**
   * The icon replaces the left image only when the title is non-empty; otherwise neither is
   * applied.
   */
  protected void setTitle(String text, int iconId) {
    if (!TextUtils.isEmpty(text)) {
      tvToolbarTitle.setText(text);
      showToolbar = true;
      showToolbar();
      imgToolbarLeft.setImageResource(iconId);
    }
  }

  /**
   * The flag takes effect on the next showToolbar call. Passing true does not make the left image
   * visible again until setTitle runs.
   */
  protected void setBackable(boolean backable) {
    this.backable = backable;
    if (imgToolbarLeft.getVisibility() == View.VISIBLE)
      imgToolbarLeft.setVisibility(View.GONE);
  }

  /**
   * A null or empty text keeps the previous text, and a null listener keeps the previous listener.
   */
  protected void setMenuText(String text, View.OnClickListener listener) {
    if (!TextUtils.isEmpty(text)) {
      tvToolbarRight.setText(text);
    }
    if (listener != null)
      tvToolbarRight.setOnClickListener(listener);
  }

  protected void setMenuImage(int resId, View.OnClickListener listener) {
    // The text is cleared so that only the background drawable shows in the right-hand view.
    tvToolbarRight.setText(null);
    tvToolbarRight.setBackgroundResource(resId);
    if (listener != null)
      tvToolbarRight.setOnClickListener(listener);
  }

  /**
   * Used by setTitle and hideToolbar. Each visible call registers the toolbar as the support
   * action bar again and applies the current backable flag to the left image.
   */
  private void showToolbar() {
    if (showToolbar) {
      if (toolbar.getVisibility() == View.GONE) {
        toolbar.setVisibility(View.VISIBLE);
      }
      setSupportActionBar(toolbar);
      // The title shows centred in tv_toolbar_title, not as the activity label at the start.
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      if (backable) {
        if (imgToolbarLeft.getVisibility() == View.GONE) {
          imgToolbarLeft.setVisibility(View.VISIBLE);
        }
        imgToolbarLeft.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
      } else {
        imgToolbarLeft.setVisibility(View.GONE);
      }
    } else {
      toolbar.setVisibility(View.GONE);
    }
  }

  protected void hideToolbar() {
    // The flag stays false until the next setTitle call sets it back to true.
    showToolbar = false;
    showToolbar();
  }

  /**
   * Falls back to this when onCreate has not yet stored mActivity.
   */
  protected Activity getActivity() {
    if (mActivity == null)
      mActivity = this;
    return mActivity;
  }

  /***************************** 几种常用的Activity跳转方式begin ********************************/
  public void startActivity(Class<?> clazz) {
    startActivity(new Intent(getActivity(), clazz));
  }

  public void startActivity(Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  public void startActivity(Class<?> clazz, String flag, int data) {
    Intent intent = new Intent(getActivity(), clazz);
    // Only one int extra is sent, under the caller's key flag.
    intent.putExtra(flag, data);
    startActivity(intent);
  }
  /***************************** 几种常用的Activity跳转方式end ***********************************/

  /**
   * toast
   *
   * @param msg         要toast的消息
   */
  protected void toast(String msg) {
    // A null or empty message shows nothing, so an error with no message makes no toast.
    if (!TextUtils.isEmpty(msg))
      CustomToast.makeText(this, msg, Gravity.CENTER).show();
  }

  /**
   * 加载进度条
   */
  @Override
  public void showLoading() {
    // One dialog instance is created lazily and reused for every later call, shown under the tag
    // "loading".
    if (mProgressDialog == null) {
      mProgressDialog = new MyProgressDialog();
    }
    mProgressDialog.show(getSupportFragmentManager(), "loading");
  }

  /**
   * 取消加载框
   */
  @Override
  public void cancelLoading() {
    // Dismisses only when the dialog exists and is showing, so calling this without showLoading
    // does nothing.
    if (mProgressDialog != null && mProgressDialog.isShowing())
      mProgressDialog.dismiss();
  }

  /**
   * 网络请求错误信息统一toast提示
   */
  @Override
  public void onError(Throwable error) {
    toast(error.getMessage());
  }
}
