/*
 * Computes the axis-aligned bounding box of a set of points and tests that box against an integer
 * Rect. overlaps and isOutside both call boundingRect and use the same four edge comparisons. For
 * non-null inputs they always return opposite values, and both return false when either argument
 * is null. Each method first defers to PatchProxy.proxy when isSupported is set.
 */
package com.ss.android.ugc.sicily.publish.edit.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class GeometryUtils {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Requires at least one point: an empty array throws ArrayIndexOutOfBoundsException. Example:
     * points (1,5) and (4,2) give RectF(1, 2, 4, 5).
     */
    public static RectF boundingRect(PointF[] points) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{points}, (Object) null, quickRedirect, true, 62446);
        if (result.isSupported) {
            return (RectF) result.result;
        } else {
            float left = points[0].x;
            float top = points[0].y;
            float right = points[0].x;
            float bottom = points[0].y;
            PointF[] all = points;
            int length = points.length;

            for(int index = 0; index < length; ++index) {
                PointF point = all[index];
                left = point.x < left ? point.x : left;
                right = point.x > right ? point.x : right;
                top = point.y < top ? point.y : top;
                bottom = point.y > bottom ? point.y : bottom;
            }

            return new RectF(left, top, right, bottom);
        }
    }

    public static boolean overlaps(Rect rect, PointF[] points) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rect, points}, (Object) null, quickRedirect, true, 62448);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (points != null && rect != null) {
            RectF bounds = boundingRect(points);
            // Edges are inclusive: a box whose right edge equals rect.left still counts as
            // overlapping.
            return !(bounds.right < (float)rect.left) && !(bounds.left > (float)rect.right) && !(bounds.bottom < (float)rect.top) && !(bounds.top > (float)rect.bottom);
        } else {
            return false;
        }
    }

    public static boolean isOutside(Rect rect, PointF[] points) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rect, points}, (Object) null, quickRedirect, true, 62447);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (points != null && rect != null) {
            RectF bounds = boundingRect(points);
            // The box is outside when it lies wholly past any one side. Touching does not count,
            // e.g. bounds.right 10 with rect.left 10 is not outside.
            boolean outside = false;
            if (bounds.right < (float)rect.left) {
                outside = true;
            }

            if (bounds.left > (float)rect.right) {
                outside = true;
            }

            if (bounds.bottom < (float)rect.top) {
                outside = true;
            }

            if (bounds.top > (float)rect.bottom) {
                outside = true;
            }

            return outside;
        } else {
            return false;
        }
    }
}
