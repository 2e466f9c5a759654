/*
 * Produces ImFlagGate's boolean by reading the integer the settings manager stores under the
 * ImFlagGate class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImFlagLoader INSTANCE = new ImFlagLoader();

    public ImFlagLoader() {
        super(0);
    }

    public final boolean load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10548);
        // Only the exact value 1 enables the switch; 0, 2 or any other value gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(ImFlagGate.class) == 1;
    }

    @Override
    public Object invoke() {
        // Boxed to fit Function0's Object return type.
        return Boolean.valueOf(load());
    }
}
