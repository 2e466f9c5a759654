/*
 * Extends the base holder with text data, a normalized width and height, and a text-image flag,
 * all public and mutable and also reachable through getters and setters. The constructor taking a
 * base copies its path, index and view hash, and the name-based ones pass these straight to the
 * base. The three-argument constructor leaves textStickerData null, and the sizes start at 0 and
 * the flag at false until set.
 */
package com.ss.android.ugc.aweme.editSticker.compile;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;

/**
 * Compile result of a text sticker: the base sticker info plus the text content and its normalized size.
 */
public class TextStickerCompileResult extends StickerCompileBase {
    public TextStickerData textStickerData;

    public float normalizedHeight;
    public float normalizedWidth;

    public boolean innerTextImage;

    public float getNormalizedHeight() {
        return normalizedHeight;
    }

    public float getNormalizedWidth() {
        return normalizedWidth;
    }

    public boolean isTextImage() {
        return innerTextImage;
    }

    public void setNormalizedHeight(float normalizedHeight) {
        this.normalizedHeight = normalizedHeight;
    }

    public void setNormalizedWidth(float normalizedWidth) {
        this.normalizedWidth = normalizedWidth;
    }

    public void setTextImage(boolean textImage) {
        innerTextImage = textImage;
    }

    public TextStickerCompileResult(TextStickerData textStickerData, StickerCompileBase base) {
        super(base);
        this.textStickerData = textStickerData;
    }

    public TextStickerCompileResult(String name, int index, int viewHash) {
        super(name, index, viewHash);
    }

    public TextStickerCompileResult(String name, int index,
                                    int viewHash, TextStickerData textLabel) {
        super(name, index, viewHash);
        this.textStickerData = textLabel;
    }
}
