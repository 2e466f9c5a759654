/*
 * Computes SettingFlagGate's boolean by reading the integer the experiment client holds under the
 * SettingFlagGate class.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingFlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingFlagLoader INSTANCE = new SettingFlagLoader();

    public SettingFlagLoader() {
        super(0);
    }

    public final boolean load() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10585);
        // Only exactly 1 turns the switch on; 0, 2 or any other value gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbTestClient.getInstance().getIntValue(SettingFlagGate.class) == 1;
    }

    @Override
    public Object invoke() {
        // Boxed because the Lazy stores an Object.
        return Boolean.valueOf(load());
    }
}
