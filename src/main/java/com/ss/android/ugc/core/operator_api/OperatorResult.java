/*
 * Immutable value holding whether an operation succeeded and an optional error toast text. equals,
 * hashCode and toString each cover both fields, after first offering the call to PatchProxy.
 */
package com.ss.android.ugc.core.operator_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OperatorResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String errToast;
    public final boolean success;

    public OperatorResult(boolean z, String str) {
        this.success = z;
        this.errToast = str;
    }

    /**
     * Defaulting constructor: when bit value 2 is set in i, str is ignored and errToast is null.
     * Example: new OperatorResult(false, "x", 2, null) gives a null errToast, while i = 0 keeps
     * "x".
     */
    public OperatorResult(boolean z, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, (i & 2) != 0 ? null : str);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42505);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once. Otherwise the other object must be an
        // OperatorResult with a matching success and errToast, where two null toasts count as
        // equal.
        if (this != obj) {
            if (obj instanceof OperatorResult) {
                OperatorResult operatorResult = (OperatorResult) obj;
                return this.success == operatorResult.success && Intrinsics.areEqual((Object) this.errToast, (Object) operatorResult.errToast);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42504);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        boolean z = this.success;
        // success contributes 31 or 0, and errToast contributes its hash or 0. Example: true with
        // a null toast gives 31; false with "a" gives 97.
        int i = (z ? 1 : 0) * 31;
        String str = this.errToast;
        return i + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42507);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "OperatorResult(success=" + this.success + ", errToast=" + this.errToast + ")";
    }
}
