/*
 * Holds chat preload settings under the SerializedName JSON keys; the fields start as closed, with
 * 2 preload items, 50 list messages and 5 cached text holders.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.google.gson.annotations.SerializedName;

public final class ChatPreloadConfig {
    @SerializedName("is_open")
    public boolean isOpen;
    @SerializedName("preload_item_num")
    public int preloadItemNum = 2;
    @SerializedName("msg_list_num")
    public int msgListNum = 50;
    @SerializedName("cache_text_view_holder_num")
    public int cacheTextViewHolderNum = 5;
}
