// Stand-in for the maker's scoped-storage IO SDK (bytedance.io): queries the device's media store
// for images or videos through the content resolver, a page (limit, offset) at a time.
package bytedance.io;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs the SQL selection and sort order into a Bundle, adding a limit and offset only when the
 * limit is positive, then runs it through the content resolver and builds a BdMediaItem from each
 * row, stopping after limit rows. A column the row lacks reads as null or 0.
 */
public final class BdMediaQuery {
    private BdMediaQuery() {
    }

    public static BdMediaItem[] queryImages(Context context, String selection, String[] selectionArgs, String sortOrder,
            int limit, int offset) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder, limit, offset);
    }

    public static BdMediaItem[] queryVideos(Context context, String selection, String[] selectionArgs, String sortOrder,
            int limit, int offset) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs, sortOrder, limit, offset);
    }

    static BdMediaItem[] query(Context context, Uri table, String selection, String[] selectionArgs,
            String sortOrder, int limit, int offset) {
        Bundle args = new Bundle();
        args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        if (limit > 0) {
            args.putInt(android.content.ContentResolver.QUERY_ARG_LIMIT, limit);
            args.putInt(android.content.ContentResolver.QUERY_ARG_OFFSET, offset);
        }
        List<BdMediaItem> items = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(table, null, args, null)) {
            while (cursor != null && cursor.moveToNext() && (limit <= 0 || items.size() < limit)) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                items.add(new BdMediaItem(id, ContentUris.withAppendedId(table, id),
                        string(cursor, MediaStore.MediaColumns.RELATIVE_PATH), string(cursor, MediaStore.MediaColumns.DISPLAY_NAME), number(cursor, MediaStore.MediaColumns.DATE_ADDED),
                        number(cursor, MediaStore.MediaColumns.DATE_MODIFIED), (int) number(cursor, MediaStore.MediaColumns.WIDTH),
                        (int) number(cursor, MediaStore.MediaColumns.HEIGHT), string(cursor, MediaStore.MediaColumns.MIME_TYPE),
                        number(cursor, MediaStore.MediaColumns.DURATION), number(cursor, MediaStore.MediaColumns.SIZE)));
            }
        }
        return items.toArray(new BdMediaItem[0]);
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }
}
