/*
 * Holds one download update for an effect: the effect, its state wrapper, a progress value and any
 * exception, all public and nullable. Equality, hashing and the text form are computed from these
 * four fields, so two separately built events with the same contents compare equal.
 */
package com.ss.android.ugc.tools.infosticker.state;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class InfoStickerDownloadEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Effect effect;
    public Exception exception;
    public StickerInfo info;
    public Integer progress;

    public int hashCode() {
        // When the patch proxy reports its result as supported, that result is returned and the
        // computation below is skipped; the same check opens every method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69472);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Effect effect = this.effect;
        int hashCode = effect != null ? effect.hashCode() : 0;
        StickerInfo stickerInfo = this.info;
        int hashCode2 = stickerInfo != null ? stickerInfo.hashCode() : 0;
        Integer progress = this.progress;
        int hashCode3 = progress != null ? progress.hashCode() : 0;
        Exception exception = this.exception;
        // Folds the field hashes in the order effect, info, progress, exception with multiplier
        // 31, a null field counting as 0; e.g. with only progress 5 set, (0*31+0)*31 = 0, then
        // (0+5)*31 = 155, then 155+0 = 155.
        return (((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (exception != null ? exception.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 69473);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A reference to itself is equal at once, without comparing fields.
        if (this != obj) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so every
            // one of the four fields must match, including matching nulls.
            if ((obj instanceof InfoStickerDownloadEvent) && Intrinsics.areEqual(this.effect, ((InfoStickerDownloadEvent) obj).effect) && Intrinsics.areEqual(this.info, ((InfoStickerDownloadEvent) obj).info) && Intrinsics.areEqual(this.progress, ((InfoStickerDownloadEvent) obj).progress) && Intrinsics.areEqual(this.exception, ((InfoStickerDownloadEvent) obj).exception)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 69474);
        // Prints all four fields in a fixed order, with null fields shown as null.
        return proxy.isSupported ? (String) proxy.result : "InfoStickerDownloadEvent(effect=" + this.effect + ", info=" + this.info + ", progress=" + this.progress + ", exception=" + this.exception + ")";
    }
}
