/*
 * Thin singleton wrapper that forwards red packet messages to ImLog at debug, info or error level,
 * after offering each call to PatchProxy.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.helper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

/**
 * Every level logs under the single tag "RedPacketMonitor" with the message prefixed as "[str]: ".
 * logWarning goes through ImLog.logError, so warnings are recorded at error level.
 */
public final class RedPacketLogger {
    /**
     * Only instance, since the constructor is private.
     */
    public static final RedPacketLogger INSTANCE = new RedPacketLogger();
    public static ChangeQuickRedirect instance;

    private RedPacketLogger() {
    }

    public final void logWarning(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, instance, false, 25801).isSupported) {
            ImLog.logError("RedPacketMonitor", "[" + str + "]: " + str2);
        }
    }

    /**
     * Output is the same as logWarning, so the two cannot be told apart in the log.
     */
    public final void logError(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, instance, false, 25802).isSupported) {
            ImLog.logError("RedPacketMonitor", "[" + str + "]: " + str2);
        }
    }

    /**
     * The debug-level entry point.
     */
    public final void d(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, instance, false, 25803).isSupported) {
            ImLog.logDebug("RedPacketMonitor", "[" + str + "]: " + str2);
        }
    }

    public final void logInfo(String str, String str2) {
        if (!PatchProxy.proxy(new Object[]{str, str2}, this, instance, false, 25804).isSupported) {
            ImLog.logInfo("RedPacketMonitor", "[" + str + "]: " + str2);
        }
    }
}
