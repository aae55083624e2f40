package com.bellatro.soul;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.dynamic.model.DynamicListModel;
import com.bellatro.soul.function.login.model.LoginModel;
import com.bellatro.soul.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stub.api.ApiServer;

/**
 * Base of the tests: the API stand-in runs on 127.0.0.1 with the first data of stubs/data/seed.json
 * (users 13800000001..4, password 123456), and the app's URL setting points at it before any URL
 * is read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static final String PASSWORD = "123456";
    private static int port;
    protected static final ApiServer SERVER = startServer();

    private static ApiServer startServer() {
        ApiServer server = new ApiServer(new File("stubs/data/seed.json"), new File("stubs/data/images"));
        port = server.start(0);
        System.setProperty("soul.server", "http://127.0.0.1:" + port);
        return server;
    }

    /** ButterKnife re-enables its clicks from a posted task: run it before the looper is reset. */
    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Waits until no request runs, then runs the answers they handed to the main looper. */
    protected static void settle() {
        waitUntil(() -> OkGo.CLIENT.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step with the server down, as on a lost connection, and settles its requests. */
    protected static void offline(Runnable step) {
        SERVER.stop();
        try {
            step.run();
            settle();
        } finally {
            SERVER.start(port);
        }
    }

    /** Runs the step while the server holds back its answers (it answers under its lock), then settles. */
    protected static void unanswered(Runnable step) {
        synchronized (SERVER) {
            step.run();
        }
        settle();
    }

    /** Runs a model call and waits for its answer; an error fails the test. */
    protected static <T> T answer(Consumer<Listener<T>> call) {
        List<T> result = new ArrayList<>();
        call.accept(new Listener<T>() {
            @Override
            public void onSucess(T t) {
                result.add(t);
            }

            @Override
            public void onError(Throwable e) {
                fail(e.getMessage());
            }
        });
        waitUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    /** Logs in through the app's own LoginModel, as LoginActivity does. */
    protected static void login(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("password", PASSWORD);
        answer(listener -> new LoginModel().login(params, listener));
        assertTrue(SPUtils.getInstance().isLogin());
    }

    /** Posts a text through the app's own DynamicListModel, as SendDynamicActivity does. */
    protected static void post(String text, int anonymous, int category) {
        HttpParams params = new HttpParams();
        params.put("anonymous", anonymous);
        params.put("text", text);
        params.put("category", category);
        params.put("type", 1);
        answer(listener -> new DynamicListModel().postDynamic(params, listener));
    }

    /** Clicks the view; ButterKnife's clicks stay off until the main looper runs once after a click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the latest CustomToast. */
    protected static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToastContent))
                .getText().toString();
    }
}
