package com.ss.android.ugc.sicily.publish.interact;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.sicily.common.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the interaction stickers of a main business context.
 */
public final class InteractStickerUtils {
    private InteractStickerUtils() {
    }

    /**
     * The stickers placed on the page, or null when the context has none there.
     */
    public static List<InteractStickerStruct> getStickers(InteractStickerHost host, String trackPage) {
        if (host == null || host.interactStickers == null) {
            return null;
        }
        return host.interactStickers.get(trackPage);
    }

    /**
     * The stickers of the given type placed on the page, or null when the page has none.
     */
    public static List<InteractStickerStruct> getStickers(InteractStickerHost host, int type, String trackPage) {
        List<InteractStickerStruct> stickers = getStickers(host, trackPage);
        if (stickers == null) {
            return null;
        }
        List<InteractStickerStruct> result = new ArrayList<>();
        for (InteractStickerStruct sticker : stickers) {
            if (sticker.getType() == type) {
                result.add(sticker);
            }
        }
        return result;
    }

    /**
     * Puts the stickers on the page of the context and returns the context as JSON.
     */
    public static String serializeStickers(InteractStickerHost host, List<InteractStickerStruct> stickers, String trackPage) {
        host.interactStickers.put(trackPage, stickers);
        return JsonUtils.INSTANCE.getGson().toJson(host);
    }
}
