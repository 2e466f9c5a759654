/*
 * Holds one sticker search result read from JSON through Gson's SerializedName mappings: its id,
 * type, image id, and thumbnail and original image URLs. It also has status, keyword and
 * queryIndex fields, which carry no mapping. Its toString prints only origin, id, keyword and
 * queryIndex.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model.GifSearchBase;

import kotlin.Metadata;

@Metadata
public final class StickerBean extends GifSearchBase {
    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("id")
    public String stickerId = "";
    @SerializedName("sticker_type")
    public int stickerType;
    @SerializedName("image_id")
    public long imageId;
    @SerializedName("thumbnail")
    public UrlModel thumbnail;
    @SerializedName("origin")
    public UrlModel origin;
    /**
     * status starts at 1 and stickerId starts as an empty string.
     */
    public int status = 1;
    public String keyword;
    public int queryIndex;

    @Override
    public String toString() {
        // When the hotfix proxy reports the call as supported, its result is returned in place of
        // the text built below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13317);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "StickerBean(origin=" + this.origin + ", id=" + this.stickerId + ", keyword=" + this.keyword + ", queryIndex=" + this.queryIndex + ")";
    }
}
