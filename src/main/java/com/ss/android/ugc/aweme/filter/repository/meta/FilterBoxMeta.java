/*
 * Mutable holder pairing a FilterMeta with two flags. It is compared, hashed and printed over all
 * three fields unless PatchProxy supplies the result.
 */
package com.ss.android.ugc.aweme.filter.repository.meta;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FilterBoxMeta {


    /**
     * May be null. Equality delegates to FilterMeta.equals, so only that meta's id and category
     * matter.
     */
    public FilterMeta filterMeta;  // 滤镜元信息

    public boolean checked; // 是否标记为已选中过

    public boolean builtin; // 是否内置资源

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean equals(final Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 8188);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Two boxes whose FilterMeta share id and category but differ in name still compare equal
        // when both flags match.
        return (this == other)
                || ((other instanceof FilterBoxMeta)
                && Intrinsics.areEqual(filterMeta, ((FilterBoxMeta) other).filterMeta)
                && checked == ((FilterBoxMeta) other).checked
                && builtin == ((FilterBoxMeta) other).builtin);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8186);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int result = filterMeta != null ? filterMeta.hashCode() : 0;
        // Example: a null filterMeta with checked true and builtin false gives 0*31+1 = 1, then
        // 1*31+0 = 31.
        result = 31 * result + (checked ? 1:0);
        result = 31 * result + (builtin ? 1:0);
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8190);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "FilterBoxMeta(filterMeta=" + this.filterMeta + ", checked=" + this.checked + ", builtin=" + this.builtin + ")";
    }
}
