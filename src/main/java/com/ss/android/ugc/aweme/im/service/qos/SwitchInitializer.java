/*
 * Lazy initializer for ImSwitchHolder. readSwitch returns the proxy's Boolean when supported,
 * otherwise the boolean setting keyed by ImSwitchHolder, and invoke boxes it for the Lazy.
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
public final class SwitchInitializer extends Lambda implements Function0 {
    public static final SwitchInitializer INSTANCE = new SwitchInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public SwitchInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readSwitch();
    }

    public final boolean readSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31087);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The setting is read as a boolean directly, unlike FeatureSwitchInitializer, which
        // compares an int with 1.
        return AbSettingsManager.getInstance().getBooleanValue(ImSwitchHolder.class);
    }
}
