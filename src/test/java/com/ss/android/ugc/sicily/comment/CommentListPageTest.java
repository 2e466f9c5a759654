package com.ss.android.ugc.sicily.comment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ss.android.ugc.sicily.comment.api.ICommentService;
import com.ss.android.ugc.sicily.comment.api.model.CommentRefreshRequest;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The comment list page of the comment panel: laid out in the panel, it loads the video's
 * comments and, with no server to answer, offers to load them again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListPageTest {
    @Test
    public void listPageOffersARetryWhenTheCommentsDoNotLoad() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", "42")).setup().get();
        SicilyStruct item = new Gson().fromJson("{\"feed_type\":\"SicilyVideoType\",\"video\":{\"aweme_id\":\"42\"}}", SicilyStruct.class);
        ICommentService.Companion.getInstance().showCommentPanel(host, new CommentRefreshRequest(item));
        View retry = null;
        for (int i = 0; i < 60 && retry == null; i++) {
            // The panel's parts bind on its background queue, and the list pages in once the panel is measured.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Fragment panel = host.getSupportFragmentManager().findFragmentByTag("comment_panel");
            View list = panel == null || panel.getView() == null ? null : panel.getView().findViewById(R.id.comment_list);
            retry = list == null ? null : list.findViewById(R.id.refresh_verify);
        }
        assertNotNull(retry);
    }
}
