/*
 * Reads SIM and telephony state for carrier sign-in and caches it in static fields: the SIM
 * operator string and a three-state SIM readiness flag. clearCache wipes both, plus the carrier
 * code in AuthUtils. When the PlatformInfo registered in AuthSdk is Resettable, clearCache also
 * resets it, which empties the providers' token caches. NetworkChangeReceiver calls clearCache on
 * each connectivity or service-state broadcast, so the next lookup reads the device again. The
 * class also maps MCC+MNC codes and network type codes to labels and checks runtime permissions.
 */
package com.bytedance.sdk.oneclick;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.sdk.auth.core.AuthSdk;
import com.bytedance.sdk.auth.spi.PlatformInfo;
import com.bytedance.sdk.auth.phone.oneclick.carrier.CarrierAuthHelper;
import com.bytedance.sdk.auth.phone.oneclick.util.ReflectUtils;

public class CarrierUtils {
    public static volatile String simOperator = "";
    /**
     * 0 means not yet checked, 1 ready and -1 not ready; clearCache sets it back to 0.
     */
    public static volatile int simStateCache;
    public static TelephonyManager telephonyManager;

    public static void clearCache() {
        simOperator = "";
        simStateCache = 0;
        AuthUtils.cachedCarrierCode = "";
        PlatformInfo platformInfo = AuthSdk.get(PlatformInfo.class);
        if (platformInfo instanceof CarrierAuthHelper.Resettable) {
            ((CarrierAuthHelper.Resettable) platformInfo).reset();
        }
    }

    public static boolean hasSimCard(Context context) {
        // Only the first call after a reset queries the device; later calls reuse the stored
        // result until clearCache runs.
        if (simStateCache == 0) {
            simStateCache = isSimReady(context) ? 1 : -1;
        }
        return simStateCache > 0;
    }


    public static TelephonyManager getTelephonyManager(Context context) {
        // The TelephonyManager is fetched once through the "phone" system service and then reused
        // for every call.
        return telephonyManager == null ? (telephonyManager = (TelephonyManager) context.getSystemService("phone")): telephonyManager;
    }

    public static String getSimOperator(Context context) {
        if (context == null) {
            return null;
        }
        String operator = null;
        Object simOperator = ReflectUtils.invoke( context, "phone", "getSimOperator");
        try {
            // The cast is inside a try, so a result that is not a String gives null instead of an
            // exception.
            operator = (String) simOperator;
        } catch (Throwable ignored) {
        }
        return operator;
    }


    public static boolean isSimReady(Context context) {
        if (context == null) {
            // With no context, no TelephonyManager, or an exception from getSimState, the SIM
            // counts as ready.
            return true;
        }
        boolean isReady = true;
        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            if (telephonyManager == null) {
                return true;
            }
            // 5 is TelephonyManager.SIM_STATE_READY; any other state, such as absent or locked,
            // counts as not ready.
            isReady = telephonyManager.getSimState() == 5;
        } catch (Exception ignored) {
        }
        return isReady;
    }

    public static String getCachedSimOperator(Context context) {
        // TextUtils.isEmpty is also true for null, so a lookup that returned null or "" is retried
        // on the next call.
        if (TextUtils.isEmpty(simOperator)) {
            simOperator = getSimOperator(context);
        }
        return simOperator;
    }

    // Maps a SIM operator code (MCC+MNC) to a carrier type code.
    public static String getOperatorType(String simOperator) {
        if (TextUtils.isEmpty(simOperator)) {
            return null;
        }
        switch (simOperator) {
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            // A code not listed above, or an empty one, gives null.
            default:
                break;
        }
        return null;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so true is returned without a
        // check. From 23 on, a null context or an empty name gives false, and 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            return context != null && !TextUtils.isEmpty(permission) && context.checkSelfPermission(permission) == 0 ;
        } else {
            return true;
        }
    }


    public static String networkTypeName(int netVersionCode) {
        switch (netVersionCode) {
            case -1:
                return "error";

            case 0:
                return "no_network";

            case 1:
                return "wifi";

            case 2:
                return "cellular";

            case 3:
                return "cellular&wifi";

            // Codes outside -1 to 3, for example 4, map to an empty string.
            default:
                return "";

        }
    }

}
