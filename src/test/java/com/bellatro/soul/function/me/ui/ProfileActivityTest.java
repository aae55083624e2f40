/*
 * Opens ProfileActivity for a uid and checks how the logged-in user's own page differs from
 * another user's. open waits until the header shows the expected name before returning. The local
 * text helper searches only the container that holds btnSign. The own page hides follow and shows
 * sign, plus a delete icon on each post. Another user's page shows follow and folds its intro. Its
 * follower count moves with the server's follow and unfollow messages.
 */
package com.bellatro.soul.function.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileActivityTest extends ServerTest {

    private static ProfileActivity open(int uid, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("uid", uid);
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Waiting on the name means the profile request has answered before any assertion reads
        // the header.
        waitUntil(() -> name.equals(text(a, R.id.tv_name)));
        return a;
    }

    private static String text(ProfileActivity a, int id) {
        // Searches the parent of btnSign rather than the activity's whole view tree.
        return ((TextView) ((View) a.btnSign.getParent()).findViewById(id)).getText().toString();
    }

    @Test
    public void myOwnProfileShowsMyPostsWithDeleteIconsAndSign() {
        login("13800000004");
        // The nanoTime suffix keeps these posts apart from any earlier run's, so the list check
        // matches only this run's posts.
        String text = "主页" + System.nanoTime();
        post(text + "一", 0, 0);
        post(text + "二", 0, 0);
        ProfileActivity a = open(4, "王一帆");
        assertEquals(View.VISIBLE, a.btnSign.getVisibility());
        assertEquals(View.GONE, a.btnFollow.getVisibility());
        assertTrue(text(a, R.id.tv_follow_count).matches("TA的关注：\\d+"));
        // The posts start at position 1, and position 1 holds the one posted last, so 1 carries 二
        // and 2 carries 一.
        waitUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(2) != null);
        for (int i = 1; i <= 2; i++) {
            View row = a.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(text + (i == 1 ? "二" : "一"), ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
            assertEquals(View.VISIBLE, row.findViewById(R.id.img_delete).getVisibility());
        }
    }

    @Test
    public void anothersProfileFoldsItsIntroAndFollowsByTheServersMessage() {
        login("13800000004");
        ProfileActivity a = open(3, "苏晴");
        assertEquals(View.VISIBLE, a.btnFollow.getVisibility());
        assertEquals(View.GONE, a.btnSign.getVisibility());
        assertEquals("每天进步一点点。", a.tvContent.getText().toString());
        a.imgUp.performClick();
        // imgUp folds the intro to 4 lines and imgDown unfolds it to 100.
        assertEquals(4, a.tvContent.getMaxLines());
        a.imgDown.performClick();
        assertEquals(100, a.tvContent.getMaxLines());

        String before = text(a, R.id.tv_id_number);
        // The follower count is parsed from the text after its fixed prefix. For example, 关注TA的：5
        // gives 5, and the follow must then show 6.
        int count = Integer.parseInt(before.substring("关注TA的：".length()));
        a.btnFollow.performClick();
        waitUntil(() -> text(a, R.id.tv_id_number).equals("关注TA的：" + (count + 1)));
        assertEquals("关注成功", toastText());
        assertEquals(View.GONE, a.btnFollow.getVisibility());
        ((View) a.btnSign.getParent()).findViewById(R.id.btn_follow_small).performClick();
        waitUntil(() -> text(a, R.id.tv_id_number).equals(before));
        assertEquals("成功取消", toastText());
        assertEquals(View.VISIBLE, a.btnFollow.getVisibility());

        // Calling onFollowUserSuccess directly with a message that matches neither the follow nor
        // the unfollow text leaves both the count and the button as they were.
        a.onFollowUserSuccess("操作成功");
        assertEquals(before, text(a, R.id.tv_id_number));
        assertEquals(View.VISIBLE, a.btnFollow.getVisibility());
    }
}
