/*
 * Static logging entry points that mirror CheckTool's two methods; each one first fetches the
 * lazily loaded CheckTool from CheckToolLoader.
 */
package com.bytedance.ug.sdk.h.checktool.log;

import com.bytedance.ug.sdk.h.checktool.loader.CheckToolLoader;

public class CheckLogger {

    public static void log(String tag, String message, final String reason) {
        CheckTool checkTool = CheckToolLoader.getCheckTool();
    }

    public static void logWithCode(String tag, String message, final int code, final String data) {
        CheckTool checkTool = CheckToolLoader.getCheckTool();
    }
}
