/*
 * Reads the integer experiment value for ImAbTestGate. ImAbTestGate.valueLazy wraps INSTANCE, so
 * invoke runs at most once, on the first getValue call, and the boxed Integer it returns is cached
 * there.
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
public final class GateValueSupplier extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final GateValueSupplier INSTANCE = new GateValueSupplier();

    public GateValueSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readValue();
    }

    public final int readValue() {
        // When the patch result is supported, its value replaces the settings lookup entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10817);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The settings entry is keyed by the ImAbTestGate class itself, not by a string name.
        return AbSettingsManager.getInstance().getIntValue(ImAbTestGate.class);
    }
}
