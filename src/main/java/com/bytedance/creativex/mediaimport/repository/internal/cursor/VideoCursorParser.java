/*
 * Parses video rows into media items, adding a lazily resolved duration column to the shared ones
 * and rejecting rows whose path ends in .ts or whose duration is not positive.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaItemInternal;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

@Metadata
public final class VideoCursorParser
        extends CursorParser {

    public VideoCursorParser(boolean skipEmpty, boolean withUri) {
        super(MediaType.VIDEO, skipEmpty, withUri);
        // The duration index is built in the constructor because it needs this parser's getCursor;
        // it uses getColumnIndex, so a missing column yields -1.
        this.durationIndex = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return this.compute();
            }

            private int compute() {
                return VideoCursorParser.this.getCursor().getColumnIndex("duration");
            }
        });
    }

    public final Lazy durationIndex;

    /** 根据path生成视频MediaItem */
    @Override
    public Object createItem(String path, long size) {
        return this.createVideoItem(path, size);
    }

    /**
     * @return null if songDuration <=0 || path ends with .ts
     */
    public MediaItem createVideoItem(String path, long size) {
        // The match ignores case under the default locale, so A.TS is rejected too; under scoped
        // storage the path is empty, so this check never matches.
        String lowercasePath = path.toLowerCase(Locale.getDefault());
        if (StringsKt.endsWith(lowercasePath, ".ts", false)) {
            return null;
        }

        // A null return leaves the row out of the page, but parsePage still counts it toward the
        // limit.
        long songDuration = this.getCursor().getLong(this.getDurationIndex());
        if (songDuration <= 0L) {
            return null;
        }
        long id = this.getCursor().getLong(this.getIdIndex());
        int width = this.getCursor().getInt(this.getWidthIndex());
        int height = this.getCursor().getInt(this.getHeightIndex());
        String mime = this.getCursor().getString(this.getMimeIndex());
        String displayName = this.getCursor().getString(this.getNameIndex());
        String album = this.getCursor().getString(this.getBucketNameIndex());
        String albumId = this.getCursor().getString(this.getBucketIdIndex());
        // Unlike images, the row's duration is passed through to the item.
        return new MediaItemInternal(MediaType.VIDEO, this.getTimestamp(), id, path, width, height, size, songDuration,
                albumId, album, mime, displayName, this.getParentPath(path), 0, this.toUri(path, id), 8192,
                null);
    }

    private final int getDurationIndex() {
        Lazy lazy = this.durationIndex;
        return ((Number) lazy.getValue()).intValue();
    }
}
