/*
 * Callbacks a presenter uses to show or hide loading and to report errors.
 */
package com.bellatro.soul.base.mvp;

public interface BaseView {
  /**
   * 加载框
   */
  void showLoading();
  /**
   * 取消加载框
   */
  void  cancelLoading();
  /**
   * 错误信息
   */
  void onError(Throwable e);
}
