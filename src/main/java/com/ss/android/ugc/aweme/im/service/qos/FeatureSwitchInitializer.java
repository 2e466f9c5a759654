/*
 * Lazy initializer for FeatureSwitch: readSwitch turns the int setting keyed by FeatureSwitch into
 * a boolean, and invoke boxes that result for the Lazy.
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
public final class FeatureSwitchInitializer extends Lambda implements Function0 {
    public static final FeatureSwitchInitializer INSTANCE = new FeatureSwitchInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public FeatureSwitchInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readSwitch();
    }

    public final boolean readSwitch() {
        // A supported proxy supplies the Boolean directly, and the settings manager is not
        // consulted.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31127);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only a stored value of exactly 1 counts as on; 0, 2 or any other int gives false.
        return AbSettingsManager.getInstance().getIntValue(FeatureSwitch.class) == 1;
    }
}
