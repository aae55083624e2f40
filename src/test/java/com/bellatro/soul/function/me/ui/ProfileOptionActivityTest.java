/*
 * Follows the settings path from the logged-in 我的 tab into ProfileOptionActivity and through
 * logout. Once the tab shows the user's name, the settings row starts ProfileOptionActivity. Its
 * profile row passes the same myinfo bean on to ProfileDetailActivity. Confirming the logout
 * dialog finishes the screen, clears the stored login and switches the tab to its logged-out
 * layout. The old token is then put back, and a getMyInfo call must be refused, showing that the
 * server no longer accepts it.
 */
package com.bellatro.soul.function.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.Listener;
import com.bellatro.soul.function.main.MainActivity;
import com.bellatro.soul.function.me.bean.MyInfoBean;
import com.bellatro.soul.function.me.model.MeModel;
import com.bellatro.soul.util.SPUtils;
import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ProfileOptionActivityTest extends ServerTest {

    @Test
    public void showsMeOpensDetailAndLogsOut() {
        login("13800000004");
        // The token is saved before logout so it can be sent again afterwards.
        String token = SPUtils.getInstance().getToken();
        // The controller is kept so the host can be destroyed at the end of the test.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = host.get();
        ((BottomNavigationBar) main.findViewById(R.id.bottomNavigationBar)).selectTab(4);
        // tv_name exists only once the 我的 page is in place, so both the null check and the name
        // match are needed.
        waitUntil(() -> main.findViewById(R.id.tv_name) != null
                && "王一帆".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
        click(main.findViewById(R.id.tv_settings));

        ProfileOptionActivity option = Robolectric.buildActivity(ProfileOptionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("王一帆", option.tvUsername.getText().toString());
        // A Glide request in the tag shows that an avatar load was started.
        assertTrue(option.imgUsericon.getTag() instanceof Request);
        click(option.findViewById(R.id.cl_profile));
        Intent detail = shadowOf(option).getNextStartedActivity();
        assertEquals(ProfileDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("王一帆", ((MyInfoBean.DataBean) detail.getSerializableExtra("myinfo")).getNick_name());

        click(option.findViewById(R.id.btn_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(option::isFinishing);
        assertEquals("退出成功", toastText());
        assertFalse(SPUtils.getInstance().isLogin());
        // The tab already open in main switches to its logged-out layout on logout without being
        // rebuilt.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notlogin).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_logined).getVisibility());

        SPUtils.getInstance().put("token", token);
        // A one-slot array lets the anonymous listener write a result that the test thread can
        // poll; either callback fills it.
        String[] refusal = new String[1];
        new MeModel().getMyInfo(new Listener<MyInfoBean>() {
            @Override
            public void onSucess(MyInfoBean myInfoBean) {
                refusal[0] = "accepted";
            }

            @Override
            public void onError(Throwable e) {
                refusal[0] = e.getMessage();
            }
        });
        waitUntil(() -> refusal[0] != null);
        // The refusal arrives through onError and carries the server's message.
        assertEquals("请先登录", refusal[0]);
        host.destroy();
    }
}
