/*
 * Supplies a static logging facade whose level methods (d, v, i, w, e, println) all return 0
 * without writing anything, so calls through it produce no log output. Only getStackTraceString
 * does real work: it first asks the hotfix PatchProxy whether a replacement is active and
 * otherwise delegates to android.util.Log.
 */
package com.ss.android.ugc.aweme.im.saas.log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Log {
    /**
     * Hotfix redirect consulted by getStackTraceString; while it leaves the call unsupported, the
     * platform implementation runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns 0 and discards its arguments, as do the other level methods below.
     */
    public static int d(String tag, String content) {
        return 0;
    }

    public static int d(String tag, String content, Throwable tr) {
        return 0;
    }

    public static String getStackTraceString(Throwable tr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tr}, null, changeQuickRedirect, true, 9982);
        return result.isSupported ? (String) result.result : android.util.Log.getStackTraceString(tr);
    }

    public static int println(int priority, String tag, String content) {
        return 0;
    }

    public static int v(String tag, String content) {
        return 0;
    }

    public static int v(String tag, String content, Throwable tr) {
        return 0;
    }

    public static int i(String tag, String content) {
        return 0;
    }

    public static int i(String tag, String content, Throwable tr) {
        return 0;
    }

    public static int w(String tag, String content) {
        return 0;
    }

    public static int w(String tag, String content, Throwable tr) {
        return 0;
    }

    public static int w(String tag, Throwable tr) {
        return 0;
    }

    public static int e(String tag, String content) {
        return 0;
    }

    public static int e(String tag, String content, Throwable tr) {
        return 0;
    }
}
