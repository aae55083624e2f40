// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model): headers sent with a request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();

    public HttpHeaders(String key, String value) {
        entries.put(key, value);
    }
}
