/*
 * Gives the integer experiment value that CounterConfigLoader loads through a Kotlin lazy, so the
 * settings lookup happens once, on the first getCount call, and later calls return the cached
 * number unless PatchProxy supplies a result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

@kotlin.Metadata
public final class CounterConfig {
    public static ChangeQuickRedirect patchRedirect;
    public static final CounterConfig instance = new CounterConfig();
    public static final Lazy countLazy = LazyKt.lazy(CounterConfigLoader.INSTANCE);

    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10793);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) countLazy.getValue()).intValue();
    }
}
