/*
 * Parses image rows into media items, reading id, dimensions, MIME type, display name and bucket
 * columns from the current cursor row alongside the size and path that parsePage supplies.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaType;
import com.bytedance.creativex.mediaimport.repository.internal.main.MediaItemInternal;

import kotlin.Metadata;

@Metadata
public final class ImageCursorParser extends CursorParser {

    public ImageCursorParser(boolean skipEmpty, boolean withUri) {
        super(MediaType.IMAGE, skipEmpty, withUri);
    }

    @Override
    public Object createItem(String path, long size) {
        return this.createImageItem(path, size);
    }


    /**
     * Called from parsePage with the cursor already on the row. Duration is fixed at 0 and the
     * method never returns null, so every row that passes the path and size checks yields an item.
     */
    public MediaItem createImageItem(String path, long size) {
        long id = this.getCursor().getLong(this.getIdIndex());
        int width = this.getCursor().getInt(this.getWidthIndex());
        int height = this.getCursor().getInt(this.getHeightIndex());
        String mime = this.getCursor().getString(this.getMimeIndex());
        String displayName = this.getCursor().getString(this.getNameIndex());
        String album = this.getCursor().getString(this.getBucketNameIndex());
        String albumId = this.getCursor().getString(this.getBucketIdIndex());
        return new MediaItemInternal(MediaType.IMAGE, this.getTimestamp(), id, path, width, height, size, 0L, albumId,
                album, mime, displayName, this.getParentPath(path), 0, this.toUri(path, id), 8320,
                null);
    }
}
