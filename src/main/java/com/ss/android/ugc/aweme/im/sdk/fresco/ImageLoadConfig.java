/*
 * Plain holder of image loading options for one target ImageView. Numeric sizes start at -1 and
 * extra at an empty string; every other field keeps Java's default of null, false or 0 until set.
 * ImageLoadBuilder sets some of the fields. The rest, such as the scale types, aspectRatio and
 * tag, are public and have no setter in the builder.
 */
package com.ss.android.ugc.aweme.im.sdk.fresco;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.lighten.core.LightenRequestListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Metadata;

@Metadata
public final class ImageLoadConfig {
    public static ChangeQuickRedirect redirect;
    public ScalingUtils.ScaleType actualImageScale;
    public float aspectRatio;
    public boolean autoPlay;
    public boolean autoPlayAnimations;
    public boolean autoRotate;
    public Bitmap.Config bitmapConfig;
    public boolean circle;
    public boolean fadeIn;
    public com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> controller;
    public String extra;
    public Drawable failureImage;
    public ScalingUtils.ScaleType failureScale;
    public int height;
    public com.facebook.imagepipeline.common.Priority imageRequest;
    public ImageLoadListener listener;
    public LightenRequestListener lightenListener;
    public boolean localThumbnailPreview;
    public Drawable placeholder;
    public ScalingUtils.ScaleType placeholderScale;
    public boolean progressiveRendering;
    public int radius;
    public int res;
    /** The rounding and border the image is drawn with; null keeps the view's own. */
    public com.bytedance.lighten.core.RoundingOptions roundingOptions;
    public boolean retry;
    public ScalingUtils.ScaleType retryScale;
    public boolean skipMemory;
    public com.facebook.imagepipeline.request.Postprocessor resizeOptions;
    public String tag;
    public boolean tapToRetry;
    /**
     * Set once from the constructor argument and never replaced by the builder.
     */
    public ImageView target;
    public String url;
    public UrlModel urlModel;
    public int width;

    public ImageLoadConfig(ImageView imageView) {
        this.target = imageView;
        // -1 is the unset default for width, height, radius, res and aspectRatio, which keeps 0
        // distinguishable from no value.
        this.width = -1;
        this.height = -1;
        this.radius = -1;
        this.res = -1;
        this.aspectRatio = -1.0f;
        // Starts as an empty string rather than null, so a config that never had extra set still
        // holds a non-null value.
        this.extra = "";
    }

    /**
     * The only method here with a PatchProxy check; when the call is supported, extra keeps its
     * old value. Any string, null included, is stored as given.
     */
    public final void setExtra(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, redirect, false, 16406).isSupported) {
            return;
        }
        this.extra = str;
    }
}
