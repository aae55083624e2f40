/*
 * Contract for presenters: a screen attaches itself as the view and later detaches it.
 */
package com.bellatro.soul.base.mvp;

/**
 * 此类作用,建立View和Model的联系
 */

public interface BasePresenter<T extends BaseView> {

  void attachView(T view);

  void detachView();

}
