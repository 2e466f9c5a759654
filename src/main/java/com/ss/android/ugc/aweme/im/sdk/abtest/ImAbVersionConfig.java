/*
 * Exposes the IM A/B version number and a check against the expected version. getVersion evaluates
 * VersionSupplier once through lazyVersion, which reads the integer setting and falls back to
 * defaultVersion (0) if the read throws. isExpectedVersion compares that cached value to
 * expectedVersion, which is set to 2, so only a stored 2 passes.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImAbVersionConfig {
    public static ChangeQuickRedirect quickRedirect;
    @Group(isDefault = true)
    public static final int defaultVersion;
    /**
     * This field is not final, so isExpectedVersion compares against whatever it holds at call
     * time, while the version itself stays cached.
     */
    @Group
    public static int expectedVersion;
    public static final ImAbVersionConfig instance;
    public static final Lazy lazyVersion;

    public final int getDefaultVersion() {
        return defaultVersion;
    }

    public static final boolean isExpectedVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 10346);
        // The method is static, so the proxy gets a null receiver with the static flag set.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : instance.getVersion() == expectedVersion;
    }

    public final int getVersion() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10345);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((Number) lazyVersion.getValue()).intValue();
    }

    static {
        int i = 0;
        defaultVersion = i;
        expectedVersion = 2;
        ImAbVersionConfig imAbVersionConfig = new ImAbVersionConfig();
        instance = imAbVersionConfig;
        expectedVersion = 2;
        // Creating the lazy does not read settings; the first getVersion call does.
        lazyVersion = LazyKt.lazy(VersionSupplier.INSTANCE);
    }
}
