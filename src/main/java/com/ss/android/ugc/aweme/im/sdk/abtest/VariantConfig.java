/*
 * Exposes an integer variant that is loaded once through VariantConfigProvider. getVariant
 * delegates to the private loadVariant, which unboxes the cached lazy value. Both methods consult
 * PatchProxy, so a result from either one replaces the setting.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class VariantConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final VariantConfig INSTANCE = new VariantConfig();
    public static final Lazy variantLazy = LazyKt.lazy(VariantConfigProvider.INSTANCE);

    public final int getVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10706);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Because of this extra hop, a PatchProxy result in loadVariant is still used when
        // getVariant itself is not intercepted.
        return loadVariant();
    }

    private final int loadVariant() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10707);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) variantLazy.getValue()).intValue();
    }
}
