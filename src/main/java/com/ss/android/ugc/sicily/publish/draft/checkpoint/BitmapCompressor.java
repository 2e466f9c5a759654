/*
 * RxJava mapping step that runs each CheckPointRecord through compress, so a cover held as a
 * bitmap leaves the chain as a JPEG file path. The one shared instance is the map step in
 * CheckPointCoverLoader's chain. Records with no usable bitmap pass through unchanged.
 */
package com.ss.android.ugc.sicily.publish.draft.checkpoint;

import android.graphics.Bitmap;

import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.tools.utils.BitmapUtils;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.Metadata;

@Metadata
public final class BitmapCompressor<T, R> implements io.reactivex.functions.Function {
    public static final BitmapCompressor instance;
    static {
        BitmapCompressor bitmapCompressor = new BitmapCompressor();
        instance = bitmapCompressor;
    }

    @Override
    public final Object apply(Object obj) {
        CheckPointRecord record = (CheckPointRecord) obj;
        return compress(record);
    }

    // Saves an in-memory cover bitmap to a cache file so the record refers to a path.
    public final CheckPointRecord compress(CheckPointRecord record) {
        VideoCoverLoadResult coverLoadResult = record.store;
        if (coverLoadResult != null) {
            Bitmap bitmap = coverLoadResult.bitmap;
            // Recycled bitmaps cannot be written, so they and covers that already carry a path
            // keep the original record.
            if (bitmap != null && !bitmap.isRecycled()) {
                // The name comes from the current time, e.g. 12345_temp.jpg in the cache dir, so
                // two covers saved in the same millisecond write the same file.
                File cacheDirectory = FilesKt.resolve(PublishHolder.getApplication().getCacheDir(), String.valueOf(System.currentTimeMillis()) + "_temp.jpg");
                BitmapUtils.saveBitmap(bitmap, cacheDirectory, 70, Bitmap.CompressFormat.JPEG);
                VideoCoverLoadResult coverLoadResult2 = VideoCoverLoadResult.Companion.fromPath(cacheDirectory.getPath());
                String str = record.key;
                // The key is carried over and only the cover is replaced.
                record = new CheckPointRecord(coverLoadResult2, str);
            }
        }
        return record;
    }
}
