package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.ImageInfo;

/**
 * Told how a displayed image ends: shown in its view, or failed.
 */
public interface ImageDisplayListener {
    void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable);

    void onImageFailed(Uri uri, View view, Throwable throwable);
}
