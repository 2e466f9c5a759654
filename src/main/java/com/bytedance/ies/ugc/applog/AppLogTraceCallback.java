/*
 * Receives AppLog's request-trace callbacks and writes discards, expiries, size overflows and
 * data-state changes through AppLogger as level 6 lines under the tag AppLogLogRequestTrace.
 * Insert results and request results are ignored. initAppLog registers it through
 * registerLogRequestCallback.
 */
package com.bytedance.ies.ugc.applog;

import com.ss.android.common.applog.LogTrace;
import com.ss.android.ugc.aweme.framework.log.AppLogger;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AppLogTraceCallback implements LogTrace.LogRequestTraceCallback {
    /**
     * The companion holds no state; its marker constructor only delegates to the no-arg one.
     */
    public static final Companion companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onEventDiscard(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append("onEventDiscard discardReason(");
        sb.append(i);
        sb.append(')');
        AppLogger.write(6, "AppLogLogRequestTrace", sb.toString());
    }

    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onEventExpired(List<Long> list) {
        StringBuilder sb = new StringBuilder();
        sb.append("onEventExpired teaEventIndex(");
        // The list is appended through its toString, so ids 3 and 4 give "onEventExpired
        // teaEventIndex([3, 4])"; a null list prints as null.
        sb.append(list);
        sb.append(')');
        AppLogger.write(6, "AppLogLogRequestTrace", sb.toString());
    }

    /**
     * Successful and failed inserts alike are dropped without logging.
     */
    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onEventInsertResult(boolean z, long j) {
    }

    /**
     * Request outcomes are deliberately not logged, whether they succeed or fail.
     */
    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onLogRequestResult(boolean z, List<Long> list) {
    }

    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onPackSizeOverflow(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("onPackSizeOverflow packSizeMsg(");
        sb.append(str);
        sb.append(')');
        AppLogger.write(6, "AppLogLogRequestTrace", sb.toString());
    }

    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onEventSizeOverflow(String str, String str2, String str3, int i) {
        StringBuilder sb = new StringBuilder();
        // For example, arguments ("a", "b", "c", 5) produce "onEventSizeOverflow category(a)
        // tag(b) label(c) extSize(5)".
        sb.append("onEventSizeOverflow category(");
        sb.append(str);
        sb.append(") tag(");
        sb.append(str2);
        sb.append(") label(");
        sb.append(str3);
        sb.append(") extSize(");
        sb.append(i);
        sb.append(')');
        AppLogger.write(6, "AppLogLogRequestTrace", sb.toString());
    }

    @Override // com.ss.android.common.applog.LogTrace.LogRequestTraceCallback
    public void onLogDataStateChange(String str, String str2, String str3, boolean z, String str4) {
        StringBuilder sb = new StringBuilder();
        // Null strings print as null through StringBuilder.append, and the flag prints as true or
        // false.
        sb.append("onLogDataStateChange data_source(");
        sb.append(str);
        sb.append(") session_id(");
        sb.append(str2);
        sb.append(") eventIndex(");
        sb.append(str3);
        sb.append(") is_success(");
        sb.append(z);
        sb.append(") error_message(");
        sb.append(str4);
        sb.append(')');
        AppLogger.write(6, "AppLogLogRequestTrace", sb.toString());
    }
}
