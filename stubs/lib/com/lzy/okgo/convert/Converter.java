// Stand-in for OkGo's Converter (com.lzy.okgo.convert): turns the okhttp3 answer into T.
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {

    T convertResponse(Response response) throws Throwable;
}
