package com.ss.android.ugc.sicily.common.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import kotlin.Metadata;

@Metadata
public final class DebugUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DebugUtils instance = new DebugUtils();

    /**
     * True for debuggable builds or the "local_test" channel. TextUtils.equals is null-safe, so a
     * null channel gives false.
     */
    public static final boolean isDebug() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49345);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (AppInfo2.instance.isDebuggable() || TextUtils.equals(AppInfo2.instance.getChannel(), "local_test")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The app context, as AppInfo2 holds it.
     */
    public static final android.content.Context getContext() {
        return AppInfo2.instance.getContext();
    }

    /**
     * The debug switch for fast crash handling, kept in the "debug_settings" repo; off unless a
     * debug build turned it on.
     */
    public static final boolean isUseFastCrashHandle() {
        return isDebug() && com.bytedance.keva.Keva.getRepo("debug_settings").getBoolean("use_fast_crash_handle", false);
    }

    public static final boolean isLarkInhouse() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49346);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Matches the channel exactly; a null channel gives false.
        return TextUtils.equals(AppInfo2.instance.getChannel(), "lark_inhouse");
    }

    // Events sent so far, counted in debug builds.
    public static volatile int sentEventCount;

    public static final synchronized void onEventSent() {
        if (isDebug()) {
            sentEventCount++;
        }
    }

    public static volatile int monitorEventCount;

    public static final synchronized void onMonitorEvent() {
        if (isDebug()) {
            monitorEventCount++;
        }
    }

    // Pages restored with their host instead of added again, counted in debug builds.
    public static volatile int restoredFragmentsCount;

    public static final void onChildFragmentsRestored() {
        if (isDebug()) {
            restoredFragmentsCount++;
        }
    }
}
