package com.ss.android.ugc.aweme.editSticker.model;

import java.io.Serializable;

/**
 * One sticker put on a video or image: its type, placement (offsets, size, scale, angle, layer),
 * its file path, and for text stickers the text data as JSON in extra.
 */
public class StickerItemModel implements Serializable {
    /** Text sticker; extra holds its TextStickerData JSON. */
    public static final int TYPE_TEXT = 2;
    /** Text template sticker. */
    public static final int TYPE_TEXT_TEMPLATE = 12;

    public int type;
    public String path;
    public String extra;
    public float currentOffsetX;
    public float currentOffsetY;
    /** Width and height relative to the preview. */
    public float w;
    public float h;
    /** Width and height in pixels. */
    public float initWidth;
    public float initHeight;
    public float scale;
    public float rotateAngle;
    public int layerWeight;
    /** Start time in milliseconds. */
    public int startTime;

    public boolean isTextSticker() {
        return type == TYPE_TEXT;
    }

    public boolean isTextTemplateSticker() {
        return type == TYPE_TEXT_TEMPLATE;
    }
}
