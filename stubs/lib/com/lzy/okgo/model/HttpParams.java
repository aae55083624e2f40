// Stand-in for OkGo's HttpParams (com.lzy.okgo.model): request params, kept in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        entries.put(key, value);
    }

    public void put(String key, int value) {
        entries.put(key, String.valueOf(value));
    }
}
