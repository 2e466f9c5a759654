/*
 * Immutable pairing of a flat FilterMeta list with a table of ordered Pairs, each mapping an
 * EffectCategoryResponse to the FilterMeta list under it. Equality and hashing delegate to the two
 * lists' own equals and hashCode. As a result, order matters, and elements compare as FilterMeta
 * does, by id and category.
 */
package com.ss.android.ugc.aweme.filter.repository.meta;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FilterData {

    public final List<FilterMeta> filters;
    /**
     * Has the same shape as the pair lists that FilterListUtils.collectKeys and valuesWhere read.
     */
    public final List<Pair<EffectCategoryResponse, List<FilterMeta>>> filterTable;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterData(final List<FilterMeta> filters, final List<? extends Pair<EffectCategoryResponse, ? extends List<FilterMeta>>> filterTable) {
        this.filters = filters;
        // The cast only narrows the static type; the same list object is stored.
        this.filterTable = (List) filterTable;
    }

    public boolean equals(final Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 8192);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return (this == other) || (((other instanceof FilterData)) && Intrinsics.areEqual(this.filters, ((FilterData) other).filters) && Intrinsics.areEqual(this.filterTable, ((FilterData) other).filterTable));
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8191);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        List<FilterMeta> list = this.filters;
        // Null lists count as 0, so with both lists null the result is 0*31+0 = 0.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<Pair<EffectCategoryResponse, List<FilterMeta>>> list2 = this.filterTable;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8193);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "FilterData(filters=" + this.filters + ", filterTable=" + this.filterTable + ")";
    }
}
