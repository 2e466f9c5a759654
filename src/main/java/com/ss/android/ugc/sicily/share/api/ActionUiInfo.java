/*
 * Immutable value holding a title resource id and an icon resource id. Equality, hashing and
 * printing all use both fields.
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ActionUiInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int iconRes;
    public final int titleRes;

    public ActionUiInfo(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    // Bits of mask mark the arguments that fall back to 0.
    public ActionUiInfo(int titleRes, int iconRes, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 2 keeps titleRes and zeroes iconRes, and mask 3 zeroes both. The marker
        // argument is not read.
        this((mask & 1) != 0 ? 0 : titleRes, (mask & 2) != 0 ? 0 : iconRes);
    }

    public ActionUiInfo() {
        this(0, 0, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        // Two distinct objects are equal only when both are ActionUiInfo with the same titleRes
        // and iconRes.
        if (this != obj) {
            return (obj instanceof ActionUiInfo) && this.titleRes == ((ActionUiInfo) obj).titleRes && this.iconRes == ((ActionUiInfo) obj).iconRes;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66713);
        // Integer.hashCode returns the value itself, so titleRes 1 and iconRes 2 give 1 * 31 + 2 =
        // 33.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (Integer.hashCode(this.titleRes) * 31) + Integer.hashCode(this.iconRes);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66715);
        return proxy.isSupported ? (String) proxy.result : "ActionUiInfo(titleRes=" + this.titleRes + ", iconRes=" + this.iconRes + ")";
    }
}
