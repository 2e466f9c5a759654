/*
 * Exposes one boolean experiment switch, computed once by SettingFlagLoader and cached in
 * cachedFlag for later calls.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingFlagGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingFlagGate INSTANCE = new SettingFlagGate();
    public static final Lazy cachedFlag = LazyKt.lazy(SettingFlagLoader.INSTANCE);

    /**
     * The method is static, so PatchProxy gets a null receiver with the static flag set to true.
     */
    public static final boolean isFlagEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10586);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : ((Boolean) cachedFlag.getValue()).booleanValue();
    }
}
