package com.bytedance.bdp.appbase.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Key-value store of the mini-app base, registered by the host in BdpManager: plain and
 * multi-process-safe SharedPreferences by name.
 */
public interface BdpAppKVService extends IBdpService {
    SharedPreferences getProcessSafeSp(Context context, String preferenceKey);

    SharedPreferences getSharedPreferences(Context context, String preferenceKey);
}
