/*
 * Computes LevelSwitch's flag by comparing the int setting keyed by LevelSwitch with
 * LevelSwitch.INSTANCE.getLevel(). With level 1, a stored 1 gives true and 0 or 2 give false.
 */
package com.ss.android.ugc.aweme.im.service.qos;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LevelSwitchInitializer extends Lambda implements Function0 {
    public static final LevelSwitchInitializer INSTANCE = new LevelSwitchInitializer();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LevelSwitchInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return readSwitch();
    }

    public final boolean readSwitch() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31114);
        // A supported proxy supplies the Boolean directly, and the settings read and comparison
        // are skipped.
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any Throwable from the settings read becomes false, so the Lazy caches off instead of
        // failing.
        try {
            if (AbSettingsManager.getInstance().getIntValue(LevelSwitch.class) == LevelSwitch.INSTANCE.getLevel()) {
                return true;
            }
            return false;
        } catch (Throwable unused) {
            return false;
        }
    }
}
