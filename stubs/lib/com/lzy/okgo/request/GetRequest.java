// Stand-in for OkGo's GET request (com.lzy.okgo.request): params go in the query string.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    void build(okhttp3.Request.Builder builder) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entries.entrySet()) {
            u.addQueryParameter(e.getKey(), e.getValue());
        }
        builder.url(u.build()).get();
    }
}
