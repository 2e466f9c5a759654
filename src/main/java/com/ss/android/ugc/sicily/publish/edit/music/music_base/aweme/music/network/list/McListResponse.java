/*
 * Holds one page of music collections read from a response with the mc_list, cursor and has_more
 * keys. It also offers the list with repeated collection ids removed, passing the work to
 * MusicListUtils.distinctMusic, which keeps the first occurrence of each id.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicCollection;

import java.util.List;

public class McListResponse extends BaseResponse {
    public static ChangeQuickRedirect quickRedirect;

    @SerializedName("mc_list")
    public List<MusicCollection> mcList;
    @SerializedName("cursor")
    public long cursor;
    @SerializedName("has_more")
    public boolean hasMore;

    public List<MusicCollection> getUniqueMcList() {
        // When the proxy reports the call as supported, its result is returned and the rest of the
        // body is skipped; the other methods in these files start the same way.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 57364);
        if (result.isSupported) {
            return (List<MusicCollection>) result.result;
        }
        // Null and empty lists are returned as they are, so callers still need a null check;
        // otherwise a new list is built and mcList is left unchanged.
        if (mcList == null || mcList.isEmpty()) {
            return mcList;
        }
        return MusicListUtils.distinctMusic(mcList);
    }
}
