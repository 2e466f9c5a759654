/*
 * Immutable value describing one filter operation: the FilterBean to apply, whether it is applied
 * automatically, whether it is a composer filter, and a node path. Equality, hashing and the
 * string form cover all four fields. Each of these methods first calls PatchProxy.proxy and
 * returns that result unchanged when it is supported.
 */
package com.ss.android.ugc.aweme.filter.op;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.filter.FilterBean;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FilterBeanOp {

    public final boolean autoUse;       // 是否自动使用
    public final FilterBean filter;     // 操作的滤镜
    public final boolean composerFilter;      // 是否是特效滤镜
    /**
     * May be null. The defaulting constructor sets it to null when mask bit 8 is set, and equals
     * and hashCode treat null as an ordinary value.
     */
    public final String curNodePath;
    /**
     * Every method here passes this handle to PatchProxy.proxy. When the returned result is not
     * supported, the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    public FilterBeanOp(boolean autoUse, FilterBean filter, boolean composerFilter,
            String curNodePath) {
        this.autoUse = autoUse;
        this.filter = filter;
        this.composerFilter = composerFilter;
        this.curNodePath = curNodePath;
    }

    // 带默认参数的构造：mask 中置位的参数取默认值
    public FilterBeanOp(boolean autoUse, FilterBean filter, boolean composerFilter, String curNodePath, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read. With mask 12, composerFilter becomes false and curNodePath
        // becomes null. autoUse and filter are always taken as passed.
        this(autoUse, filter, (mask & 4) != 0 ? false : composerFilter, (mask & 8) != 0 ? null : curNodePath);
    }

    public boolean equals(final Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 8177);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The same reference short-circuits to true. Otherwise other must be a FilterBeanOp with
        // equal booleans, and filter and curNodePath must match through the null-safe
        // Intrinsics.areEqual.
        if (this != other) {
            if (!(other instanceof FilterBeanOp) || this.autoUse != ((FilterBeanOp) other).autoUse || !Intrinsics.areEqual(this.filter, ((FilterBeanOp) other).filter) || this.composerFilter != ((FilterBeanOp) other).composerFilter || !Intrinsics.areEqual(this.curNodePath, ((FilterBeanOp) other).curNodePath)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8175);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Builds a base-31 polynomial over autoUse, filter, composerFilter and curNodePath in that
        // order, with booleans as 1 or 0 and nulls as 0. For example, true, null, false, null goes
        // 31, then 961, then 29791, and returns 29791.
        int hashCode = this.autoUse ? 1 : 0;
        int i = 1;
        if (hashCode != 0) {
            hashCode = 1;
        }
        hashCode *= 31;
        FilterBean filterBean = this.filter;
        int hashCode2 = filterBean != null ? filterBean.hashCode() : 0;
        hashCode = (hashCode + hashCode2) * 31;
        // i ends as 1 only when composerFilter is true.
        hashCode2 = this.composerFilter ? 1 : 0;
        if (hashCode2 == 0) {
            i = hashCode2;
        }
        hashCode = (hashCode + i) * 31;
        String str = this.curNodePath;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8179);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("FilterBeanOp(isAutoUse=");
        sb.append(this.autoUse);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", isComposerFilter=");
        sb.append(this.composerFilter);
        sb.append(", curNodePath=");
        sb.append(this.curNodePath);
        sb.append(")");
        return sb.toString();
    }
}
