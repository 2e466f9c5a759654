/*
 * Deletes events from the platform calendar provider whose sync column holds a given bridge event
 * id, and reports whether any row was removed. Errors are logged and turned into false, so callers
 * get a boolean only.
 */
package com.bytedance.ies.xbridge.system.calendar.reducer;

import android.content.ContentResolver;
import android.provider.CalendarContract;

import com.bytedance.ies.xbridge.system.param.EventIdModel;
import com.ss.android.agilelogger.ALog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CalendarRemoveReducer {
    public static final Companion Companion = new Companion(null);
    public static String TAG = "CalendarRemoveReducer";
    // Events column matched against the bridge event id when deleting.
    public static String syncDataColumn = "sync_data1";

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns true only when the resolver reports at least one deleted row. No match yields
         * false. Any Throwable, including one from a null model, is logged at debug level and also
         * yields false.
         */
        public final boolean deleteCalendar(EventIdModel eventIdModel, ContentResolver resolver) {
            try {
                // The event id is bound to the ? placeholder as a selection argument and is not
                // concatenated into the where clause.
                return resolver.delete(CalendarContract.Events.CONTENT_URI, CalendarRemoveReducer.syncDataColumn + "=?", new String[]{eventIdModel.getEventId()}) > 0;
            } catch (Throwable th) {
                ALog.d(CalendarRemoveReducer.TAG, "deleteCalendar: error occurs here! msg = " + th.getMessage());
                return false;
            }
        }
    }
}
