package com.ss.android.ugc.aweme.im.sdk.media.compile;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks a picked photo or video before it joins the selection, filling in its size (and a
 * video's duration) from the file. The callback gets 0 when the item can be sent, 2 when its file
 * is gone and 1 when the file can't be read as media.
 */
public final class MediaSelector {
    public static final MediaSelector INSTANCE = new MediaSelector();

    private MediaSelector() {
    }

    public static void selectMedia(MediaItem2 item, Function1<? super Integer, Unit> callback) {
        INSTANCE.check(item, callback);
    }

    public final void check(MediaItem2 item, Function1<? super Integer, Unit> callback) {
        callback.invoke(checkItem(item));
    }

    private int checkItem(MediaItem2 item) {
        String path = item.getFilePath();
        if (!FileUtils.isFileExists(path)) {
            return 2;
        }
        fillMediaInfo(item, false);
        return item.getWidth() > 0 && item.getHeight() > 0 ? 0 : 1;
    }

    /**
     * Reads the width and height (a video's turned by its rotation, and its duration when unknown)
     * unless they are known already and force is false.
     */
    public final void fillMediaInfo(MediaItem2 item, boolean force) {
        if (!force && item.getWidth() > 0 && item.getHeight() > 0) {
            return;
        }
        String path = item.getFilePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (item.isVideo()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                int width = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                boolean turned = rotation == 90 || rotation == 270;
                item.setWidth(turned ? height : width);
                item.setHeight(turned ? width : height);
                if (item.getDuration() <= 0) {
                    item.setDuration(parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                }
            } catch (RuntimeException e) {
                ImLog.logError("MediaSelector", "fillMediaInfo " + path + ": " + e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            item.setWidth(options.outWidth);
            item.setHeight(options.outHeight);
        }
    }

    /** Kotlin default-argument bridge: bit 2 of mask leaves force at false. */
    public static void fillMediaInfo(MediaSelector selector, MediaItem2 item, boolean force, int mask, Object marker) {
        selector.fillMediaInfo(item, (mask & 2) == 0 && force);
    }

    private static int parseInt(String value) {
        try {
            return value != null ? Integer.parseInt(value.trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
