/*
 * Drives FriendListActivity under Robolectric against the test server. It checks the toolbar title
 * chosen from the user_id and flag extras and the rows loaded into its RecyclerView. open builds
 * the activity and returns only once the fragment tagged loading is gone. row then waits for a
 * given adapter position to be bound, since the list fills after the server answers. In the shown
 * expectations, flag 1 goes with follow titles and flag 2 with friend titles.
 */
package com.bellatro.soul.function.friend.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.bellatro.soul.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FriendListActivityTest extends ServerTest {

    /**
     * Both extras are put as ints. Returning only after the loading fragment has left means the
     * title and item count already reflect the server answer.
     */
    private static FriendListActivity open(int userId, int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendListActivity.class)
                .putExtra("user_id", userId).putExtra("flag", flag);
        FriendListActivity a = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        waitUntil(() -> a.getSupportFragmentManager().findFragmentByTag("loading") == null);
        return a;
    }

    private static String title(FriendListActivity a) {
        return ((TextView) a.findViewById(R.id.tv_toolbar_title)).getText().toString();
    }

    private static View row(FriendListActivity a, int position) {
        // A position that is not laid out yet has no view holder, so this waits rather than
        // reading a null holder.
        waitUntil(() -> a.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myFollowsOpenTheirProfilesAndAnEmptyListSaysSo() {
        login("13800000001");
        FriendListActivity mine = open(1, 1);
        assertEquals("我的关注", title(mine));
        assertEquals(2, mine.recyclerView.getAdapter().getItemCount());
        assertEquals("陈默", text(row(mine, 0), R.id.tv_username));
        assertEquals("苏晴", text(row(mine, 1), R.id.tv_username));
        // Tapping the avatar in the second row starts ProfileActivity with that user's id in the
        // uid extra, which is 3 in this data.
        row(mine, 1).findViewById(R.id.img_usericon).performClick();
        Intent profile = shadowOf(mine).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("uid", 0));

        // User 4 has no friends, so position 0 holds the empty-state row instead of a user.
        FriendListActivity others = open(4, 2);
        assertEquals("TA的益友", title(others));
        assertEquals("尚无好友", text(row(others, 0), R.id.tv_empty));
    }

    @Test
    public void titleTellsMineFromAnothersAndNoFlagSetsNone() {
        assertEquals("TA的关注", title(open(2, 1)));
        SPUtils.getInstance().put("uid", 2);
        assertEquals("我的益友", title(open(2, 2)));
        assertEquals("", title(open(2, 0)));
    }
}
