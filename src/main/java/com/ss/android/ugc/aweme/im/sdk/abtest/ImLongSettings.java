/*
 * Exposes one long experiment setting through a Kotlin lazy holder. The first getLongSetting call
 * runs LongSettingSupplier, and later calls reuse that cached value instead of asking ABManager
 * again.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImLongSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImLongSettings instance = new ImLongSettings();
    public static final Lazy lazyLongSetting = LazyKt.lazy(LongSettingSupplier.INSTANCE);

    /**
     * A supported patch proxy result is returned without touching the lazy holder, so it neither
     * triggers nor changes the cached value.
     */
    public final long getLongSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10850);
        return proxy.isSupported ? ((Long) proxy.result).longValue() : ((Number) lazyLongSetting.getValue()).longValue();
    }
}
