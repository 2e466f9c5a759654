package com.bytedance.lighten.core.listener;

import android.graphics.Bitmap;

/**
 * Told how decoding an image to a bitmap goes: it starts, progresses, and ends with the bitmap or
 * a failure.
 */
public interface BitmapLoadListener {
    void onStart();

    void onProgress(float progress);

    void onCompleted(Bitmap bitmap);

    void onFailed(Throwable throwable);
}
