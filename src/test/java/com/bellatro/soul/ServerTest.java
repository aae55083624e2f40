package com.bellatro.soul;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.login.model.LoginModel;
import com.bellatro.soul.util.SPUtils;
import com.lzy.okgo.model.HttpParams;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.api.ApiServer;

/**
 * Base of the tests: the API stand-in runs on 127.0.0.1 with the first data of stubs/data/seed.json
 * (users 13800000001..4, password 123456), and the app's URL setting points at it before any URL
 * is read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final String PASSWORD = "123456";
    protected static final ApiServer SERVER = startServer();

    private static ApiServer startServer() {
        ApiServer server = new ApiServer(new File("stubs/data/seed.json"), new File("stubs/data/images"));
        System.setProperty("soul.server", "http://127.0.0.1:" + server.start(0));
        return server;
    }

    /** Runs the main looper until the condition holds; the HTTP answers arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Logs in through the app's own LoginModel, as LoginActivity does. */
    protected static void login(String mobile) {
        final boolean[] done = new boolean[1];
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", PASSWORD);
        new LoginModel().login(params, new Listener<Object>() {
            @Override
            public void onSucess(Object o) {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                fail(e.getMessage());
            }
        });
        waitUntil(() -> done[0]);
        assertTrue(SPUtils.getInstance().isLogin());
    }

    /** The text of the latest CustomToast. */
    protected static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastContent))
                .getText().toString();
    }
}
