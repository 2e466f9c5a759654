/*
 * Exposes locally stored union values to other apps through a content query. The one path
 * recognised is "device_token" under the authority "<package name>.luckydog", and there
 * projection[0] serves as both the storage key and the single column name. The value is encoded
 * with UnionValueCodec and returned as one row. Writes are not supported: delete and update report
 * 0 rows and insert and getType return null.
 */
package com.bytedance.ug.sdk.luckydog.dataunion.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 对外提供本地存储联合值的 Provider
 */
public class DataUnionProvider extends ContentProvider {

    public UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        // Match code 1 stands for the device_token path, which query checks for.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // device_token 路径的查询以 projection[0] 作为键
        uriMatcher.addURI(getContext().getPackageName() + ".luckydog", "device_token", 1);
        return true;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // With no projection there is no key, so the result is null rather than an empty cursor.
        if (projection == null || projection.length <= 0) {
            return null;
        }
        String linkKey = projection[0];
        // The cursor is built before the URI is checked, so an unmatched URI returns an empty
        // cursor with the key column, not null.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{linkKey}, 1);
        if (uriMatcher.match(uri) == 1) {
            String value = UnionStorage.readLocalValue(getContext(), linkKey);
            // A missing or empty stored value leaves the cursor with zero rows.
            if (!TextUtils.isEmpty(value)) {
                byte[] valueBytes = UnionValueCodec.encodeValue(value);
                matrixCursor.addRow(new Object[]{new String(valueBytes)});
            }
        }
        return matrixCursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
