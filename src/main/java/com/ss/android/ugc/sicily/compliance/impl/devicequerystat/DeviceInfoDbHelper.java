/*
 * Opens the SQLite file deviceInfo.db at schema version 1 and defines its single table,
 * device_info_table, which DeviceQueryStat fills with one row per recorded query.
 */
package com.ss.android.ugc.sicily.compliance.impl.devicequerystat;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class DeviceInfoDbHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DeviceInfoDbHelper(Context context) {
        // Raising this version number makes SQLiteOpenHelper call onUpgrade on existing databases,
        // which discards every stored row.
        super(context, "deviceInfo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        if (!PatchProxy.proxy(new Object[]{database}, this, patchRedirect, false, 49882).isSupported) {
            // _id is an integer primary key, so SQLite assigns it when an insert omits it;
            // query_time holds epoch milliseconds.
            database.execSQL("create table if not exists device_info_table( _id integer primary key, compliance_name varchar,  query_time integer)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (!PatchProxy.proxy(new Object[]{database, new Integer(oldVersion), new Integer(newVersion)}, this, patchRedirect, false, 49881).isSupported) {
            // Upgrades keep no data: the table is dropped and rebuilt empty.
            database.execSQL("drop table if exists device_info_table");
            onCreate(database);
        }
    }
}
