/*
 * Holds push settings as an immutable value object, with Gson field names big_star_fans_count and
 * block_list. Kotlin-style default-argument constructors fill in 10000 and an empty list. equals
 * and hashCode compare both fields, and hashCode, equals and toString each defer to PatchProxy
 * first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class ImPushVibrateSettingData {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("big_star_fans_count")
    public final long bigStarFansCount;
    @SerializedName("block_list")
    public final List<String> blockList;

    public ImPushVibrateSettingData(long bigStarFansCount, List<String> blockList) {
        this.bigStarFansCount = bigStarFansCount;
        this.blockList = blockList;
    }

    // Bits of mask select which arguments fall back to their defaults.
    public ImPushVibrateSettingData(long bigStarFansCount, List blockList, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives (10000, empty list); mask 1 keeps the passed list but sets the
        // count to 10000; mask 2 keeps the count and empties the list; mask 0 uses both arguments
        // as passed.
        this((mask & 1) != 0 ? 10000L : bigStarFansCount, (mask & 2) != 0 ? CollectionsKt.emptyList() : blockList);
    }

    public ImPushVibrateSettingData() {
        // Takes both defaults, so an instance built without arguments equals
        // ImPushBlockListManager.config.
        this(0L, null, 3, null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10594);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Multiplies the count hash by 31 and adds the list hash, consistent with equals; a null
        // list adds 0. For example, count 1 with a null list gives 31.
        return (Long.hashCode(this.bigStarFansCount) * 31) + (this.blockList != null ? this.blockList.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10595);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof ImPushVibrateSettingData) {
                ImPushVibrateSettingData imPushVibrateSettingData = (ImPushVibrateSettingData) obj;
                // The list comparison runs only when the counts match, and uses
                // Intrinsics.areEqual, which treats two null lists as equal and otherwise calls
                // List.equals element by element.
                if (!(this.bigStarFansCount == imPushVibrateSettingData.bigStarFansCount) ? false : Intrinsics.areEqual(this.blockList, imPushVibrateSettingData.blockList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10596);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "ImPushVibrateSettingData(bigStarFansCount=" + this.bigStarFansCount + ", blockList=" + this.blockList + ")";
    }
}
