/*
 * Collects named timing samples in a process-wide map and decides whether tracing is on. isEnabled
 * is true if the optional EnabledCondition passes or any of the three static flags is set;
 * PerfTraceKt consults it and feeds recordDuration.
 */
package dmt.av.video.editing;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;

@Metadata
public final class PerfMonitor {
    public static boolean debugEnabled;

    public static boolean verboseEnabled;
    public static boolean forceEnabled;

    public static EnabledCondition enabledCondition;

    @Metadata
    public interface EnabledCondition {
        boolean check();
    }

    /**
     * Each name maps to a synchronized list of every kept duration, in the order they were added.
     */
    public static final ConcurrentHashMap<String, List<Long>> durationsByName = new ConcurrentHashMap<>();

    public static final PerfMonitor INSTANCE = new PerfMonitor();

    public final boolean isEnabled() {
        EnabledCondition condition = enabledCondition;
        return condition != null && condition.check()
                || forceEnabled || debugEnabled || verboseEnabled;
    }

    /**
     * Keeps durations longer than 2 ms, grouped by name.
     */
    public final void recordDuration(String name, long duration) {
        // TextUtils.isEmpty treats null and empty names alike, so both are dropped; for example a
        // 3 ms sample under "seek" is kept, a 2 ms one is not.
        if (!TextUtils.isEmpty(name)) {
            if (duration > (long) 2) {
                // putIfAbsent keeps a single synchronized list per name, even for concurrent first calls.
                List<Long> durations = durationsByName.get(name);
                if (durations == null) {
                    durationsByName.putIfAbsent(name, Collections.synchronizedList(new ArrayList<Long>()));
                    durations = durationsByName.get(name);
                }

                durations.add(duration);
            }
        }
    }
}
