/*
 * Reads one integer that the settings manager stores under the SettingValueChecker class, fetching
 * it fresh on each call, and compares it with fixed values.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class SettingValueChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingValueChecker INSTANCE = new SettingValueChecker();

    public final boolean isEnabledType1() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10572);
        // This is an equality check, not a bit test: a value of 3 makes both methods false, and
        // the two can never both be true for the same read.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(SettingValueChecker.class) == 1;
    }

    public final boolean isEnabledType2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10573);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : AbSettingsManager.getInstance().getIntValue(SettingValueChecker.class) == 2;
    }
}
