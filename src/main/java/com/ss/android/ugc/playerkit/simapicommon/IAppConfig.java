package com.ss.android.ugc.playerkit.simapicommon;

import android.content.Context;

import com.bytedance.common.utility.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the player kit needs to know about the host app.
 */
public interface IAppConfig {
    List<String> getHostList();

    boolean isDebug();

    String getAppVersion();

    String getUpdateVersionCode();

    String getDeviceId(Context context);

    int getAppId();

    String getChannel();

    String getRegion();

    /** The network the app is on now, as the play reports name it. */
    default String getAccess(Context context) {
        return String.valueOf(NetworkUtils.getNetworkType(context));
    }

    default String getAppName() {
        return "";
    }

    default String getVersionName() {
        return getAppVersion();
    }

    default boolean isEnabled() {
        return false;
    }

    default int getBufferSize() {
        return 0;
    }

    default List<String> getKeys() {
        return new ArrayList<>();
    }
}
