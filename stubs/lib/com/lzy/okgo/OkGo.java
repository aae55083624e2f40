// Stand-in for OkGo (com.lzy.okgo.OkGo): entry point of the HTTP requests, handed on to okhttp3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    /** The one client every request goes through. */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Called from App.onCreate; the shared client needs no set-up. */
    public void init(Application app) {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
