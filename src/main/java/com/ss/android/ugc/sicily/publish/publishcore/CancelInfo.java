/*
 * Value type holding why a publish was cancelled (cause) and further detail, with equality,
 * hashing and text all built from both fields, either of which may be null.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;

public final class CancelInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String cause;
    public final String detail;

    /**
     * Equal when it is the same instance, or another CancelInfo whose cause and detail both match;
     * a null field matches only a null field.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 63827);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (obj instanceof CancelInfo) {
                CancelInfo cancelInfo = (CancelInfo) obj;
                if (Intrinsics.areEqual(this.cause, cancelInfo.cause) && Intrinsics.areEqual(this.detail, cancelInfo.detail)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63830);
        return proxy.isSupported ? (String) proxy.result : "CancelInfo(cause=" + this.cause + ", detail=" + this.detail + ")";
    }

    /**
     * Computes 31 * hash(cause) + hash(detail), with null counting as 0; for example cause and
     * detail both null give 0, so equal objects hash alike.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63826);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String cause = this.cause;
        int i = 0;
        int hashCode = (cause != null ? cause.hashCode() : 0) * 31;
        String detail = this.detail;
        if (detail != null) {
            i = detail.hashCode();
        }
        return hashCode + i;
    }

    public CancelInfo(String cause, String detail) {
        this.cause = cause;
        this.detail = detail;
    }
}
