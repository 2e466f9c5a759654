package com.ss.android.common.applog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Traces what becomes of the logs: events stored, dropped or expired and the requests that carry
 * them. Holds the callbacks registered through AppLog.
 */
public final class LogTrace {
    private static final List<LogRequestTraceCallback> callbacks = new CopyOnWriteArrayList<>();

    private LogTrace() {
    }

    static void register(LogRequestTraceCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public interface LogRequestTraceCallback {
        void onEventDiscard(int discardReason);

        void onEventExpired(List<Long> eventIndexes);

        void onEventInsertResult(boolean success, long eventIndex);

        void onLogRequestResult(boolean success, List<Long> eventIndexes);

        void onPackSizeOverflow(String packSizeMsg);

        void onEventSizeOverflow(String category, String tag, String label, int extSize);

        void onLogDataStateChange(String dataSource, String sessionId, String eventIndex, boolean success,
                String errorMessage);
    }
}
