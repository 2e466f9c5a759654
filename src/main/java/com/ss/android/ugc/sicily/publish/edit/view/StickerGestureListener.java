/*
 * Declares the hooks a sticker view relies on during a gesture. Implementations convert global
 * points to local ones, with or without a flip. They also resolve snap targets into a
 * StickerLocationData and apply the bounds checks that limit a drag. The interface holds no state
 * and enforces no call order.
 */
package com.ss.android.ugc.sicily.publish.edit.view;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Callbacks used while a sticker is being moved, scaled or rotated.
 */
public interface StickerGestureListener {

    void setEnabled(boolean enabled);

    int resolveSnapTarget(StickerBaseView sticker, float deltaX, float deltaY,
                          RectF target, boolean rotate, StickerLocationData out);

    int getSnapMode(boolean snapX, boolean snapY, boolean snapRotate);

    PointF toLocalPoint(float globalX, float globalY);

    PointF toLocalPointWithFlip(float globalX, float globalY, boolean flipX);

    Float mapAngle(float angle);

    boolean isWithinXBounds(float deltaX);

    boolean isWithinYBounds(float deltaY);

    boolean isInsideBounds(float x, float y);

    void onTouchUp();

    void reset();
}
