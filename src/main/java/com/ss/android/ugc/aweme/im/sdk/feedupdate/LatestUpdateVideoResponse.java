/*
 * Gson response body that adds the data array of LatestUpdateVideo entries to the fields
 * BaseResponse declares; toString prints that list unless the patch proxy answers first.
 */
package com.ss.android.ugc.aweme.im.sdk.feedupdate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;

import kotlin.Metadata;

@Metadata
public final class LatestUpdateVideoResponse extends BaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null, not empty, when the payload lacks data, so readers need a null check before
     * iterating.
     */
    @SerializedName("data")
    public List<LatestUpdateVideo> latestUpdateVideoList;

    public final List<LatestUpdateVideo> getLatestUpdateVideoList() { return this.latestUpdateVideoList; }
    public final void setLatestUpdateVideoList(List<LatestUpdateVideo> list) { this.latestUpdateVideoList = list; }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18521);
        return proxyResult.isSupported ? (String) proxyResult.result : "LatestUpdateVideoResponse(latestUpdateVideoList=" + this.latestUpdateVideoList + ")";
    }
}
