/*
 * Value object that pairs a DismissType with an optional param, and compares, hashes and prints by
 * both fields. The no-argument constructor yields SELECT_INTEREST with a null param. Instances
 * travel through IAccount.notifyDismissEvent and getDialogDismissObservable.
 */
package com.ss.android.ugc.sicily.account.dismiss;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class DismissEvent {
    public static ChangeQuickRedirect redirect;
    public final Object param;
    public final DismissType type;

    public DismissEvent(DismissType dismissType, Object obj) {
        this.type = dismissType;
        this.param = obj;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public DismissEvent(DismissType dismissType, Object obj, int i, DefaultConstructorMarker marker) {
        // The no-argument constructor passes i = 3, setting both bits, so type becomes
        // SELECT_INTEREST and param null whatever was passed.
        this((i & 1) != 0 ? DismissType.SELECT_INTEREST : dismissType, (i & 2) != 0 ? null : obj);
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45735);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        DismissType dismissType = this.type;
        // Null fields count as 0, and the result is type hash times 31 plus param hash. The enum
        // part uses identity-based Enum.hashCode, so the value can differ between process runs and
        // should not be stored.
        int hashCode = (dismissType != null ? dismissType.hashCode() : 0) * 31;
        Object obj = this.param;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, redirect, false, 45736);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference is equal at once; otherwise type and param must both match by
        // null-safe equals, so two no-argument events are equal.
        if (this != obj) {
            if (obj instanceof DismissEvent) {
                DismissEvent dismissEvent = (DismissEvent) obj;
                return Intrinsics.areEqual(this.type, dismissEvent.type) && Intrinsics.areEqual(this.param, dismissEvent.param);
            }
            return false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 45737);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "DismissEvent(type=" + this.type + ", param=" + this.param + ")";
    }

    public DismissEvent() {
        this(null, null, 3, null);
    }
}
