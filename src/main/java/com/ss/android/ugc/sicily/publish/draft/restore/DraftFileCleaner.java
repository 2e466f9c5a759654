/*
 * Deletes the on-disk files that belong to a draft when a publish result or state change arrives.
 * onResultReceived converts the draft to a CreationModel with the draft store's converter and
 * hands it to onStateChanged. That method removes the path resolved for the creation id, then
 * either the image synthesis directory or each video segment's video and audio paths, and finally
 * the reverse and temp preview arrays. Every deletion goes through deleteFileIfAllowed, which
 * touches only paths the DraftDirectory reports as inside its cache dir. Each method returns early
 * when PatchProxy.proxy reports isSupported.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.data.DirectoryPaths;
import com.ss.android.ugc.sicily.publish.data.DraftDirectory;
import com.ss.android.ugc.sicily.publish.data.PublishCallback;
import com.ss.android.ugc.sicily.publish.data.PublishScene;
import com.ss.android.ugc.sicily.publish.draft.DraftConverter;
import com.ss.android.ugc.sicily.publish.edit.utils.FileUtils;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * 删除该草稿下相关的文件
 */
public final class DraftFileCleaner implements PublishCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResultReceived(PublishDraft draft) {

        if (PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 55673).isSupported) {
            return;
        }

        // An empty creation id ends the call without deleting anything. The DraftDirectory built
        // on the next line is not kept; onStateChanged builds its own from the converted model.
        if (!draft.ensureCreationId().isEmpty()) {
            DraftDirectory.factory.fromPublishModel(draft);
            onStateChanged(DraftConverter.DraftConverterDefaults.awemeDraft2EditModel(
                    PublishHolder.getPublishService().getDraftStore().getConverter(), draft, null, 2, null));
        }
    }

    @Override
    public void onStateChanged(CreationModel editModel) {
        if (PatchProxy.proxy(new Object[]{editModel}, this, changeQuickRedirect, false, 55675).isSupported) {
            return;
        }

        // A null or empty creation id returns before any deletion, so resolvePath is never called
        // with one from here.
        if (editModel.getEditContextModel().getCreationId() == null
                || editModel.getEditContextModel().getCreationId().isEmpty()) {
            return;
        }

        DraftDirectory draftDirectory = DraftDirectory.factory.fromEditContext(editModel);
        // filter is the path the publish data store resolves for this creation id under
        // PublishScene.ROOT. Like every target, it is removed only if isInCacheDir accepts it.
        String filter = PublishHolder.getPublishService().getPublishDataStore()
                .resolvePath(editModel.getEditContextModel().getCreationId(), PublishScene.ROOT);
        deleteFileIfAllowed(draftDirectory, filter, "new_draft");

        // Image-edit drafts delete only the fixed synthetic_pic directory under IMAGE_EDIT_DIR.
        // Other drafts instead delete each segment's video and audio path.
        if (editModel.isImageEditMode()) {
            deleteFileIfAllowed(draftDirectory, DirectoryPaths.IMAGE_EDIT_DIR + "synthetic_pic", "image_edit_synthetic_dir");
        } else {
            //图片编辑模式只需要删除图片合成的目录, 由上面的代码处理
            EditPreviewInfo previewInfo = editModel.getPreviewInfo();
            // A null preview info or null video list skips the segment loop. Null paths inside a
            // segment are dropped by deleteFileIfAllowed.
            if (previewInfo != null && previewInfo.getVideoList() != null) {
                for (EditVideoSegment segment : previewInfo.getVideoList()) {
                    deleteFileIfAllowed(draftDirectory, segment.getVideoPath(), "preview");
                    deleteFileIfAllowed(draftDirectory, segment.getAudioPath(), "preview");
                }
            }
        }

        // Runs in both modes, after the mode-specific deletions, and returns early on null preview
        // info.
        deletePreviewFiles(draftDirectory, editModel.getPreviewInfo());
    }

    /**
     * Walks the reverse-video, reverse-audio and temp-video path arrays in that order. A null
     * array is skipped, and each entry goes through deleteFileIfAllowed, so null entries are
     * ignored.
     */
    private void deletePreviewFiles(DraftDirectory draftDirectory, EditPreviewInfo previewInfo) {
        if (PatchProxy.proxy(new Object[]{draftDirectory, previewInfo}, this, changeQuickRedirect, false, 55672).isSupported) {
            return;
        }

        if (previewInfo == null) {
            return;
        }

        String[] reverseVideos = previewInfo.getReverseVideoArray();
        if (reverseVideos != null) {
            for (String path : reverseVideos) {
                deleteFileIfAllowed(draftDirectory, path, "reverseVideoArray");
            }
        }

        String[] reverseAudios = previewInfo.getReverseAudioArray();
        if (reverseAudios != null) {
            for (String path : reverseAudios) {
                // The directory's contents are cleared first, only if the path passes the cache-dir
                // check. The path itself is then removed under the same check.
                if (path != null && draftDirectory.isInCacheDir(new File(path))) {
                    FileUtils2.clearDirectory(path);
                }
                deleteFileIfAllowed(draftDirectory, path, "reverseAudioArray");
            }
        }

        String[] clipVideos = previewInfo.getTempVideoArray();
        if (clipVideos != null) {
            for (String path : clipVideos) {
                deleteFileIfAllowed(draftDirectory, path, "tempVideoArray");
            }
        }
    }

    /**
     * Deletes one path only when it is non-null, differs from the root path resolved for a null
     * creation id, and lies in the draft's cache dir. A directory is removed recursively and a
     * file by its absolute path. Nothing is returned, so callers get no report of whether anything
     * was deleted.
     */
    private void deleteFileIfAllowed(DraftDirectory draftDirectory, String filePath, String tag) {
        if (PatchProxy.proxy(new Object[]{draftDirectory, filePath, tag}, this, changeQuickRedirect, false, 55676).isSupported) {
            return;
        }

        // never delete the path returned for a null creation id
        if (filePath == null || Intrinsics.areEqual((Object) filePath,
                (Object) PublishHolder.getPublishService().getPublishDataStore().resolvePath(null, PublishScene.ROOT))) {
            return;
        }

        File file = new File(filePath);
        if (draftDirectory.isInCacheDir(file)) {
            // File.isDirectory is false for a path that does not exist, so such a path goes to
            // deleteFile rather than the recursive branch.
            if (file.isDirectory()) {
                FileUtils.deleteRecursively(file);
            } else {
                FileUtils.deleteFile(file.getAbsolutePath());
            }
        }
    }
}
