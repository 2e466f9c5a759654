/*
 * Lets callers observe or override sticker gestures: the boolean methods return true to consume a
 * move, rotate or scale, and StickerGestureHandler then skips the sticker's own transform.
 */
package com.ss.android.ugc.tools.sticker.gesture;

import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import kotlin.Metadata;

@Metadata
public interface StickerGestureInterceptor {
    boolean onMove(StickerHandler stickerHandler, float f, float f2);

    void onMoveStart(StickerHandler stickerHandler, float f, float f2);

    void onMoveEnd(StickerHandler stickerHandler, float f, float f2);

    boolean onRotate(StickerHandler stickerHandler, float f);

    boolean onScale(StickerHandler stickerHandler, float f);
}
