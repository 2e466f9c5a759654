/*
 * Supplies the variant for DividerColorConfig's lazy value by reading an integer setting from
 * AbSettingsManager, keyed by the DividerColorConfig class. invoke is what the lazy calls, and it
 * boxes the int returned by loadDefault.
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
public final class DividerColorConfigProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DividerColorConfigProvider INSTANCE = new DividerColorConfigProvider();

    @Override
    public Object invoke() {
        return loadDefault();
    }

    public final int loadDefault() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10681);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The setting is read on every direct call, and only the Lazy that wraps this provider
        // caches it.
        return AbSettingsManager.getInstance().getIntValue(DividerColorConfig.class);
    }

    public DividerColorConfigProvider() {
        // Arity 0 matches Function0, the no-argument function that the Lazy invokes.
        super(0);
    }
}
