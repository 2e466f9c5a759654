/*
 * Computes FeatureSwitch's enabled state by reading an integer from AbTestClient, keyed by the
 * FeatureSwitch class, and comparing it with the default-group value. invoke boxes the boolean
 * result for the lazy value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FeatureSwitchProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeatureSwitchProvider INSTANCE = new FeatureSwitchProvider();

    @Override
    public Object invoke() {
        return loadEnabled();
    }

    public final boolean loadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10689);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any value other than switchValue counts as enabled, so 1 or 2 give true and 0 gives
        // false.
        return AbTestClient.getInstance().getIntValue(FeatureSwitch.class) != FeatureSwitch.switchValue;
    }

    public FeatureSwitchProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
