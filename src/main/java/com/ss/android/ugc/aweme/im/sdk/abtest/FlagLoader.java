/*
 * Computes FlagConfig's flag for its Lazy by reading the integer setting stored under FlagConfig
 * and comparing it with FlagConfig's expected value.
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
public final class FlagLoader extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FlagLoader INSTANCE = new FlagLoader();

    public FlagLoader() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(loadEnabled());
    }

    public final boolean loadEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10226);
        // With expected left at 1, a stored setting of 1 gives true, and any other value, such as
        // 0 or 2, gives false.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(FlagConfig.class) == FlagConfig.INSTANCE.getExpected();
    }
}
