/*
 * Computes the heartbeat interval cached in UserActiveStatusSceneSwitch.lazyHeartbeatInterval by
 * reading the "other_profile_heartbeat_time_interval" entry of the shared settingsMap. It does not
 * load the map itself, so it relies on isSceneEnabled having filled settingsMap first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UserActiveStatusSceneSwitchInit extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final UserActiveStatusSceneSwitchInit INSTANCE;

    static {
        UserActiveStatusSceneSwitchInit singleton = new UserActiveStatusSceneSwitchInit();
        INSTANCE = singleton;
    }

    public UserActiveStatusSceneSwitchInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        return load();
    }

    public final long load() {
        Double d;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10911);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        HashMap<String, Double> map = UserActiveStatusSceneSwitch.instance.getSettingsMap();
        // A null map or a missing key gives 0, which isHeartbeatEnabled treats as off and which
        // the Lazy then keeps. A value of 30.8 becomes 30 because it is cut down to a long.
        return (map == null || (d = map.get("other_profile_heartbeat_time_interval")) == null) ? 0L : (long) d.doubleValue();
    }

}
