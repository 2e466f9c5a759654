/*
 * Opens and versions a WCDB database through the library's SQLiteOpenHelper and exposes it as the
 * storage-neutral SqlDatabase. The lifecycle callbacks (onConfigure first, then onCreate,
 * onUpgrade or onDowngrade as needed) log their start and pass the raw database, wrapped, to
 * ImDbHelper for schema work. One WcdbSqlDatabase, created lazily through HelperFactory, is shared
 * by those callbacks and by getSqlDatabase; each use re-attaches it to the database at hand, so
 * every SqlDatabase handed out is the same object, pointing at the database attached most
 * recently. Each method first asks PatchProxy.proxy and skips its own work when the result
 * isSupported.
 */
package com.ss.android.ugc.aweme.im.sdk.db.impl.wcdb;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.abtest.WcdbConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.db.api.DatabaseHelper;
import com.ss.android.ugc.aweme.im.sdk.db.api.SqlDatabase;
import com.ss.android.ugc.aweme.im.sdk.db.helper.ImDbHelper;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

@Metadata
public final class WcdbDatabaseHelper extends SQLiteOpenHelper implements DatabaseHelper {
    public static ChangeQuickRedirect quickRedirect;
    public static final Companion companion = new Companion(null);
    /**
     * A single shared wrapper, built unattached on the first getHelper call and reused for the
     * lifetime of this helper.
     */
    public final Lazy helperLazy = LazyKt.lazy(HelperFactory.INSTANCE);

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void close() {
        // Closes the open database through the library; the shared wrapper is not detached and
        // still refers to the closed database afterwards.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28772).isSupported) {
            super.close();
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.DatabaseHelper
    public SqlDatabase getSqlDatabase() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28769);
        // Evaluation order matters: getHelper() runs first, then getWritableDatabase() may open
        // the file and fire onConfigure and onCreate or onUpgrade, which attach the wrapper to
        // their db, and the outer attach finally points it at the returned writable database.
        // Every call returns the same object, so callers must not expect separate instances.
        return (SqlDatabase) (proxy.isSupported ? proxy.result : getHelper().attach(getWritableDatabase()));
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onConfigure(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, this, quickRedirect, false, 28765).isSupported) {
            ImLog.logInfo("LocalWcdbOpenHelper", "onConfigure start.");
            super.onConfigure(db);
            // WAL is switched on only when the WcdbConfigHolder flag is set, and async
            // checkpointing also needs ImAbTestConfigHolder disabled and a non-null db. Example:
            // flag true with the A/B holder enabled gives WAL without async checkpointing, and
            // flag false skips both whatever the A/B value.
            if (WcdbConfigHolder.INSTANCE.getEnableWalCp()) {
                setWriteAheadLoggingEnabled(true);
                if (!ImAbTestConfigHolder.INSTANCE.isEnabled() && db != null) {
                    db.setAsyncCheckpointEnabled(true);
                }
            }
        }
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, this, quickRedirect, false, 28766).isSupported) {
            ImLog.logInfo("LocalWcdbOpenHelper", "onCreate start.");
            // Runs when the file has no schema yet; the tables are created through the same shared
            // wrapper, now attached to this db.
            ImDbHelper.INSTANCE.createTables(getHelper().attach(db));
        }
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, quickRedirect, false, 28770).isSupported) {
            ImLog.logInfo("LocalWcdbOpenHelper", "onDowngrade start.");
            // Called when the stored version is above the constructor's version, and both numbers
            // pass through unchanged: stored 5 with requested 4 gives oldVersion 5 and newVersion
            // 4.
            ImDbHelper.INSTANCE.onDowngrade(getHelper().attach(db), oldVersion, newVersion);
        }
    }

    @Override // com.tencent.wcdb.database.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, quickRedirect, false, 28767).isSupported) {
            ImLog.logInfo("LocalWcdbOpenHelper", "onUpgrade start.");
            // Called when the stored version is lower, for example stored 3 with requested 5 gives
            // oldVersion 3 and newVersion 5; ImDbHelper decides the migration steps between them.
            ImDbHelper.INSTANCE.onUpgrade(getHelper().attach(db), oldVersion, newVersion);
        }
    }

    public WcdbDatabaseHelper(Context context, String name, int version, String password) {
        // The password is encoded as UTF-8 bytes, so a two-letter ASCII password becomes two bytes
        // and a non-ASCII character becomes several; a null password passes null bytes to the
        // library.
        super(context, name, password != null ? password.getBytes(Charsets.UTF_8) : null, null, version, null);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Metadata
    public static final class HelperFactory extends Lambda<WcdbSqlDatabase> implements Function0<WcdbSqlDatabase> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final HelperFactory INSTANCE = new HelperFactory();

        @Override // kotlin.jvm.functions.Function0
        public final WcdbSqlDatabase invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28764);
            return proxy.isSupported ? (WcdbSqlDatabase) proxy.result : new WcdbSqlDatabase(null);
        }

        public HelperFactory() {
            super(0);
        }
    }

    private final WcdbSqlDatabase getHelper() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28771);
        return (WcdbSqlDatabase) (proxy.isSupported ? proxy.result : this.helperLazy.getValue());
    }
}
