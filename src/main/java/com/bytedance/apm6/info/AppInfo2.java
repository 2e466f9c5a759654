/*
 * Declares read-only accessors for app, device and process details, such as version codes and
 * names, channel, ids, ABI, OS version, process name and pid, plus JSON header and extra objects
 * and a custom string map.
 */
package com.bytedance.apm6.info;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface AppInfo2 {
    Context getContext();

    int getVersionCode();

    String getVersionName();

    long getUpdateVersionCode();

    String getChannel();

    String getDeviceId();

    String getAppId();

    int getAppSdkVersion();

    String getAbi();

    int getOsVersionCode();

    String getOsVersion();

    String getProcessName();

    int getPid();

    JSONObject getHeaderJson();

    JSONObject getExtraJson();

    Map<String, String> getCustomParams();
}
