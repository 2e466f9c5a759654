package com.bytedance.bdlocation.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;

/**
 * The one place the SDK reads cell and Wi-Fi data from the system. A read that is refused (no
 * permission) or fails gives null, or an empty list for the scan results.
 */
public final class LocationInfoCollector {
    private LocationInfoCollector() {
    }

    public static CellLocation getCellLocation(TelephonyManager tm) {
        try {
            return tm != null ? tm.getCellLocation() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<CellInfo> getAllCellInfo(TelephonyManager tm) {
        try {
            return tm != null ? tm.getAllCellInfo() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static WifiInfo getConnectionInfo(Context context, WifiManager wifiManager) {
        try {
            return wifiManager != null ? wifiManager.getConnectionInfo() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static List<ScanResult> getScanResults(Context context, WifiManager wifiManager) {
        try {
            List<ScanResult> results = wifiManager != null ? wifiManager.getScanResults() : null;
            return results != null ? results : Collections.<ScanResult>emptyList();
        } catch (RuntimeException e) {
            return Collections.emptyList();
        }
    }
}
