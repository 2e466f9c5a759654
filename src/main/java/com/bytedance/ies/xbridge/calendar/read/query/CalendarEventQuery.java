/*
 * Runs two content-resolver queries in turn: first the event row whose sync_data1 matches the
 * page's identifier, then the reminders of that row's _ID. It folds both into one result model and
 * closes each cursor before returning.
 */
package com.bytedance.ies.xbridge.calendar.read.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.bytedance.ies.xbridge.calendar.event.CalendarEventResultModel;
import com.bytedance.ies.xbridge.calendar.event.ReadCalendarEventParamModel;

/**
 * Reads one calendar event by the bridge identifier kept in its sync_data1 column, with the
 * minutes of its first reminder as the alarm offset.
 */
public final class CalendarEventQuery {
    public static final CalendarEventQuery INSTANCE = new CalendarEventQuery();
    public static final String syncDataColumn = "sync_data1";

    private CalendarEventQuery() {
    }

    /**
     * Null when no event carries the identifier.
     */
    public final CalendarEventResultModel query(ReadCalendarEventParamModel param, ContentResolver resolver) {
        // The order here fixes the column indexes read below (0 is _ID, 1 title, through 7 the
        // custom app URI), so reordering it shifts every getX index.
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY, CalendarContract.Events.CUSTOM_APP_URI};
        // The identifier is passed as a selection argument, not joined into the text; with no sort
        // order, when several events share it only the provider's first row is read.
        Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI, projection, syncDataColumn + "=?", new String[]{param.getIdentifier()}, null);
        // A null cursor is answered like a missing event, with null.
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CalendarEventResultModel result = new CalendarEventResultModel();
            long eventId = cursor.getLong(0);
            result.title = cursor.getString(1);
            result.notes = cursor.getString(2);
            result.location = cursor.getString(3);
            result.startDate = cursor.getLong(4);
            result.endDate = cursor.getLong(5);
            // ALL_DAY is stored as an integer; any nonzero value counts as all day.
            result.allDay = cursor.getInt(6) != 0;
            result.url = cursor.getString(7);
            // The reminder lookup runs while this cursor is still open; the finally block closes
            // it on every path, including the empty one.
            result.alarmOffset = queryAlarmOffset(eventId, resolver);
            return result;
        } finally {
            cursor.close();
        }
    }

    private Integer queryAlarmOffset(long eventId, ContentResolver resolver) {
        Cursor cursor = resolver.query(CalendarContract.Reminders.CONTENT_URI, new String[]{CalendarContract.Reminders.MINUTES}, CalendarContract.Reminders.EVENT_ID + "=?", new String[]{String.valueOf(eventId)}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first reminder row is used, in the provider's default order; an event with
            // no reminder gives a null offset.
            return cursor.moveToFirst() ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
        }
    }
}
