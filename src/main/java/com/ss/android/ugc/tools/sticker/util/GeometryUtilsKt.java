/*
 * Geometry helpers for stickers. getCornerPoints turns a StickerHandler's bounds and its rotation
 * in degrees into four rotated corner points. boundingRect turns any array of points into the
 * smallest axis-aligned RectF that holds them. Passing the corners into boundingRect gives the
 * axis-aligned box around a rotated sticker.
 */
package com.ss.android.ugc.tools.sticker.util;

import android.graphics.PointF;
import android.graphics.RectF;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;
import com.ss.android.ugc.tools.utils.GeometryUtils;

import kotlin.Metadata;

@Metadata
public final class GeometryUtilsKt {

    /**
     * 计算顶点的包围盒
     * @param points 顶点坐标
     */
    public static final RectF boundingRect(PointF[] points) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{points}, null, changeQuickRedirect, true, 71425);
        if (result.isSupported) {
            return (RectF) result.result;
        }

        // Starting from the first point means the array needs at least one point: an empty array
        // throws ArrayIndexOutOfBoundsException and a null one throws NullPointerException.
        float left = points[0].x;
        float right = left;
        float top = points[0].y;
        float bottom = top;

        // Example: points (1,5), (3,2) and (0,4) give left 0, top 2, right 3, bottom 5.
        for (PointF point : points) {
            if (point.x < left) {
                left = point.x;
            }
            if (point.x > right) {
                right = point.x;
            }
            if (point.y < top) {
                top = point.y;
            }
            if (point.y > bottom) {
                bottom = point.y;
            }
        }

        return new RectF(left, top, right, bottom);
    }


    /**
     * 获取贴纸旋转后的四个顶点坐标（左上-右上-右下-左下）
     */
    public static final PointF[] getCornerPoints(StickerHandler $this$getCornerPoints) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{$this$getCornerPoints}, null, changeQuickRedirect, true, 71424);
        if (result.isSupported) {
            return (PointF[]) result.result;
        }

        PointF[] corners = new PointF[]{
                new PointF($this$getCornerPoints.getBounds().left, $this$getCornerPoints.getBounds().top),
                new PointF($this$getCornerPoints.getBounds().right, $this$getCornerPoints
                        .getBounds().top),
                new PointF($this$getCornerPoints.getBounds().right, $this$getCornerPoints
                        .getBounds().bottom),
                new PointF($this$getCornerPoints.getBounds().left, $this$getCornerPoints
                        .getBounds().bottom)};

        // getRotation is read as degrees, so 90 becomes about 1.5708 radians.
        float rotation = (float) Math.toRadians($this$getCornerPoints.getRotation());

        int counts= corners.length;
        int i = 0;
        // Each corner is replaced in its own slot by its rotation about the centre of the
        // unrotated bounds, so the returned array keeps the corner order it was built in.
        while (i < counts) {
            corners[i] = GeometryUtils.rotatePoint(corners[i], $this$getCornerPoints.getBounds().centerX(),
                                             $this$getCornerPoints.getBounds().centerY(), rotation);
            i++;
        }
        return corners;
    }



    public static ChangeQuickRedirect changeQuickRedirect;
}
