/*
 * Walks the publish path inside Robolectric. The album service opens the chooser on a bare host
 * activity, a test helper picks an image, the creation model is read from the intent that follows,
 * and ImagesPublishActivity is built with it under "args". The send button then starts the post
 * and also the homepage intent. A loop polls in 50 ms steps, at most 100 times, until both the
 * homepage intent has been captured and PublishScheduler reports a post running. The homepage
 * built from that intent must hold a fragment tagged "publish".
 */
package com.ss.android.ugc.sicily.homepage.ui.publish;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.app.AppInfo2;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The homepage that the publish page's send opens, with the post's publish id, shows the post's
 * progress while the post runs.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepagePublishProgressTest {
    @Test
    public void theHomepageShowsThePostsProgress() throws Exception {
        // Frame work then runs only as the loop advances the main looper.
        ShadowChoreographer.setPaused(true);
        // An API host that takes the post's requests and never answers keeps the post running.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system choose a free port, and binding to loopback keeps the socket
            // local. Closing the try block closes the socket once the test ends.
            AppInfo2.setStringHolderValue("localhost:" + silent.getLocalPort());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(host, new Intent());
            CreationModel model = CreationModelIntentsKt.getCreationModel(shadowOf(EditPreviewComponentTest.pickImage(host)).getNextStartedActivity());
            // The page reads its model from the "args" extra.
            ImagesPublishActivity page = Robolectric.buildActivity(ImagesPublishActivity.class, new Intent().putExtra("args", model)).setup().get();
            page.findViewById(R.id.tv_send).performClick();
            Intent home = null;
            // Ends as soon as both conditions hold, or after about five seconds of polling.
            for (int i = 0; i < 100 && (home == null || !PublishScheduler.isPublishing()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // getNextStartedActivity removes the intent it returns, so a captured homepage
                // intent is kept rather than fetched again.
                home = home != null ? home : shadowOf(page).getNextStartedActivity();
            }
            // Fails if the post never started within the polling bound.
            assertTrue(PublishScheduler.isPublishing());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
            // Runs the work that setup posted, such as fragment transactions, before the fragment
            // is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("publish"));
        }
    }
}
