package com.bellatro.soul.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bellatro.soul.base.mvp.BasePresenter;
import com.bellatro.soul.base.mvp.BaseView;
import com.bellatro.soul.util.CustomToast;
import com.bellatro.soul.wiget.MyProgressDialog;

/**
 * Fragment twin of BaseActivity: inflates getLayoutView(), binds its views and ties the presenter
 * to the fragment lifecycle.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

  private View rootView;
  private MyProgressDialog mProgressDialog;
  protected T mPresenter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The pager destroys and recreates the page view; the first view is kept and returned again,
    // so binding and init() run once per fragment.
    if (rootView != null) {
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null)
        parent.removeView(rootView);
      return rootView;
    }
    rootView = inflater.inflate(getLayoutView(), container, false);
    ButterKnife.bind(this, rootView);
    // Same order as BaseActivity: createPresenter, attachView, then init.
    createPresenter();
    if (mPresenter != null)
      mPresenter.attachView(this);
    init();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null)
      mPresenter.detachView();
  }

  protected abstract void init();

  protected abstract void createPresenter();

  protected abstract int getLayoutView();

  /***************************** 几种常用的Activity跳转方式begin ********************************/
  public void startActivity(Class<?> clazz) {
    startActivity(new Intent(getActivity(), clazz));
  }

  public void startActivity(Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(getActivity(), clazz);
    intent.putExtras(bundle);
    startActivity(intent);
  }
  /***************************** 几种常用的Activity跳转方式end ***********************************/

  /**
   * toast
   *
   * @param msg 要toast的消息
   */
  protected void toast(String msg) {
    if (!TextUtils.isEmpty(msg))
      CustomToast.makeText(getActivity(), msg, Gravity.CENTER).show();
  }

  /**
   * 加载进度条
   */
  @Override
  public void showLoading() {
    if (mProgressDialog == null) {
      mProgressDialog = new MyProgressDialog();
    }
    mProgressDialog.show(getChildFragmentManager(), "loading");
  }

  /**
   * 取消加载框
   */
  @Override
  public void cancelLoading() {
    if (mProgressDialog != null && mProgressDialog.isShowing())
      mProgressDialog.dismiss();
  }

  /**
   * 网络请求错误信息统一toast提示
   */
  @Override
  public void onError(Throwable e) {
    toast(e.getMessage());
  }
}
