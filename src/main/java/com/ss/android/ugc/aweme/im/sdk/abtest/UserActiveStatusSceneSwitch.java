/*
 * Decides for each PullScene whether it is switched on and whether its heartbeat runs, using a
 * settings map from scene keys to numbers. isSceneEnabled loads the shared static settingsMap when
 * it first needs it and looks up the scene. getHeartbeatInterval returns a lazily cached interval
 * that UserActiveStatusSceneSwitchInit reads from that same map. isHeartbeatEnabled requires both.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.ExperimentValue;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.activestatus.PullScene;

import java.util.HashMap;

import com.bytedance.ies.abmock.SettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class UserActiveStatusSceneSwitch {
    @ExperimentValue
    public static HashMap<String, Double> settingsMap;
    public static ChangeQuickRedirect patchRedirect;
    public static final UserActiveStatusSceneSwitch instance;
    public static final Lazy lazyHeartbeatInterval;

    // A scene is enabled when its value in the settings map is 1.
    public final boolean isSceneEnabled(PullScene pullScene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pullScene}, this, patchRedirect, false, 10912);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (pullScene == null) {
            return false;
        }
        try {
            // The map is fetched only while it is null. A null from SettingsManager therefore
            // leads to another fetch on the next call, while a loaded map is reused and never
            // refreshed.
            if (settingsMap == null) {
                settingsMap = (HashMap) SettingsManager.getInstance().getMapValue(UserActiveStatusSceneSwitch.class);
            }
            HashMap<String, Double> hashMap = settingsMap;
            if (hashMap != null) {
                Double d = hashMap.get(pullScene.getValue());
                // The Double is cut down to an int, so 1.0 or 1.7 turn the scene on, and 0.9 or
                // 2.0 do not.
                if (d != null && ((int) d.doubleValue()) == 1) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (Throwable th) {
            AppLogger.log("UserActiveStatusSceneSwitchSettings: " + th.getMessage());
            return false;
        }
    }

    public final HashMap<String, Double> getSettingsMap() {
        return settingsMap;
    }

    public final boolean isHeartbeatEnabled(PullScene pullScene) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pullScene}, this, patchRedirect, false, 10913);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The order around && matters. isSceneEnabled runs first and may fill settingsMap, which
        // the interval initializer reads. If the scene is off, the interval is not computed here.
        return isSceneEnabled(pullScene) && (getHeartbeatInterval() > 0L);
    }

    public final long getHeartbeatInterval() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10914);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return ((Number) lazyHeartbeatInterval.getValue()).longValue();
    }

    static {
        UserActiveStatusSceneSwitch userActiveStatusSceneSwitch = new UserActiveStatusSceneSwitch();
        instance = userActiveStatusSceneSwitch;
        lazyHeartbeatInterval = LazyKt.lazy(UserActiveStatusSceneSwitchInit.INSTANCE);
    }

}
