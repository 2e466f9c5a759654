/*
 * Reshapes a loader's (cursor, items) result into the (cursor, (items, Unit)) form that
 * BaseCursorSource.loadPage emits.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import io.reactivex.functions.Function;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import java.util.List;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class MapToPage implements Function<Pair<MediaCursor, List<MediaItem>>, Pair<MediaCursor, Pair<List<MediaItem>, Unit>>> {
    /**
     * The mapper holds no state, so one shared instance serves every loadPage call.
     */
    public static final MapToPage INSTANCE = new MapToPage();

    @Override
    public Pair<MediaCursor, Pair<List<MediaItem>, Unit>> apply(Pair<MediaCursor, List<MediaItem>> r) {
        // Delegates to mapResult, so both entry points produce the same shape.
        return mapResult(r);
    }

    /**
     * Keeps the cursor and pairs the list with Unit.INSTANCE, the shape BaseCursorSource.loadPage returns.
     */
    public final Pair<MediaCursor, Pair<List<MediaItem>, Unit>> mapResult(Pair<MediaCursor, List<MediaItem>> r) {
        MediaCursor cursor = r.component1();
        List<MediaItem> items = r.component2();
        return TuplesKt.to(cursor, TuplesKt.to(items, Unit.INSTANCE));
    }
}
