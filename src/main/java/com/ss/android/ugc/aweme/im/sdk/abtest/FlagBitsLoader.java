/*
 * Computes the FlagBits value for its Lazy by reading the integer the settings manager stores
 * under the FlagBits class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagBitsLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagBitsLoader INSTANCE = new FlagBitsLoader();

    public FlagBitsLoader() {
        super(0);
    }

    public final int load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10563);
        // Returns the raw integer and leaves the bit tests to FlagBits.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : AbSettingsManager.getInstance().getIntValue(FlagBits.class);
    }

    @Override
    public Object invoke() {
        // Boxes the int because Function0 returns an Object.
        return Integer.valueOf(load());
    }
}
