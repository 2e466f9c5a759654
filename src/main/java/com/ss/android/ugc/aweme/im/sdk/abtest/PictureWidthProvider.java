/*
 * Lazy body for ImCheckPictureConfigProvider.widthLazy. It reads width from getConfig, so the
 * first call may trigger the config lookup, and the default config gives 240.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureWidthProvider extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PictureWidthProvider INSTANCE = new PictureWidthProvider();

    public PictureWidthProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        // Boxing happens here because the Lazy stores an Integer, which getWidth unboxes through
        // Number.
        return Integer.valueOf(provideWidth());
    }

    public final int provideWidth() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10266);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Only the width is taken from the config object, so later reads of getWidth never touch
        // configLazy again.
        return ImCheckPictureConfigProvider.instance.getConfig().width;
    }
}
