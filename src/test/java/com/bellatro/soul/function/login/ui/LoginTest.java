/*
 * Covers login and registration end to end. The 我的 tab of a MainActivity, obtained through
 * MeFragmentTest.meTab, stays open while LoginActivity or RegisterActivity runs, so the tests can
 * see that tab refresh and the uid and token get stored. The first test sends a wrong password
 * before the right one. The second registers a random mobile with the server's SMS code and hands
 * the register result back to LoginActivity. It then follows the stored uid into the user's own
 * profile and into a feed row's comment action.
 */
package com.bellatro.soul.function.login.ui;

import static com.bellatro.soul.function.me.ui.MeFragmentTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.function.dynamic.ui.SendDynamicActivity;
import com.bellatro.soul.function.main.MainActivity;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.bellatro.soul.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTest {

    /**
     * Idling the main looper after the selection runs whatever it queued, so the page is in place
     * before the caller looks it up.
     */
    private static void selectTab(MainActivity main, int tab) {
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginShowsTheServersRefusalThenMeOnMyTab() {
        // The me view is captured before logging in, so the later assertions show this tab
        // updating itself once login succeeds.
        View me = meTab(Robolectric.buildActivity(MainActivity.class).setup().get()).getView();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.edtMobile.setText("13800000002");
        login.edtPassword.setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号或密码错误", toastText());
        // A refused login leaves the activity open and shows the server's message as a toast.
        assertFalse(login.isFinishing());

        login.edtPassword.setText(PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        // The fixture account for this mobile has uid 2, and a non-empty token has to be stored
        // with it.
        assertEquals(2, SPUtils.getInstance().getInt("uid"));
        assertFalse(SPUtils.getInstance().getToken().isEmpty());
        assertEquals(View.VISIBLE, me.findViewById(R.id.cl_logined).getVisibility());
        assertEquals("陈默", text(me, R.id.tv_name));
        assertTrue(text(me, R.id.tv_follow_count).matches("我的关注：\\d+♂"));
    }

    @Test
    public void registerLogsTheNewUserIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View me = meTab(main).getView();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, forResult.intent).setup().get();
        // Prefixing 139 to eight zero-padded digits gives an eleven-digit mobile. For example,
        // 4217 becomes 13900004217, so repeated runs rarely hit an existing account.
        String mobile = String.format("139%08d", (int) (Math.random() * 1e8));
        register.edtMobile.setText(mobile);
        // a failed request for the code ends the loading and says why
        offline(() -> register.findViewById(R.id.btn_code).performClick());
        assertNull(register.getSupportFragmentManager().findFragmentByTag("loading"));
        assertNotNull(ShadowToast.getLatestToast());
        // Resetting drops the offline toast, so the next wait ends only on the toast from the real
        // request.
        ShadowToast.reset();
        register.findViewById(R.id.btn_code).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码已发送", toastText());

        register.edtCode.setText(SERVER.smsCode(mobile));
        register.edtPassword.setText(PASSWORD);
        register.findViewById(R.id.btn_register).performClick();
        waitUntil(register::isFinishing);
        assertEquals(AppConfig.RESULT_CODE_OK, shadowOf(register).getResultCode());
        // The two activities are built separately, so the register result is delivered to login by
        // hand. An OK result must make login finish.
        shadowOf(login).receiveResult(forResult.intent, AppConfig.RESULT_CODE_OK, null);
        assertTrue(login.isFinishing());
        // The new user's default name is 用户 plus the last four digits of the mobile. The shown
        // number is 100000 plus the uid, so uid 57 shows 编号：100057.
        assertEquals("用户" + mobile.substring(7), text(me, R.id.tv_name));
        assertEquals("编号：" + (100000 + SPUtils.getInstance().getInt("uid")), text(me, R.id.tv_id_number));

        // issue 8: the stored uid is read as a number by my own profile and by a feed row's 评论
        me.findViewById(R.id.tv_home).performClick();
        ProfileActivity own = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // On the user's own profile the follow button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());
        selectTab(main, 0);
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds the fragment of the first page.
        RecyclerView feed = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView().findViewById(R.id.recyclerView);
        waitUntil(() -> feed.findViewHolderForAdapterPosition(0) != null);
        feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_comment).performClick();
        assertEquals(SendDynamicActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
