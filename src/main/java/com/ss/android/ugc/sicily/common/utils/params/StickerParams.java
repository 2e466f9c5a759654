package com.ss.android.ugc.sicily.common.utils.params;

import com.ss.android.ugc.sicily.common.utils.sticker.LayoutCallback;
import com.ss.android.ugc.sicily.common.utils.sticker.StickerListener;

/**
 * What the detail page hands the interaction sticker layer: how to lay the layer out, whom to tell
 * of sticker touches, and the size of the area the track fractions of a sticker refer to.
 */
public final class StickerParams {
    public LayoutCallback layoutCallback;
    public StickerListener listener;
    public float width;
    public float height;
    public float offsetX;
    public float offsetY;
}
