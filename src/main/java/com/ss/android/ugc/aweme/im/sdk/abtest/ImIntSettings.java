/*
 * Exposes one integer experiment setting. getIntSetting returns the patch proxy's result when it
 * reports isSupported; otherwise it asks the ABManager singleton for the int value keyed by this
 * class on every call, with nothing cached. settingValue is the field marked as the default group.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.AbGroup;

import imsaas.com.bytedance.ab.core.ABManager;

import kotlin.Metadata;

@Metadata
public final class ImIntSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImIntSettings instance = new ImIntSettings();
    @AbGroup(isDefault = true)
    public static final int settingValue = 2;

    public static final int getIntSetting() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10851);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ABManager.getInstance().getIntValue(ImIntSettings.class);
    }
}
