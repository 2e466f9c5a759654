/*
 * Reads VariantConfig's variant as an integer setting from AbSettingsManager, keyed by the
 * VariantConfig class. invoke boxes the value for the lazy.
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
public final class VariantConfigProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VariantConfigProvider INSTANCE = new VariantConfigProvider();

    @Override
    public Object invoke() {
        return loadVariant();
    }

    public final int loadVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10705);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The setting is read on every direct call, and only VariantConfig's Lazy caches it.
        return AbSettingsManager.getInstance().getIntValue(VariantConfig.class);
    }

    public VariantConfigProvider() {
        // Arity 0 matches Function0, which the Lazy invokes with no arguments.
        super(0);
    }
}
