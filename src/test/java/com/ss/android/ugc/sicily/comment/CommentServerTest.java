/*
 * Tests the comment panel and the comment input's @ list against the test servers. Setup starts
 * the servers and has one account publish a post and comment on it. The first test builds a
 * SicilyStruct from the server's detail response and opens the panel on it inside a
 * VideoDetailActivity. The second signs in through the homepage, opens the same post from the feed
 * into SlidesDetailActivity and opens the mention list. Both wait with Screens.settle until the
 * expected text appears.
 */
package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Screens.find;
import static server.Screens.lastShown;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.R;

import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.slides.ui.activity.SlidesDetailActivity;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.Screens;
import server.TestClient;
import server.TestServers;

/**
 * A post's comment panel against the API server: the comment list's count is that of the comments
 * the server holds for the post (one, left by another user), and the comment's row shows its text. A new
 * user (no avatar set) whom the signed-in user follows is listed in the comment input's @ list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServerTest {
    /**
     * Id of the seeded post, opened by both tests.
     */
    private static String id;
    private static TestClient other;

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        other = TestClient.signIn("137 0000 0201");
        id = other.publish("a quiet street");
        // One comment is seeded, so the panel's count must read '1 comments'.
        other.post("/sicily/v1/comment/publish/", "aweme_id", id, "text", "lovely light");
    }

    @Test
    public void panelListsThePostsComments() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The app's own Gson parses the server's sicily_detail, so the item is parsed the way the
        // app parses it.
        SicilyStruct item = JsonUtils.INSTANCE.getGson().fromJson(
                other.get("/sicily/v1/sicily/detail/", "aweme_id", id).get("sicily_detail"), SicilyStruct.class);
        FragmentActivity host = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        ICommentService.Companion.getInstance().showCommentPanel(host, new CommentRefreshRequest(item));
        Fragment[] panel = {null};
        // The one-slot array lets the lambda keep the fragment it found. The wait ends only once
        // the panel, its view, the count and the row all exist.
        settle(() -> (panel[0] = host.getSupportFragmentManager().findFragmentByTag("comment_panel")) != null && panel[0].getView() != null
                && find(layOut(panel[0].getView()), "1 comments") != null && find(panel[0].getView(), "lovely light") != null, 100);
        assertNotNull("comment count shown", find(panel[0].getView(), "1 comments"));
        assertNotNull("comment row shown", find(panel[0].getView(), "lovely light"));
    }

    @Test
    public void newUserFollowedIsListedInTheAtList() throws Exception {
        // This account sets no nickname or avatar, so its name in the @ list is whatever nickname
        // the server holds for it.
        TestClient fresh = TestClient.signIn("13700286031");
        // A second account follows the first, and that follower is the one signed in through the
        // UI below.
        TestClient.signIn("13700286030").post("/sicily/v1/commit/follow/user/", "user_id", fresh.uid);
        MainActivity home = Screens.home();
        Screens.signIn(home, "137 0028 6030");
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(0)).getChildAt(1).performClick();
        View feed = ((ViewGroup) home.findViewById(R.id.feed_container)).findViewById(R.id.notice_list);
        // Waits for the seeded post to appear in the second tab's feed.
        settle(() -> find(layOut(feed), "a quiet street") != null, 100);
        Screens.clickable(find(feed, "a quiet street")).performClick();
        Activity detail = Robolectric.buildActivity(SlidesDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Waits until the comment button has a click listener, since a tap before that has no
        // listener to run.
        settle(() -> detail.findViewById(R.id.comment_action_button) != null && detail.findViewById(R.id.comment_action_button).hasOnClickListeners(), 100);
        detail.findViewById(R.id.comment_action_button).performClick();
        View input = Screens.commentInput((FragmentActivity) detail);
        input.findViewById(R.id.iv_mention).performClick();
        // Waits for the fresh account's nickname among the shown entries of the mention list.
        settle(() -> lastShown(layOut(input), fresh.nickname) != null, 100);
        assertNotNull(lastShown(input, fresh.nickname));
    }
}
