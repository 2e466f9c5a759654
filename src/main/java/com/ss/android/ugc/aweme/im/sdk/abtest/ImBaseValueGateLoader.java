/*
 * Produces the value cached in ImBaseValueGate.lazyValue: the AbSettingsManager integer for the
 * ImBaseValueGate class key, or the gate's baseValue when the lookup throws. invoke boxes the
 * result for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImBaseValueGateLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImBaseValueGateLoader INSTANCE = new ImBaseValueGateLoader();

    public final int loadValue() {
        int value;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10599);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Catching Throwable also covers errors such as a class not being registered with the
        // settings manager, so the first read of lazyValue does not throw from this lookup.
        try {
            value = AbSettingsManager.getInstance().getIntValue(ImBaseValueGate.class);
        } catch (Throwable th) {
            // Falls back to 0 through getBaseValue. The fallback is cached like a real value, so
            // later reads do not retry the lookup.
            return ImBaseValueGate.INSTANCE.getBaseValue();
        }
        return value;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public ImBaseValueGateLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}
