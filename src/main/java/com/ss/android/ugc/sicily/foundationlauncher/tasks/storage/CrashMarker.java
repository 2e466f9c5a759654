/*
 * Crash callback that writes the current time into a key-value repo whenever a crash is reported,
 * and reads that time back for StorageCheckScheduler. The value is stored under key_last_time in
 * crash_marker_repo, so it persists between launches.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.storage;

import com.bytedance.crash.CrashType;
import com.bytedance.crash.callback.CrashCallback;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

// Records the time of the last crash.
@Metadata
public final class CrashMarker extends CrashCallback {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The companion holds no members.
     */
    public static final Companion companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Although named as a check time, this returns the last crash time that onCrash stored, in
     * epoch milliseconds.
     */
    public final long getLastCheckTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 50234);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        Keva repo = Keva.getRepo("crash_marker_repo");
        // A missing repo or a missing key both give 0, which callers read as no crash on record.
        if (repo != null) {
            return repo.getLong("key_last_time", 0);
        }
        return 0;
    }

    @Override
    public void onCrash(CrashType crashType, CrashCallback.CrashInfo crashInfo) {
        if (!PatchProxy.proxy(new Object[]{crashType, crashInfo}, this, changeRedirect, false, 50235).isSupported) {
            // Each crash overwrites the previous value, so only the latest crash time is kept.
            Keva.getRepo("crash_marker_repo").storeLong("key_last_time", System.currentTimeMillis());
        }
    }
}
