/*
 * Holds the process-wide CrashMarker and decides, from the crash time it reads, whether enough
 * time has passed for storage checks. registerCrashMarker must run first; until then isCheckDue
 * treats the last crash time as 0.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.storage;

import com.bytedance.crash.callback.CrashCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class StorageCheckScheduler {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Null until registerCrashMarker runs; a later call replaces it with a new marker and
     * registers that one too.
     */
    public static CrashMarker crashMarker;
    public static final StorageCheckScheduler instance = new StorageCheckScheduler();

    public final void registerCrashMarker() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 50233).isSupported) {
            crashMarker = new CrashMarker();
            CrashCallback.register(crashMarker);
        }
    }

    // True when the last recorded crash is older than the given interval.
    public final boolean isCheckDue(long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, changeRedirect, false, 50232);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        CrashMarker crashMarker2 = crashMarker;
        // With no marker the time is 0, so now minus 0 exceeds any normal interval and the check
        // is due. With j = 86400000 and a crash 7200000 ms ago, 7200000 is not greater than
        // 86400000, so it returns false.
        long lastCheckTime = crashMarker2 != null ? crashMarker2.getLastCheckTime() : 0;
        if (System.currentTimeMillis() - lastCheckTime > j) {
            return true;
        }
        return false;
    }
}
