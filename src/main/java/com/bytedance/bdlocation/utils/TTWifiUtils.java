/*
 * Collects Wi-Fi and base-station data for location requests, with each part gated by a
 * BDLocationConfig switch. getWifiInfo leads to getWifiInfoByDetail. That method merges the
 * connected access point from getConnectWifiInfo with filtered scan results from getWifiList into
 * WifiInfo records, sorts them and caps them at the configured count; getWifiInfoArray then turns
 * them into a Gson array. SSID and BSSID reads of the connected network go through the ApiNames
 * wrappers, which can substitute a value for the real call. isMatched compares two record lists by
 * shared MAC addresses.
 */
package com.bytedance.bdlocation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.model.BaseStation;
import com.bytedance.bdlocation.netwok.model.WifiInfo;
import com.bytedance.helios.sdk.ApiNames;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TTWifiUtils {

    public static BaseStation getBaseStation(final Context context) {
        BaseStation baseStation = null;
        try {
            // Returns null when base-site upload is switched off, or when building or reading the
            // station throws; the exception is logged, not rethrown.
            if (BDLocationConfig.isUploadBaseSite()) {
                baseStation = new BaseStationHelper(context).getBaseStation();
            }
        } catch (Exception e) {
            Logger.e("get base station error", e);
        }
        return baseStation;
    }

    public static JsonArray getWifiInfo(final Context context) {
        if (context == null) {
            return null;
        }

        JsonArray wifiInfoArray = null;
        try {
            if (BDLocationConfig.isUploadWIFI()) {
                wifiInfoArray = getWifiInfoArray(context);
            }
        } catch (Exception e) {
            Logger.e("", e);
        }
        return wifiInfoArray;
    }

    /**
     * A MAC passes when it is six colon-separated two-character groups from the pattern's
     * character class, such as aa:01:BC:23:de:45, and is not the literal 02:00:00:00:00:00, which
     * the pattern alone would accept. Null or empty input returns false.
     */
    public static boolean isValidWifiInfo(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if (mac.matches("^[0-9|A-Z|a-z]{2}(:[0-9|A-Z|a-z]{2}){5}$")
            && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
            return true;
        }
        return false;
    }

    public static boolean isWifi(Context context) {
        // Any exception, including one from a null context or a missing service, yields false;
        // only an available active network of type 1 returns true.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                if (1 == activeNetworkInfo.getType()) {
                    return true;
                }
            }
        } catch (Exception e) {

        }

        return false;
    }

    public static JsonArray getWifiInfoArray(final Context context) {
        List<WifiInfo> wifiInfoList = getWifiInfoByDetail(context);
        if (wifiInfoList == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<WifiInfo> element type for Gson.
        Type listType = new TypeToken<List<WifiInfo>>() {
        }.getType();
        JsonElement wifiData = Util.toJsonTreeSafely(wifiInfoList, listType);
        if (wifiData == null || !wifiData.isJsonArray()) {
            return null;
        }
        return wifiData.getAsJsonArray();
    }

    public static android.net.wifi.WifiInfo getConnectWifiInfo(Context context) {
        android.net.wifi.WifiInfo wifiInfo = null;
        // Needs a non-null context and isWifi to be true before touching WifiManager; any
        // Throwable inside, such as one from a missing Wi-Fi NetworkInfo, is logged and gives
        // null.
        if (context != null && isWifi(context)) {
            try {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
                wifiInfo = LocationInfoCollector.getConnectionInfo(context, wifiManager);
                ConnectivityManager connManager =
                    (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                // Even when connection info was read, null is returned unless the Wi-Fi network is
                // CONNECTED, and also when the info or its intercepted SSID is null.
                if (wifiNetworkInfo.getState() != NetworkInfo.State.CONNECTED) {
                    return null;
                }
                if (wifiInfo == null
                    || com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getSSID(wifiInfo) == null) {
                    return null;
                }
                return wifiInfo;
            } catch (Throwable e) {
                Logger.e("", e);
            }
        }
        return null;
    }

    public static List<ScanResult> getWifiList(Context context) {
        if (context == null) {
            return null;
        }

        List<ScanResult> listWifi = new ArrayList<>();

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            List<ScanResult> scanResults = LocationInfoCollector.getScanResults(context, wifiManager);
            // Skips blank SSIDs and ad-hoc networks whose capabilities contain [IBSS]. The result
            // can be empty; null means a null context or no WifiManager.
            for (ScanResult scanResult : scanResults) {
                if (scanResult.SSID == null || scanResult.SSID.length() == 0 || scanResult.capabilities.contains(
                    "[IBSS]")) {
                    continue;
                }
                Logger.d("SSID:" + scanResult.SSID + "--BSSID:" + scanResult.BSSID);
                listWifi.add(scanResult);
            }
            return listWifi;
        }
        return null;
    }

    public static List<WifiInfo> getWifiInfoByDetail(Context context) {
        if (!BDLocationConfig.isUploadWIFI()) {
            return null;
        }

        List<ScanResult> wifiList = getWifiList(context);
        android.net.wifi.WifiInfo connectWifi = getConnectWifiInfo(context);
        List<WifiInfo> wifiInfoList = new ArrayList<>();
        String connectWifiMac = "";
        if (connectWifi != null) {
            connectWifiMac = com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getBSSID(connectWifi);
        }
        if (isValidWifiInfo(connectWifiMac)) {
            WifiInfo connectWifiInfo = new WifiInfo();
            String ssid = com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getSSID(connectWifi);
            // Strips the quotes that may surround the SSID, so "Office" becomes Office; unquoted
            // names pass unchanged.
            if (!TextUtils.isEmpty(ssid) && ssid.matches("\".*\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            connectWifiInfo.wifiName = ssid;
            connectWifiInfo.wifiMac = connectWifiMac;
            connectWifiInfo.rssi = connectWifi.getRssi();
            connectWifiInfo.isCurrent = 1;
            connectWifiInfo.timeStamp = Util.getCurrentTimeSeconds();
            wifiInfoList.add(connectWifiInfo);
        }

        if (wifiList != null && !wifiList.isEmpty()) {
            for (int i = 0; i < wifiList.size(); i++) {
                ScanResult item = wifiList.get(i);
                // Skips entries without an SSID or BSSID, and the connected access point itself
                // (compared case-insensitively), so it is not listed twice.
                if (item == null || TextUtils.isEmpty(item.SSID) || TextUtils.isEmpty(item.BSSID)
                    || item.BSSID.equalsIgnoreCase(connectWifiMac)) {
                    continue;
                }
                WifiInfo wifiInfo = new WifiInfo();
                wifiInfo.wifiName = item.SSID;
                wifiInfo.wifiMac = item.BSSID;
                wifiInfo.rssi = item.level;
                wifiInfo.isCurrent = 0;
                // ScanResult.timestamp is microseconds since boot. Wall time minus elapsedRealtime
                // gives the boot instant in ms, the scan offset is added in ms, and the sum
                // becomes seconds. Example: now 5,000,000 ms, uptime 2,000,000 ms and timestamp
                // 1,500,000,000 µs give (3,000,000 + 1,500,000) / 1000 = 4,500 s.
                wifiInfo.timeStamp =
                    (System.currentTimeMillis() - SystemClock.elapsedRealtime() + (item.timestamp / 1000L)) / 1000L;
                wifiInfoList.add(wifiInfo);
            }
            // The order comes from WifiInfo's own comparison, so the connected entry added first
            // need not stay first; with no scan results the list is left unsorted.
            Collections.sort(wifiInfoList);
        }
        int size = wifiInfoList.size();
        // Keeps at most getWifiNum entries: 12 records with a limit of 10 return the first 10. The
        // result is a subList view of the local list.
        return wifiInfoList.subList(0, size > BDLocationConfig.getWifiNum() ? BDLocationConfig.getWifiNum() : size);
    }

    public static boolean isMatched(List<WifiInfo> listA, List<WifiInfo> listB, double threshold) {
        // Any null or empty list gives false.
        if (listA == null || listA.isEmpty() || listB == null || listB.isEmpty()) {
            return false;
        }

        int sizeB = listB.size();
        Set<String> setB = new HashSet<>(sizeB);

        for (int i = 0, length = listB.size(); i < length; i++) {
            setB.add(listB.get(i).wifiMac);
        }

        int sizeA = listA.size();

        double finalThreshold = threshold;

        int count = 0;
        for (int i = 0; i < sizeA; i++) {
            String itemA = listA.get(i).wifiMac;
            if (setB.contains(itemA)) {
                ++count;

                // The ratio is checked after each hit and measured against listA only. Example:
                // with sizeA 4 and threshold 0.5, the second hit returns true (2 / 4 = 0.5).
                // Duplicate MACs in listA each count, and a threshold of 0 or less returns true at
                // the first hit.
                if ((count * 1.0) / sizeA >= finalThreshold) {
                    return true;
                }
            }
        }

        return false;
    }

    // Routes WifiInfo.getBSSID() through the privacy API interceptor
    public static String com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getBSSID(android.net.wifi.WifiInfo info) {
        // When beforeCall's first element is true, its second element is returned in place of the
        // real getBSSID call and afterCall is skipped; otherwise the real value is read and passed
        // to afterCall before being returned.
        ApiNames.enter(101100);
        Pair pair = ApiNames.beforeCall(info, new Object[0], 101100, "java.lang.String", false, null);
        if ((Boolean) pair.first) {
            return (String) pair.second;
        }
        String bssid = info.getBSSID();
        ApiNames.afterCall(bssid, info, new Object[0], 101100,
                "com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getBSSID(Landroid/net/wifi/WifiInfo;)Ljava/lang/String;");
        return bssid;
    }

    // Routes WifiInfo.getSSID() through the privacy API interceptor
    public static String com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getSSID(android.net.wifi.WifiInfo info) {
        // Same flow as the BSSID wrapper under its own API id: a true first element returns the
        // supplied SSID instead.
        ApiNames.enter(101000);
        Pair pair = ApiNames.beforeCall(info, new Object[0], 101000, "java.lang.String", false, null);
        if ((Boolean) pair.first) {
            return (String) pair.second;
        }
        String ssid = info.getSSID();
        ApiNames.afterCall(ssid, info, new Object[0], 101000,
                "com_bytedance_bdlocation_utils_TTWifiUtils_android_net_wifi_WifiInfo_getSSID(Landroid/net/wifi/WifiInfo;)Ljava/lang/String;");
        return ssid;
    }

    //--------------------wifi结束---------------------------------------------

}
