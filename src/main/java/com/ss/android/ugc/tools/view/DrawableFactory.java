/*
 * Builds GradientDrawable backgrounds in code: linear gradients, ovals, rounded rectangles and
 * fixed-size ovals, from int colors, stroke widths, radius and size. Every public method first
 * hands its arguments to PatchProxy.proxy. When the returned result reports isSupported, the
 * method returns that result cast to Drawable and skips its own body. Otherwise it builds a fresh
 * drawable on each call, so callers never share one instance. createGradient only delegates to
 * createOrientedGradient with a fixed direction.
 */
package com.ss.android.ugc.tools.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DrawableFactory
{
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; nothing shown
     * here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Drawable createGradient(int[] colors) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colors}, null, changeQuickRedirect, true, 71602);
        if (result.isSupported) return (Drawable) result.result;
        // Colors run from the top-right corner toward the bottom-left; a caller that needs another
        // direction calls createOrientedGradient directly.
        return createOrientedGradient(colors, GradientDrawable.Orientation.TR_BL);
    }

    public static Drawable createOrientedGradient(int[] colors, GradientDrawable.Orientation orientation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colors, orientation}, null, changeQuickRedirect, true, 71604);
        if (result.isSupported) return (Drawable) result.result;
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        // Sets the type to linear explicitly, so the orientation alone decides the axis along
        // which the colors blend.
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }

    public static Drawable createOval(int strokeColor, int fillColor, int strokeWidth) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(strokeColor), Integer.valueOf(fillColor), strokeWidth}, null, changeQuickRedirect, true, 71603);
        if (result.isSupported) return (Drawable) result.result;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        // The stroke is drawn inside the oval's bounds in the given color, with the fill color
        // under it.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static Drawable createRoundRect(int strokeColor, int fillColor, int strokeWidth, int cornerRadius) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(strokeColor), Integer.valueOf(fillColor), Integer.valueOf(strokeWidth), cornerRadius}, null, changeQuickRedirect, true, 71605);
        if (result.isSupported) return (Drawable) result.result;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        // One radius in pixels, applied to all four corners alike.
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    public static Drawable createSizedOval(int strokeColor, int fillColor, int strokeWidth, int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(strokeColor), Integer.valueOf(fillColor), Integer.valueOf(strokeWidth), Integer.valueOf(width), Integer.valueOf(height)}, null, changeQuickRedirect, true, 71607);
        if (result.isSupported) return (Drawable) result.result;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        // setSize gives the oval an intrinsic width and height, which views use when they size
        // themselves to the drawable; without it the intrinsic size is reported as -1.
        drawable.setSize(width, height);
        return drawable;
    }
}
