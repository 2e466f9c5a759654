package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertNotNull;
import static server.Screens.find;
import static server.Screens.layOut;
import static server.Screens.settle;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.TestClient;
import server.TestServers;

/**
 * A post's comment panel against the API server: the comment list's count is that of the comments
 * the server holds for the post (one, left by another user), and the comment's row shows its text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentServerTest {
    private static String id;
    private static TestClient other;

    @BeforeClass
    public static void servers() throws Exception {
        TestServers.start();
        other = TestClient.signIn("137 0000 0201");
        id = other.publish("a quiet street");
        other.post("/sicily/v1/comment/publish/", "aweme_id", id, "text", "lovely light");
    }

    @Test
    public void panelListsThePostsComments() throws Exception {
        ShadowChoreographer.setPaused(true);
        SicilyStruct item = JsonUtils.INSTANCE.getGson().fromJson(
                other.get("/sicily/v1/sicily/detail/", "aweme_id", id).get("sicily_detail"), SicilyStruct.class);
        FragmentActivity host = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        ICommentService.Companion.getInstance().showCommentPanel(host, new CommentRefreshRequest(item));
        Fragment[] panel = {null};
        settle(() -> (panel[0] = host.getSupportFragmentManager().findFragmentByTag("comment_panel")) != null && panel[0].getView() != null
                && find(layOut(panel[0].getView()), "1 comments") != null && find(panel[0].getView(), "lovely light") != null, 100);
        assertNotNull("comment count shown", find(panel[0].getView(), "1 comments"));
        assertNotNull("comment row shown", find(panel[0].getView(), "lovely light"));
    }
}
