/*
 * Holds a font panel name and an optional sticker action listener as a value object, with
 * constructors that fill Kotlin-style defaults and with equals, hashCode and toString built from
 * both fields. Each of the three overridden methods first asks PatchProxy whether a replacement is
 * supported and, if so, returns that result instead of running its own body.
 */
package com.ss.android.ugc.aweme.editSticker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.editSticker.listener.StickerActionListener;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StickerFontConfig {
    public static ChangeQuickRedirect quickRedirect;

    public String fontPanel;

    public StickerActionListener textFontMonitor;

    public StickerFontConfig(String str, StickerActionListener stickerActionListener) {
        this.fontPanel = str;
        this.textFontMonitor = stickerActionListener;
    }

    public StickerFontConfig(String str, StickerActionListener stickerActionListener, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask selects the default panel name and bit 2 selects a null listener. For
        // example, mask 3 gives fontPanel "textfont" and no listener, while mask 0 keeps both
        // arguments.
        this((i & 1) != 0 ? "textfont" : str, (i & 2) != 0 ? null : stickerActionListener);
    }

    public StickerFontConfig() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 4662);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The same reference short-circuits to true. Otherwise both fields must match under
        // null-safe comparison, so two configs with equal panels and null listeners are equal.
        if (this != obj) {
            if (obj instanceof StickerFontConfig) {
                StickerFontConfig stickerFontConfig = (StickerFontConfig) obj;
                if (Intrinsics.areEqual((Object) this.fontPanel, (Object) stickerFontConfig.fontPanel) && Intrinsics.areEqual(this.textFontMonitor, stickerFontConfig.textFontMonitor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4661);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        String str = this.fontPanel;
        int i = 0;
        // A null field counts as 0, so the result is 31 * hash(fontPanel) + hash(textFontMonitor).
        // Two default configs both get 31 times the hash of "textfont", which keeps this in step
        // with equals.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        StickerActionListener stickerActionListener = this.textFontMonitor;
        if (stickerActionListener != null) {
            i = stickerActionListener.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4665);
        return proxy.isSupported ? (String) proxy.result : "StickerFontConfig(fontPanel=" + this.fontPanel + ", textFontMonitor=" + this.textFontMonitor + ")";
    }
}
