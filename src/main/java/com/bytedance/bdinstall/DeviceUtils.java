package com.bytedance.bdinstall;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identifiers that the install SDK makes itself. The cdid (client device id) is a random
 * UUID made on first use and kept in the SDK's preferences from then on.
 */
public final class DeviceUtils {
    private static final String PREFS_NAME = "bdinstall_device";
    private static final String KEY_CDID = "cdid";
    private static volatile String sCdid;

    private DeviceUtils() {
    }

    public static String getCdid(Context context) {
        if (!TextUtils.isEmpty(sCdid) || context == null) {
            return sCdid;
        }
        synchronized (DeviceUtils.class) {
            if (TextUtils.isEmpty(sCdid)) {
                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                String cdid = prefs.getString(KEY_CDID, null);
                if (TextUtils.isEmpty(cdid)) {
                    cdid = UUID.randomUUID().toString();
                    prefs.edit().putString(KEY_CDID, cdid).apply();
                }
                sCdid = cdid;
            }
            return sCdid;
        }
    }
}
