/*
 * Holds the state of one page of a mention list: whether it is a refresh, the friend suggestion
 * response and a set of user ids. The three fields are final, but the set can still be mutated
 * through its reference. equals, hashCode and toString all cover all three fields, and each of
 * them first defers to PatchProxy.proxy, using its result when isSupported is set. The mask
 * constructor fills in omitted arguments, so the no-argument constructor produces a refresh page
 * with an empty response and an empty LinkedHashSet.
 */
package com.ss.android.ugc.sicily.mention.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.friends.bean.FriendSuggestionResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class CurrentPageInfo {
    public static ChangeQuickRedirect quickRedirect;
    public final boolean isRefresh;
    public final FriendSuggestionResponse summonFriendList;
    public final Set<String> uidSet;

    public CurrentPageInfo() {
        // Mask 7 sets bits 1, 2 and 4, so all three passed values are ignored: isRefresh becomes
        // true, the response becomes an empty FriendSuggestionResponse and the set becomes a new
        // LinkedHashSet.
        this(false, null, null, 7, null);
    }

    /**
     * There are no null checks here, so the response and the set may be null; equals, hashCode and
     * toString all tolerate that.
     */
    public CurrentPageInfo(boolean z, FriendSuggestionResponse friendSuggestionResponse, Set<String> set) {
        this.isRefresh = z;
        this.summonFriendList = friendSuggestionResponse;
        this.uidSet = set;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public CurrentPageInfo(boolean z, FriendSuggestionResponse friendSuggestionResponse, Set set, int i, DefaultConstructorMarker marker) {
        // The default for bit 1 is true, so a passed false is overridden. For example, mask 5
        // (bits 1 and 4) forces isRefresh to true and creates a fresh set, but keeps the response
        // that was passed in.
        this((i & 1) != 0 ? true : z, (i & 2) != 0 ? new FriendSuggestionResponse(new ArrayList(), 0L, false, "") : friendSuggestionResponse, (i & 4) != 0 ? new LinkedHashSet() : set);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 53528);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Identity returns true at once. Otherwise the other object must be a CurrentPageInfo
        // whose three fields all match, and the response and set are compared null-safely through
        // Intrinsics.areEqual.
        if (this != obj) {
            if (obj instanceof CurrentPageInfo) {
                CurrentPageInfo currentPageInfo = (CurrentPageInfo) obj;
                if (this.isRefresh == currentPageInfo.isRefresh && Intrinsics.areEqual(this.summonFriendList, currentPageInfo.summonFriendList) && Intrinsics.areEqual(this.uidSet, currentPageInfo.uidSet)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 53527);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The hash combines the fields with multiplier 31 and counts null fields as 0. For
        // example, isRefresh true with both other fields null gives (1*31 + 0)*31 + 0 = 961.
        boolean z = this.isRefresh;
        int i2 = z ? 1 : 0;
        int i4 = i2 * 31;
        FriendSuggestionResponse friendSuggestionResponse = this.summonFriendList;
        int i5 = 0;
        int hashCode = (i4 + (friendSuggestionResponse != null ? friendSuggestionResponse.hashCode() : 0)) * 31;
        Set<String> set = this.uidSet;
        if (set != null) {
            i5 = set.hashCode();
        }
        return hashCode + i5;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 53530);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The output includes the toString of the response and the set, and null fields print as
        // null.
        return "CurrentPageInfo(isRefresh=" + this.isRefresh + ", summonFriendList=" + this.summonFriendList + ", uidSet=" + this.uidSet + ")";
    }
}
