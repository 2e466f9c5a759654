/*
 * Builds the media query for one album. create takes the type filter from typeSelection, adds a
 * bucket condition for ordinary albums and a size condition, then passes the bucket id and mode 0
 * to the loader. MediaQuery uses typeSelection too, so the album list and the album contents agree
 * on which media count. Each '?' in a selection has its value added to args in the same order as
 * the placeholders.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.query;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseParameters;
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaAlbum2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the media rows of one album, newest first. The recent album spans every bucket and the
 * video album holds only videos; any other album is one bucket. mode 0 is a full (uncapped) query.
 */
public class MediaQueryLoader extends CursorLoader {
    /**
     * The files table holds both images and videos, so one query can return both kinds.
     */
    public static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    public static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE
    };

    /**
     * The query does not use this; it is copied from the constructor arguments for whoever holds
     * the loader.
     */
    public String bucketId;
    public int mode;

    public MediaQueryLoader(Context context, String selection, String[] selectionArgs, String bucketId, int mode) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        this.bucketId = bucketId;
        this.mode = mode;
    }

    public static MediaQueryLoader create(Context context, MediaAlbum2 album, ChooseParameters param) {
        List<String> args = new ArrayList<>();
        // A video album passes null parameters, which limits it to videos whatever the flags say.
        StringBuilder selection = new StringBuilder(typeSelection(album.isVideo() ? null : param, args));
        // Recent and video albums span every bucket, so only other albums get this condition. Its
        // value follows any GIF mime value already in args, which matches the order of the
        // placeholders.
        if (!album.isRecent() && !album.isVideo()) {
            selection.append(" AND bucket_id=?");
            args.add(album.bucketId);
        }
        // Zero-byte entries are left out of every album.
        selection.append(" AND " + MediaStore.MediaColumns.SIZE + ">0");
        return new MediaQueryLoader(context, selection.toString(), args.toArray(new String[0]), album.bucketId, 0);
    }

    /**
     * The media types the parameters ask for; null parameters mean videos only. GIFs count as
     * images only when the parameters allow them.
     */
    public static String typeSelection(ChooseParameters param, List<String> args) {
        String video = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (param == null) {
            return "(" + video + ")";
        }
        List<String> parts = new ArrayList<>();
        // An image part is built when still images or GIFs are wanted. Flags 256 (GIFs only) match
        // only the GIF mime type; flags 1 exclude GIFs by mime type; flags 257 take every image.
        if ((param.mediaFlags & ChooseParameters.FLAG_IMAGE) != 0 || param.supportGif()) {
            String image = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            if ((param.mediaFlags & ChooseParameters.FLAG_IMAGE) == 0) {
                image += " AND " + MediaStore.MediaColumns.MIME_TYPE + "=?";
                args.add("image/gif");
            } else if (!param.supportGif()) {
                image += " AND " + MediaStore.MediaColumns.MIME_TYPE + "!=?";
                args.add("image/gif");
            }
            parts.add("(" + image + ")");
        }
        if ((param.mediaFlags & ChooseParameters.FLAG_VIDEO) != 0) {
            parts.add("(" + video + ")");
        }
        // If no kind is wanted, "(0)" is returned; no row meets it, so the query returns nothing
        // instead of everything.
        if (parts.isEmpty()) {
            return "(0)";
        }
        // The parts are joined with OR inside one outer pair of parentheses, so a condition
        // appended with AND applies to all of them. For example, flags 17 give ((image AND
        // mime!=?) OR (video)).
        StringBuilder sb = new StringBuilder("(");
        for (int i = 0; i < parts.size(); i++) {
            sb.append(i == 0 ? "" : " OR ").append(parts.get(i));
        }
        return sb.append(")").toString();
    }
}
