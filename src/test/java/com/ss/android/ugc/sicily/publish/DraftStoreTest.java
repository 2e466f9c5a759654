package com.ss.android.ugc.sicily.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.CheckPointCallback;
import com.ss.android.ugc.sicily.publish.draft.checkpoint.CheckpointStore;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Drafts: the publish services' draft store keeps a saved draft, finds it by its id and by its
 * POI rate id and forgets it once deleted; a check point saved while editing makes the
 * restore-or-new choice offer the restore.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftStoreTest {
    @Test
    public void savedDraftIsFoundUntilDeleted() {
        PublishUi drafts = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        PublishDraft draft = new PublishDraft();
        draft.draftId = "draft-1";
        draft.poiRateData = "{\"mPoiRateId\":\"rate-7\"}";
        drafts.updateItem(1, draft);
        assertEquals("draft-1", drafts.fetchItem(1, "draft-1").getDraftId());
        assertEquals("draft-1", drafts.fetchItem(2, "rate-7").getDraftId());
        assertNull(drafts.fetchItem(2, "rate-8"));
        assertNull(drafts.fetchItem(3, "draft-1"));

        PublishHolder.getPublishService().getDraftStore().deleteDraft(draft, null);
        assertNull(drafts.fetchItem(1, "draft-1"));
        assertNull(drafts.fetchItem(2, "rate-7"));
    }

    /** The choice is made on the draft executor and answered on the main thread. */
    private static boolean restoreOffered(FragmentActivity host) throws InterruptedException {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService().showConfirm(host, false, restore -> {
            answer.set(restore);
            return null;
        });
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return answer.get();
    }

    @Test
    public void checkPointOffersTheRestore() throws Exception {
        ShadowChoreographer.setPaused(true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(restoreOffered(host));
        // The check point is saved on the draft executor, as the publish page saves it on resume.
        CheckPointCallback checkPoint = PublishHolder.getPublishService().getCheckpointManager();
        checkPoint.saveCheckPoint(new CreationModel(), "", 2);
        for (int i = 0; i < 100 && (CheckpointStore.getCheckpointScene() != 2 || checkPoint.getPublishParams() == null); i++) {
            Thread.sleep(50);
        }
        assertTrue(restoreOffered(host));
    }
}
