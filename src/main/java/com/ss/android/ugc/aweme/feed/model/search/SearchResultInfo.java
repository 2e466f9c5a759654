/*
 * Holds one search result id read from search_result_id, with an empty string when the key is
 * missing. Its setter defers to PatchProxy first and leaves the field unchanged when the proxy
 * result is supported.
 */
package com.ss.android.ugc.aweme.feed.model.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class SearchResultInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("search_result_id")
    public String searchResultId = "";

    public final String getSearchResultId() {
        return this.searchResultId;
    }

    public final void setSearchResultId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 8009).isSupported) {
            return;
        }
        this.searchResultId = str;
    }
}
