/*
 * Decides whether an edit model needs frames extracted and uploaded, builds the image-group
 * extractor for image edit mode, and serializes the resulting extraction config to JSON.
 * buildFrameConfigJson is the main path. It calls collectPhotoDurations, which calls
 * createExtractor and so refreshes the shared static videoType. It then builds an
 * ExtractFrameConfig, stores it in FrameInfoHolder, lets FrameInfoBuilder append video segments
 * and serializes the result. Only CreationModel inputs are handled; any other object yields false
 * or null.
 */
package com.ss.android.ugc.sicily.publish.vframe;

import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.utils.FileUtils;
import com.ss.android.ugc.aweme.image.ImageItem;
import com.ss.android.ugc.aweme.image.OriginalImageInfo;
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils;
import com.ss.android.ugc.sicily.publish.interact.TrackPage;
import com.ss.android.ugc.tools.utils.FileUtils2;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FrameExtractorFactory {
    public static ChangeQuickRedirect quickRedirect;
    public static final FrameExtractorFactory INSTANCE = new FrameExtractorFactory();
    /**
     * Starts at -1 and is only changed by createExtractor, which sets 11 in image edit mode and
     * -1 for any other CreationModel.
     */
    public static int videoType = -1;

    /**
     * Video-frame upload is enabled only for a CreationModel whose shouldUploadExtractFrames is
     * true; null or any other type gives false.
     */
    public static final boolean shouldExtractFrames(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, null, quickRedirect, true, 64818);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (obj instanceof CreationModel) {
            return ((CreationModel) obj).shouldUploadExtractFrames();
        }
        return false;
    }

    public static final String buildFrameConfigJson(Application application, Object editModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, editModel}, null, quickRedirect, true, 64817);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!(editModel instanceof CreationModel)) {
            return null;
        }
        boolean checkVideoFrame = shouldExtractFrames(editModel);
        CreationModel model = (CreationModel) editModel;
        boolean checkImageFrame = model.shouldImageUploadExtractFrames();
        // Image frames take precedence; without either kind there is nothing to upload.
        if (checkImageFrame) {
            checkVideoFrame = false;
        } else if (!checkVideoFrame) {
            return null;
        }
        // This call must run before videoType is read below, because createExtractor inside it
        // resets videoType to -1 or 11 for this model.
        List<Integer> photoDurations = INSTANCE.collectPhotoDurations(application, editModel);
        FrameInfoHolder holder = FrameInfoHolder.INSTANCE;
        ExtractFrameConfig config = new ExtractFrameConfig();
        config.setCheckVideoFrame(checkVideoFrame);
        config.setCheckAudioFrame(config.getCheckAudioFrame());
        config.setCheckImageFrame(checkImageFrame);
        config.setVideoType(videoType);
        if (photoDurations != null) {
            config.setPhotoDurationList(photoDurations);
        }
        // Publishes the config through the process-wide holder; fillFrameInfos then mutates that
        // same instance before it is read back and serialized.
        holder.setCurrentInfo(config);
        FrameInfoBuilder.INSTANCE.fillFrameInfos(model, FrameInfoHolder.INSTANCE.getCurrentInfo());
        ExtractFrameConfig current = FrameInfoHolder.INSTANCE.getCurrentInfo();
        return current != null ? current.toJSONString() : null;
    }

    /**
     * Returns the duration of each image frame from the extractor, or null when video-frame upload
     * is off, the frame list is empty, or any listed frame file no longer exists. Frames whose
     * path is not an image are skipped rather than failing the whole list.
     */
    private final List<Integer> collectPhotoDurations(Application application, Object editPhotoModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, editPhotoModel}, this, quickRedirect, false, 64816);
        if (proxy.isSupported) {
            return (List<Integer>) proxy.result;
        }
        FrameExtractor extractor = createExtractor(application, editPhotoModel);
        List<FrameInfo> frameList = null;
        if (extractor != null) {
            frameList = extractor.getFrameInfos();
        }
        // This check comes after createExtractor, so the videoType side effect happens even when
        // null is returned.
        if (!shouldExtractFrames(editPhotoModel)) {
            return null;
        }
        if (ListUtils2.isEmpty(frameList)) {
            return null;
        }
        if (frameList != null) {
            ArrayList<Integer> result = new ArrayList<>();
            for (FrameInfo frameInfo : frameList) {
                if (frameInfo != null) {
                    if (!FileUtils2.exists(frameInfo.path)) {
                        return null;
                    }
                    String path = frameInfo.path;
                    if (path != null && FileUtils.isImage(path, true)) {
                        // duration is a long narrowed to int, so values beyond Integer.MAX_VALUE
                        // would wrap.
                        result.add(Integer.valueOf((int) frameInfo.duration));
                    }
                }
            }
            return result;
        }
        return null;
    }

    /**
     * Returns an ImageGroupFrameExtractor only in image edit mode and null otherwise, always
     * resetting videoType first. Each album image gets an index matching its position, and the
     * imageIndex values from the interact sticker list mark which images carry interact stickers.
     */
    public static final FrameExtractor createExtractor(Application application, Object editModel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{application, editModel}, null, quickRedirect, true, 64814);
        if (proxy.isSupported) {
            return (FrameExtractor) proxy.result;
        }
        if (!(editModel instanceof CreationModel)) {
            return null;
        }
        CreationModel model = (CreationModel) editModel;
        videoType = -1;
        if (model.isImageEditMode()) {
            videoType = 11;
            Iterable list = model.getImageAlbumData().getImageAlbumItems();
            List<FrameItem> frameItems = new ArrayList<>();
            Iterable stickerList = InteractStickerUtils.getStickers(model.getMainBusinessContext(), 19, TrackPage.TRACK_PAGE_EDIT);
            List stickerImageList;
            if (stickerList != null) {
                Collection destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stickerList, 10));
                for (InteractStickerStruct struct : (Iterable<InteractStickerStruct>) stickerList) {
                    destination.add(struct.imageIndex);
                }
                stickerImageList = (List) destination;
            } else {
                stickerImageList = new ArrayList<>();
            }

            int index = 0;
            for (Object item : list) {
                ImageItem imageItem = (ImageItem) item;
                OriginalImageInfo originalImageInfo = imageItem.getOriginalImageInfo();
                String originalPath = originalImageInfo != null ? originalImageInfo.getOriginFilePathBeforeCheck() : null;
                String editedPath = imageItem.getEditPath();
                boolean hasCropped = imageItem.hasCropped();
                boolean hasStickers = imageItem.hasStickers();
                boolean hasInteractSticker = stickerImageList.contains(index);
                // An image that is cropped, has stickers or has an interact sticker contributes
                // its original path; the fourth argument, false here, is what isCropped later
                // reports.
                if (hasStickers || hasCropped || hasInteractSticker) {
                    frameItems.add(new FrameItem(originalPath, 0, index, false, 10, null));
                }
                // Only an image that is both cropped and stickered also contributes its edited
                // path, flagged true. Example: image 0 cropped only adds one item, image 1 cropped
                // with stickers adds two, and image 2 untouched adds none, giving three items with
                // indices 0, 1, 1.
                if ((hasStickers || hasInteractSticker) && hasCropped) {
                    frameItems.add(new FrameItem(editedPath, 0, index, true, 2, null));
                }
                index++;
            }
            return new ImageGroupFrameExtractor(application, frameItems);
        }
        return null;
    }
}
