package com.ss.android.ugc.aweme.base;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Fetches an image a share will show into the disk cache ahead of time.
 */
public final class ShareImagePreloader {
    private ShareImagePreloader() {
    }

    /** An empty url or an image pipeline not yet set up fetches nothing. */
    public static void preload(String url) {
        if (TextUtils.isEmpty(url) || !Fresco.hasBeenInitialized()) {
            return;
        }
        Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(Uri.parse(url)), null);
    }
}
