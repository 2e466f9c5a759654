/*
 * Reads paging values from the UrlParams map: "offset" is returned as an int, and "search_id" as a
 * String. A missing entry or an entry of the wrong type gives the default, 0 or the empty string,
 * instead of throwing. The companion object holds no members.
 */
package com.ss.android.ugc.sicily.search.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.UrlParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class SearchModel extends UrlParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SearchModelCompanion Companion = new SearchModelCompanion((DefaultConstructorMarker) null);

    @Metadata
    public static final class SearchModelCompanion {
        public SearchModelCompanion() {
        }

        public SearchModelCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final int getOffset() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66038);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Object obj = get((Object) "offset");
        // Only a stored Integer counts. For example, the string "5" under "offset" yields 0, not
        // 5.
        if (!(obj instanceof Integer)) {
            obj = 0;
        }
        return ((Number) obj).intValue();
    }

    public final String getSearchID() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66039);
        if (result.isSupported) {
            return (String) result.result;
        }
        Object obj = get((Object) "search_id");
        // A null or non-String value, such as a number stored under "search_id", gives "".
        if (!(obj instanceof String)) {
            obj = "";
        }
        return (String) obj;
    }

    public SearchModel() {
        super("");
    }
}
