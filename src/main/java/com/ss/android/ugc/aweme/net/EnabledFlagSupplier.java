package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Enabled provider for the config builder. Each invoke reads NetRetrySettings.isEnabled() afresh
 * and caches nothing, so the value can change between calls.
 */
@Metadata
public final class EnabledFlagSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EnabledFlagSupplier INSTANCE = new EnabledFlagSupplier();

    @Override
    public Object invoke() {
        return getValue();
    }

    public final boolean getValue() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32905);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return NetRetrySettings.isEnabled();
    }

    public EnabledFlagSupplier() {
        super(0);
    }
}
