package com.bytedance.lighten.core.listener;

import android.net.Uri;

/**
 * Told how a fetch without a view ends: the image is in the cache, or it failed.
 */
public interface ImageFetchListener {
    void onCompleted(Uri uri);

    void onFailed(Uri uri, Throwable throwable);
}
