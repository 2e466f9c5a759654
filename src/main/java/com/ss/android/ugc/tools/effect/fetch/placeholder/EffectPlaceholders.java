/*
 * Holds shared, ready-built empty responses for effect channel, info-sticker query and effect
 * category results, for use where a non-null but empty result is needed. Each constant is one
 * instance created once at class load and handed to every caller.
 */
package com.ss.android.ugc.tools.effect.fetch.placeholder;

import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse;
import com.ss.ugc.effectplatform.model.EffectCategoryResponse;
import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class EffectPlaceholders {
    public static final EffectChannelResponse EMPTY_CHANNEL_RESPONSE = new EffectChannelResponse(null, 1, null);
    public static final QueryInfoStickerResponse EMPTY_INFO_STICKER_RESPONSE = new QueryInfoStickerResponse(null, null, 0, 7, null);
    /**
     * The category response wraps a platform-level EffectCategoryResponse built from empty strings
     * and two empty lists, so its list-valued fields start empty rather than null.
     */
    public static final com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse EMPTY_CATEGORY_RESPONSE = new com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse(
            new EffectCategoryResponse("", "", "", null, null, null, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), "", null, false, null, 7288, null));

    /**
     * Returns the same shared instance on every call; no new object is built.
     */
    public static final com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse getEmptyCategoryResponse() {
        return EMPTY_CATEGORY_RESPONSE;
    }
}
