/*
 * Builds content-resolver query inputs from a QueryParam and a MediaRange. buildQueryArgs packs
 * the selection, its arguments and two clauses derived from the range into a Bundle under the
 * framework's query-arg keys. queryCursor runs the column-style query through
 * ContentResolverCompat with an androidx cancellation signal.
 */
package com.bytedance.creativex.mediaimport.repository.internal.providers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;

public final class CursorQueriesKt {
    public static final Bundle buildQueryArgs(QueryParam param, MediaRange range) {
        Bundle bundle = new Bundle();
        String selection = param.getSelectionText();
        String[] selectionArgs = param.getSelectionColumns();
        String sortOrder = param.buildLimitClause(range);
        String limit = param.buildOffsetClause(range);
        // Each value is stored only when non-null, so an absent clause leaves its key out of the
        // Bundle rather than holding null.
        if (selection != null) {
            bundle.putString("android:query-arg-sql-selection", selection);
        }
        if (sortOrder != null) {
            bundle.putString("android:query-arg-sql-sort-order", sortOrder);
        }
        if (limit != null) {
            bundle.putString("android:query-arg-sql-limit", limit);
        }
        if (selectionArgs != null) {
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
        }
        return bundle;
    }

    public static final Cursor queryCursor(Context context, Uri contentUri, String[] columns, String selection,
            String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        // Uses the given context's resolver; cancelling the signal aborts a running query with an
        // exception.
        return ContentResolverCompat.query(context.getContentResolver(), contentUri, columns, selection, selectionArgs,
                sortOrder, signal);
    }
}
