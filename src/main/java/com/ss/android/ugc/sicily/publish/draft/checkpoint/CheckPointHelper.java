/*
 * Restores a checkpoint draft and reopens it for editing. prepareAndCheck clears the current music
 * when the draft has none, then runs the upload-data restore executor. When that completes with no
 * metadata, publishDraft stops and removes any publish task for the draft and maps it to a
 * CreationModel. It then copies the draft's work directory into the shared record workspace on the
 * draft executor and, after that, opens the next page asynchronously. openNextPage sends drafts
 * without image-album items to the media chooser. Other drafts go to an image publish page or the
 * draft edit page, depending on the result's openImagePage flag.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.sicily.publish.AVExternalServiceImpl;
import com.ss.android.ugc.sicily.publish.DebugChecker;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.PublishState;
import com.ss.android.ugc.sicily.publish.album.AlbumOutServiceImpl;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.DraftExecutors;
import com.ss.android.ugc.sicily.publish.data.DraftMetadata;
import com.ss.android.ugc.sicily.publish.draft.DraftDuration;
import com.ss.android.ugc.sicily.publish.draft.DraftIntentFactory;
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper;
import com.ss.android.ugc.sicily.publish.edit.navigation.NavigationRegistry;
import com.ss.android.ugc.sicily.publish.edit.setup.EditManagerHolder;
import com.ss.android.ugc.sicily.publish.edit.setup.EditorInitializer;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.publishservice.PublishService2;
import com.ss.android.ugc.tools.utils.CollectionUtils;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;

public class CheckPointHelper {

    /**
     * Carries the scene type and page choice from createResult into openNextPage.
     */
    public static class CheckPointResult {
        public int sceneType;
        public boolean openImagePage;

        public CheckPointResult(int sceneType, boolean openImagePage) {
            this.sceneType = sceneType;
            this.openImagePage = openImagePage;
        }
    }

    /**
     * condition is a boxed Boolean, so passing null throws a NullPointerException while unboxing
     * instead of skipping the runnable.
     */
    public static void runIfTrue(Runnable runnable, Boolean condition) {
        if (condition) {
            runnable.run();
        }
    }

    // Replaces the shared workspace with a copy of the draft's work directory.
    public static void cleanAndCopyDraft(String workDir, Runnable runnable) {
        String newFile = ShortVideoConfig.RECORD_WORK_SPACE_DIR;
        File newFile2 = new File(newFile);
        // Deleting first keeps files from an earlier workspace from mixing with the copied ones.
        // The runnable runs only after the copy, on the same thread.
        FileUtils2.deleteDirectory(newFile2);
        FileUtils2.copyDirectory(workDir, ShortVideoConfig.RECORD_WORK_SPACE_DIR);
        runnable.run();
    }

    public static void openNextPage(CheckPointResult result, Context context, PublishDraft draft, CreationModel creationModel, int type, long time) {
        // A null result skips everything, including the module reset.
        if (result == null) {
            return;
        }

        // The reset runs before any page opens, so the editor starts from freshly initialized
        // modules.
        CheckPointHelper.resetEditModules();

        // A null album and an empty item list both count as no images. The chooser then gets a
        // bare Intent with none of the draft extras.
        if (creationModel.getImageAlbumData() == null || CollectionUtils.isCollectionEmpty(creationModel.getImageAlbumData().getImageAlbumItems())) {
            Intent intent = new Intent();
            AlbumOutServiceImpl.createIAlbumOutServicebyMonsterPlugin(false).startMediaChooseActivity(context, intent);
        } else {
            Intent intent;
            if (result.openImagePage) {
                DebugChecker.INSTANCE.logEvent("enter checkPointScene openImagePublishPage");
                // This intent carries only the fillIntentExtras values and has no target component
                // set, so the registered navigator decides where it goes.
                intent = createEditIntent(draft, creationModel, type, time);
                NavigationRegistry.getNavigator().navigate(context, intent);
            } else {
                DebugChecker.INSTANCE.logEvent("enter checkPointScene publish2editIntent");
                // The 0 argument and the entry timestamp extra are used only on this path; the
                // image path records no entry time.
                intent = DraftIntentFactory.createDraftEditIntent(context, creationModel, 0);
                intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis());
                context.startActivity(intent);
            }
        }
    }

    public static void fillIntentExtras(Intent intent, PublishDraft draft, CreationModel creationModel, int type, long time) {
        intent.putExtra("extra_continue_edit_scene", creationModel.getContinueEditScene());
        intent.putExtra("translation_type", 3);
        intent.putExtra("args", creationModel);
        intent.putExtra("draft_to_edit_from", type);
        intent.putExtra("draft_to_edit_start_time", time);
        intent.putExtra("draft_modify_time", draft.timestamp);
        DraftDuration draftDration = new DraftDuration();
        draftDration.setDraft(draft);
        intent.putExtra("draft_file_size", draftDration.getDuration());
        intent.putExtra("draft_type", draft.getDraftType2());
    }

    public static void checkAndRestore(PublishDraft draft, Context context,
                                       int type, long time, CheckPointResult result, DraftMetadata metadata) {
        // The page flow continues only from the restore's completion callback; a restore error
        // goes to logError and nothing further runs.
        PublishHolder.getPublishService().getUploadData().createExecutor().restore(
                draft,
                context,
                type,
                time,
                metadata
        ).subscribe(() -> {
            continueIfNoMetadata(metadata, draft, context, type, time, result);
        }, CheckPointHelper::logError);
    }

    public static void continueIfNoMetadata(DraftMetadata metadata, PublishDraft draft, Context context, int type, long time, CheckPointResult result) {
        // When metadata is present the flow ends after the restore; only null metadata goes on to
        // publishDraft.
        if (metadata == null) {
            // No progress dialog exists on this path, so null is passed and dismissDialog skips
            // it.
            publishWithDialog(draft, null, context, type, time, result);
        }
    }

    public static void publishWithDialog(PublishDraft draft, ProgressDialog pd, Context context, int type, long time, CheckPointResult result) {
        publishDraft(draft, pd, context, type, time, result);
    }

    public static void logError(Throwable throwable) {
    }

    public static void resetEditModules() {
        EditManagerHolder.init();

        EditorInitializer.init();

        EditorInitializer.markInitialized();
    }

    public static void dismissDialog(ProgressDialog pd) {
        if (pd != null) {
            pd.dismiss();
        }
    }

    /**
     * sceneType is 1 when the draft has images and 0 otherwise. openImagePage is false in both
     * cases, so openNextPage takes the draft edit path for album drafts.
     */
    public static CheckPointResult createResult(Context context, PublishDraft draft, boolean openImagePage) {
        CheckPointResult result;

        if (draft.hasImages()) {
            result = new CheckPointResult(1, false);
        } else {
            result = new CheckPointResult(0, false);
        }

        return result;
    }

    public static void copyDraftAsync(Context context, CreationModel creationModel, Runnable callback) {
        // A separator is appended, so a work dir /data/w becomes /data/w/ before it is handed to
        // the executor.
        String workDir = creationModel.legacyWorkDir() + File.separator;

        // Copying runs on the shared draft executor, and the callback runs there once the copy
        // returns.
        DraftExecutors.INSTANCE.getExecutor().execute(() -> CheckPointHelper.cleanAndCopyDraft(workDir, callback));
    }

    public static Intent createEditIntent(PublishDraft draft, CreationModel creationModel, int type, long time) {
        Intent intent = new Intent();

        fillIntentExtras(intent, draft, creationModel, type, time);

        return intent;
    }

    public static void prepareAndCheck(Context context, PublishDraft draft, int type, long time, CheckPointResult result) {
        // Passing null metadata means the restore completion goes on to publishDraft.
        prepareAndCheck(context, draft, type, time, result, null);
    }

    public static void ignoreError(Throwable throwable) {
    }

    public static void openPageAsync(CheckPointResult result, Context context, PublishDraft draft, CreationModel creationModel, int type, long time) {
        // Called on the draft executor after copying; the page opening is handed to AsyncRunner
        // instead of running on that thread directly.
        AsyncRunner.runAsync(() -> openPage(result, context, draft, creationModel, type, time));
    }

    public static void openPage(CheckPointResult result, Context context, PublishDraft draft, CreationModel creationModel, int type, long time) {
        CheckPointHelper.openNextPage(result, context, draft, creationModel, type, time);
    }

    public static void publishDraft(PublishDraft draft, ProgressDialog pd, Context context, int type, long time, CheckPointResult result) {
        PublishService2 tService = AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).publishService();

        // Cancel and remove use the same creation id, so any publish task for this draft is
        // stopped and dropped before the draft is reopened for editing.
        tService.cancelTask(draft.ensureCreationId());
        tService.removeTask(draft.ensureCreationId());

        dismissDialog(pd);

        // The model is built after the task is cleared and is shared by the workspace copy and the
        // page opening that follow.
        CreationModel creationModel = DraftModelMapper.fromDraft(draft);

        // Scene type 5 sets continue-edit scene 2, which fillIntentExtras later writes as
        // extra_continue_edit_scene. Other types keep the mapped value.
        if (type == 5) {
            creationModel.setContinueEditScene(2);
        }

        // The page opens only after the workspace copy finishes, because copyDraftAsync runs this
        // callback last.
        Runnable callback = () -> openPageAsync(result, context, draft, creationModel, type, time);

        copyDraftAsync(context, creationModel, callback);
    }

    public static void prepareAndCheck(Context context, PublishDraft draft, int type, long time, CheckPointResult result, DraftMetadata metadata) {
        // A draft without music clears the shared music state, so an earlier selection does not
        // carry into the restored draft.
        if (draft.musicModel == null) {
            PublishState.getInstance().setMusic(null);
        }

        checkAndRestore(draft, context, type, time, result, metadata);
    }

}
