/*
 * Reads the integer version setting for ImAbVersionConfig's lazy field and returns it boxed, with
 * a fallback when the read fails.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class VersionSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance wrapped by lazyVersion, so the settings read runs once per loaded class.
     */
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    public VersionSupplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10344);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Any Throwable from the settings read, errors included, is caught and turned into
        // ImAbVersionConfig's default version 0, so the lazy initializer returns a value instead
        // of propagating the failure.
        try {
            return Integer.valueOf(AbSettingsManager.getInstance().getIntValue(ImAbVersionConfig.class));
        } catch (Throwable unused) {
            return ImAbVersionConfig.instance.getDefaultVersion();
        }
    }
}
