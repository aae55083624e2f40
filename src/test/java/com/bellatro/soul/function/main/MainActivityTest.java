/*
 * Checks MainActivity's start state and its tab switching. It checks the bottom bar labels joined
 * into one string, the first page's toolbar title, and two feed rows found by their text through
 * DynamicListFragmentTest.row. For each tab it checks the pager position and whether the add
 * button shows. swipeLeft feeds a synthetic drag to the pager to show that swiping does not move
 * it.
 */
package com.bellatro.soul.function.main;

import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.row;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.texts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends ServerTest {

    @Test
    public void startShowsTheBottomBarAndTheFirstFeed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Line breaks in the gathered text are removed, so the five labels compare as one run.
        assertEquals("实名匿名祈福墙表白墙我的", texts(activity.bottomNavigationBar).replace("\n", ""));
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("心灵倾诉", text(page, R.id.tv_toolbar_title));
        RecyclerView feed = page.findViewById(R.id.recyclerView);
        View sunset = row(feed, "今天的晚霞太美了，忍不住拍了下来。");
        assertEquals("苏晴", text(sunset, R.id.tv_username));
        assertEquals("深圳 南山区", text(sunset, R.id.tv_location));
        assertEquals("王一帆", text(row(feed, "周末在西湖边读完了一本旧书，推荐给大家。"), R.id.tv_username));
    }

    @Test
    public void aTabShowsItsPageAndTheAddButtonOnlyOnTheFirstTwo() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // only the bar changes the page: a swipe on the pager leaves it
        swipeLeft(activity.viewPager);
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The tabs are visited out of order, so each check follows a different previous page. Tabs
        // 0 and 1 show the add button and tabs 2 to 4 hide it.
        for (int tab : new int[]{2, 1, 3, 0, 4}) {
            activity.bottomNavigationBar.selectTab(tab);
            assertEquals(tab, activity.viewPager.getCurrentItem());
            assertEquals(tab < 2 ? View.VISIBLE : View.GONE, activity.floatingActionButton.getVisibility());
        }
    }

    /**
     * Sends eleven events over 100 ms: a down at the right edge, nine moves, then an up at x 0.
     * Step i puts x at width*(10-i)/10, so a width of 1080 gives 1080, 972 and so on down to 0,
     * with y fixed at 100.
     */
    private static void swipeLeft(View pager) {
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, pager.getWidth() * (10 - i) / 10f, 100, 0));
        }
    }
}
