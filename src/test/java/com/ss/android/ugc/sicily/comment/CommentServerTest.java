package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import java.time.Duration;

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
        View count = null;
        View row = null;
        for (int i = 0; i < 100 && (count == null || row == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment panel = host.getSupportFragmentManager().findFragmentByTag("comment_panel");
            if (panel != null && panel.getView() != null) {
                View view = panel.getView();
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                view.layout(0, 0, 1080, 1920);
                count = find(view, "1 comments");
                row = find(view, "lovely light");
            }
        }
        assertNotNull("comment count shown", count);
        assertNotNull("comment row shown", row);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
