/*
 * Builds the album-list loader. createLoader combines the type filter from the parameters with a
 * non-empty-size condition. AlbumLoader runs that query on the files table, newest first. It then
 * folds the item rows into one row per bucket, stored in an AlbumCursor built on this PROJECTION.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.query;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.AlbumCursor;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The album list: one row per bucket that holds media the parameters ask for, in the order of
 * each bucket's newest item. The AlbumCursor's uri is the newest item overall and selected is
 * the total count, for the "All" row the caller puts in front.
 */
public final class MediaQuery {
    /**
     * Layout of each bucket row. _id and bucket_id both hold the bucket id, _data is null, uri is
     * the bucket's newest item and count is its item count as a string.
     */
    public static final String[] PROJECTION = {"_id", "bucket_id", "bucket_display_name", "_data", "uri", "count"};

    private MediaQuery() {
    }

    public static CursorLoader createLoader(Context context, ChooseParameters param) {
        List<String> args = new ArrayList<>();
        // typeSelection adds its '?' values to args, so args must be filled before it is turned
        // into an array.
        String selection = MediaQueryLoader.typeSelection(param, args) + " AND " + MediaStore.MediaColumns.SIZE + ">0";
        return new AlbumLoader(context, selection, args.toArray(new String[0]));
    }

    static final class AlbumLoader extends CursorLoader {
        AlbumLoader(Context context, String selection, String[] selectionArgs) {
            // Only id, bucket id, bucket name and media type are queried, and the indexes 0 to 3
            // used below rely on this order.
            super(context, MediaQueryLoader.QUERY_URI,
                    new String[]{MediaStore.MediaColumns._ID, "bucket_id", "bucket_display_name", MediaStore.Files.FileColumns.MEDIA_TYPE},
                    selection, selectionArgs, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        }

        @Override
        public Cursor loadInBackground() {
            Cursor cursor = super.loadInBackground();
            AlbumCursor albums = new AlbumCursor(PROJECTION);
            // If the query returns null, the result is an empty AlbumCursor with no uri and a
            // total of zero.
            if (cursor == null) {
                return albums;
            }
            try {
                // Insertion order is kept; since rows arrive newest first, the buckets come out
                // ordered by their newest item.
                Map<String, String[]> rows = new LinkedHashMap<>();
                Map<String, Integer> counts = new LinkedHashMap<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String bucketId = cursor.getString(1);
                    // Video rows get a video content uri built from the row id, and every other
                    // media type gets an image uri.
                    Uri uri = ContentUris.withAppendedId(cursor.getInt(3) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                            ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    // Only the first row sets this, and with the descending sort that row is the
                    // newest item.
                    if (albums.uri == null) {
                        albums.uri = uri;
                    }
                    // The total is counted before the bucket check, so an item with no bucket adds
                    // to it but to no album row.
                    albums.selected++;
                    if (bucketId == null) {
                        continue;
                    }
                    if (!rows.containsKey(bucketId)) {
                        // The first item seen in a bucket sets the bucket's name and cover uri;
                        // the count column is filled in after the loop.
                        rows.put(bucketId, new String[]{bucketId, bucketId, cursor.getString(2), null, uri.toString(), null});
                        counts.put(bucketId, 0);
                    }
                    counts.put(bucketId, counts.get(bucketId) + 1);
                }
                for (Map.Entry<String, String[]> entry : rows.entrySet()) {
                    String[] row = entry.getValue();
                    row[5] = String.valueOf(counts.get(entry.getKey()));
                    albums.addRow(row);
                }
            } finally {
                // The source cursor is closed even if reading throws.
                cursor.close();
            }
            return albums;
        }
    }
}
