package com.bytedance.creativex.mediaimport.repository.internal.loader;

import c.a.d.c_2;
import c.a.k.a_2;
import c.a.m_2;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaRange;
import com.bytedance.creativex.mediaimport.repository.internal.PagedLoader;
import com.bytedance.creativex.mediaimport.repository.internal.cursor2.MediaCursor;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.n;
import kotlin.r;
import kotlin.x;

/**
 * Merge 分页加载器实现
 */
public final class MergingSource extends BaseTransformSource<MediaItem, MediaCursor> {

    public final PagedLoader<MediaItem, MediaCursor> firstSource;
    public final PagedLoader<MediaItem, MediaCursor> secondSource;
    /**
     * Each sub-source's cursor from the last merged page; null until a first page has merged.
     */
    public final AtomicReference<MediaCursor> lastFirstState;
    public final AtomicReference<MediaCursor> lastSecondState;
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
    public m_2<r<MediaCursor, List<MediaItem>>> loadPage(
            int pageSize, final MediaCursor state, MediaRange range
    ) {
        MediaCursor firstState;
        MediaCursor secondState;
        // Once a page has merged, the stored sub-cursors replace the passed state, which only
        // seeds the first call.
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

        m_2<r<MediaCursor, List<MediaItem>>> first =
                firstSource.loadPage(pageSize, firstState, range)
                        .b(a_2.b());
        m_2<r<MediaCursor, List<MediaItem>>> second =
                secondSource.loadPage(pageSize, secondState, range)
                        .b(a_2.b());
        return first.a(second, new c_2<r<MediaCursor, List<MediaItem>>, r<MediaCursor, List<MediaItem>>, r<MediaCursor, List<MediaItem>>>() {
            @Override
            public r<MediaCursor, List<MediaItem>> a(r<MediaCursor, List<MediaItem>> first, r<MediaCursor, List<MediaItem>> second) {
                MediaCursor firstState = first.component1();
                List<MediaItem> firstList = first.component2();
                MediaCursor secondState = second.component1();
                List<MediaItem> secondList = second.component2();

                // Items from the first source come before those of the second; any ordering across
                // them is left to the transformer.
                List<MediaItem> merged = n.createListBuilder();
                merged.addAll(firstList);
                merged.addAll(secondList);
                List<MediaItem> resultList = n.build(merged);

                ListTransformer<MediaItem> it = MergingSource.this.transformer;
                if (it != null) {
                    List<MediaItem> transformed = it.transform(resultList);
                    if (transformed != null) {
                        resultList = transformed;
                    }
                }

                // Both cursors are written under one lock so a concurrent loadPage never reads one
                // new and one old cursor.
                synchronized (lock) {
                    lastFirstState.set(firstState);
                    lastSecondState.set(secondState);
                }
                // The merged position is the sum of both, e.g. 30 and 12 give 42; hasNext stays
                // true while either source has more.
                return x.a(
                        new MediaCursor(firstState.position + secondState.position, firstState.hasNext | secondState.hasNext),
                        resultList
                );
            }
        });
    }
}
