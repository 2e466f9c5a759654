/*
 * Exposes static logging entry points whose only effect is to evaluate a debug flag, which is
 * computed once through DebugFlagProvider and cached in debugFlag. The message and throwable
 * arguments are never used, but callers still build their message strings before each call.
 */
package com.ss.android.ugc.sicily.safemode;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class SafeModeLog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final SafeModeLog instance;

    public static final Lazy debugFlag;

    private final boolean isDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 65544);
        // Kotlin's default lazy is synchronized, so DebugUtils.isDebug runs once per process and
        // later calls return the cached Boolean.
        return (Boolean) (result.isSupported ? result.result : debugFlag.getValue());
    }

    public static final void log(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 65543).isSupported) {
            return;
        }
        // Only evaluates the debug flag; the message is not written anywhere.
        instance.isDebug();
    }

    public static final void logWithThrowable(String message, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{message, throwable}, null, changeQuickRedirect, true, 65542).isSupported) {
            return;
        }
        // Only evaluates the debug flag; the message is not written anywhere.
        instance.isDebug();
    }

    static {
        instance = new SafeModeLog();
        // The function object is passed here, not called, so DebugUtils.isDebug does not run until
        // the first log call.
        debugFlag = LazyKt.lazy(DebugFlagProvider.INSTANCE);
    }
}
