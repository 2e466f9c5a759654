/*
 * Reads the network state through the system ConnectivityManager and TelephonyManager, keeping
 * nothing between calls. getNetType first checks for an active, available network, then maps Wi-Fi
 * to "wifi" and a mobile link to its generation through getNetGeneration.
 */
package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state for the mini-app base: whether a network is up, its type, and the generation of
 * a mobile connection.
 */
public final class NetUtil {
    private NetUtil() {
    }

    /**
     * Null when the system gives no ConnectivityManager or no network is active; both callers
     * treat null as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /** "wifi", a mobile generation ("2g" to "5g"), "unknown", or "none" when offline. */
    public static String getNetType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not available counts as offline, the same as having none.
        if (info == null || !info.isAvailable()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                // For example a mobile link on LTE gives "4g"; any other transport, such as
                // Ethernet, falls to "unknown".
                return getNetGeneration(context);
            default:
                return "unknown";
        }
    }

    /** Generation of the mobile network: "2g", "3g", "4g", "5g" or "unknown". */
    public static String getNetGeneration(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int type;
        try {
            // A missing TelephonyManager becomes the unknown type, so the switch yields "unknown"
            // instead of failing on null.
            type = telephony == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : telephony.getNetworkType();
        } catch (SecurityException e) {
            return "unknown";
        }
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3g";
            // IWLAN is counted together with LTE as "4g".
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            // Any type not listed above, including NETWORK_TYPE_UNKNOWN, gives "unknown".
            default:
                return "unknown";
        }
    }
}
