/*
 * Builds rounded rectangle backgrounds from a view's XML attributes. Both creators start from the
 * text_style_default color resource and a zero radius, and override these from the styled
 * attributes when an AttributeSet is given. They then set up a GradientDrawableBuilder with that
 * color as fill and as a zero-width stroke, a rectangle shape, and one radius for all corners or
 * radii for the top corners only. createGradientDrawable returns the built drawable, createBuilder
 * the builder so the caller can add settings first. The $default variants apply Kotlin default
 * arguments, and both creators return null for a null context or a false flag.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.view.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.R;

import kotlin.Metadata;

@Metadata
public final class ShapeDrawables {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static GradientDrawable createGradientDrawableWithDefaults$default(Context context, AttributeSet attributeSet, boolean z, int i, Object obj) {
        // Mask bit 4 marks the third argument as omitted, so it becomes true; with mask 0 the
        // passed flag is kept. The last parameter is not read.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attributeSet, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, null, changeQuickRedirect, true, 60323);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        if ((i & 4) != 0) {
            z = true;
        }
        return createGradientDrawable(context, attributeSet, z);
    }

    public static final GradientDrawable createGradientDrawable(Context context, AttributeSet attributeSet, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attributeSet, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 60324);
        if (proxy.isSupported) {
            return (GradientDrawable) proxy.result;
        }
        // A null context yields null rather than a drawable, so callers must handle a missing
        // background.
        if (context == null) {
            return null;
        }
        // Fallback color, used when no AttributeSet is given or the color attribute is absent.
        int defColor = context.getResources().getColor(R.color.text_style_default);
        float radius = 0.0f;
        boolean topCornersOnly = false;
        if (attributeSet != null) {
            // Styleable attributes: index 1 is the color, 32 the corner radius, 46 rounds only the top corners
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    new int[]{2130968686, 2130968706, 2130968785, 2130968863, 2130969004, 2130969074, 2130969108,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130969203, 2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969230,
                    2130969248, 2130969324, 2130969344, 2130969445, 2130969456, 2130969462, 2130969466, 2130969490,
                    2130969491, 2130969610, 2130969634, 2130969636, 2130969661, 2130969662, 2130969798, 2130969870,
                    2130969879, 2130969883, 2130969887, 2130969888, 2130969890, 2130969897, 2130969917, 2130969934,
                    2130969980, 2130969988, 2130969989});
            // Read in pixels; the default 0 leaves square corners.
            radius = typedArray.getDimension(32, 0.0f);
            topCornersOnly = typedArray.getBoolean(46, false);
            defColor = typedArray.getColor(1, defColor);
            // Recycled only after all three values are read, since a TypedArray must not be used
            // after recycle.
            typedArray.recycle();
        }
        // With the flag false the attributes are still read, but null is returned.
        if (z) {
            GradientDrawableBuilder withColor = GradientDrawableBuilder.builderFactory.create().withColor(defColor);
            GradientDrawableBuilder withStroke = withColor.withStroke(defColor, 0);
            // 0 is GradientDrawable.RECTANGLE.
            withStroke.withShape(0);
            if (topCornersOnly) {
                // The eight values are x and y radii for top-left, top-right, bottom-right and
                // bottom-left; radius 12 gives {12,12,12,12,0,0,0,0}, rounding only the top edge.
                withStroke.withCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
            } else {
                withStroke.withCornerRadius(radius);
            }
            return withStroke.build();
        }
        return null;
    }

    public static GradientDrawableBuilder createBuilderWithDefaults$default(Context context, AttributeSet attributeSet, boolean z, int i, Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attributeSet, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), obj}, null, changeQuickRedirect, true, 60325);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        // Same default handling as the drawable variant: bit 4 set means the flag defaults to
        // true.
        if ((i & 4) != 0) {
            z = true;
        }
        return createBuilder(context, attributeSet, z);
    }

    public static final GradientDrawableBuilder createBuilder(Context context, AttributeSet attributeSet, boolean z) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, attributeSet, new Byte(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 60326);
        if (proxy.isSupported) {
            return (GradientDrawableBuilder) proxy.result;
        }
        if (context == null) {
            return null;
        }
        // Same fallback color as in createGradientDrawable.
        int defColor = context.getResources().getColor(R.color.text_style_default);
        float radius = 0.0f;
        boolean topCornersOnly = false;
        if (attributeSet != null) {
            // Styleable attributes: index 1 is the color, 32 the corner radius, 46 rounds only the top corners
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    new int[]{2130968686, 2130968706, 2130968785, 2130968863, 2130969004, 2130969074, 2130969108,
                    2130969191, 2130969192, 2130969193, 2130969194, 2130969198, 2130969199, 2130969200, 2130969201,
                    2130969202, 2130969203, 2130969204, 2130969205, 2130969217, 2130969218, 2130969219, 2130969230,
                    2130969248, 2130969324, 2130969344, 2130969445, 2130969456, 2130969462, 2130969466, 2130969490,
                    2130969491, 2130969610, 2130969634, 2130969636, 2130969661, 2130969662, 2130969798, 2130969870,
                    2130969879, 2130969883, 2130969887, 2130969888, 2130969890, 2130969897, 2130969917, 2130969934,
                    2130969980, 2130969988, 2130969989});
            radius = typedArray.getDimension(32, 0.0f);
            topCornersOnly = typedArray.getBoolean(46, false);
            defColor = typedArray.getColor(1, defColor);
            typedArray.recycle();
        }
        // Same setup as createGradientDrawable, but build() is left to the caller.
        if (z) {
            GradientDrawableBuilder withColor = GradientDrawableBuilder.builderFactory.create().withColor(defColor);
            GradientDrawableBuilder withStroke = withColor.withStroke(defColor, 0);
            withStroke.withShape(0);
            if (topCornersOnly) {
                withStroke.withCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
            } else {
                withStroke.withCornerRadius(radius);
            }
            // Returned unbuilt, so further with calls can still change it.
            return withStroke;
        }
        return null;
    }
}
