/*
 * Reads a boolean setting from AbSettingsManager, keyed by the LazyFeatureSwitch class. invoke
 * boxes that boolean and serves as the lazy initializer for LazyFeatureSwitch.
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
public final class LazyFeatureSwitchProvider extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LazyFeatureSwitchProvider INSTANCE = new LazyFeatureSwitchProvider();

    @Override
    public Object invoke() {
        return loadEnabled();
    }

    public final boolean loadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10714);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // This asks for a boolean directly, so no comparison against a default value is needed,
        // unlike the integer-based switches.
        return AbSettingsManager.getInstance().getBooleanValue(LazyFeatureSwitch.class);
    }

    public LazyFeatureSwitchProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
