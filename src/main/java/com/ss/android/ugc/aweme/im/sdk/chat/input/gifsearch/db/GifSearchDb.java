/*
 * Stores GIF search keys, each a search text paired with a uid, in one SQLite table named
 * GIF_SEARCH_KEY_DB and reads them back. createTableSql builds the table definition from the
 * SearchColumn values. saveAll turns each SearchKey into ContentValues through toValues and
 * inserts them through DbManager. loadAll selects the whole table and hands the cursor to
 * readEntries to build the result. Every method first asks PatchProxy for a replacement result and
 * returns that result instead when it is supported, and one shared instance comes from
 * getInstance.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.db;

import android.content.ContentValues;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.db.helper.DbManager;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;

import java.util.ArrayList;
import java.util.List;

public class GifSearchDb {
    public static transient ChangeQuickRedirect quickRedirect;
    public static GifSearchDb instance;

    public static GifSearchDb getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 13274);
        if (proxy.isSupported) {
            return (GifSearchDb) proxy.result;
        }
        // The instance is created on the first call. The null check is repeated inside the lock so
        // that a thread which waited on the lock takes the instance another thread just made
        // instead of creating a second one.
        if (instance == null) {
            synchronized (GifSearchDb.class) {
                if (instance == null) {
                    instance = new GifSearchDb();
                }
            }
        }
        return instance;
    }

    public static String createTableSql() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 13275);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists GIF_SEARCH_KEY_DB (");
        // Columns follow enum declaration order, so the result is "create table if not exists
        // GIF_SEARCH_KEY_DB (SEARCH_TEXT TEXT PRIMARY KEY NOT NULL,SEARCH_UID TEXT NOT NULL);",
        // which allows at most one row per search text.
        for (SearchColumn searchColumn : SearchColumn.values()) {
            sb.append(searchColumn.key);
            sb.append(" ");
            sb.append(searchColumn.type);
            sb.append(",");
        }
        String sb2 = sb.toString();
        // drop the trailing comma before closing the column list
        return sb2.substring(0, sb2.length() - 1) + ");";
    }

    private ContentValues toValues(SearchKey searchKey) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{searchKey}, this, quickRedirect, false, 13271);
        if (proxy.isSupported) {
            return (ContentValues) proxy.result;
        }
        // Only text and uid are written, under the same column names that createTableSql declares.
        ContentValues contentValues = new ContentValues();
        contentValues.put(SearchColumn.COLUMN_SEARCH_TEXT.key, searchKey.text);
        contentValues.put(SearchColumn.COLUMN_SEARCH_UID.key, searchKey.uid);
        return contentValues;
    }

    public void saveAll(List<SearchKey> list) {
        // A null or empty list does nothing, so no transaction is opened for it.
        if (!PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 13270).isSupported && list != null && !list.isEmpty()) {
            // insert all keys inside one transaction
            DbManager.getInstance().beginTransaction();
            for (SearchKey searchKey : list) {
                DbManager.getInstance().insert("GIF_SEARCH_KEY_DB", null, toValues(searchKey));
            }
            DbManager.getInstance().endTransaction();
        }
    }

    public List<SearchKey> loadAll() {
        QueryCursor cursor = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13273);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList<SearchKey> arrayList = new ArrayList<>();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("select * from ");
            sb.append("GIF_SEARCH_KEY_DB");
            // With no where clause, every stored row is returned.
            cursor = DbManager.getInstance().rawQuery(sb.toString(), null);
            if (cursor != null) {
                arrayList = readEntries(cursor);
            }
            // A query that yields no cursor gives an empty list. The normal path falls through to
            // close the cursor below.
            if (cursor == null) {
                return arrayList;
            }
        } catch (Exception e) {
            // An Exception from the query or the reads is printed, and the list built so far,
            // which is empty if readEntries threw, is returned. A non-null cursor is still closed
            // below.
            e.printStackTrace();
            if (cursor == null) {
                return arrayList;
            }
        } catch (Throwable th) {
            // Any other Throwable closes the cursor and is then rethrown.
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        cursor.close();
        return arrayList;
    }

    private ArrayList<SearchKey> readEntries(QueryCursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, quickRedirect, false, 13276);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        ArrayList<SearchKey> arrayList = new ArrayList<>();
        // Column positions are looked up once by name, so the order of columns in the select does
        // not matter. Each row becomes a SearchKey of (text, uid).
        int columnIndex = cursor.getColumnIndex(SearchColumn.COLUMN_SEARCH_TEXT.key);
        int columnIndex2 = cursor.getColumnIndex(SearchColumn.COLUMN_SEARCH_UID.key);
        while (cursor.moveToNext()) {
            arrayList.add(new SearchKey(cursor.getString(columnIndex), cursor.getString(columnIndex2)));
        }
        return arrayList;
    }
}
