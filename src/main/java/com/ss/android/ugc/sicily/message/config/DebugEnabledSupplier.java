/*
 * Supplies the value that DebugConfig caches lazily, by reading the boolean config key
 * message_debug_config once through ConfigManager.
 */
package com.ss.android.ugc.sicily.message.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.ConfigManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DebugEnabledSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DebugEnabledSupplier INSTANCE = new DebugEnabledSupplier();

    public DebugEnabledSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Function0 requires an Object, so the boolean from loadDebugEnabled is boxed here.
        return loadDebugEnabled();
    }

    public final boolean loadDebugEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53711);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Passes false as the last argument, where TabEnabledSupplier passes true for its key; the
        // other arguments match that read.
        return ConfigManager.getInstance().getBoolean(true, "message_debug_config", 31744, false);
    }
}
