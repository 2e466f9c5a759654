/*
 * Kotlin zero-argument function object; its shared INSTANCE serves as the initializer for
 * CoverPreloadConfig's lazy preload count.
 */
package com.ss.android.ugc.core.feedapi.abconfig;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReverseFlagReader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ReverseFlagReader INSTANCE = new ReverseFlagReader();

    public ReverseFlagReader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readConfigValue();
    }

    public final int readConfigValue() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42343);
        if (proxy.isSupported) {
            // The redirect's result is unboxed from Integer, so a result of any other type would
            // throw ClassCastException.
            return (Integer) proxy.result;
        }
        // Reads the integer stored under the key feed_cover_preload_reverse through the
        // ConfigManager singleton.
        return ConfigManager.getInstance().getInt(true, "feed_cover_preload_reverse", 31744, 0);
    }
}
