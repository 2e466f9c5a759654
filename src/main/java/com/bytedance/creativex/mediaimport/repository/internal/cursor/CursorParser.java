/*
 * Turns rows of an Android media Cursor into items of type DATA, one page at a time. parsePage
 * stores the cursor in a shared field, then walks rows, skipping rows with no path (when scoped
 * storage is off) or with a non-positive size (when skipEmpty is set), and hands each remaining
 * row to the subclass's createItem. Column indices are resolved lazily from that stored cursor on
 * first use and then cached for the life of the parser, so every cursor passed in must share the
 * same column layout. The timestamp, parent path and Uri helpers read the current row and are
 * meant to be called from inside createItem.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.creativex.mediaimport.format.FeatureFlags;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.internal.PageParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * 负责从 cursor 中解析出数据 [DATA]
 */
@Metadata
public abstract class CursorParser<DATA> implements PageParser<DATA> {

    /**
     * When false, toUri returns null for every item.
     */
    public final boolean withUri;
    /**
     * When true, rows whose _size is zero or negative are dropped and do not count toward the page
     * limit.
     */
    public final boolean skipEmpty;
    // 保存每次调用 parsePage 时传入的 cursor，这样辅助函数无需每次都传递 cursor
    public Cursor cursor;
    public final MediaType mediaType;
    public final Uri contentUri;

