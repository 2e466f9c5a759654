/*
 * Static logging entry points for the player SDK. logInfo, logVerboseDetail and logErrorDetail
 * check the shared enabled flag, join tag and message as "tag, msg", and pass that text on to
 * logDebug, logVerbose or logThrowable, which read the shared logSink. Every method first offers
 * its arguments to PatchProxy with its own numeric id, and runs its body only when that call is
 * not reported as supported.
 */
package com.ss.android.ugc.aweme.player.sdk;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PlayerLog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gates logInfo, logVerboseDetail and logErrorDetail (and so logError). It starts false, so
     * those methods drop messages until it is set.
     */
    public static boolean enabled;
    public static LogSink logSink;

    public static void logDebug(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 35042).isSupported) {
            LogSink sink = logSink;
        }
    }

    public static void logVerbose(String msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 35043).isSupported) {
            LogSink sink = logSink;
        }
    }

    public static void logInfo(String tag, String msg) {
        // Example: tag "Net" and msg "open" become "Net, open", which reaches logDebug only while
        // enabled is true.
        if (!PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 35045).isSupported && enabled) {
            logDebug(tag + ", " + msg);
        }
    }

    public static void logVerboseDetail(String tag, String msg) {
        if (!PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 35040).isSupported && enabled) {
            logVerbose(tag + ", " + msg);
        }
    }

    /**
     * Uses the fixed tag "PlayerLog"; the enabled check happens inside logErrorDetail.
     */
    public static void logError(String msg, Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{msg, throwable}, null, changeQuickRedirect, true, 35041).isSupported) {
            logErrorDetail("PlayerLog", msg, throwable);
        }
    }

    public static void logThrowable(Throwable throwable, String msg) {
        if (!PatchProxy.proxy(new Object[]{throwable, msg}, null, changeQuickRedirect, true, 35044).isSupported) {
            LogSink sink = logSink;
        }
    }

    public static void logErrorDetail(String tag, String msg, Throwable throwable) {
        if (!PatchProxy.proxy(new Object[]{tag, msg, throwable}, null, changeQuickRedirect, true, 35046).isSupported && enabled) {
            // With a throwable the text goes to logThrowable; without one it goes to logVerbose,
            // not logDebug.
            if (throwable != null) {
                logThrowable(throwable, tag + ", " + msg);
                return;
            }
            logVerbose(tag + ", " + msg);
        }
    }

    public interface LogSink {
        void log(String tag, String msg);

        void logError(Throwable throwable, String msg);
    }
}
