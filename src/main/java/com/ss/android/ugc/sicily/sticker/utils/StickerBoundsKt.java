/*
 * Converts a NormalTrackTimeStamp's relative position and size into a rectangle scaled by
 * StickerParams. It also tests whether a touch point lies inside that rectangle when the rectangle
 * is rotated about its centre. computeStickerRect produces the rectangle that hitTest checks, and
 * a zero angle takes a plain contains test. EMPTY_RECT is the single shared zero-size rectangle
 * returned when no params are available.
 */
package com.ss.android.ugc.sicily.sticker.utils;

import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DebugUtils;
import com.ss.android.ugc.sicily.common.utils.params.StickerParams;
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp;

import kotlin.Metadata;

@Metadata
public final class StickerBoundsKt {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One mutable RectF shared by getEmptyRect and computeStickerRect; changing its coordinates
     * would change what every later caller receives.
     */
    public static final RectF EMPTY_RECT = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    public static final RectF getEmptyRect() {
        return EMPTY_RECT;
    }

    public static final RectF computeStickerRect(String str, NormalTrackTimeStamp normalTrackTimeStamp, StickerParams stickerParams) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, normalTrackTimeStamp, stickerParams}, null, changeQuickRedirect, true, 68086);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        // Without params there is nothing to scale against, so the shared empty rectangle is
        // returned instead of a new one.
        if (stickerParams == null) {
            return EMPTY_RECT;
        }
        // Track width and height act as multipliers of the params size: with params 1000 by 2000
        // and a track of 0.2 by 0.1, the sticker is 200 by 200.
        float width = stickerParams.width * normalTrackTimeStamp.getWidth();
        float height = stickerParams.height * normalTrackTimeStamp.getHeight();
        if (DebugUtils.isDebug()) {
            StringBuilder stringBuilder = new StringBuilder("x=");
            stringBuilder.append(normalTrackTimeStamp.getX());
            stringBuilder.append(", y=");
            stringBuilder.append(normalTrackTimeStamp.getY());
            stringBuilder.append(", w=");
            stringBuilder.append(normalTrackTimeStamp.getWidth());
            stringBuilder.append(", g=");
            stringBuilder.append(normalTrackTimeStamp.getHeight());
            stringBuilder.toString();
        }
        // The track position is the sticker's center; shift it to the top-left corner.
        float left = (stickerParams.width * normalTrackTimeStamp.getX()) - (width / 2);
        float top = (stickerParams.height * normalTrackTimeStamp.getY()) - (height / 2);
        DebugUtils.isDebug();
        // Continuing the example with x 0.5 and y 0.25, the centre is (500, 500), so the result is
        // left 400, top 400, right 600, bottom 600.
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * Arguments are the rectangle, the point's x and y, and the rotation angle in degrees, which
     * Math.toRadians converts below.
     */
    public static final boolean hitTest(RectF rectF, float f, float f2, float f3) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rectF, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3)}, null, changeQuickRedirect, true, 68087);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // abs(angle) <= 0 holds only for zero or negative zero, so any non-zero angle, however
        // small, takes the rotation path.
        if (Math.abs(f3) <= 0.0f) {
            return rectF.contains(f, f2);
        }
        // Rotate the point back around the rect's center by the sticker's rotation, then test the unrotated rect.
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        // The angle is negated so that the point is turned by the opposite of the sticker's
        // rotation.
        float sin = (float) StrictMath.sin(Math.toRadians((double) (-f3)));
        float cos = (float) Math.cos(Math.toRadians((double) (-f3)));
        f -= centerX;
        f2 -= centerY;
        // Example: rect (0, 0, 100, 50) at 90 degrees, where sin is -1 and cos is about 0; the
        // point (50, 60) lies outside the rect but maps to (85, 25) and counts as a hit.
        float rotatedX = (centerX + (f * cos)) - (f2 * sin);
        float rotatedY = (centerY + (f2 * cos)) + (f * sin);
        // RectF.contains counts the left and top edges as inside and the right and bottom edges as
        // outside, and an empty rectangle such as EMPTY_RECT contains no point.
        return rectF.contains(rotatedX, rotatedY);
    }
}
