/*
 * Value holder that pairs one pooled image with two flags. VEImagePool sets the flags when it
 * creates the wrap and clears them on release. equals and hashCode cover all three fields, so a
 * release changes both the equality and the hash of a wrap.
 */
package com.ss.android.ugc.sicily.publish.edit.pool;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.y;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class VEImageWrap {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final y veImage;

    /**
     * True only for the first wrap that prefill creates, and cleared by release.
     */
    public boolean firstEnterLoad;

    /**
     * True for every newly created wrap; release sets it to false.
     */
    public boolean firstUse;

    public VEImageWrap(y veImage, boolean firstUse, boolean firstEnterLoad) {
        this.veImage = veImage;
        this.firstUse = firstUse;
        this.firstEnterLoad = firstEnterLoad;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect,
                false, 56282);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Two wraps are equal when they are the same reference or when all three fields match.
        // Images are compared with areEqual, so a null matches a null.
        if (this != other) {
            if (other instanceof VEImageWrap) {
                VEImageWrap veImageWrap = (VEImageWrap) other;
                if (Intrinsics.areEqual(this.veImage, veImageWrap.veImage)) {
                    if (this.firstUse == veImageWrap.firstUse) {
                        if (this.firstEnterLoad == veImageWrap.firstEnterLoad) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                56281);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        y image = this.veImage;
        // Computed as (imageHash * 31 + firstUse) * 31 + firstEnterLoad, with each boolean counted
        // as 1 or 0. For example, image hash 2 with both flags true gives (62 + 1) * 31 + 1 =
        // 1954.
        int imageHash = (image != null ? image.hashCode() : 0) * 31;
        int enterLoadBit = 1;
        boolean firstUse = this.firstUse;
        if (firstUse) {
            firstUse = true;
        }
        int combined = (imageHash + (firstUse ? 1 : 0)) * 31;
        boolean firstEnterLoad = this.firstEnterLoad;
        if (!firstEnterLoad) {
            enterLoadBit = 0;
        }
        return combined + enterLoadBit;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 56284);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "VEImageWrap(veImage=" + this.veImage + ", firstUse=" + this.firstUse + ", firstEnterLoad=" + this.firstEnterLoad + ")";
    }
}
