package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Reads the mobile country and network code of the SIM operator.
 */
public final class MccMncUtils {
    private MccMncUtils() {
    }

    /**
     * Returns the SIM operator's MCC and MNC as one string (e.g. "46000"), or "" when there is no
     * SIM or it can't be read.
     */
    public static String getMccMnc() {
        try {
            TelephonyManager manager = (TelephonyManager) AppContextManager.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager != null ? manager.getSimOperator() : null;
            return operator != null ? operator : "";
        } catch (Exception e) {
            return "";
        }
    }
}
