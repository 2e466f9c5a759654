/*
 * Shows one lighten image request in a Fresco drawee view. display copies the request's
 * placeholder, fade and rounding into the view's hierarchy, then swaps in a new controller that
 * loads the request's image requests and reports the final image or a failure to the request's
 * listener. The hierarchy settings persist across calls, so a request that leaves one unset keeps
 * the value from an earlier request.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.bytedance.lighten.core.CircleOptions;
import com.bytedance.lighten.core.ImageDisplayTarget;
import com.bytedance.lighten.core.ImageRequestBuilder;
import com.bytedance.lighten.core.listener.ImageDisplayListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Image view of the loader: a Fresco view that shows requests itself.
 */
public class SmartImageView extends SimpleDraweeView implements ImageDisplayTarget {
    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Rounds the image as the options say. */
    public void setCircleOptions(CircleOptions circleOptions) {
        // Replaces the rounding on the existing hierarchy at once; a later display whose request
        // has circle options overwrites it again.
        getHierarchy().setRoundingParams(circleOptions.toRoundingParams());
    }

    @Override
    public void display(final ImageRequestBuilder request) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // Zero means no placeholder, so the one already on the hierarchy stays.
        if (request.getPlaceholder() != 0) {
            hierarchy.setPlaceholderImage(request.getPlaceholder());
        }
        // A negative duration leaves the current fade duration in place, while zero is still
        // applied.
        if (request.getFadeDuration() >= 0) {
            hierarchy.setFadeDuration(request.getFadeDuration());
        }
        if (request.getCircleOptions() != null) {
            hierarchy.setRoundingParams(request.getCircleOptions().toRoundingParams());
        }
        final ImageDisplayListener listener = request.getDisplayListener();
        // The first URI, or Uri.EMPTY when the list is empty, is only what the listener callbacks
        // report; loading uses the full list.
        final android.net.Uri uri = request.getUris().isEmpty() ? android.net.Uri.EMPTY : request.getUris().get(0);
        // Passing the old controller lets the builder reuse it. With no URIs the image requests
        // are null, and with no listener no controller listener is attached.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setFirstAvailableImageRequests(request.getUris().isEmpty() ? null : request.toImageRequests())
                .setAutoPlayAnimations(request.isAutoPlay())
                .setControllerListener(listener == null ? null : new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Fresco's image info is reduced to width and height; a null info is
                        // passed on as null.
                        listener.onFinalImageSet(uri, SmartImageView.this, imageInfo == null ? null
                                : new com.bytedance.lighten.core.ImageInfo(imageInfo.getWidth(), imageInfo.getHeight()), animatable);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        listener.onImageFailed(uri, SmartImageView.this, throwable);
                    }
                })
                .build());
    }
}
