/*
 * Funnels info, message, exception and throwable logging through static entry points that share
 * the debugEnabled flag and the loggers list. Info and message calls route to logWithLevel at
 * level 3, and the logger paths run only while debugEnabled is set and loggers is non-null. In
 * debug builds, as DebugUtils.isDebug decides, logException throws the exception instead of
 * logging it.
 */
package com.ss.android.ugc.sicily.common.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

public class LogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile boolean debugEnabled;
    /**
     * CopyOnWriteArrayList lets the loops iterate while other threads add or remove loggers
     * without a ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<Logger2> loggers;

    public static void logInfo(String str) {
        if (PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 49334).isSupported) {
            return;
        }
        logWithLevel(3, null, str);
    }

    public static void logMessage(String str, String str2) {
        if (PatchProxy.proxy(new Object[]{str, str2}, null, changeQuickRedirect, true, 49335).isSupported) {
            return;
        }
        logWithLevel(3, str, str2);
    }

    public static void logException(Exception exc) {
        if (PatchProxy.proxy(new Object[]{exc}, null, changeQuickRedirect, true, 49327).isSupported) {
            return;
        }
        // An empty message is passed, and it only shows up when a checked exception is wrapped in
        // a debug build.
        logException("", exc);
    }

    public static void logException(String str, Exception exc) {
        if (PatchProxy.proxy(new Object[]{str, exc}, null, changeQuickRedirect, true, 49337).isSupported) {
            return;
        }
        if (DebugUtils.isDebug()) {
            if (exc instanceof RuntimeException) {
                // A RuntimeException is rethrown unchanged, and any other exception is wrapped
                // with str as the message and exc as the cause.
                throw (RuntimeException) exc;
            }
            throw new RuntimeException(str, exc);
        } else if (debugEnabled && loggers != null) {
            // registered loggers are queried, but nothing is forwarded to them
            for (Logger2 logger : loggers) {
                if (logger != null && logger.isEnabled()) {
                }
            }
        }
    }

    public static void logThrowable(Throwable th) {
        if (PatchProxy.proxy(new Object[]{th}, null, changeQuickRedirect, true, 49340).isSupported) {
            return;
        }
        if (debugEnabled && loggers != null) {
            for (Logger2 logger : loggers) {
                if (logger != null && logger.isEnabled()) {
                }
            }
        }
    }

    public static void logWithLevel(int i, String str, String str2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), str, str2}, null, changeQuickRedirect, true, 49328).isSupported) {
            return;
        }
        if (debugEnabled && loggers != null) {
            for (Logger2 logger : loggers) {
                if (logger != null && logger.isEnabled() && str == null) {
                }
            }
        }
    }
}
