/*
 * Runs the frame upload step of publishing an edit model. uploadFrames either skips extraction,
 * finishing the draft and clearing stale frames, or builds an extractor and runs it on a bolts
 * task. Once the TaskCompletionSource resolves, it queues a FrameUploadTask and starts
 * VideoFramesUploadService with the auth key and draft key. Extraction results reach the model
 * through setExtractFramesModel before the upload step reads them back.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;
import com.ss.android.ugc.aweme.utils.MainThreadHelper;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper;
import com.ss.android.ugc.sicily.publish.publishcore.PublishCompileManager;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.publishcore.image.AuthKeyCenter;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import java.util.Objects;

import kotlin.Unit;

public class FrameUploadLauncher {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Resolves when the extractor reports back; when there is no extractor for this model, it
     * returns an already cancelled task, so onFramesExtracted does nothing.
     */
    private Task<Void> startExtraction(Object editModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editModel}, this, quickRedirect, false, 64809);
        if (proxy.isSupported) {
            return (Task<Void>) proxy.result;
        }
        bolts.TaskCompletionSource taskCompletionSource = new bolts.TaskCompletionSource<>();
        FrameExtractor extractor = FrameExtractorFactory.createExtractor(PublishHolder.getApplication(), editModel);
        if (extractor == null) {
            taskCompletionSource.setResult((Object) null);
            return Task.cancelled();
        }
        // The extractor is started through Task.call, and the returned task resolves only when
        // onExtractorResult sets the result.
        Task.call(() -> runExtractor(extractor, editModel, taskCompletionSource));
        return taskCompletionSource.getTask();
    }

    public static Object clearExtractFrames(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, quickRedirect, true, 64813);
        if (proxy.isSupported) {
            return proxy.result;
        }
        ((CreationModel) object).getExtractFramesModel().removeFileAndResetData();
        return null;
    }

    /**
     * With a draft, updates it through the draft service; otherwise a CreationModel is mapped to a
     * draft and its flag is cleared. In either case the scheduler is then asked about the next
     * publish task.
     */
    public static Unit publishDraft(PublishDraft draft, Object editModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draft, editModel}, null, quickRedirect, true, 64810);
        if (proxy.isSupported) {
            return (Unit) proxy.result;
        }
        if (draft != null) {
            AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService().updateItem(1, draft);
        } else if (editModel instanceof CreationModel) {
            PublishHolder.getPublishService().getDraftStore().setDraftFlag(DraftModelMapper.toDraft((CreationModel) editModel), false);
        }
        PublishScheduler.nextPublishTaskExist();
        return Unit.INSTANCE;
    }

    private void handleDraft(PublishDraft draft, Object editModel) {
        if (PatchProxy.proxy(new Object[]{draft, editModel}, this, quickRedirect, false, 64808).isSupported) {
            return;
        }
        // When examineResult returns true the draft is left as is; otherwise publishDraft runs
        // through MainThreadHelper.
        if (PublishCompileManager.examineResult(draft, editModel)) {
            return;
        }
        MainThreadHelper.runInTaskDefault(() -> publishDraft(draft, editModel));
    }

    public static Object runExtractor(FrameExtractor extractor, Object editModel, bolts.TaskCompletionSource taskCompletionSource) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{extractor, editModel, taskCompletionSource}, null, quickRedirect, true, 64812);
        if (proxy.isSupported) {
            return proxy.result;
        }
        extractor.extractFrames(success -> onExtractorResult(editModel, extractor, taskCompletionSource, success));
        return null;
    }

    public static void onExtractorResult(Object editModel, FrameExtractor extractor, bolts.TaskCompletionSource taskCompletionSource, boolean success) {
        if (PatchProxy.proxy(new Object[]{editModel, extractor, taskCompletionSource, Byte.valueOf((byte) (success ? 1 : 0))}, null, quickRedirect, true, 64811).isSupported) {
            return;
        }
        // The workspace is copied into the model only for an enabled extractor. The completion
        // source is resolved even on failure, so success does not decide whether upload is
        // attempted.
        if (editModel instanceof CreationModel && extractor.isEnabled()) {
            ((CreationModel) editModel).setExtractFramesModel(extractor.getWorkspace());
        }
        taskCompletionSource.setResult((Object) null);
    }

    public void uploadFrames(Context context, Object editModel, PublishDraft draft, String aid, String photoOrVid) {
        if (PatchProxy.proxy(new Object[]{context, editModel, draft, aid, photoOrVid}, this, quickRedirect, false, 64807).isSupported) {
            return;
        }
        boolean isImgModel = editModel instanceof CreationModel;
        // Without frame extraction, the draft is finished right away and any frames left on a
        // CreationModel are removed in the background.
        if (!FrameExtractorFactory.shouldExtractFrames(editModel)) {
            handleDraft(draft, editModel);
            if (isImgModel && ((CreationModel) editModel).getExtractFramesModel() != null) {
                Task.callInBackground(() -> clearExtractFrames(editModel));
            }
            return;
        }
        // continueWith runs onFramesExtracted whether the extraction task succeeded, failed or was
        // cancelled.
        Objects.requireNonNull(startExtraction(editModel)).continueWith(task -> onFramesExtracted(editModel, aid, photoOrVid, draft, context, task));
    }

    public static Void onFramesExtracted(Object editModel, String aid, String photoOrVid, PublishDraft draft, Context context, Task it) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editModel, aid, photoOrVid, draft, context, it}, null, quickRedirect, true, 64806);
        if (proxy.isSupported) {
            return (Void) proxy.result;
        }
        // A cancelled or faulted task skips upload entirely. Otherwise a FrameUploadTask is queued
        // only if frames were saved on the model, but the service is started in both cases; draft
        // must be non-null here.
        if (!it.isCancelled() && !it.isFaulted()) {
            if (editModel instanceof CreationModel) {
                ExtractFramesModel extractFramesModel = ((CreationModel) editModel).getExtractFramesModel();
                if (extractFramesModel != null) {
                    FrameUploadTask imageUploadTask = new FrameUploadTask(aid, photoOrVid, "", "", extractFramesModel, System.currentTimeMillis(), draft.ensureCreationId());
                    FrameUploadTaskManager.getInstance(context).addTask(imageUploadTask);
                }
            }
            Intent intent = new Intent();
            intent.putExtra("authkey", TextUtils.isEmpty(null) ? AuthKeyCenter.getSerializedAuthKey() : null);
            // Prefers the draft id and falls back to the creation id when the draft id is null.
            intent.putExtra("aweme_draft_key", draft.getDraftId() == null ? draft.ensureCreationId() : draft.getDraftId());
            JobIntentService.enqueueWork(context.getApplicationContext(), VideoFramesUploadService.class, 3009, intent);
        }
        return null;
    }
}
