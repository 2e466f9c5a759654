/*
 * Works with image aspect ratios, taken as height divided by width, and sizes views for slide
 * images. getImageAspectRatio reads one image's dimensions, and getMaxAspectRatio takes the
 * largest ratio over a list with a fallback. fitViewToImage sets a view's layout size and scale
 * type from a container ImageSize and an image ImageSize. Every static method first offers the
 * call to PatchProxy and returns its result when supported.
 */
package com.ss.android.ugc.sicily.slides.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.ImageUrlStruct;
import com.ss.android.ugc.sicily.slides.ui.view.InteractTagViewGroup;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class ImageScaler {
    /**
     * A ratio of 1.0, a square image, is used when width or height is missing.
     */
    private static final float DEFAULT_IMAGE_ASPECT_RATIO = ((float) 1);
    /**
     * 0.5625 equals 9/16, the height-over-width ratio of a 16:9 landscape image.
     */
    private static final float DEFAULT_MAX_ASPECT_RATIO = 0.5625f;
    public static ChangeQuickRedirect quickRedirect;

    /**
     * When bit 2 of mask is set, defaultRatio is replaced by 0.5625 before delegating. Other mask
     * bits and marker are used only in the PatchProxy call.
     */
    public static float getMaxAspectRatio$default(List list, float defaultRatio, int mask, Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, new Float(defaultRatio), new Integer(mask), marker}, null, quickRedirect, true, 67886);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        if ((mask & 2) != 0) {
            defaultRatio = DEFAULT_MAX_ASPECT_RATIO;
        }
        return getMaxAspectRatio(list, defaultRatio);
    }

    public static final float getImageAspectRatio(ImageUrlStruct imageUrlStruct, float defaultRatio) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageUrlStruct, new Float(defaultRatio)}, null, quickRedirect, true, 67887);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        Integer width = imageUrlStruct.getWidth();
        if (width != null) {
            int imageWidth = width.intValue();
            Integer height = imageUrlStruct.getHeight();
            if (height != null) {
                int imageHeight = height.intValue();
                // A zero or negative dimension returns the caller's default instead of dividing by
                // zero or giving a negative ratio.
                if (imageWidth <= 0 || imageHeight <= 0) {
                    return defaultRatio;
                }
                // Example: 1080 wide and 1920 high gives 1920/1080, about 1.78.
                return ((float) imageHeight) / ((float) imageWidth);
            }
        }
        // The two fallbacks differ. A missing dimension yields 1.0 whatever defaultRatio is, while
        // a non-positive dimension yields defaultRatio.
        return DEFAULT_IMAGE_ASPECT_RATIO;
    }

    public static final float getMaxAspectRatio(List<ImageUrlStruct> list, float defaultRatio) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list, new Float(defaultRatio)}, null, quickRedirect, true, 67888);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        // Each image gets a default of 0, so images with non-positive sizes add nothing, while
        // images with missing sizes still count as 1.0. Example: ratios 0.75 and 1.33 give 1.33.
        float maxRatio = 0.0f;
        for (ImageUrlStruct layout : list) {
            maxRatio = Math.max(maxRatio, getImageAspectRatio(layout, 0.0f));
        }
        // An empty list, or one where every image has non-positive dimensions, leaves maxRatio at
        // 0 and returns defaultRatio.
        if (maxRatio <= 0.0f) {
            return defaultRatio;
        }
        return maxRatio;
    }

    public static final void fitViewToImage(View view, ImageSize containerSize, ImageSize imageSize) {
        if (PatchProxy.proxy(new Object[]{view, containerSize, imageSize}, null, quickRedirect, true, 67889).isSupported) {
            return;
        }
        // Both sizes need positive width and height; otherwise the view falls through to the
        // match-parent sizing below.
        if (containerSize.isValid() && imageSize.isValid()) {
            int width = containerSize.width;
            int height = containerSize.height;
            float ratio = ((float) imageSize.height) / ((float) imageSize.width);
            ImageView.ScaleType scaleType;
            // Images taller than 16:9 fill the height and are cropped, others fit the width
            if (ratio > 1.7777778f) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
                // Width is scaled from the container height and then raised to at least the
                // container width. Example: a 1080x1920 container and ratio 2.0 give 960, which is
                // raised to 1080.
                width = (int) (((float) height) / ratio);
                if (width <= containerSize.width) {
                    width = containerSize.width;
                }
            } else {
                width = containerSize.width;
                scaleType = ImageView.ScaleType.FIT_CENTER;
                // Height follows the image ratio at container width. Example: width 1080 and ratio
                // 0.5625 give 607.5, which the cast truncates to 607.
                height = (int) (((float) width) * ratio);
            }
            // Only an ImageView or an InteractTagViewGroup gets a scale type; any other view is
            // resized without one.
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(scaleType);
            } else if (view instanceof InteractTagViewGroup) {
                ((InteractTagViewGroup) view).setScaleType(scaleType);
            }
            // The view's existing layout params are changed in place and set again so the view
            // picks up the new size.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so with an invalid size the view fills its
        // parent.
        layoutParams.height = -1;
        layoutParams.width = -1;
        view.setLayoutParams(layoutParams);
        // The fallback scale type depends on the view class: CENTER_INSIDE for an ImageView,
        // FIT_CENTER for an InteractTagViewGroup.
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else if (view instanceof InteractTagViewGroup) {
            ((InteractTagViewGroup) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
