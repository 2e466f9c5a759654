/*
 * One result page for the tag picker: a list of SuggestedUser and a flag that tells whether more
 * can be loaded, emitted by the repository once per request. equals, hashCode and toString follow
 * Kotlin data-class rules over both fields, and each first lets PatchProxy supply the result.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.data;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class TagListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Unlike hasMore, this field is not final, so the reference can be replaced after
     * construction; equals and hashCode read it on every call.
     */
    public List<SuggestedUser> list;
    public final boolean hasMore;

    public TagListData(List<SuggestedUser> list, boolean hasMore) {
        this.list = list;
        this.hasMore = hasMore;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 60688);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // The same reference is equal at once; otherwise the other object must be a TagListData
        // with a null-tolerant equal list (Intrinsics.areEqual) and a matching hasMore.
        if (this != other) {
            if (other instanceof TagListData) {
                TagListData tagListData = (TagListData) other;
                if (Intrinsics.areEqual(this.list, tagListData.list) && this.hasMore == tagListData.hasMore) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60687);
        if (result.isSupported) {
            return (int) result.result;
        }
        List<SuggestedUser> list = this.list;
        // A null list hashes as 0. Example: an empty list (hash 1) with hasMore true gives 1 * 31
        // + 1 = 32, and with hasMore false it gives 31.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        int hasMoreValue = this.hasMore ? 1 : 0;
        // The ternary maps true to 1 and false to 0, so this adds exactly the boolean's int value.
        return hashCode + (hasMoreValue != 0 ? 1 : hasMoreValue);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60690);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "TagListData(list=" + this.list + ", hasMore=" + this.hasMore + ")";
    }
}
