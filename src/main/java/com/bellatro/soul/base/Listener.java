/*
 * Generic callback with one method for a typed result and one for a failure.
 */
package com.bellatro.soul.base;

public interface Listener<T> {

  void onSucess(T t);

  void onError(Throwable e);

}
