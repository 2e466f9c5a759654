/*
 * Drives the app against the shared test servers: the class setup has a second client publish a
 * post, and the test signs in on the homepage and taps the first item of the second tab's feed.
 * Robolectric records started activities instead of launching them, so the detail is built from
 * the captured intent. Every check of the outcome asks the server through the author's client, so
 * the post must exist before the test runs.
 */
package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.settle;
import static server.Screens.signIn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * Digging and commenting on another user's post, from the homepage's 发现 feed, signed in: the
 * detail's digg button diggs it; the comment button's input refuses a blank comment (nothing is
 * sent) and sends a typed one; the server then holds the digg and the one comment.
 */
@RunWith(RobolectricTestRunner.class)
public class DiggCommentServerTest {
    /**
     * The publishing client, kept so the test can read the post's statistics and comments back
     * from the server.
     */
    private static TestClient author;
    /**
     * The id that publish returns, sent as aweme_id in every read of the post.
     */
    private static String post;

    @BeforeClass
    public static void servers() throws Exception {
        // The servers must be up before any client signs in.
        TestServers.start();
        author = TestClient.signIn("137 0000 0602");
        post = author.publish("fog over the bridge");
    }

    @Test
    public void detailDiggsAndCommentsButRefusesABlankComment() throws Exception {
        MainActivity home = Screens.home();
        signIn(home, "138 0000 0601");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        // Child 1 of the tab strip's first child is the second tab, and the feed list inside the
        // feed container is filled from the server asynchronously.
        ViewGroup feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        settle(() -> feed.getChildCount() > 0, 100);
        feed.getChildAt(0).performClick();
        // The home activity is not replaced; the intent it tried to start is taken from its shadow
        // and used to build the detail.
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, next).setup().get();
        // The digg button gets its listener only once the detail has loaded, and a click before
        // that would not digg.
        settle(() -> detail.findViewById(R.id.digg_view) != null && detail.findViewById(R.id.digg_view).hasOnClickListeners(), 100);

        detail.findViewById(R.id.digg_view).performClick();
        // With a condition that never holds, settle spends its whole bound, which gives the digg
        // request time to reach the server before the comment panel opens.
        settle(() -> false, 20);
        detail.findViewById(R.id.comment_action_button).performClick();
        View panel = Screens.commentInput((FragmentActivity) detail);
        EditText input = panel.findViewById(R.id.comment_input_edit_text);
        // Only spaces, so the text is blank although it is not empty.
        input.setText("   ");
        panel.findViewById(R.id.send_btn).performClick();
        settle(() -> false, 20);
        // Checked at this point so that a comment sent from the blank input fails here, and not
        // only as a count of 2 at the end.
        assertEquals(0, stats().get("comment_count").getAsInt());
        input.setText("what a view");
        panel.findViewById(R.id.send_btn).performClick();
        // Waits until the server has counted the typed comment.
        settle(() -> stats().get("comment_count").getAsInt() > 0, 100);

        assertEquals(1, stats().get("digg_count").getAsInt());
        assertEquals(1, stats().get("comment_count").getAsInt());
        assertEquals("what a view", author.get("/sicily/v1/comment/list/", "aweme_id", post)
                .getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
    }

    /**
     * Each call fetches the post's detail anew, so it reflects the server's current counts. Any
     * request failure, or a missing object on the path that leaves a null, is rethrown unchecked.
     */
    private static JsonObject stats() {
        try {
            return author.get("/sicily/v1/sicily/detail/", "aweme_id", post).getAsJsonObject("sicily_detail")
                    .getAsJsonObject("image").getAsJsonObject("statistics");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
