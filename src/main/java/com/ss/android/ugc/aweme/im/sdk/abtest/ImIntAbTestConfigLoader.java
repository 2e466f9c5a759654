/*
 * Produces the value cached in ImIntAbTestConfig.lazyValue: the AbSettingsManager integer for the
 * ImIntAbTestConfig class key, or ImIntAbTestConfig.fallbackValue when the lookup throws. invoke
 * boxes the int for the Lazy.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ImIntAbTestConfigLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImIntAbTestConfigLoader INSTANCE = new ImIntAbTestConfigLoader();

    public final int loadValue() {
        int value;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10589);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            // Any Throwable from the settings lookup is caught, so loading the Lazy cannot fail
            // here.
            value = AbSettingsManager.getInstance().getIntValue(ImIntAbTestConfig.class);
        } catch (Throwable th) {
            // Reads fallbackValue at load time, which is 1 unless other code has reassigned it.
            // That 1 is then cached and returned by every later getLazyValue.
            return ImIntAbTestConfig.fallbackValue;
        }
        return value;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(loadValue());
    }

    public ImIntAbTestConfigLoader() {
        // Arity zero, matching Function0.
        super(0);
    }
}
