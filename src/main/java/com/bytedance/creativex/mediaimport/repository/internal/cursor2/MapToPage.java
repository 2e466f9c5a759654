package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import c.a.d.g;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import java.util.List;

import kotlin.ab;
import kotlin.r;
import kotlin.x;

public final class MapToPage implements g<r<MediaCursor, List<MediaItem>>, r<MediaCursor, r<List<MediaItem>, ab>>> {
    public static final MapToPage INSTANCE = new MapToPage();

    @Override
    public r<MediaCursor, r<List<MediaItem>, ab>> apply(r<MediaCursor, List<MediaItem>> r) {
        return mapResult(r);
    }

    /**
     * Keeps the cursor and pairs the list with ab.a, the shape BaseCursorSource.loadPage returns.
     */
    public final r<MediaCursor, r<List<MediaItem>, ab>> mapResult(r<MediaCursor, List<MediaItem>> r) {
        MediaCursor cursor = r.component1();
        List<MediaItem> items = r.component2();
        return x.a(cursor, x.a(items, ab.a));
    }
}
