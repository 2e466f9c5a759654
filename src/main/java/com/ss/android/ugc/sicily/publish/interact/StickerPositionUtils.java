package com.ss.android.ugc.sicily.publish.interact;

import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct;
import com.ss.android.ugc.sicily.sticker.utils.InteractStickerUtilsKt;

import java.util.List;

/**
 * Where a sticker sits on its media, read from the first stamp of its track info.
 */
public final class StickerPositionUtils {

    private StickerPositionUtils() {
    }

    /** The sticker's x and y, in that order; both 0 when the sticker has no track info. */
    public static float[] getPosition(InteractionStickerStruct sticker) {
        List<NormalTrackTimeStamp> stamps = InteractStickerUtilsKt.parseTrackInfo(sticker);
        if (stamps == null || stamps.isEmpty()) {
            return new float[]{0f, 0f};
        }
        NormalTrackTimeStamp first = stamps.get(0);
        return new float[]{first.getX(), first.getY()};
    }
}
