/*
 * Gson model for emoji panel settings; each boolean maps to the JSON key in its SerializedName and
 * stays false when the key is absent.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

@Metadata
public final class EmojiPanelConfig {
    @SerializedName("im_adjust_panel_height")
    public boolean adjustPanelHeight;
    @SerializedName("im_emoji_vertical_scroll")
    public boolean emojiVerticalScroll;
    @SerializedName("im_show_last_emoji")
    public boolean showLastEmoji;
}
