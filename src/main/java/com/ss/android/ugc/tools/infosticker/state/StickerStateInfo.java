/*
 * Pairs a download state with a file path for the newer download event. Hash, equality and text
 * are computed from both fields, state first.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StickerStateInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nullable, like the state; both are compared by value.
     */
    public String filePath;
    public InfoStickerState state;

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69518);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        InfoStickerState infoStickerState = this.state;
        // The state hash is multiplied by 31 before the path hash is added, so the order of the
        // fields matters.
        int hashCode = (infoStickerState != null ? infoStickerState.hashCode() : 0) * 31;
        String filePath = this.filePath;
        // e.g. a null state and a path whose hash is h give 0*31 + h = h.
        return hashCode + (filePath != null ? filePath.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 69519);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            // Equal only when both the state and the path match, nulls matching nulls.
            return (obj instanceof StickerStateInfo) && Intrinsics.areEqual(this.state, ((StickerStateInfo) obj).state) && Intrinsics.areEqual(this.filePath, ((StickerStateInfo) obj).filePath);
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69520);
        return proxy.isSupported ? (String) proxy.result : "StickerStateInfo(state=" + this.state + ", filePath=" + this.filePath + ")";
    }
}
