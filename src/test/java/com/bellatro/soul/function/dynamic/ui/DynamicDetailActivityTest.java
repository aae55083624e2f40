/*
 * Drives DynamicDetailActivity against the local ApiServer. Opening it from a feed row's reply
 * link must show the post and its nested replies. A reply sent and then reported back with
 * RESULT_CODE_OK must reload the list without leaving nested children on reused rows. A text that
 * is not a valid escape shows empty, and destroying the screen while its replies request is still
 * unanswered must not fail.
 */
package com.bellatro.soul.function.dynamic.ui;

import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.host;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.nextStarted;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.row;
import static com.bellatro.soul.function.dynamic.ui.DynamicListFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bellatro.soul.R;
import com.bellatro.soul.ServerTest;
import com.bellatro.soul.base.AppConfig;
import com.bellatro.soul.function.dynamic.bean.DynamicListBean;
import com.bellatro.soul.function.dynamic.model.DynamicListModel;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DynamicDetailActivityTest extends ServerTest {

    @Test
    public void theReplyLinkOpensThePostWithItsRepliesAndACommentReloadsThem() {
        login("13800000004");
        String text = "早上去环岛路跑了一圈，海风很舒服，心情也跟着好起来了。";
        // A seeded post that already has replies, found in the default feed.
        View post = row(host(0, 0, 0), text);
        assertTrue(text(post, R.id.tv_comment_detail).matches("查看全部\\d+条回复"));
        post.findViewById(R.id.tv_comment_detail).performClick();
        // Builds the screen from the intent the link just started, so the test follows the same
        // extras the app passes.
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, nextStarted()).setup().get();
        assertEquals(text, activity.tvContent.getText().toString());
        assertEquals("林小溪", activity.tvUsername.getText().toString());
        // texts flattens the reply row into lines, so nested replies appear under their parent in
        // "name 回复 name ：text" form.
        String replies = texts(row(activity.recyclerView, "看着就很舒服，下次一起去跑！"));
        assertTrue(replies.contains("林小溪 回复 陈默 ：好呀，周六早上见。\n苏晴：算我一个～"));
        row(activity.recyclerView, "羡慕住在海边的人。");

        // The comment button starts the send screen. The test posts the reply through the model
        // with that intent's post_id instead of driving that screen.
        activity.tvComment.performClick();
        Intent send = nextStarted();
        // nanoTime keeps the reply text unique, since posts stay on the server across tests.
        String reply = "回复" + System.nanoTime();
        HttpParams params = new HttpParams();
        params.put("msg", reply);
        params.put("post_id", send.getIntExtra("post_id", 0));
        answer(listener -> new DynamicListModel().sendReply(params, listener));
        // Delivers the send screen's result, which must make the detail screen reload its replies.
        shadowOf(activity).receiveResult(send, AppConfig.RESULT_CODE_OK, null);
        row(activity.recyclerView, reply);
        // a reused row must not keep the children of the reply bound before
        assertEquals(View.GONE, row(activity.recyclerView, "羡慕住在海边的人。").findViewById(R.id.list_child).getVisibility());
    }

    @Test
    public void aTextThatIsNoEscapeShowsEmptyAndLeavingBeforeTheRepliesIsFine() {
        // "100%" is not a valid percent escape, so the content is expected to show empty rather
        // than throw.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("post",
                new Gson().fromJson("{post_id:1,text:'100%'}", DynamicListBean.DataBeanX.DataBean.class));
        // Inside unanswered the replies request gets no answer until after destroy, and settle
        // then delivers the late answer to the destroyed screen.
        unanswered(() -> {
            ActivityController<DynamicDetailActivity> screen = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup();
            assertEquals("", screen.get().tvContent.getText().toString());
            screen.pause().stop().destroy();
        });
    }
}
