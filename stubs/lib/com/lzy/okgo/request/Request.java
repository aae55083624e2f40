// Stand-in for OkGo's request base (com.lzy.okgo.request): params, headers and execute over okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {

    protected final String url;
    protected HttpParams params = new HttpParams();
    private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params = params;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        for (Map.Entry<String, String> e : headers.entries.entrySet()) {
            if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    /** Sets the url (with its query) and the method with its body on the builder. */
    abstract void build(okhttp3.Request.Builder builder);

    /**
     * Runs the call on okhttp's threads, converts the answer there with the callback's converter,
     * then hands onSuccess or onError to the main looper.
     */
    public void execute(final AbsCallback<T> callback) {
        build(builder);
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final T body = callback.convertResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(body, null));
                        }
                    });
                } catch (Throwable t) {
                    postError(main, callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postError(Handler main, final AbsCallback<T> callback, final Throwable t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(new Response<T>(null, t));
            }
        });
    }
}
