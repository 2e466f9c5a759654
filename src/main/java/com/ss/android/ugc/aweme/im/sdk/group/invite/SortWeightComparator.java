/*
 * Orders FansGroupMember elements by ascending getSortWeight, with a null weight placed before any
 * value by compareValues. MemberRefreshCallback sorts refreshed member lists with it.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMember;

import java.util.Comparator;

import kotlin.Metadata;
import kotlin.comparisons.ComparisonsKt;

@Metadata
public final class SortWeightComparator<T> implements Comparator<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final int compare(T first, T second) {
        // A supported patch proxy result is returned instead of comparing.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 20579);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Both arguments must be FansGroupMember, or the cast fails with ClassCastException.
        return ComparisonsKt.compareValues(((FansGroupMember) first).getSortWeight(), ((FansGroupMember) second).getSortWeight());
    }
}
