/*
 * A JobIntentService that uploads saved video-frame records to the vframe update endpoint, one
 * record at a time. onHandleWork parses an upload config from the intent and loads the pending
 * FrameUploadTask records from FrameUploadTaskManager. For each record it either expires it or
 * runs a chain of preparation, API call, cleanup and error printing, and waits for that chain
 * before taking the next record. After a successful upload or an expiry, the stored record, its
 * draft and its frame files are removed. startCommandGuarded can replace the start result
 * depending on the device brand.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.content.Intent;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import bolts.Task;

import com.bytedance.common.utility.DeviceUtils;
import com.bytedance.helios.sdk.utils.ServiceLifecycle;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.ExceptionMonitor;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.sicily.publish.draft.DraftStorage;
import com.ss.android.ugc.sicily.compliance.impl.whitelist.BrandWhitelist;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;
import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.publishcore.PublishCompileManager;
import com.ss.android.ugc.sicily.publish.publishcore.PublishScheduler;
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadAuthKeyConfig;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.ui.PublishUi;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

/**
 * Reads the "authkey" extra as UploadAuthKeyConfig JSON. Without a parseable config holding a
 * non-null frameUploadConfig, nothing is uploaded or removed.
 */
public class VideoFramesUploadService extends JobIntentService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = VideoFramesUploadService.class.getSimpleName();

    /**
     * Both calls POST form fields to the same path; the second adds a stickers field. Each returns
     * a bolts Task so it can be chained.
     */
    public interface VframeUpdateApi {
        @FormUrlEncoded
        @POST("/aweme/v2/aweme/vframe/update/")
        Task<BaseResponse> updateVframe(@Field("aweme_id") String awemeId, @Field("aweme_type") String awemeType, @Field("original_images") String originalImages);

        @FormUrlEncoded
        @POST("/aweme/v2/aweme/vframe/update/")
        Task<BaseResponse> updateVframeWithStickers(@Field("aweme_id") String awemeId, @Field("aweme_type") String awemeType, @Field("original_images") String originalImages, @Field("stickers") String stickers);
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64853).isSupported) {
            return;
        }
        super.onCreate();
    }

    // Uploads the stored frame records; records older than a day are dropped together with their files.
    @Override
    public void onHandleWork(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 64857).isSupported) {
            return;
        }
        VframeUpdateApi vframeUpdateApi = NetworkImpl.createINetworkbyMonsterPlugin(false).createService(VframeUpdateApi.class, null);
        final FrameUploadTaskManager draftStore = FrameUploadTaskManager.getInstance(getApplicationContext());
        intent.getStringExtra("aweme_draft_key");
        String authKeyJson = "";
        try {
            // getStringExtra returns null when the extra is missing, and TextUtils.isEmpty treats
            // null and empty alike, so either case ends the run.
            authKeyJson = intent.getStringExtra("authkey");
        } catch (Throwable unused) {
        }
        if (TextUtils.isEmpty(authKeyJson)) {
            return;
        }
        final UploadAuthKeyConfig uploadAuthKeyConfig = new GsonBuilder().create().fromJson(authKeyJson, UploadAuthKeyConfig.class);
        // A null config or a null frameUploadConfig ends the run before any stored record is read.
        if (uploadAuthKeyConfig == null || uploadAuthKeyConfig.frameUploadConfig == null) {
            return;
        }
        List<FrameUploadTask> drafts = null;
        try {
            drafts = draftStore.loadTasks();
        } catch (Exception e) {
            // Any other load failure ends the run with no change. A blob too large for the cursor
            // window clears the whole task store, and then the run ends. If the clearing itself
            // throws, drafts stays null and the loop below is skipped, so the run ends the same
            // way.
            if (!(e instanceof SQLiteBlobTooBigException)) {
                return;
            }
            try {
                draftStore.clearTasks();
                return;
            } catch (Throwable unused) {
            }
        }
        if (drafts != null && !drafts.isEmpty()) {
            Iterator<FrameUploadTask> it = drafts.iterator();
            while (it.hasNext()) {
                FrameUploadTask next = it.next();
                // Age is counted from createdAt in milliseconds against 86,400,000 ms. A record
                // created 25 hours ago is expired here, while one created 23 hours ago is
                // uploaded.
                if (System.currentTimeMillis() - next.createdAt > TimeUnit.DAYS.toMillis(1L)) {
                    // Expiry uses the same cleanup as a successful upload: the in-memory entry,
                    // the stored record, the draft and the frame files are all removed.
                    it.remove();
                    draftStore.removeTask(next.id);
                    removeRelatedFiles(next.draftKey);
                    if (next.frameData != null) {
                        next.frameData.removeFileAndResetData();
                    }
                } else {
                    // UploadTaskFactory produces the prepared record, uploadFrames saves it and
                    // calls the API, onUploadDone cleans up, and printTaskError prints faults.
                    // continueWith runs even after a fault, so onUploadDone sees failures and
                    // keeps the record for a later run.
                    Task task = UploadTaskFactory.createUploadTask(next, uploadAuthKeyConfig, TAG)
                            .continueWithTask(previous -> uploadFrames(draftStore, vframeUpdateApi, previous))
                            .continueWith(previous -> onUploadDone(draftStore, next, previous))
                            .continueWith(previous -> printTaskError(previous));
                    try {
                        // Waiting keeps uploads one at a time on the worker thread. An interrupt
                        // is only printed, and the loop moves on while that chain may still be
                        // running.
                        task.waitForCompletion();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static Object printTaskError(Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, 64849);
        if (proxy.isSupported) {
            return proxy.result;
        }
        if (task.isFaulted()) {
            // getError is set whenever isFaulted is true; the returned null becomes the result of
            // the final Task.
            task.getError().printStackTrace();
        }
        return null;
    }

    public static Task uploadFrames(FrameUploadTaskManager draftStore, VframeUpdateApi vframeUpdateApi, Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftStore, vframeUpdateApi, task}, null, changeQuickRedirect, true, 64858);
        if (proxy.isSupported) {
            return (Task) proxy.result;
        }
        if (task.isFaulted()) {
            // A fault from preparing the record is passed on unchanged, so onUploadDone sees it
            // and skips cleanup.
            return Task.forError(task.getError());
        }
        FrameUploadTask draftEntry = (FrameUploadTask) task.getResult();
        // The record is saved before the request, so its prepared state is stored even if the call
        // fails.
        draftStore.saveTask(draftEntry);
        // The sticker request is used only when both frameData and stickers are non-null;
        // otherwise stickers are not sent.
        if (draftEntry.frameData != null && draftEntry.stickers != null) {
            return vframeUpdateApi.updateVframeWithStickers(draftEntry.id, "68", draftEntry.originalImages, draftEntry.stickers);
        }
        return vframeUpdateApi.updateVframe(draftEntry.id, "68", draftEntry.originalImages);
    }

    private Object onUploadDone(FrameUploadTaskManager draftStore, FrameUploadTask draftEntry, Task task) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{draftStore, draftEntry, task}, this, changeQuickRedirect, false, 64854);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // On failure the stored record, its draft and its frame files are all kept for the next
        // run; only success removes them.
        if (task.isFaulted()) {
            task.getError().printStackTrace();
            return null;
        }
        draftStore.removeTask(draftEntry.id);
        removeRelatedFiles(draftEntry.draftKey);
        if (draftEntry.frameData != null) {
            draftEntry.frameData.removeFileAndResetData();
        }
        return null;
    }

    private void removeRelatedFiles(String draftKey) {
        if (PatchProxy.proxy(new Object[]{draftKey}, this, changeQuickRedirect, false, 64851).isSupported) {
            return;
        }
        // A null or empty draft key is reported to ExceptionMonitor and no draft is deleted, but
        // the scheduler calls below still run.
        if (TextUtils.isEmpty(draftKey)) {
            ExceptionMonitor.report(new RuntimeException("VideoFramesUploadServiceRemoveRelatedFilesEmptyDraftKey"), "VideoFramesUploadServiceRemoveRelatedFilesEmptyDraftKey");
        } else if (PublishCompileManager.examineCreation(draftKey, draftKey)) {
            return;
        } else {
            PublishUi draftService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
            // Deletion runs on a background thread and is not awaited, so this method returns
            // before the draft is gone.
            Task.callInBackground(() -> {
                deleteDraftByKey(draftService, draftKey);
                return null;
            });
        }
        PublishScheduler.nextPublishTaskExist();
        PublishScheduler.startCacheTask();
    }

    public static void deleteDraftByKey(PublishUi draftService, String draftKey) {
        if (PatchProxy.proxy(new Object[]{draftService, draftKey}, null, changeQuickRedirect, true, 64855).isSupported) {
            return;
        }
        PublishDraft draft = draftService.fetchItem(1, draftKey);
        // A key with no matching draft leaves storage unchanged.
        if (draft != null) {
            DraftStorage.getInstance().removeDraft(draft);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 64856);
        // Delegates to startCommandGuarded, which performs the normal start and may then replace
        // its return code.
        return proxy.isSupported ? (Integer) proxy.result : startCommandGuarded(this, intent, flags, startId);
    }

    public static int startCommandGuarded(VideoFramesUploadService service, Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{service, intent, new Integer(flags), new Integer(startId)}, null, changeQuickRedirect, true, 64852);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The regular start always runs first, so the work is handed on even when the result is
        // replaced below.
        int startResult = service.handleStartCommand(intent, flags, startId);
        // The brand is read from both Build.BRAND and DeviceUtils, each lowercased with
        // Locale.ROOT, so "ABC" is compared as "abc"; a match on either source changes the result.
        if (!BrandWhitelist.sources.contains(Build.BRAND.toLowerCase(Locale.ROOT))
                && !BrandWhitelist.sources.contains(DeviceUtils.getDeviceBrand().toLowerCase(Locale.ROOT))) {
            return startResult;
        }
        // START_NOT_STICKY on the listed brands
        return 2;
    }

    public int handleStartCommand(Intent intent, int flags, int startId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{intent, new Integer(flags), new Integer(startId)}, this, changeQuickRedirect, false, 64850);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // ServiceLifecycle is notified of the start before the superclass handles the command.
        ServiceLifecycle.onStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }
}
