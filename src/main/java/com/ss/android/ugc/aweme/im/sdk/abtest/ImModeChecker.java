/*
 * Maps one int mode setting, keyed by the ImModeChecker class in the settings manager, to several
 * yes/no questions. Nothing is cached: every method that gets no supported patch result reads the
 * setting again, so a changed value shows up on the next call. Modes 2 and 5 form one pair and
 * modes 3 and 6 another, while the range checks use thresholds 4 and 2.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class ImModeChecker {
    public static final ImModeChecker INSTANCE = new ImModeChecker();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final boolean isModeTwoOrFive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10865);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Each comparison reads the setting again; mode 5 fails the first test and matches on the
        // second read.
        if (AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) == 2 || AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) == 5) {
            return true;
        }
        return false;
    }

    public final boolean isModeThreeOrSix() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10866);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) == 3 || AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) == 6) {
            return true;
        }
        return false;
    }

    public final boolean isModeFour() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10868);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) == 4) {
            return true;
        }
        return false;
    }

    public final boolean isNever() {
        // Returns false without a patch check or a setting lookup.
        return false;
    }

    public final boolean isModeAtLeastFour() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10869);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Modes 4, 5 and 6 all pass, so mode 5 makes both isModeTwoOrFive and isModeAtLeastFour
        // true.
        if (AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) >= 4) {
            return true;
        }
        return false;
    }

    public final boolean isModeAtLeastTwo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10867);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Modes 0 and 1, or any negative value, give false; every mode from 2 up, including 3 and
        // 6, gives true.
        if (AbSettingsManager.getInstance().getIntValue(ImModeChecker.class) >= 2) {
            return true;
        }
        return false;
    }
}
