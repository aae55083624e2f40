/*
 * Checks the 我的 tab of MainActivity while logged out and while logged in. meTab selects bar
 * position 4, idles the main looper and returns the MeFragment from the fragment manager; other
 * tests reuse it. tap clicks a view in the fragment, checks which activity was started and returns
 * that intent. This lets the logged-in test check the user_id, flag, uid and myinfo extras each
 * row passes. The last test opens the tab while offline and checks that the stored login survives.
 */
package com.bellatro.soul.function.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.friend.ui.FriendListActivity;
import com.bellatro.soul.function.login.ui.LoginActivity;
import com.bellatro.soul.function.main.MainActivity;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MeFragmentTest extends ServerTest {

    /**
     * Fails with AssertionError instead of returning null when no MeFragment has been added, so a
     * wrong tab fails at the lookup itself.
     */
    public static MeFragment meTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return (MeFragment) f;
        throw new AssertionError("no 我的 tab");
    }

    /**
     * Each call consumes the next started activity, so taps have to be checked in the order they
     * were made.
     */
    private static Intent tap(MeFragment me, int id, Class<?> opens) {
        click(me.getView().findViewById(id));
        Intent intent = shadowOf(me.getActivity()).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loggedOutShowsLoginAndTapsGoToLogin() {
        MeFragment me = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.VISIBLE, me.llNotlogin.getVisibility());
        assertEquals(View.GONE, me.clLogined.getVisibility());
        assertEquals(View.GONE, me.llMe.getVisibility());
        tap(me, R.id.tv_home, LoginActivity.class);
    }

    @Test
    public void loggedInShowsMeAndItsRowsOpenMyPages() {
        login("13800000003");
        MeFragment me = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The header is filled after the server answers, so the test waits for the expected name
        // before reading any other field.
        waitUntil(() -> "苏晴".equals(me.tvName.getText().toString()));
        assertEquals(View.VISIBLE, me.clLogined.getVisibility());
        assertEquals(View.GONE, me.llNotlogin.getVisibility());
        assertEquals(View.GONE, me.llMe.getVisibility());
        assertTrue(me.tvFollowCount.getText().toString().matches("我的关注：\\d+♀"));
        // The number is 100000 plus the uid, so uid 3 shows 编号：100003.
        assertEquals("编号：100003", me.tvIdNumber.getText().toString());

        // The follow count opens the follow list (flag 1) and the friend row opens the friend list
        // (flag 2), both for the logged-in uid.
        Intent follows = tap(me, R.id.tv_follow_count, FriendListActivity.class);
        assertEquals(3, follows.getIntExtra("user_id", 0));
        assertEquals(1, follows.getIntExtra("flag", 0));
        Intent friends = tap(me, R.id.tv_goodfriend, FriendListActivity.class);
        assertEquals(3, friends.getIntExtra("user_id", 0));
        assertEquals(2, friends.getIntExtra("flag", 0));
        assertEquals(3, tap(me, R.id.tv_home, ProfileActivity.class).getIntExtra("uid", 0));
        MyInfoBean.DataBean myinfo = (MyInfoBean.DataBean) tap(me, R.id.tv_settings, ProfileOptionActivity.class)
                .getSerializableExtra("myinfo");
        assertEquals("苏晴", myinfo.getNick_name());

        // Sign and invitation both toast the same placeholder, so two toasts are counted and only
        // the latest text is checked.
        click(me.btnSign);
        click(me.getView().findViewById(R.id.tv_invitation));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("待实现", toastText());
    }

    @Test
    public void aLostConnectionKeepsTheLogin() {
        login("13800000003");
        offline(() -> meTab(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertTrue(SPUtils.getInstance().isLogin());
    }
}
