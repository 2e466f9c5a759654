/*
 * Answers network and carrier questions from the Android system services and caches the carrier
 * code in a static field. initialize keeps the application context and registers the network
 * change receiver once. getNetworkTypeCode feeds isSupported, which admits only cellular links.
 * getNetworkType and getNetworkName give a finer radio class and its log name, read from the older
 * NetworkInfo API.
 */
package com.bytedance.sdk.oneclick;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Network and carrier lookups of the one-click SDK.
 */
public class AuthUtils {
    /**
     * A carrier code is cached only while non-empty, so an unknown carrier is looked up again on
     * each call.
     */
    public static volatile String cachedCarrierCode = "";
    public static EventCallback eventCallback;
    public static Context appContext;

    public enum NetworkType {
        NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5), MOBILE_5G(6);

        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static void setEventCallback(EventCallback callback) {
        eventCallback = callback;
    }

    /**
     * Keeps the application context and listens for network changes, which clear the caches.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        // The registered flag keeps repeated initialize calls from registering the receiver twice.
        if (!NetworkChangeReceiver.registered) {
            NetworkChangeReceiver.register(appContext);
        }
    }

    /**
     * "mobile", "unicom" or "telecom" for the SIM's operator, "" when unknown.
     */
    public static String getCarrierCode(Context context) {
        if (TextUtils.isEmpty(cachedCarrierCode)) {
            String code = "";
            if (CarrierUtils.hasSimCard(context)) {
                // The operator type is a string; only "1", "2" and "3" map to a code, and any
                // other value leaves the code empty.
                String type = CarrierUtils.getOperatorType(CarrierUtils.getCachedSimOperator(context));
                if ("1".equals(type)) {
                    code = "mobile";
                } else if ("2".equals(type)) {
                    code = "unicom";
                } else if ("3".equals(type)) {
                    code = "telecom";
                }
            }
            // When no SIM is present, the empty code stored here keeps the cache unset.
            cachedCarrierCode = code;
        }
        return cachedCarrierCode;
    }

    /**
     * The code that CarrierUtils.networkTypeName reads: -1 error, 0 none, 1 wifi, 2 cellular,
     * 3 cellular and wifi.
     */
    public static int getNetworkTypeCode(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            // No capabilities for the active network counts as no network, which is code 0.
            if (capabilities == null) {
                return 0;
            }
            boolean wifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            boolean cellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            // Wifi and cellular together are checked first, because the expression below would
            // report them as cellular (2).
            if (wifi && cellular) {
                return 3;
            }
            // Cellular wins over wifi here; for example, cellular-only gives 2, wifi-only gives 1
            // and neither gives 0.
            return cellular ? 2 : wifi ? 1 : 0;
        } catch (Throwable e) {
            // Any failure, such as a missing service or permission, gives -1, which isSupported
            // rejects.
            return -1;
        }
    }

    /**
     * The carrier SDKs answer over cellular data only.
     */
    public static boolean isSupported(int networkTypeCode) {
        // Codes 2 and 3 pass, so a device on both wifi and cellular can still use the carrier
        // SDKs.
        return networkTypeCode == 2 || networkTypeCode == 3;
    }

    public static NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A missing service, no active network or one reported unavailable all give NONE.
            if (info == null || !info.isAvailable()) {
                return NetworkType.NONE;
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            }
            // The mobile subtype picks the radio generation, and a subtype not listed here falls
            // back to the generic MOBILE.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return NetworkType.MOBILE_2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NetworkType.MOBILE_3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.MOBILE_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetworkType.MOBILE_5G;
                default:
                    return NetworkType.MOBILE;
            }
        } catch (Throwable e) {
            // A failure reads as no network rather than reaching the caller.
            return NetworkType.NONE;
        }
    }

    public static String getNetworkName(NetworkType networkType) {
        switch (networkType) {
            case WIFI:
                return "wifi";
            case MOBILE_2G:
                return "2g";
            case MOBILE_3G:
                return "3g";
            case MOBILE_4G:
                return "4g";
            case MOBILE_5G:
                return "5g";
            case MOBILE:
                return "mobile";
            // NONE and any value without a case both give "none".
            default:
                return "none";
        }
    }
}
