package com.bytedance.ug.sdk.luckydog.tokenunion.utils;

import android.content.Context;

import com.bytedance.ug.sdk.luckydog.tokenunion.core.TokenUnionManager;

/**
 * Whether this is the app's main process. Before the token union has its context, the main
 * process is assumed.
 */
public class ProcessUtils {
    public static boolean isMainProcess() {
        Context context = TokenUnionManager.getInstance().context;
        return context == null || com.ss.android.common.util.ProcessUtils.isMainProcess(context);
    }
}
