/*
 * Adapts a PagedLoader to the CursorPagedSource paging base for one fixed MediaRange.
 * createResponse unpacks a (pageSize, cursor) query pair and hands both to the loader together
 * with the range. MapToPage then reshapes each result into (cursor, (items, Unit)). hasMore and
 * isNewerCursor read and compare the MediaCursor values the base class tracks.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;
import com.ss.android.ugc.tools.paging.cursor.CursorPagedSource;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public class BaseCursorSource extends CursorPagedSource {

    public final PagedLoader<MediaItem, MediaCursor> pageSource;
    public final MediaRange request;

    public boolean hasMore() {
        // The inherited cursor field is read as an AtomicReference holding the latest MediaCursor,
        // so this turns false once a loader returns a cursor with hasNext false.
        return ((AtomicReference<MediaCursor>) cursor).get().hasNext;
    }

    @Override
    public Observable createResponse(Object query) {
        return loadPage((Pair) query);
    }

    public Observable<Pair<MediaCursor, Pair<List<MediaItem>, Unit>>> loadPage(Pair<Integer, MediaCursor> query) {
        int pageSize = query.component1();
        MediaCursor cursor = query.component2();
        // The loader's Observable is mapped item by item, so every emitted page keeps its cursor
        // and only gains the Unit wrapper.
        return pageSource.loadPage(pageSize, cursor, request).map(MapToPage.INSTANCE);
    }

    public boolean sameState(MediaCursor first, MediaCursor second) {
        // areEqual accepts nulls and otherwise calls MediaCursor.equals, so cursors with equal
        // position and hasNext count as the same state.
        return Intrinsics.areEqual(first, second);
    }

    @Override
    public boolean isNewerCursor(Object first, Object second) {
        return sameState((MediaCursor) first, (MediaCursor) second);
    }

    public BaseCursorSource(
            PagedLoader<MediaItem, MediaCursor> pageSource,
            MediaRange request,
            MediaCursor state
    ) {
        super(state);
        this.pageSource = pageSource;
        this.request = request;
    }
}
