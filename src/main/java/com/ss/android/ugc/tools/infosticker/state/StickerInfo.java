/*
 * Wraps a single download state so it can be carried inside the older download event; hash,
 * equality and text all derive from that one field.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StickerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null, which hashing and equality both handle.
     */
    public InfoStickerState state;

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69513);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        InfoStickerState infoStickerState = this.state;
        // A null state hashes to 0; otherwise the enum constant's own hash is used, which is
        // identity-based, so the value is stable only within one process.
        if (infoStickerState != null) {
            return infoStickerState.hashCode();
        }
        return 0;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 69514);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            // Two wrappers match when they hold the same state constant or both hold null.
            return (obj instanceof StickerInfo) && Intrinsics.areEqual(this.state, ((StickerInfo) obj).state);
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69516);
        // Returns the proxied string when supported, otherwise the state in the form
        // StickerInfo(state=...).
        return proxy.isSupported ? (String) proxy.result : "StickerInfo(state=" + this.state + ")";
    }
}
