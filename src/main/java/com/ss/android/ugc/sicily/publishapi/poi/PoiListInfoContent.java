/*
 * Immutable Gson-mapped pair of a title and a list of POI list ids, nested as PoiListInfo.content.
 * equals and hashCode compare both fields and tolerate nulls, and PoiListInfo's own equality
 * relies on them. Each override first tries the PatchProxy hotfix hook.
 */
package com.ss.android.ugc.sicily.publishapi.poi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class PoiListInfoContent {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    public final String title;

    /**
     * The list is kept by reference, so changing it afterwards alters this object's equality and
     * hash.
     */
    @SerializedName("poi_list_ids")
    public final List<String> poiListIds;

    public PoiListInfoContent(String title, List<String> poiListIds) {
        this.title = title;
        this.poiListIds = poiListIds;
    }

    // Default-arguments constructor: each set bit in mask selects the default value.
    public PoiListInfoContent(String title, List<String> poiListIds, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : poiListIds);
    }

    @Override
    public boolean equals(Object obj) {
        // If the hotfix hook handles the call, its Boolean is returned as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 65318);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PoiListInfoContent)) {
            return false;
        } else {
            PoiListInfoContent other = (PoiListInfoContent) obj;
            // Intrinsics.areEqual makes two null titles equal without throwing.
            if (!Intrinsics.areEqual((Object) this.title, (Object) other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.poiListIds, other.poiListIds)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65317);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        String str = this.title;
        int i = 0;
        // For example, a null title and an empty list give 0*31 + 1 = 1, because an empty List
        // hashes to 1.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.poiListIds;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65321);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // Output looks like PoiListInfoContent(title=..., poiListIds=[...]); a null list prints as
        // null.
        sb.append("PoiListInfoContent(title=");
        sb.append(this.title);
        sb.append(", poiListIds=");
        sb.append(this.poiListIds);
        sb.append(")");
        return sb.toString();
    }

    public PoiListInfoContent() {
        // Mask 3 sets both bits, so title and poiListIds both become null.
        this(null, null, 3, null);
    }
}
