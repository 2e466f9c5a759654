/*
 * Gson-mapped emoji list body with stickers, has_more, next_cursor and source; EmojiCacheManager
 * reads only the stickers.
 */
package com.ss.android.ugc.aweme.emoji.page.trending;

import com.google.gson.annotations.SerializedName;

import com.ss.android.ugc.aweme.emoji.model.EmojiModel;

import java.util.List;

public final class EmojiListResponse
{
    @SerializedName("stickers")
    public List<? extends EmojiModel>  stickers;
    @SerializedName("has_more")
    public boolean hasMore;
    @SerializedName("next_cursor")
    public int nextCursor;
    @SerializedName("source")
    public int source;
}
