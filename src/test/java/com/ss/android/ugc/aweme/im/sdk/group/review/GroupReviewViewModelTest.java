/*
 * Seeds one pending join request into the apply manager, sends Rx computation work to a single
 * worker thread, and calls loadMore on a fresh review view model. After the worker finishes, the
 * list taken from applyModels must still be empty, and it gains its one entry only when the main
 * looper runs.
 */
package com.ss.android.ugc.aweme.im.sdk.group.review;

import static org.junit.Assert.assertEquals;

import com.bytedance.im.core.proto.ApplyStatusCode;
import com.bytedance.im.core.proto.ConversationApplyInfo;
import com.bytedance.im.sugar.apply.GroupApplyManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The join-request review list: a page built off the main thread reaches the list on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupReviewViewModelTest {
    @Test
    public void pageIsAddedOnTheMainThread() throws Exception {
        ShadowChoreographer.setPaused(true);
        // The manager's private list is filled directly through reflection, so the load has
        // exactly one request to page in.
        List<ConversationApplyInfo> applies = ReflectionHelpers.getField(GroupApplyManager.getInstance(), "applies");
        applies.add(new ConversationApplyInfo(1L, 2L, "sec", null, ApplyStatusCode.APPLYING, 1L, Collections.<String, String>emptyMap()));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // Every computation scheduler now runs on this one thread, so the test can wait for the
        // page work by shutting the thread down.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.from(worker));
        try {
            GroupReviewViewModel model = new GroupReviewViewModel();
            List<ApplyModel> shown = model.applyModels.getValue();
            model.loadMore();
            worker.shutdown();
            // Shutdown lets queued work finish, and this waits up to five seconds for it.
            worker.awaitTermination(5, TimeUnit.SECONDS);
            // The list the screen holds is left alone off the main thread.
            assertEquals(0, shown.size());
            ShadowLooper.idleMainLooper();
            assertEquals(1, shown.size());
        } finally {
            // Restoring the default schedulers and emptying the manager keep the worker and the
            // seeded request out of later tests.
            RxJavaPlugins.reset();
            GroupApplyManager.getInstance().clear();
        }
    }
}
