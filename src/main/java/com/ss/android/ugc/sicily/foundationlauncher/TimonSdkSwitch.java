/*
 * Reads the integer setting enable_timon_sdk, which AppLauncher compares with 1 to choose between
 * TimonInitTask and SkyEyeTask.
 */
package com.ss.android.ugc.sicily.foundationlauncher;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class TimonSdkSwitch {
    public static final TimonSdkSwitch instance = new TimonSdkSwitch();
    public static ChangeQuickRedirect quickRedirect;

    public final int getEnableTimonSdk() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 50010);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        SettingsManager settingsManager3 = SettingsManager.getInstance();
        // An unset value means 1, the Timon branch; any other stored value, such as 0, selects
        // SkyEyeTask.
        return settingsManager3.getInt("enable_timon_sdk", 1);
    }
}
