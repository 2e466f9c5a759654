/*
 * Holds the settings a sticker container applies to its gesture handling: optional gesture
 * interceptors, a provider of the horizontal offset, the status bar height used as the vertical
 * offset, a listener invoked with each sticker the gesture handler selects, and an optional layer
 * for sticker views. StickerContainer.applyConfig reads each field once and passes them to a new
 * StickerGestureHandler. equals, hashCode and toString cover all five fields, and each first lets
 * the PatchProxy hook supply the result.
 */
package com.ss.android.ugc.tools.sticker.config;

import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor;
import com.ss.android.ugc.tools.sticker.handler.StickerHandler;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class StickerContainerConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Function1<StickerHandler, Unit> changeIndexToTopListener;
    /**
     * Invoked on every hit test rather than once, so the offset it returns may change after
     * construction; it is subtracted from touch X.
     */
    public final Function0<Integer> containerDeltaX;
    /**
     * May be null; the gesture handler then starts with no interceptors.
     */
    public final List<StickerGestureInterceptor> interceptors;
    /**
     * When null, StickerContainer keeps its current layer instead of replacing it.
     */
    public final FrameLayout stickerLayer;
    /**
     * Becomes the handler's containerDeltaY and is subtracted from touch Y before hit testing.
     */
    public final int statusBarHeight;

    public StickerContainerConfig() {
        this(null, null, 0, null, null, 31, null);
    }

    /**
     * Stores the arguments as given, so a null list or listener stays null here and is handled by
     * the consumers.
     */
    public StickerContainerConfig(List<? extends StickerGestureInterceptor> list, Function0<Integer> function0, int i, Function1<? super StickerHandler, Unit> function1, FrameLayout frameLayout) {
        this.interceptors = (List<StickerGestureInterceptor>) list;
        this.containerDeltaX = function0;
        this.statusBarHeight = i;
        this.changeIndexToTopListener = (Function1<StickerHandler, Unit>) function1;
        this.stickerLayer = frameLayout;
    }

    // Applies Kotlin default values for every argument whose bit is set in the mask.
    public StickerContainerConfig(List list, Function0 function0, int i, Function1 function1, FrameLayout frameLayout, int i2, DefaultConstructorMarker marker) {
        // Example: the no-argument constructor passes mask 31 (bits 1, 2, 4, 8 and 16 all set),
        // which yields a null list, the shared zero offset provider, height 0, no listener and no
        // layer; mask 2 alone would default only the offset provider.
        this((i2 & 1) != 0 ? null : list, (i2 & 2) != 0 ? StickerContainerConfig$1.INSTANCE : function0, (i2 & 4) != 0 ? 0 : i,
                (i2 & 8) != 0 ? null : function1, (i2 & 16) != 0 ? null : frameLayout);
    }

    @Override
    public boolean equals(Object obj) {
        // When the PatchProxy hook reports the call as supported, its result is returned and the
        // field comparison below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 71057);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // The same reference is equal at once; otherwise any object that is not a config is
        // unequal.
        if (this != obj) {
            if (!(obj instanceof StickerContainerConfig)) {
                return false;
            }
            StickerContainerConfig stickerContainerConfig = (StickerContainerConfig) obj;
            // Null-tolerant comparison of each field in declaration order; the function fields
            // compare with their own equals.
            return Intrinsics.areEqual((Object) this.interceptors, (Object) stickerContainerConfig.interceptors) && Intrinsics.areEqual((Object) this.containerDeltaX, (Object) stickerContainerConfig.containerDeltaX) && this.statusBarHeight == stickerContainerConfig.statusBarHeight && Intrinsics.areEqual((Object) this.changeIndexToTopListener, (Object) stickerContainerConfig.changeIndexToTopListener) && Intrinsics.areEqual((Object) this.stickerLayer, (Object) stickerContainerConfig.stickerLayer);
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71055);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        List<StickerGestureInterceptor> list = this.interceptors;
        // Standard 31-multiplier fold over the five fields in declaration order, with 0 for a null
        // field; for example, with every field null or zero except statusBarHeight 5, the fold
        // gives 0, then 5, 155, 4805.
        int hashCode = ((((((((list != null ? list.hashCode() : 0) * 31) + (this.containerDeltaX != null ? this.containerDeltaX.hashCode() : 0)) * 31) + Integer.valueOf(this.statusBarHeight).hashCode()) * 31) + (this.changeIndexToTopListener != null ? this.changeIndexToTopListener.hashCode() : 0)) * 31) + (this.stickerLayer != null ? this.stickerLayer.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 71059);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints each field with its own toString, so the lambdas and the layer appear in their
        // default string form.
        return "StickerContainerConfig(interceptors=" + this.interceptors + ", containerDeltaX=" + this.containerDeltaX + ", statusBarHeight=" + this.statusBarHeight + ", changeIndexToTopListener=" + this.changeIndexToTopListener + ", stickerLayer=" + this.stickerLayer + ")";
    }
}
