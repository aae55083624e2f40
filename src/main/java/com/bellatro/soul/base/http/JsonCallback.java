package com.bellatro.soul.base.http;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback of every model: the body is converted by JsonConvert to the callback's own type
 * argument, e.g. new JsonCallback<LoginResultBean>(){...} gets a LoginResultBean. A refused answer
 * (code != 1 or errorCode != 0) reaches onError with the server's msg.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

  @Override
  public T convertResponse(okhttp3.Response response) throws Throwable {
    // Callers subclass anonymously, so the superclass carries the type argument.
    Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    return new JsonConvert<T>(type).convertResponse(response);
  }

  @Override
  public void onError(Response<T> response) {
    super.onError(response);
    if (response.getException() != null)
      response.getException().printStackTrace();
  }
}
