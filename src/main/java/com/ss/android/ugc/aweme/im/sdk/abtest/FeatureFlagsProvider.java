/*
 * Loads the bitmask for FeatureFlags2 as an integer setting keyed by the FeatureFlags2 class.
 * invoke is the no-argument function the lazy value calls, and it boxes the int returned by
 * loadFlags.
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
public final class FeatureFlagsProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();

    @Override
    public Object invoke() {
        return loadFlags();
    }

    public final int loadFlags() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10708);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The setting is queried afresh on each direct call, and only FeatureFlags2's Lazy caches
        // the result.
        return AbSettingsManager.getInstance().getIntValue(FeatureFlags2.class);
    }

    public FeatureFlagsProvider() {
        // Arity 0 matches Function0, which the Lazy invokes with no arguments.
        super(0);
    }
}
