package com.bytedance.lighten.core.listener;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.ImageInfo;

/**
 * A display listener that ignores both outcomes; subclasses override the ones they need.
 */
public class BaseControllerListener implements ImageDisplayListener {
    @Override
    public void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
    }

    @Override
    public void onImageFailed(Uri uri, View view, Throwable throwable) {
    }
}
