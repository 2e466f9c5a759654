/*
 * Provides account logging entry points with fixed "AwemeAccount" tags. The d overloads build the
 * tag, either "AwemeAccount" or "AwemeAccount-" plus the caller's tag, then forward to Log.d and
 * return its int; the throwable-only variants pass an empty message. The r overloads all funnel
 * into r(priority, tag, message). That method only checks the priority against the lazily built
 * set from SupportedPriorities, and in a debug build it throws for any other value. Every method
 * first asks PatchProxy.proxy, and when the result is supported it returns that result instead of
 * running its own body.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.account;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.debug.DebugConfig;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class AccountLog {
    /**
     * Shared by all the static methods here and passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AccountLog INSTANCE = new AccountLog();
    /**
     * Built on first use by SupportedPriorities and then reused, so the set is created once per
     * process.
     */
    public static final Lazy supportedPriorities$delegate = LazyKt.lazy(SupportedPriorities.INSTANCE);

    public static final void r(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9729).isSupported) {
            return;
        }
        // Priority 3 is in the supported set, so this overload never trips the debug check.
        r(3, "AwemeAccount", message);
    }

    public static final int d(String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 9731);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return d("AwemeAccount", message);
    }

    public static final void r(Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 9724).isSupported) {
            return;
        }
        // The stack trace becomes the message, and priority 6 is used, which is also a supported
        // value.
        r(6, "AwemeAccount", Log.getStackTraceString(throwable));
    }

    public static final int d(Throwable throwable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{throwable}, null, changeQuickRedirect, true, 9725);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return d("AwemeAccount", "", throwable);
    }

    public static final void r(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 9728).isSupported) {
            return;
        }
        // Example: r("Login", "ok") checks priority 3 with the tag "AwemeAccount-Login".
        r(3, "AwemeAccount-" + tag, message);
    }

    public static final int d(String tag, String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, 9721);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Log.d(tag, message);
    }

    public static final void r(String tag, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{tag, throwable}, null, changeQuickRedirect, true, 9730).isSupported) {
            return;
        }
        r(6, "AwemeAccount-" + tag, Log.getStackTraceString(throwable));
    }

    public static final int d(String tag, Throwable throwable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, throwable}, null, changeQuickRedirect, true, 9727);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return d("AwemeAccount-" + tag, "", throwable);
    }

    public static final void r(int priority, String tag, String message) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(priority), tag, message}, null, changeQuickRedirect, true, 9723).isSupported) {
            return;
        }
        // Rejects a priority only when it is outside {2, 3, 4, 5, 6} and DebugConfig reports a
        // debug build. For example, r(7, "t", "m") throws "Unsupported priority 7" in debug and
        // returns quietly otherwise.
        if (!INSTANCE.getSupportedPriorities().contains(Integer.valueOf(priority)) && DebugConfig.isDebug() && !INSTANCE.getSupportedPriorities().contains(Integer.valueOf(priority))) {
            throw new IllegalArgumentException(("Unsupported priority " + priority).toString());
        }
    }

    public static final int d(String tag, String message, Throwable throwable) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag, message, throwable}, null, changeQuickRedirect, true, 9726);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Log.d(tag, message, throwable);
    }

    /**
     * Returns the patched value when supported, otherwise the lazily created set; the cast is
     * unchecked because the delegate is stored as a raw Lazy.
     */
    private final Set<Integer> getSupportedPriorities() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9722);
        return (Set) (proxy.isSupported ? proxy.result : supportedPriorities$delegate.getValue());
    }
}
