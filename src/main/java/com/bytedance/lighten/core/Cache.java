package com.bytedance.lighten.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * The image loader's memory and disk caches, keyed by image uri.
 */
public interface Cache {
    void clearDiskCache();

    void clearMemoryCache();

    void evictFromCache(Uri uri);

    Bitmap getCachedBitmap(Uri uri);

    File getCachedFile(Uri uri);

    boolean hasCachedFile(Uri uri);

    void cacheBitmap(Bitmap bitmap, Uri uri);
}
