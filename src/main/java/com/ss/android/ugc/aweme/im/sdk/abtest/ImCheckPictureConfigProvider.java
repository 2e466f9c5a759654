/*
 * Holds the picture-check size config and its cached width and height. getConfig reads configLazy,
 * which PictureConfigProvider fills once from d_2.a().f or from the 240 by 240 default. getWidth
 * and getHeight read their own lazies, whose providers go back through getConfig, so all three
 * values are computed on first use and then reused.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImCheckPictureConfigProvider {
    public static ChangeQuickRedirect quickRedirect;
    public static final ImCheckPictureConfigProvider instance = new ImCheckPictureConfigProvider();
    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static final ImCheckPictureConfig pictureConfig = new ImCheckPictureConfig(240, 240);
    public static final Lazy configLazy = LazyKt.lazy(PictureConfigProvider.INSTANCE);
    public static final Lazy heightLazy = LazyKt.lazy(PictureHeightProvider.INSTANCE);
    /**
     * Each Lazy here uses Kotlin's default synchronized mode, runs its provider once and keeps the
     * result for later reads.
     */
    public static final Lazy widthLazy = LazyKt.lazy(PictureWidthProvider.INSTANCE);

    public final ImCheckPictureConfig getDefaultConfig() {
        return pictureConfig;
    }

    public final ImCheckPictureConfig getConfig() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10269);
        if (proxy.isSupported) {
            return (ImCheckPictureConfig) proxy.result;
        }
        return (ImCheckPictureConfig) configLazy.getValue();
    }

    public final int getWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10267);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // If configLazy is not yet set, the first call here triggers getConfig through
        // PictureWidthProvider.
        return ((Number) widthLazy.getValue()).intValue();
    }

    public final int getHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10268);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) heightLazy.getValue()).intValue();
    }
}
