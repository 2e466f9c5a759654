/*
 * Drives one image post from a picked image through the publish page into the publish scheduler,
 * then inspects the queue, two retries, an offline failure and a later creation in that order,
 * since each step relies on the state the one before left. The whole check rests on a latch task
 * put on PublishScheduler.EXECUTOR before the send: the sent post waits behind it, so the queue
 * and the retries can be checked while nothing has run yet. Counting the latch down later lets the
 * queued posts run. UI steps are moved on by idling the main looper by hand, and background steps
 * by polling with real sleeps.
 */
package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.passport.cache.CacheManager;
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponentTest;
import com.ss.android.ugc.sicily.R;
import com.ss.android.ugc.sicily.homepage.ui.activity.MainActivity;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.album.ui.MediaChooseActivity;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.CreationModelIntentsKt;
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper;
import com.ss.android.ugc.sicily.publish.publishcore.PublishHelper;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.publishcore.RetryPublisher;
import com.ss.android.ugc.sicily.publish.ui.ImagesPublishActivity;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ShootPageParams;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishCallback;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishResult;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishTask;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * An image post: the publish page's send button saves the draft, queues the post and opens the
 * homepage with its publish id. While the post is queued, a retry of the same draft is refused
 * and a retry of another draft goes to the head of the queue. Offline the post fails: the
 * callback gets a FailureResult, publishing ends and a new creation opens the media chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePostPublishTest {
    @Test
    public void sendQueuesThePostAndARetryGoesFirst() throws Exception {
        // Paused, the choreographer runs no frame callbacks by itself, so the UI only advances
        // where the test idles the main looper.
        ShadowChoreographer.setPaused(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(host, new Intent());
        MediaChooseActivity chooser = EditPreviewComponentTest.pickImage(host);
        // The model is read from the intent the chooser started after the pick, so the publish
        // page below gets the same creation the chooser built.
        CreationModel model = CreationModelIntentsKt.getCreationModel(shadowOf(chooser).getNextStartedActivity());

        // The scheduler's serial executor is held, so the queue is seen before the posts run.
        CountDownLatch hold = new CountDownLatch(1);
        PublishScheduler.EXECUTOR.execute(() -> {
            try {
                // Blocks until the countDown further down; an interrupt just ends the task early,
                // which would let the posts run before the queue is checked.
                hold.await();
            } catch (InterruptedException ignored) {
            }
        });
        // The model goes in under the "args" extra, the same key the editor's intent carries in
        // PublishEntryTest.
        ImagesPublishActivity page = Robolectric.buildActivity(ImagesPublishActivity.class, new Intent().putExtra("args", model)).setup().get();
        page.findViewById(R.id.tv_send).performClick();
        Intent home = null;
        // Up to 100 rounds of 50 ms real sleep plus 50 ms of looper time, about 5 s, until the
        // send starts an activity; if none starts, home stays null and the next line throws.
        for (int i = 0; i < 100 && home == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home = shadowOf(page).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        String id = home.getStringArrayListExtra("multi_publish_id").get(0);
        PublishService2 service = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService();
        // The task found by the first multi_publish_id entry has that id as its path, so the
        // homepage's id names the queued post.
        assertEquals(id, service.findTask(id).path);
        String draftKey = PublishHelper.getInstance().getDraftKey();
        // Only the draft just saved by the send is publishing.
        assertEquals(List.of(draftKey), PublishScheduler.getPublishingDraftKey());

        PublishDraft same = new PublishDraft();
        same.draftId = draftKey;
        // A retry of a draft whose id is the publishing key returns null and adds no task, which
        // is why the pending count below is 2: the sent post and the other retry.
        assertNull(RetryPublisher.INSTANCE.retryPublish(same, page, "", false));
        CreationModel other = new CreationModel();
        other.getEditContextModel().setCreationId("retry-1");
        String retryId = RetryPublisher.INSTANCE.retryPublish(DraftModelMapper.toDraft(other), page, "", true);
        assertEquals(2, service.getPendingCount());
        // The retry made with true as its last argument sits at index 0, ahead of the post queued
        // earlier.
        assertEquals(retryId, service.getAllTasks().get(0).path);

        // Offline the post fails: a callback added as the homepage adds its own gets the failure,
        // and publishing ends.
        List<PublishResult> results = new CopyOnWriteArrayList<>();
        service.startPublish(new PublishCallback() {
            public void onFinish(PublishResult result, PublishTask task) {
                results.add(result);
            }

            public void onProgress(int percent, PublishTask task) {
            }

            public String getTag() {
                return "test";
            }
        }, id);
        // Frees the executor; the loop waits up to 200 × 50 ms, about 10 s, for a result to arrive
        // and for isPublishing to turn false.
        hold.countDown();
        for (int i = 0; i < 200 && (results.isEmpty() || PublishScheduler.isPublishing()); i++) {
            Thread.sleep(50);
        }
        // The results list is the message, so a failed check shows what the callback did get.
        assertTrue(String.valueOf(results), !results.isEmpty() && results.get(0) instanceof PublishResult.FailureResult);
        assertFalse(PublishScheduler.isPublishing());

        // A new creation is then allowed, not refused with the publishing toast (signed in).
        CacheManager.forContext(page).setSession(1L, "sec1", "");
        FragmentActivity topic = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PublishOutService.createIPublishOutServicebyMonsterPlugin(false).startCreation(topic, new ShootPageParams());
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(topic).getNextStartedActivity();
        }
        // The chooser opening shows the failed post no longer blocks a new creation.
        assertEquals(MediaChooseActivity.class.getName(), next.getComponent().getClassName());
    }
}
