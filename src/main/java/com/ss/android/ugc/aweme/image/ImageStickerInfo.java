package com.ss.android.ugc.aweme.image;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 贴纸数据: the stickers put on one image.
 */
public final class ImageStickerInfo implements Serializable {
    @SerializedName("stickers")
    public final List<StickerItem> stickers;

    public ImageStickerInfo(List<StickerItem> stickers) {
        this.stickers = stickers;
    }

    public List<StickerItem> getStickers() {
        return this.stickers;
    }

    /** The highest subLayer of the stickers, 0 when there are none. */
    public int getMaxStickerSublayer() {
        int max = 0;
        for (StickerItem sticker : this.stickers) {
            max = Math.max(max, sticker.getSubLayer());
        }
        return max;
    }
}
