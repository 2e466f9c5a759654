/*
 * Turns the current Wi-Fi connection's RSSI into a level from 0 to 4, reading the connection info
 * through a wrapper that lets ApiNames replace or observe the getConnectionInfo call.
 */
package com.bytedance.bdp.appbase.base.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Pair;

import com.bytedance.helios.sdk.ApiNames;

public class WifiSignalUtil {
    public static int getSignalLevel(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = getWifiInfo(wifiManager);
        int signal = info.getRssi();
        // The bands run in dBm: 0 to -50 gives 4, down to -70 gives 3, down to -80 gives 2, down
        // to -100 gives 1. For example, -75 gives 2, while a positive value or one below -100
        // gives 0.
        if (signal <= 0 && signal >= -50){
            return 4;
        } else if (signal < -50 && signal >= -70) {
            return 3;
        } else if (signal < -70 && signal >= -80) {
            return 2;
        } else if (signal < -80 && signal >= -100) {
            return 1;
        } else {
            return 0;
        }
    }

    public static WifiInfo getWifiInfo(WifiManager wifiManager) {
        ApiNames.enter(102301);
        Pair pair = ApiNames.beforeCall(wifiManager, new Object[0], 102301, "android.net.wifi.WifiInfo", false, null);
        // When the first element of the pair is true, its second element is returned in place of
        // the real query, and afterCall is skipped.
        if (((Boolean) pair.first).booleanValue()) {
            return (WifiInfo) pair.second;
        }
        WifiInfo connectionInfo = wifiManager.getConnectionInfo();
        // The real result goes to ApiNames.afterCall before it is returned.
        ApiNames.afterCall(connectionInfo, wifiManager, new Object[0], 102301, "com_bytedance_bdp_appbase_base_utils_NetInfoUtil_android_net_wifi_WifiManager_getConnectionInfo(Landroid/net/wifi/WifiManager;)Landroid/net/wifi/WifiInfo;");
        return connectionInfo;
    }
}
