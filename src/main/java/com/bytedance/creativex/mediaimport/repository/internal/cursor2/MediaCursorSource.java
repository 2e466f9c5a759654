/*
 * A MediaListSource backed by the cursor paging in BaseCursorSource. fetchPage uses the count from
 * a CountProvider and passes it to the inherited loadPage overload. fetchItems collects pages
 * through MediaListSource.Helpers.toObservableList. The second constructor only resolves a
 * defaulted starting cursor.
 */
package com.bytedance.creativex.mediaimport.repository.internal.cursor2;

import io.reactivex.Single;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaListSource;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.CountProvider;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;

public class MediaCursorSource
        extends BaseCursorSource
        implements MediaListSource<MediaItem> {

    /**
     * CursorSourceFactory gives each source its own instance.
     */
    public final CountProvider loader;

    @Override
    public Single<List<MediaItem>> fetchItems() {
        return MediaListSource.Helpers.toObservableList(this);
    }

    @Override
    public Single<Pair<List<MediaItem>, Unit>> fetchPage() {
        // The CountProvider is queried again on each call, so a changed count affects the next
        // page request.
        return loadPage(loader.getCount());
    }

    public MediaCursorSource(
            CountProvider loader,
            PagedLoader<MediaItem, MediaCursor> pageSource,
            MediaRange request,
            MediaCursor state
    ) {
        super(pageSource, request, state);
        this.loader = loader;
    }

    public MediaCursorSource(
            CountProvider loader,
            PagedLoader pageSource,
            MediaRange request,
            MediaCursor state,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // mask 第 4 位表示 state 使用默认值
        this(loader, pageSource, request, (mask & 8) != 0 ? CursorConstants.EMPTY_STATE : state);
    }
}