    /**
     * Required columns use getColumnIndexOrThrow, so a cursor lacking _id fails with
     * IllegalArgumentException the first time the index is read.
     */
    public final Lazy idColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("_id"));
        }
    });
    /**
     * Under scoped storage the path column is relative_path rather than _data; the flag is read
     * only once, when this index is first resolved.
     */
    public final Lazy pathColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(FeatureFlags.isScopedStorageEnabled()
                    ? getCursor().getColumnIndexOrThrow("relative_path")
                    : getCursor().getColumnIndexOrThrow("_data")
            );
        }
    });
    public final Lazy nameColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("_display_name"));
        }
    });
    public final Lazy widthColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("width"));
        }
    });
    public final Lazy heightColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("height"));
        }
    });
    public final Lazy sizeColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("_size"));
        }
    });
    public final Lazy mimeColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("mime_type"));
        }
    });
    public final Lazy dateAddedColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("date_added"));
        }
    });
    public final Lazy dateModifiedColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndexOrThrow("date_modified"));
        }
    });
    /**
     * The bucket columns use getColumnIndex, so a missing column yields -1 instead of throwing.
     */
    public final Lazy bucketIdColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndex("bucket_id"));
        }
    });
    public final Lazy bucketNameColumn = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            return Integer.valueOf(getCursor().getColumnIndex("bucket_display_name"));
        }
    });
    /**
     * Length of the external storage root plus one separator, computed once through RootPathLength
     * and used by getParentPath.
     */
    public final Lazy rootLength;

    @Metadata
    public interface Listener {
        void onPageLoaded(boolean hasMore, MediaType mediaType, int total, int offset, int position);
    }


    public final List<Listener> listeners;

    public abstract DATA createItem(String path, long size);

    /**
     * Throws until parsePage has stored a cursor; every column lazy and every row helper reaches
     * the cursor through here.
     */
    public final Cursor getCursor() {
        Cursor result = this.cursor;
        if (result == null) {
            throw new IllegalArgumentException("should not access actualCursor before parseData is called".toString());
        } else {
            return result;
        }
    }

    public final int getIdIndex() {
        Lazy lazy = this.idColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getPathIndex() {
        Lazy lazy = this.pathColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getNameIndex() {
        Lazy lazy = this.nameColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getWidthIndex() {
        Lazy lazy = this.widthColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getHeightIndex() {
        Lazy lazy = this.heightColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getSizeIndex() {
        Lazy lazy = this.sizeColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getMimeIndex() {
        Lazy lazy = this.mimeColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getDateAddedIndex() {
        Lazy lazy = this.dateAddedColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getDateModifiedIndex() {
        Lazy lazy = this.dateModifiedColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getBucketIdIndex() {
        Lazy lazy = this.bucketIdColumn;
        return ((Number) lazy.getValue()).intValue();
    }

    public final int getBucketNameIndex() {
        Lazy lazy = this.bucketNameColumn;
        return ((Number) lazy.getValue()).intValue();
    }


    /**
     * Returns the later of date_added and date_modified for the current row. A -1 added index
     * falls back to the current time in seconds, and a missing or non-positive modified time is
     * replaced by the added time. Example: added 1000 with modified 0 gives 1000, while added 1000
     * with modified 1500 gives 1500.
     */
    public long getTimestamp() {
        long currentTimestamp;
        if (this.getDateAddedIndex() == -1) {
            currentTimestamp = this.currentTimeSeconds();
        } else {
            currentTimestamp = this.getCursor().getLong(this.getDateAddedIndex());
        }
        long modifiedTimestamp = this.getDateModifiedIndex() == -1 ? 0L : this.getCursor().getLong(this.getDateModifiedIndex());
        if (modifiedTimestamp <= 0L) {
            modifiedTimestamp = currentTimestamp;
        }
        return Math.max(currentTimestamp, modifiedTimestamp);
    }

    /**
     * With scoped storage, the parent comes straight from the relative_path column and path is
     * ignored. Otherwise it is the slice of path between the storage root prefix and the last
     * separator, plus a trailing separator. Example: with root /storage/emulated/0 (prefix length
     * 20), the path /storage/emulated/0/DCIM/Camera/a.jpg gives DCIM/Camera/.
     */
    public String getParentPath(String path) {
        String currentPath;
        if (FeatureFlags.isScopedStorageEnabled()) {
            currentPath = getCursor().getString(this.getPathIndex());
        } else {
            int slashIndex = StringsKt.lastIndexOf(path, File.separator, StringsKt.getLastIndex(path), false);
            try {
                // If the last separator lies before the root prefix, or there is none, substring
                // throws and the parent path is null.
                currentPath = path.substring(this.getRootLength(), slashIndex) + File.separator;
            } catch (IndexOutOfBoundsException e) {
                currentPath = null;
            }
        }

        return currentPath;
    }

    // 外部存储根目录路径加上分隔符后的长度
    private final int getRootLength() {
        Lazy lazy = this.rootLength;
        return ((Number) lazy.getValue()).intValue();
    }


    /**
     * Under scoped storage, builds a content Uri by appending the row id to the media type's
     * content Uri; otherwise, builds a file Uri from the path.
     */
    public final Uri toUri(String path, long id) {
        Uri result = null;
        if (this.withUri) {
            if (FeatureFlags.isScopedStorageEnabled()) {
                Uri contentUri = this.contentUri;
                // contentUri is kept only when the constructor saw scoped storage enabled, so a
                // null here raises IllegalArgumentException.
                if (contentUri == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                result = ContentUris.withAppendedId(contentUri, id);
            } else {
                result = Uri.fromFile(new File(path));
            }
        }
        return result;
    }

    public CursorParser(MediaType mediaType, boolean skipEmpty, boolean withUri) {
        this.mediaType = mediaType;
        this.skipEmpty = skipEmpty;
        this.withUri = withUri;
        // The scoped storage flag is read once here to decide whether a content Uri is kept for
        // toUri.
        contentUri = FeatureFlags.isScopedStorageEnabled() ? mediaType.getContentUri() : null;
        this.listeners = new ArrayList();
        this.rootLength = LazyKt.lazy(RootPathLength.INSTANCE);
    }

    /**
     * Reads rows from the cursor's current position onward, and a limit of zero or less reads
     * every remaining row. Example: limit 3, skipEmpty on, rows A (size 0), B, C, D, E: A is
     * skipped, B to D fill the page, and the next pass stops with hasMore true without reading E.
     */
    @Override
    public Triple<List<DATA>, Integer, Boolean> parsePage(Cursor cursor, int limit, int offset) {
        this.cursor = cursor;
        for (Object listener : this.listeners) {
        }
        int position = 0;
        boolean hasMore = false;
        List items = CollectionsKt.createListBuilder();
        while (true) {
            if (limit <= 0 || position < limit) {
                // The cursor is closed only when it runs out of rows; when a page fills first, it
                // stays open so the next call can continue from it.
                if (!cursor.moveToNext()) {
                    cursor.close();
                    break;
                }

                // Under scoped storage no path is read, so createItem receives an empty string for
                // path.
                String path = FeatureFlags.isScopedStorageEnabled() ? null : cursor.getString(getPathIndex());
                if (!(FeatureFlags.isScopedStorageEnabled()) && (path == null || path.length() == 0)) {
                    continue;
                }
                long size = cursor.getLong(getSizeIndex());
                if (skipEmpty && size <= 0L) {
                    continue;
                }
                String safePath = path == null ? "" : path;
                DATA item = createItem(safePath, size);
                if (item != null) {
                    items.add(item);
                }
                // The row is counted even when createItem returned null, so the returned count can
                // exceed the list size.
                position += 1;
            } else {
                // hasMore is set as soon as the limit is reached, even if no rows remain after it.
                hasMore = true;
                break;
            }
        }

        List<DATA> result = CollectionsKt.build(items);
        for (Object listener : this.listeners) {
            result.size();
        }
        // Triple of the built items, the rows counted toward the limit, and whether the limit
        // stopped the loop.
        return new Triple<List<DATA>, Integer, Boolean>(result, position, hasMore);
    }

    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
