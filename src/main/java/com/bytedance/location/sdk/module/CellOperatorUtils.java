/*
 * Reads the mobile country and network codes of the SIM or of the current network through
 * TelephonyManager and returns (0, 0) when they can't be read. It also guards a cell-info lookup
 * behind the coarse location permission.
 */
package com.bytedance.location.sdk.module;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.location.sdk.module.mapper.CellInfoMapperWcdma;
import com.bytedance.location.sdk.module.model.CellInfo2;
import com.bytedance.location.sdk.module.util.PermissionUtil;
import com.bytedance.location.sdk.module.util.TextFormatUtil;

import java.util.Collections;
import java.util.List;

public class CellOperatorUtils {


    /**
     * Splits getSimOperator's string into its first three characters (MCC) and the rest (MNC):
     * "12345" passes "123" and "45" to TextFormatUtil.parseInt. A null context, a null operator
     * string, one shorter than three characters, or any exception yields (0, 0).
     */
    public static Pair<Integer, Integer> getSimMccMnc(Context context) {
        Pair<Integer, Integer> mccAndMnc = new Pair<Integer, Integer>(0, 0);
        if (context == null) {
            return mccAndMnc;
        }

        try {
            Context mContext = context.getApplicationContext();
            TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            String mccMnc = mTelephonyManager.getSimOperator();


            Logger.v("{Location}", "get mcc and mnc, mccAndMnc:%s", mccMnc);
            if (mccMnc != null && mccMnc.length() >= 3) {
                int mcc = TextFormatUtil.parseInt(mccMnc.substring(0, 3));
                int mnc = TextFormatUtil.parseInt(mccMnc.substring(3));
                mccAndMnc = new Pair<Integer, Integer>(mcc, mnc);
            }
        } catch (Exception e) {
            Logger.e("{Location}", "Get sim mcc and mnc error. e: %s", e.getLocalizedMessage());
            e.printStackTrace();
            // ignore
        }
        return mccAndMnc;
    }


    /**
     * Same split as getSimMccMnc, applied to getNetworkOperator, the operator of the registered
     * network, and looked up on the given context rather than its application context.
     */
    public static Pair<Integer, Integer> getNetworkMccMnc(Context context) {
        Pair<Integer, Integer> mccAndMnc = new Pair<Integer, Integer>(0, 0);
        if (context == null) {
            return mccAndMnc;
        }

        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mccMnc = mTelephonyManager.getNetworkOperator();

        Logger.v("{Location}", "get mcc and mnc, mccAndMnc:%s", mccMnc);
        if (mccMnc != null && mccMnc.length() >= 3) {
            int mcc = TextFormatUtil.parseInt(mccMnc.substring(0, 3));
            int mnc = TextFormatUtil.parseInt(mccMnc.substring(3));
            mccAndMnc = new Pair<Integer, Integer>(mcc, mnc);
        }

        return mccAndMnc;
    }

    /**
     * Returns an immutable empty list for a null context or when ACCESS_COARSE_LOCATION is not
     * granted; otherwise a new CellInfoMapperWcdma builds the list for reqType.
     */
    public static List<CellInfo2> scanWifiInfos(Context context, String reqType) {
        if (context == null || !PermissionUtil.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return Collections.emptyList();
        }

        return new CellInfoMapperWcdma().getCellInfos(context, reqType);
    }
}
