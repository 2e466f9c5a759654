/*
 * Supplies the lazily read on/off switch for ImTaskExecutor: ImTaskExecutor passes INSTANCE to
 * LazyKt.lazy, and the Lazy runs invoke once and keeps the boxed result. isEnabled first lets
 * PatchProxy return a replacement value; if it does not, it reads the boolean that
 * AbSettingsManager holds under the ImTaskExecutor class key.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EnabledProvider extends Lambda implements Function0 {
    public static final EnabledProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean isEnabled() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31131);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // The key is ImTaskExecutor.class, not this class, so the setting belongs to the executor
        // that owns the Lazy.
        return AbSettingsManager.getInstance().getBooleanValue(ImTaskExecutor.class);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(isEnabled());
    }

    static {
        INSTANCE = new EnabledProvider();
    }

    public EnabledProvider() {
        super(0);
    }
}
