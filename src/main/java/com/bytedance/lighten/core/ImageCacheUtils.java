package com.bytedance.lighten.core;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * Cache look-ups of the image loader.
 */
public final class ImageCacheUtils {
    private ImageCacheUtils() {
    }

    /** Whether the image of the url is in the memory or the disk cache; false before set-up. */
    public static boolean isCached(String url) {
        if (url == null || !Fresco.hasBeenInitialized()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        ImagePipeline pipeline = Fresco.getImagePipeline();
        return pipeline.isInBitmapMemoryCache(uri) || pipeline.isInDiskCacheSync(uri);
    }
}
