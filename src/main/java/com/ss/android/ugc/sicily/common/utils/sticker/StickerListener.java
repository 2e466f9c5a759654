package com.ss.android.ugc.sicily.common.utils.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;

/**
 * Told of touches on the interaction stickers of an item; index is the sticker's type.
 */
public interface StickerListener {
    void onStickerTouch(int index, MotionEvent ev);

    void onStickerClick(int index, View view, float x, float y, InteractionStickerStruct data, boolean byUser);

    void onStickerTouchUp(int index, MotionEvent ev);

    void onStickerStateChanged(int id, boolean isRendered);
}
