/*
 * Tests individual bits of one integer that the settings manager stores under the
 * SettingBitChecker class. Unlike the Lazy-backed holders, every method fetches the value again on
 * each call, so a changed setting is seen at once. Each method first checks PatchProxy and returns
 * its result when isSupported is set; otherwise it masks one bit and compares the result with
 * zero.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class SettingBitChecker {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SettingBitChecker INSTANCE = new SettingBitChecker();

    /**
     * Each hasBitN method tests a single bit, so the masked result is either 0 or N. Both are
     * non-negative, which makes the greater-than-zero test the same as a nonzero test.
     */
    public final boolean hasBit1() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10576);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Example: a stored value of 5 (binary 101) makes hasBit1 and hasBit4 true and hasBit2
        // false.
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 1) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit2() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10578);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 2) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit4() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10579);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // The bits are independent: a value of 4 alone sets this one, and 12 sets both this one
        // and hasBit8.
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 4) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit8() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10577);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 8) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit16() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10581);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A value of 48 (32 + 16) makes this and hasBit32 true while hasBit64 stays false.
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 16) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit32() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10582);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 32) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit64() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10584);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Calling several hasBitN methods in a row reads the setting once per call, so if the
        // setting changes between calls, the answers can come from different values.
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 64) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit128() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10574);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 128) > 0) {
            return true;
        }
        return false;
    }

    public final boolean hasBit256() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10575);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // This is the highest bit tested here; a value of 511 sets all nine bits and makes every
        // method in this class return true.
        if ((AbSettingsManager.getInstance().getIntValue(SettingBitChecker.class) & 256) > 0) {
            return true;
        }
        return false;
    }
}
