/*
 * Adapts an Android Cursor to the QueryCursor contract so callers read rows without touching the
 * platform type. The cursor given to the constructor is held behind a Kotlin Lazy built from
 * CursorSupplier, and every QueryCursor method here reaches it only through getCursor. Each of
 * those methods first asks PatchProxy.proxy and, when the returned result isSupported, hands back
 * that result instead of touching the cursor. When the held cursor is null, getters answer null
 * and close does nothing, so callers must check the boxed results before unboxing.
 */
package com.ss.android.ugc.aweme.im.sdk.db.impl.cursor;

import android.database.Cursor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class AndroidQueryCursor implements QueryCursor {
    /**
     * Shared static handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Yields the wrapped cursor; the supplier runs at most once, on the first getCursor call, and
     * the same Cursor is returned after that.
     */
    public final Lazy cursorHolder;

    @Metadata
    public static final class CursorSupplier extends Lambda<Cursor> implements Function0<Cursor> {
        public final Cursor cursor;

        public final Cursor getCursor() {
            return this.cursor;
        }

        @Override // kotlin.jvm.functions.Function0
        public Cursor invoke() {
            return getCursor();
        }

        public CursorSupplier(Cursor cursor) {
            super(0);
            this.cursor = cursor;
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public Integer getInt(int columnIndex) {
        // The cursor must already sit on a row, for example after moveToNext returned true,
        // because Android refuses to read columns from the position before the first row.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(columnIndex)}, this, quickRedirect, false, 28721);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return Integer.valueOf(cursor.getInt(columnIndex));
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public Integer getColumnIndex(String columnName) {
        // Android answers -1 for an unknown column name, so a non-null result can still be -1 and
        // must be checked before it is passed to getInt, getLong or getString.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{columnName}, this, quickRedirect, false, 28718);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return Integer.valueOf(cursor.getColumnIndex(columnName));
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public Long getLong(int columnIndex) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(columnIndex)}, this, quickRedirect, false, 28719);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return Long.valueOf(cursor.getLong(columnIndex));
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public String getString(int columnIndex) {
        // The cursor's String is returned as is, so null here means either that no cursor is held
        // or that the column holds SQL NULL.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(columnIndex)}, this, quickRedirect, false, 28720);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return cursor.getString(columnIndex);
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public void close() {
        // The wrapper keeps its reference afterwards, so later calls reach the closed Cursor
        // rather than taking the null branch.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28728).isSupported) {
            Cursor cursor = getCursor();
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public Integer getCount() {
        // Counts all rows in the result whatever the current position; a query with no matches
        // gives 0, not null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28727);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return Integer.valueOf(cursor.getCount());
        }
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.db.api.QueryCursor
    public Boolean moveToNext() {
        // A loop such as while (Boolean.TRUE.equals(c.moveToNext())) avoids unboxing a null;
        // starting before the first row, a two-row result answers true, true, then false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28717);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        Cursor cursor = getCursor();
        if (cursor != null) {
            return Boolean.valueOf(cursor.moveToNext());
        }
        return null;
    }

    public AndroidQueryCursor(Cursor cursor) {
        // The cursor is only wrapped here and is not read; closing this wrapper later closes the
        // cursor given in.
        this.cursorHolder = LazyKt.lazy(new CursorSupplier(cursor));
    }

    private final Cursor getCursor() {
        // Returns the redirect result when supported, otherwise the lazily held cursor, which is
        // null if null was passed to the constructor.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28724);
        return (Cursor) (proxy.isSupported ? proxy.result : this.cursorHolder.getValue());
    }
}
