/*
 * Holds one media-store entry. fromCursor hands the cursor to Companion.create, which copies the
 * row's columns through the setters, picks the type from the MIME type and uses the file path as
 * the thumbnail. Every column except _ID may be missing from the query; a missing one leaves its
 * field null or 0. accurateSize can later replace a width or height of 0 by reading the file
 * itself, and it ends by invoking its callback.
 */
package com.ss.android.ugc.aweme.im.sdk.media.model;

import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One photo, GIF or video of the device's media store, as listed by the album picker and sent
 * from the chat.
 */
public class MediaItem2 implements Serializable {
    /**
     * A single shared factory instance; fromCursor goes through it.
     */
    public static final Companion Companion = new Companion();

    /** Type of a still image. */
    public static final int TYPE_IMAGE = 0;
    /** Type of a video. */
    public static final int TYPE_VIDEO = 1;
    /** Type of a GIF. */
    public static final int TYPE_GIF = 2;

    /**
     * The row's MediaStore _ID, the only value fixed at construction; every other field is filled
     * by create or the setters.
     */
    private final long id;
    /**
     * One of TYPE_IMAGE, TYPE_VIDEO or TYPE_GIF, set by create from the MIME type.
     */
    private int type;
    private String filePath;
    private String relativePath;
    private String thumbnail;
    private String mimeType;
    private long date;
    private long dateModify;
    /**
     * Width and height stay 0 when the query lacks the column, which is the case accurateSize
     * fills in.
     */
    private int width;
    private int height;
    private long duration;
    private long fileSize;

    public MediaItem2(long id) {
        this.id = id;
    }

    /** Reads the row the cursor is on, from a query of MediaStore.Files. */
    public static MediaItem2 fromCursor(Cursor cursor) {
        return Companion.create(cursor);
    }

    public long getId() {
        return this.id;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isImage() {
        // A GIF counts as an image here, so isImage and isGif both hold for it, while isVideo
        // holds only for TYPE_VIDEO.
        return this.type == TYPE_IMAGE || this.type == TYPE_GIF;
    }

    public boolean isVideo() {
        return this.type == TYPE_VIDEO;
    }

    public boolean isGif() {
        return this.type == TYPE_GIF;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRelativePath() {
        return this.relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDateModify() {
        return this.dateModify;
    }

    public void setDateModify(long dateModify) {
        this.dateModify = dateModify;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** Duration of a video, in milliseconds. */
    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Size in bytes. */
    public long getFileSize() {
        return this.fileSize;
    }

    /**
     * Reads the real width and height from the file when they are not known yet (or always, with
     * force), then runs the callback. A video's size is taken with its rotation applied; a file
     * that cannot be read keeps the sizes it had.
     */
    public void accurateSize(boolean force, Function0<Unit> callback) {
        // A single unknown side triggers the read: a stored 1080x0 item is read again even without
        // force. With no file path nothing is read, but the callback below still runs.
        if ((force || width <= 0 || height <= 0) && filePath != null) {
            if (isVideo()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(filePath);
                    // A missing key gives null, and parseInt then throws NumberFormatException,
                    // which the catch below swallows, so the old sizes stay.
                    int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // A rotation of 90 or 270 means the frame is shown turned, so the sides are
                    // swapped: a 1920x1080 stream with rotation 90 is stored as width 1080, height
                    // 1920.
                    boolean turned = "90".equals(rotation) || "270".equals(rotation);
                    if (w > 0 && h > 0) {
                        width = turned ? h : w;
                        height = turned ? w : h;
                    }
                } catch (RuntimeException ignored) {
                } finally {
                    try {
                        // Released in finally so the retriever is freed even when setDataSource or
                        // parsing throws; a failure of release itself is ignored.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is decoded and no bitmap is allocated. A file that cannot be
                // decoded leaves outWidth and outHeight non-positive, so the check below keeps the
                // old sizes.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    width = options.outWidth;
                    height = options.outHeight;
                }
            }
        }
        // Reached on every path (skipped, failed or updated), on the calling thread, since both
        // reads above run synchronously.
        callback.invoke();
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public static final class Companion {
        private Companion() {
        }

        public MediaItem2 create(Cursor cursor) {
            // _ID goes through getColumnIndexOrThrow, so a cursor without it throws
            // IllegalArgumentException; every other column uses the lenient helpers below.
            MediaItem2 item = new MediaItem2(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
            item.setFilePath(getString(cursor, MediaStore.MediaColumns.DATA));
            item.setRelativePath(getString(cursor, MediaStore.MediaColumns.RELATIVE_PATH));
            item.setMimeType(getString(cursor, MediaStore.MediaColumns.MIME_TYPE));
            item.setDate(getLong(cursor, MediaStore.MediaColumns.DATE_ADDED));
            item.setDateModify(getLong(cursor, MediaStore.MediaColumns.DATE_MODIFIED));
            // WIDTH and HEIGHT are read as long and narrowed to int.
            item.setWidth((int) getLong(cursor, MediaStore.MediaColumns.WIDTH));
            item.setHeight((int) getLong(cursor, MediaStore.MediaColumns.HEIGHT));
            item.setDuration(getLong(cursor, MediaStore.MediaColumns.DURATION));
            item.setFileSize(getLong(cursor, MediaStore.MediaColumns.SIZE));
            String mimeType = item.getMimeType();
            // Order matters: whatever isVideoPath accepts becomes a video even if isGifMimeType
            // would accept it too, and whatever neither accepts becomes TYPE_IMAGE.
            item.setType(MediaTypeUtils.isVideoPath(mimeType) ? TYPE_VIDEO
                    : MediaTypeUtils.isGifMimeType(mimeType) ? TYPE_GIF : TYPE_IMAGE);
            // The thumbnail is the media file itself, not a separate preview file.
            item.setThumbnail(item.getFilePath());
            return item;
        }

        // A column the query did not select reads as null or 0.
        private static String getString(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            return index < 0 ? null : cursor.getString(index);
        }

        private static long getLong(Cursor cursor, String column) {
            int index = cursor.getColumnIndex(column);
            return index < 0 ? 0L : cursor.getLong(index);
        }
    }
}
