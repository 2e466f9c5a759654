/*
 * Offers two logging entry points with empty bodies, so calls do nothing and the callback is never
 * invoked.
 */
package com.ss.android.ugc.aweme.utils;

import com.ss.android.ugc.aweme.base.api.common.callback.ApiCallback;

public class Logger2 {
    public static void log(int logLevel, String tag, String msg) {
    }

    public static void logWithCallback(String TAG, final ApiCallback cb) {
    }
}
