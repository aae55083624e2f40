/*
 * Tests DynamicListAdpater's row binding on items parsed by Gson from literal JSON. It covers
 * unescaping of the content text, the location text and its colour, the reply label and link, the
 * image grid, what an avatar tap starts, and the prefixed text of types 2 and 3, including a
 * reused row that must drop state from an earlier bind.
 */
package com.bellatro.soul.function.dynamic.adapter;

import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean.DataBeanX.DataBean;
import com.bellatro.soul.function.me.ui.ProfileActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class DynamicListAdpaterTest extends ServerTest {

    /**
     * A real activity serves as the context for inflating rows and resolving colours.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Binds one row to each item in turn, as a reused row is, and returns it. */
    private View bind(int type, String... json) {
        ArrayList<DataBean> items = new ArrayList<>();
        for (String each : json) {
            // Gson's fromJson parses leniently, which is why the single-quoted, unquoted-name JSON
            // below is accepted.
            DataBean item = new Gson().fromJson(each, DataBean.class);
            // The type set on each item must match the view type the holder is created for.
            item.setMyType(type);
            items.add(item);
        }
        DynamicListAdpater adapter = new DynamicListAdpater(items);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder for the type receives every item in turn, so the returned view shows the last
        // bind plus anything the earlier binds left behind.
        BaseViewHolder holder = adapter.createViewHolder(list, type);
        for (int i = 0; i < items.size(); i++) adapter.onBindViewHolder(holder, i);
        return holder.itemView;
    }

    private void assertLocation(View row, String text, int colour) {
        assertEquals(text, text(row, R.id.tv_location));
        assertEquals(ContextCompat.getColor(activity, colour), ((TextView) row.findViewById(R.id.tv_location)).getCurrentTextColor());
    }

    @Test
    public void rowsShowTheirPosterLocationRepliesAndImagesByTheirRules() {
        // The text field is percent-escaped UTF-8, and the row must show it unescaped. The two
        // comma-separated images make the grid visible.
        View named = bind(0, "{post_id:5,user_id:3,nick_name:'苏晴',text:'%E6%99%9A%E9%9C%9E',address:'深圳',"
                + "image:'sea.png,sunset.png',reply_qt:0}");
        assertEquals("晚霞", text(named, R.id.tv_content));
        assertLocation(named, "深圳", R.color.location_text_enable);
        // With reply_qt 0 the label is the plain word, not a count, and the link to all replies
        // stays hidden.
        assertEquals("评论", text(named, R.id.tv_comment));
        assertEquals(View.GONE, named.findViewById(R.id.tv_comment_detail).getVisibility());
        assertEquals(View.VISIBLE, named.findViewById(R.id.grid_layout).getVisibility());
        named.findViewById(R.id.img_usericon).performClick();
        // Tapping a named poster's avatar must start ProfileActivity.
        assertEquals(ProfileActivity.class.getName(), nextStarted().getComponent().getClassName());

        // anonymous 1 hides the location. An empty text shows " - ". reply_qt 3 shows the count
        // and the link text built from it. No images hides the grid.
        View anonymous = bind(1, "{post_id:3,nick_name:'匿名',text:'',address:'深圳',anonymous:1,image:'',reply_qt:3}");
        assertEquals(" - ", text(anonymous, R.id.tv_content));
        assertLocation(anonymous, "对方选择隐身", R.color.location_text_disable);
        assertEquals("3", text(anonymous, R.id.tv_comment));
        assertEquals("查看全部3条回复", text(anonymous, R.id.tv_comment_detail));
        assertEquals(View.VISIBLE, anonymous.findViewById(R.id.tv_comment_detail).getVisibility());
        assertEquals(View.GONE, anonymous.findViewById(R.id.grid_layout).getVisibility());
        anonymous.findViewById(R.id.img_usericon).performClick();
        // An anonymous poster's avatar must start no activity.
        assertNull(nextStarted());
        // Binding reply_qt 3 and then 0 into the same holder must hide the link again.
        View reused = bind(0, "{post_id:3,reply_qt:3}", "{post_id:4,reply_qt:0}");
        assertEquals(View.GONE, reused.findViewById(R.id.tv_comment_detail).getVisibility());

        // For type 2 the location reads as hidden even with anonymous 0, and the content gets the
        // anonymous prefix.
        View pray = bind(2, "{text:'hope',address:'厦门',anonymous:0}");
        assertEquals("@匿名：hope", text(pray, R.id.tv_content));
        assertLocation(pray, "对方选择隐身", R.color.location_text_disable);
        // Type 3 gets the same prefix with no address or anonymous field given.
        assertEquals("@匿名：love", text(bind(3, "{text:'love'}"), R.id.tv_content));
    }
}
