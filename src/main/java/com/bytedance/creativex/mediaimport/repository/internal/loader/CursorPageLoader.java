/*
 * Reads one page of MediaItems from a database Cursor. Each call takes fresh query parameters and
 * a new parser, queries with the given range, parses from the cursor's position, and optionally
 * transforms the items. It returns the advanced MediaCursor paired with the items. A cursor whose
 * hasNext is false short-circuits to an empty page without any query.
 */
package com.bytedance.creativex.mediaimport.repository.internal.loader;

import android.database.Cursor;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.api.QueryParam;
import com.bytedance.creativex.mediaimport.repository.internal.CursorQuery;
import com.bytedance.creativex.mediaimport.repository.internal.PageParser;
import com.bytedance.creativex.mediaimport.repository.internal.ParserFactory;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.MediaCursor;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;

/**
 * CursorPageLoader 基于 Cursor 实现分页
 */
public final class CursorPageLoader extends BaseTransformSource<MediaItem, MediaCursor> {

    public final ParserFactory<MediaItem> cursorFactory;
    public final CursorQuery pageSource;
    public final Function0<QueryParam> paramsProvider;

    public CursorPageLoader(
            CursorQuery pageSource,
            ParserFactory<MediaItem> cursorFactory,
            Function0<QueryParam> paramsProvider
    ) {
        this.pageSource = pageSource;
        this.cursorFactory = cursorFactory;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public Observable<Pair<MediaCursor, List<MediaItem>>> loadPage(final int pageSize, final MediaCursor position, final MediaRange range) {
        if (!position.hasNext) {
            // The cursor comes back unchanged, so repeated calls after the end keep returning
            // empty pages.
            return Observable.just(TuplesKt.to(position, CollectionsKt.<MediaItem>emptyList()));
        }

        // The parameters are taken per call, so later pages use whatever the provider supplies at
        // that time.
        final QueryParam param = paramsProvider.invoke();
        final PageParser parser = cursorFactory.createParser(param);

        Observable<Pair<MediaCursor, List<MediaItem>>> fetch = pageSource.queryCursor(param, range)
                .map(new Function<Cursor, Pair<MediaCursor, List<MediaItem>>>() {
                    @Override
                    public Pair<MediaCursor, List<MediaItem>> apply(Cursor it) {
                        return toPage(it);
                    }

                    private Pair<MediaCursor, List<MediaItem>> toPage(Cursor cursor) {
                        if (cursor.isClosed()) {
                            // A closed database cursor ends paging at the current position with no
                            // items.
                            return TuplesKt.to(new MediaCursor(position.position, false), CollectionsKt.<MediaItem>emptyList());
                        }
                        Triple result = parser.parsePage(cursor, pageSize, position.position);
                        List<MediaItem> items = (List<MediaItem>) result.component1();
                        // The parser's count, not the transformed list size, advances the
                        // position. A transformer that drops or adds items therefore does not
                        // shift later pages.
                        final int count = ((Number) result.component2()).intValue();
                        ListTransformer<MediaItem> it = transformer;
                        if (it != null) {
                            List<MediaItem> transformed = it.transform(items);
                            // A null from the transformer keeps the parsed list.
                            if (transformed != null) {
                                items = transformed;
                            }
                        }
                        // For example, at position 40 with pageSize 20, a count of 20 gives (60,
                        // true) and a count of 7 gives (47, false). A count of 0 always ends
                        // paging, even when pageSize is 0.
                        return TuplesKt.to(new MediaCursor(position.position + count, count > 0 && count >= pageSize), items);
                    }
                });
        // If the query emits no Cursor, a single empty page at the same position with hasNext
        // false is emitted instead.
        return fetch.defaultIfEmpty(TuplesKt.to(new MediaCursor(position.position, false), CollectionsKt.<MediaItem>emptyList()));
    }
}
