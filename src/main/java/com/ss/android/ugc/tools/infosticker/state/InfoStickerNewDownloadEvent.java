/*
 * Carries one download update for a platform info-sticker effect: the effect, a record pairing its
 * state with a file path, a progress value and any exception. It is the item type that the
 * fetcher's stream emits. Hash, equality and text are derived only from these four public fields.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InfoStickerNewDownloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InfoStickerEffect effect;
    public Exception exception;
    public StickerStateInfo info;
    public Integer progress;

    public int hashCode() {
        // A supported proxy result replaces the computed hash, as in the other methods of this
        // class.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69487);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        InfoStickerEffect infoStickerEffect = this.effect;
        int hashCode = infoStickerEffect != null ? infoStickerEffect.hashCode() : 0;
        StickerStateInfo stickerStateInfo = this.info;
        int hashCode2 = stickerStateInfo != null ? stickerStateInfo.hashCode() : 0;
        Integer progress = this.progress;
        int hashCode3 = progress != null ? progress.hashCode() : 0;
        Exception exception = this.exception;
        // Combines effect, info, progress and exception hashes in that order with multiplier 31,
        // nulls as 0; e.g. effect and info null, progress 2, exception null gives
        // ((0*31+0)*31+2)*31+0 = 62.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (exception != null ? exception.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 69488);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            // All four fields must be equal by areEqual, which counts null against null as a
            // match; an object of any other class is never equal.
            if ((obj instanceof InfoStickerNewDownloadEvent) && Intrinsics.areEqual(this.effect, ((InfoStickerNewDownloadEvent) obj).effect) && Intrinsics.areEqual(this.info, ((InfoStickerNewDownloadEvent) obj).info) && Intrinsics.areEqual(this.progress, ((InfoStickerNewDownloadEvent) obj).progress) && Intrinsics.areEqual(this.exception, ((InfoStickerNewDownloadEvent) obj).exception)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69489);
        // The string lists the fields in the order effect, info, progress, exception.
        return proxy.isSupported ? (String) proxy.result : "InfoStickerNewDownloadEvent(effect=" + this.effect + ", info=" + this.info + ", progress=" + this.progress + ", exception=" + this.exception + ")";
    }
}
