/*
 * Tests SendDynamicActivity in the two modes its flag extra selects: 1 for a new post from the
 * main screen's button and 2 for a comment from a feed row. A post or comment must reach the
 * server and show up in the feed or on the detail screen. Logged-out users must be sent to
 * LoginActivity. Blank text and a second send must be refused with toasts. Destroying the screen
 * while the post is unanswered must not fail.
 */
package com.bellatro.soul.function.dynamic.ui;

import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.host;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.nextStarted;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.main.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SendDynamicActivityTest extends ServerTest {

    private static void send(Activity activity) {
        // Sending takes two steps: the toolbar's right button opens a confirm dialog, and its
        // positive button sends.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen finishes only after the server accepts, so this wait also waits for the
        // answer.
        waitUntil(activity::isFinishing);
    }

    private static SendDynamicActivity open(Intent intent) {
        // Makes sure the captured intent targets the send screen before it is built from that
        // intent.
        assertEquals(SendDynamicActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SendDynamicActivity.class, intent).setup().get();
    }

    @Test
    public void aMoodWithItsLocationHiddenAppearsInTheFeed() {
        login("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.floatingActionButton).performClick();
        Intent intent = nextStarted();
        // The main screen's button opens the new-post mode, flag 1.
        assertEquals(1, intent.getIntExtra("flag", 0));
        SendDynamicActivity activity = open(intent);
        String mood = "心情" + System.nanoTime();
        activity.edtContent.setText(mood);
        // Tapping the location toggles it to hidden, shown as 隐身.
        activity.tvLocation.performClick();
        assertEquals("隐身", activity.tvLocation.getText().toString());
        send(activity);
        assertEquals("发布成功", toastText());
        // The new post must show user 1's nickname, and the hidden location must read as hidden to
        // others.
        View posted = row(host(0, 0, 0), mood);
        assertEquals("林小溪", text(posted, R.id.tv_username));
        assertEquals("对方选择隐身", text(posted, R.id.tv_location));
    }

    @Test
    public void aCommentFromAFeedRowIsStored() {
        login("13800000002");
        // An empty text matches the first row of the feed.
        row(host(0, 0, 0), "").findViewById(R.id.tv_comment).performClick();
        Intent intent = nextStarted();
        // A feed row's comment button opens comment mode, flag 2, with the row's post_id.
        assertEquals(2, intent.getIntExtra("flag", 0));
        SendDynamicActivity activity = open(intent);
        String reply = "评论" + System.nanoTime();
        activity.edtContent.setText(reply);
        send(activity);
        assertEquals(AppConfig.RESULT_CODE_OK, shadowOf(activity).getResultCode());
        // The detail screen is opened by post_id alone, with no post extra, so the comment must
        // come from the server.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra("post_id", intent.getIntExtra("post_id", 0));
        row(Robolectric.buildActivity(DynamicDetailActivity.class, detail).setup().get().recyclerView, reply);
    }

    @Test
    public void loggedOutSendersAreSentToLogin() {
        // No login has happened in this test, so each entry point must start LoginActivity instead
        // of the send screen.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.floatingActionButton).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(host(0, 0, 0), "").findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("post",
                new Gson().fromJson("{post_id:2}", DynamicListBean.DataBeanX.DataBean.class));
        // The detail screen's comment button needs the post extra here.
        Robolectric.buildActivity(DynamicDetailActivity.class, detail).setup().get().tvComment.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeThePostIsAnsweredIsFine() {
        login("13800000001");
        ActivityController<SendDynamicActivity> screen = Robolectric.buildActivity(SendDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendDynamicActivity.class).putExtra("flag", 1)).setup();
        screen.get().edtContent.setText("先走了" + System.nanoTime());
        // The first click only opens the confirm dialog, so it can run outside the server lock.
        screen.get().findViewById(R.id.tv_toolbar_right).performClick();
        unanswered(() -> {
            // click also runs the main looper; inside unanswered the post stays unanswered until
            // after destroy, and settle then delivers it to the destroyed screen.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            screen.pause().stop().destroy();
        });
    }

    @Test
    public void emptyTextAndASecondSendAreRefused() {
        login("13800000003");
        SendDynamicActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), SendDynamicActivity.class)
                .putExtra("flag", 1));
        // Whitespace-only text counts as empty: a toast is shown and no confirm dialog opens.
        activity.edtContent.setText("  ");
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals("请填写文本内容哟", toastText());
        assertNull(ShadowDialog.getLatestDialog());
        String mood = "匿名心情" + System.nanoTime();
        activity.edtContent.setText(mood);
        activity.chkAnonymous.setChecked(true);
        send(activity);
        // The same screen refuses a second send after the first one succeeded.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals("不要重复发布动态哟", toastText());
        // The anonymous feed must show the checked-anonymous post under the anonymous name, not
        // the user's own.
        assertEquals("匿名", text(row(host(1, 0, 1), mood), R.id.tv_username));
    }
}
