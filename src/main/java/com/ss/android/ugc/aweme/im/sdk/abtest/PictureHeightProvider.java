/*
 * Lazy body for ImCheckPictureConfigProvider.heightLazy. It reads height from getConfig, so the
 * first call may trigger the config lookup, and the default config gives 240.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureHeightProvider extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PictureHeightProvider INSTANCE = new PictureHeightProvider();

    public PictureHeightProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Boxing happens here because the Lazy stores an Integer, which getHeight unboxes through
        // Number.
        return Integer.valueOf(provideHeight());
    }

    public final int provideHeight() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10264);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Only the height is taken from the config object, so later reads of getHeight never touch
        // configLazy again.
        return ImCheckPictureConfigProvider.instance.getConfig().height;
    }
}
