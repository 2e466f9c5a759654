/*
 * Hands out SharedPreferences by forwarding each call to the BdpAppKVService that BdpManager
 * returns, through one lazily created shared instance.
 */
package com.bytedance.bdp.appbase.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.manager.BdpManager;

public class BdpAppKVUtil {
    public static BdpAppKVUtil instance = null;

    /**
     * Double-checked creation: the unlocked check skips the lock once an instance exists, and the
     * check under the lock stops two racing threads from each creating one.
     */
    public static BdpAppKVUtil getInstance() {
        if (instance == null) {
            synchronized (BdpAppKVUtil.class) {
                if (instance == null) {
                    instance = new BdpAppKVUtil();
                }
            }
        }
        return instance;
    }

    public SharedPreferences getProcessSafeSp(Context context, String preferenceKey) {
        return BdpManager.getInst().getService(BdpAppKVService.class).getProcessSafeSp(context, preferenceKey);
    }

    public SharedPreferences getSharedPreferences(Context context, String preferenceKey) {
        return BdpManager.getInst().getService(BdpAppKVService.class).getSharedPreferences(context, preferenceKey);
    }
}
