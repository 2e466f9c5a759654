/*
 * Loads a page from two child loaders and concatenates their items, first source then second. The
 * result is run through the optional transformer. Each child's own cursor is stored after every
 * result and reused on the next call. The incoming state only seeds a child that has no stored
 * cursor yet. Calls are meant to follow one another: a call made before the previous result
 * arrives reads the same stored cursors.
 */
package com.bytedance.creativex.mediaimport.repository.internal.loader;

import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.MediaCursor;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Merge 分页加载器实现
 */
public final class MergingSource extends BaseTransformSource<MediaItem, MediaCursor> {

    public final PagedLoader<MediaItem, MediaCursor> firstSource;
    public final PagedLoader<MediaItem, MediaCursor> secondSource;
    /**
     * These hold null until the first merged result, and afterwards hold the cursor each child
     * last returned.
     */
    public final AtomicReference<MediaCursor> lastFirstState;
    public final AtomicReference<MediaCursor> lastSecondState;
    /**
     * Guards reading and writing the pair of stored cursors together, so a call never sees one
     * child's new cursor beside the other's old one.
     */
    public final Object lock;

    public MergingSource(
            PagedLoader<MediaItem, MediaCursor> firstSource,
            PagedLoader<MediaItem, MediaCursor> secondSource
    ) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        lastFirstState = new AtomicReference<MediaCursor>();
        lastSecondState = new AtomicReference<MediaCursor>();
        lock = new Object();
    }

    @Override
    public Observable<Pair<MediaCursor, List<MediaItem>>> loadPage(
            int pageSize, final MediaCursor state, MediaRange range
    ) {
        MediaCursor firstState;
        MediaCursor secondState;
        synchronized (lock) {
            firstState = lastFirstState.get();
            if (null == firstState) {
                firstState = state;
            }
            secondState = lastSecondState.get();
            if (null == secondState) {
                secondState = state;
            }
        }

        Observable<Pair<MediaCursor, List<MediaItem>>> first =
                firstSource.loadPage(pageSize, firstState, range)
                        .subscribeOn(Schedulers.io());
        Observable<Pair<MediaCursor, List<MediaItem>>> second =
                secondSource.loadPage(pageSize, secondState, range)
                        .subscribeOn(Schedulers.io());
        // zipWith pairs the results in emission order. If either child emits nothing, no merged
        // page is emitted and no cursor is stored.
        return first.zipWith(second, new BiFunction<Pair<MediaCursor, List<MediaItem>>, Pair<MediaCursor, List<MediaItem>>, Pair<MediaCursor, List<MediaItem>>>() {
            @Override
            public Pair<MediaCursor, List<MediaItem>> apply(Pair<MediaCursor, List<MediaItem>> first, Pair<MediaCursor, List<MediaItem>> second) {
                MediaCursor firstState = first.component1();
                List<MediaItem> firstList = first.component2();
                MediaCursor secondState = second.component1();
                List<MediaItem> secondList = second.component2();

                List<MediaItem> merged = CollectionsKt.createListBuilder();
                merged.addAll(firstList);
                merged.addAll(secondList);
                List<MediaItem> resultList = CollectionsKt.build(merged);

                ListTransformer<MediaItem> it = MergingSource.this.transformer;
                if (it != null) {
                    // The transformer sees the whole merged list, so a sorting transformer orders
                    // items across both children.
                    List<MediaItem> transformed = it.transform(resultList);
                    if (transformed != null) {
                        resultList = transformed;
                    }
                }

                // The children's cursors are stored before returning, so the next call continues
                // each child from its own position.
                synchronized (lock) {
                    lastFirstState.set(firstState);
                    lastSecondState.set(secondState);
                }
                return TuplesKt.to(
                        new MediaCursor(firstState.position + secondState.position, firstState.hasNext | secondState.hasNext),
                        resultList
                );
            }
        });
    }
}
