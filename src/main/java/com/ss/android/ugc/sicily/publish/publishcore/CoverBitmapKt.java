/*
 * Picks a cover bitmap for a creation, scaled toward the requested width and height. Image-edit
 * creations use the chosen cover file, or the first album image when no cover path is set.
 * Anything else falls back to a thumbnail of the first video segment, and so does an image-edit
 * cover path whose file no longer exists.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import android.graphics.Bitmap;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.edit.utils.FileUtils;
import com.ss.android.ugc.sicily.publish.utils.BitmapSampler;
import com.ss.android.ugc.sicily.publish.utils.ThumbnailCache;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class CoverBitmapKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When the patch proxy reports the call as supported, its result is returned in place of the
     * logic below.
     */
    public static final Bitmap loadCoverBitmap(CreationModel model, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 63877);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }

        if (model.isImageEditMode()) {
            if (model.getPublishModel().getCoverImagePath() == null) {
                // Assumes the album holds at least one item; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                return BitmapSampler.decodeSampled(model.getImageAlbumData().getImageAlbumItems().get(0).getOriginalImageInfo().getFilePath(), width, height);
            }
            String coverImagePath = model.getPublishModel().getCoverImagePath();
            // A cover path whose file has been removed does not return here, so control drops
            // through to the video thumbnail below.
            if ((coverImagePath != null) && (FileUtils.exists(coverImagePath))) {
                return BitmapSampler.decodeSampled(coverImagePath, width, height);
            }
        }
        EditPreviewInfo previewInfo = model.getPreviewInfo();
        List<EditVideoSegment> videoList;
        EditVideoSegment segment;
        String videoPath;
        // A null preview info, video list, first segment or segment path leaves videoPath as the
        // empty string instead of throwing.
        if (previewInfo == null || (videoList = previewInfo.getVideoList()) == null
                || (segment = kotlin.collections.CollectionsKt.firstOrNull(videoList)) == null || (videoPath = segment.getVideoPath()) == null) {
            videoPath = "";
        }
        return ThumbnailCache.getInstance().extractVideoThumbnail(videoPath, width, height, 1);
    }
}
