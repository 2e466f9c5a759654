/*
 * Routes IM logging to AppLogger through static helpers on a singleton. Each helper that writes
 * does so only when isRelease holds, which is when AppContextManager reports that the app is not
 * in debug mode; logDebug never writes anything. All methods except warn first ask PatchProxy and
 * return early when it reports the call as supported.
 */
package com.ss.android.ugc.aweme.im.service.log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import kotlin.Metadata;

@Metadata
public final class ImLog {

    public static final ImLog INSTANCE = new ImLog();
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When PatchProxy handles the call, its boxed Boolean is returned; otherwise, release means
     * not debug.
     */
    private final boolean isRelease() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31372);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !AppContextManager.INSTANCE.isDebug();
    }

    public static final void logInfo(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 31376).isSupported) {
            return;
        }
        // logInfo passes level 4, warn passes 5, and logError and both logErrorWithTrace forms
        // pass 6.
        if (INSTANCE.isRelease()) {
            AppLogger.log(4, tag, message);
        }
    }

    // Debug messages are dropped.
    public static final void logDebug(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 31375).isSupported) {
            return;
        }
    }

    /**
     * Unlike the other helpers, warn has no PatchProxy check and goes straight to the release
     * test.
     */
    public static final void warn(String tag, String message) {
        if (INSTANCE.isRelease()) {
            AppLogger.log(5, tag, message);
        }
    }

    public static final void logError(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 31371).isSupported) {
            return;
        }
        if (INSTANCE.isRelease()) {
            AppLogger.log(6, tag, message);
        }
    }

    public static final void logErrorWithTrace(String tag, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{tag, throwable}, null, changeQuickRedirect, true, 31374).isSupported) {
            return;
        }
        // Logs the throwable's stack trace string as the message under the given tag.
        if (INSTANCE.isRelease()) {
            AppLogger.log(6, tag, Log.getStackTraceString(throwable));
        }
    }

    public static final void logException(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 31373).isSupported) {
            return;
        }
        // Hands the throwable itself to AppLogger.logException, with no tag or level.
        if (INSTANCE.isRelease()) {
            AppLogger.logException(throwable);
        }
    }

    public static final void logErrorWithTrace(String tag, String message, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 31377).isSupported) {
            return;
        }
        if (INSTANCE.isRelease()) {
            // The empty string adds nothing, so the message runs straight into the trace text with
            // no space or newline.
            AppLogger.log(6, tag, message + "" + Log.getStackTraceString(throwable));
        }
    }
}
