/*
 * Holds the process-wide settings and the cache of store handles for this multi-process mode. init
 * records the context once, builds the provider URI from the package name, and installs either the
 * given monitor or one that ignores every event. The getRepo variants all go through getKeva with
 * different isSp and initSync flags, and getKeva caches one KevaMultiProcessFastImpl per name,
 * using a locked recheck so that only one is built per name.
 */
package com.bytedance.keva.ext.fast;

import android.content.Context;
import android.net.Uri;

import com.bytedance.keva.Keva;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KevaMultiProcessFast {
    /**
     * Keyed by name alone, so the flags of the first request for a name decide which handle is
     * built.
     */
    public static final Map<String, Keva> KEVA_MAP = new ConcurrentHashMap<>();
    public static Context sContext;
    public static Uri CALL_URI;

    public static KevaMultiProcessFastMonitor sMonitor;

    public static Context getContext() {
        return sContext;
    }

    public static KevaMultiProcessFastMonitor getMonitor() {
        return sMonitor;
    }

    public static boolean enable() {
        // True only after init has run with a non-null context.
        return sContext != null && sMonitor != null;
    }

    public static synchronized void init(final Context context, KevaMultiProcessFastMonitor monitor) {
        // Only the first call with a non-null context has any effect; later calls keep the
        // existing context, URI and monitor.
        if (sContext == null) {
            sContext = context;
            CALL_URI = Uri.parse("content://" + sContext.getApplicationInfo().packageName + ".fast.KevaMultiProcessContentProvider");
            if (monitor != null) {
                sMonitor = monitor;
            } else {
                // Fall back to a monitor that ignores all events
                sMonitor = (kvTag, event, stack) -> {
                };
            }
        }
    }

    public static void forceInit() {

    }

    public static Keva getRepo(String repoName) {
        return getKeva(repoName, false, false);
    }

    public static Keva getRepoSync(String repoName) {
        return getKeva(repoName, false, true);
    }

    public static boolean isRepoPorted(String repoName) {
        return Keva.isRepoPorted(repoName);
    }

    public static Keva getRepoFromSp(final Context context, String spName) {
        return getKeva(spName, true, false);
    }

    public static Keva getRepoFromSpSync(final Context context, String spName) {
        return getKeva(spName, true, true);
    }

    public static Keva getKeva(String kevaName, boolean isSp, boolean initSync) {
        Keva keva = KEVA_MAP.get(kevaName);
        if (keva == null) {
            synchronized (KevaMultiProcessFast.class) {
                keva = KEVA_MAP.get(kevaName);
                if (keva == null) {
                    keva = new KevaMultiProcessFastImpl(kevaName, isSp, initSync);
                    KEVA_MAP.put(kevaName, keva);
                }
            }
        }
        return keva;
    }
}
