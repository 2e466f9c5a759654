/*
 * Image listener that adapts the display listener's two callbacks to its own in-view methods:
 * onFinalImageSet forwards to onSuccessInView and onImageFailed to onFailureInView, with the
 * arguments unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.lighten.core.ImageInfo;
import com.bytedance.lighten.core.listener.ImageDisplayListener;

import kotlin.Metadata;

@Metadata
public interface ImageLoadListener extends ImageDisplayListener {
    /**
     * The view-less variants and the request callbacks are not reached from the default methods,
     * so implementers receive them only from direct callers.
     */
    void onFailure(Uri uri, Throwable th);

    void onFailureInView(Uri uri, View view, Throwable th);

    void onFinalImage(Uri uri, ImageInfo imageInfo);

    void onRequest(Uri uri);

    void onRequestInView(Uri uri, View view);

    void onSuccessInView(Uri uri, View view, ImageInfo imageInfo, Animatable animatable);

    /** Lighten's callbacks are the in-view ones. */
    @Override
    default void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
        onSuccessInView(uri, view, imageInfo, animatable);
    }

    @Override
    default void onImageFailed(Uri uri, View view, Throwable throwable) {
        onFailureInView(uri, view, throwable);
    }
}
