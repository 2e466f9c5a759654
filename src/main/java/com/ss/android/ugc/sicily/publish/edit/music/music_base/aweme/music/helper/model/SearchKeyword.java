/*
 * A search term that Gson fills from the "keyword" and "int" JSON fields. Its equality and hash
 * use keyword alone, so two entries with the same text but different intValue count as one in sets
 * and maps. Both methods first let the PatchProxy hook supply the answer when it reports support.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.helper.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

/**
 * Description: 搜索词条数据结构。
 */
public class SearchKeyword {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("keyword")
    public String keyword;
    @SerializedName("int")
    public int intValue;

    @Override
    public int hashCode() {
        int defaultHash = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57278);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        String keyword = this.keyword;
        // A null keyword hashes to 0, which matches equals treating two null keywords as equal.
        return keyword != null ? keyword.hashCode() : defaultHash;
    }

    @Override
    public boolean equals(Object o) {
        // This starting value survives only in the case where both keywords are null.
        boolean isEqual = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57279);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        // The check is an exact class comparison, not instanceof, so a subclass instance never
        // equals a SearchKeyword.
        if (o != null && getClass() == o.getClass()) {
            SearchKeyword other = (SearchKeyword) o;
            String keyword = this.keyword;
            String otherKeyword = other.keyword;
            // Example: "a" against "a" is true; null against null keeps the initial true; null
            // against "a" is false.
            if (keyword != null) {
                isEqual = keyword.equals(otherKeyword);
            } else if (otherKeyword != null) {
                isEqual = false;
            }
            return isEqual;
        }
        return false;
    }
}
