/*
 * Records each compliance query as a timestamped row in device_info_table and counts a name's rows
 * inside a window of whole days ending at today's local midnight. Companion.getInstance creates
 * one shared instance on its first call, and that instance owns a DeviceInfoDbHelper. Each
 * operation obtains the database through getDatabase and closes it when done. Exceptions are
 * printed and swallowed, so a failed record is simply lost and a failed count returns 0.
 */
package com.ss.android.ugc.sicily.compliance.impl.devicequerystat;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;

import java.util.Calendar;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DeviceQueryStat {
    public static final Companion Companion = new Companion(null);
    public static DeviceQueryStat instance;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built with the application context from DisplayUtils when the instance is created.
     */
    public DeviceInfoDbHelper dbHelper = new DeviceInfoDbHelper(DisplayUtils.getAppContext());

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DeviceQueryStat getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49883);
            if (proxy.isSupported) {
                return (DeviceQueryStat) proxy.result;
            }
            if (DeviceQueryStat.instance == null) {
                DeviceQueryStat.instance = new DeviceQueryStat();
            }
            return DeviceQueryStat.instance;
        }
    }

    public DeviceQueryStat() {
    }

    /**
     * Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
     * result is the start of today in the default time zone.
     */
    private final long getStartOfDayMillis() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49887);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(13, 0);
        calendar.set(12, 0);
        calendar.set(11, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Prefers a writable handle; if opening it throws, prints the error and falls back to
     * getReadableDatabase.
     */
    private final SQLiteDatabase getDatabase() {
        SQLiteDatabase database;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49885);
        if (proxy.isSupported) {
            return (SQLiteDatabase) proxy.result;
        }
        try {
            database = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            database = this.dbHelper.getReadableDatabase();
        }
        return database;
    }

    public final void recordQuery(String complianceName) {
        if (!PatchProxy.proxy(new Object[]{complianceName}, this, patchRedirect, false, 49886).isSupported) {
            try {
                SQLiteDatabase database = getDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("compliance_name", complianceName);
                contentValues.put("query_time", Long.valueOf(System.currentTimeMillis()));
                database.insert("device_info_table", null, contentValues);
                // Closing after each insert means the next getDatabase call opens the file again
                // through the helper.
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The window is [midnight - days*86400000, midnight], inclusive at both ends because of
     * BETWEEN. With days = 7 it spans the previous seven days and leaves out queries made since
     * midnight today.
     */
    public final long countRecentQueries(String complianceName, int days) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{complianceName, new Integer(days)}, this, patchRedirect, false, 49888);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        long count = 0;
        long startOfDayMillis = getStartOfDayMillis();
        try {
            SQLiteDatabase database = getDatabase();
            // The cast to long matters: for days = 30 the product is 2,592,000,000, which is
            // beyond the int maximum of 2,147,483,647.
            Cursor cursor = database.rawQuery("select COUNT(*) as info_count_list from device_info_table where compliance_name = ? AND query_time between ? and ?", new String[]{complianceName, String.valueOf(startOfDayMillis - (((long) days) * 86400000)), String.valueOf(startOfDayMillis)});
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getLong(0);
                cursor.close();
            }
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
}
