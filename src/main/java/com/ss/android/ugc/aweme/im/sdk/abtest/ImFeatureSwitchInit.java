/*
 * Provides the cached value behind ImFeatureSwitch.isEnabled. invoke boxes load's result, and load
 * asks SettingsManager for the boolean keyed by ImFeatureSwitch.class. INSTANCE is the initializer
 * handed to LazyKt.lazy, so the settings read happens on first use and its result is kept.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ImFeatureSwitchInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFeatureSwitchInit INSTANCE;

    static {
        ImFeatureSwitchInit singleton = new ImFeatureSwitchInit();
        INSTANCE = singleton;
    }

    public ImFeatureSwitchInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final boolean load() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10902);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The boolean is returned as it comes, with no test against 1 as in the int-based flags.
        return SettingsManager.getInstance().getBooleanValue(ImFeatureSwitch.class);
    }

}
