/*
 * Shared helpers for the feed tests, plus paging tests for DynamicListFragment. host attaches a
 * feed to a bare activity, row lays the list out tall until a row with the text is bound, and
 * nextStarted pops started intents. The tests check that refresh reloads page one, that load-more
 * appends until a short page ends paging, and that a failed load-more is retried for the same
 * page.
 */
package com.bellatro.soul.function.dynamic.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class DynamicListFragmentTest extends ServerTest {

    /** Hosts one feed as MainActivity's pager does and waits for its first rows. */
    public static RecyclerView host(int anonymous, int category, int type) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its RecyclerView can be found on the
        // next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                DynamicListFragment.newInstance("feed", anonymous, 0, category, type)).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first page arrives asynchronously, so the method waits for at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row whose content holds this text; laying the list out tall binds every row and loads more pages. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            // A 100000px-high exact layout binds every loaded row, and reaching the last row lets
            // the list ask for the next page. Each poll lays out again, so rows from new pages are
            // bound too.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 100000);
            // Stops at the first child whose content contains the text; an empty text therefore
            // matches the first row.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (text(list.getChildAt(i), R.id.tv_content).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Every text shown under this view, one a line. */
    public static String texts(View view) {
        // Walks the tree depth-first in child order. A view that is neither a TextView nor a
        // ViewGroup adds nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    public static Intent nextStarted() {
        // Pops the next intent started from the application, or returns null if none was started
        // since the last pop.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Gives the scroll and any load-more it triggers time to start on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String first(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content);
    }

    /** Posts name0..name11 in the category and hosts its feed showing the first page of 10. */
    private static RecyclerView twelvePosts(String name, int category) {
        login("13800000004");
        // Twelve posts by one user, so the feed holds a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) post(name + i, 0, category);
        RecyclerView list = host(0, category, 0);
        // The first page holds 10 rows, so 10 is expected before any load-more.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        return list;
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreAppendsUntilAShortPage() {
        RecyclerView list = twelvePosts("第七类", 7);
        // Newest first: the last post made, index 11, heads the list.
        assertEquals("第七类11", first(list));
        scrollToEnd(list);
        // Page two adds the remaining 2 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        // 2 rows ended paging: with a third page on the server now, scrolling loads nothing more
        for (int i = 12; i < 21; i++) post("第七类" + i, 0, 7);
        scrollToEnd(list);
        // Waits one second of wall time to prove that scrolling again loads nothing, because the
        // short page ended paging.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals(12, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("第七类20", first(list));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        RecyclerView list = twelvePosts("第八类", 8);
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        // The load-more runs while the server is down, so its request fails.
        offline(layout::autoLoadMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // After the restart a retry must ask for page two again; a page counter advanced by the
        // failure would miss the 2 rows, and 12 would never be reached.
        layout.autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }
}
