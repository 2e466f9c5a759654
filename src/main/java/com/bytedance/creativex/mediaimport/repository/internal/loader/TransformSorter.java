/*
 * Sorts a page of MediaItems with a comparator and reports list sizes to registered callbacks
 * before and after sorting. The loaders call it as their ListTransformer. The input list is copied
 * into a new list, which is then sorted and returned.
 */
package com.bytedance.creativex.mediaimport.repository.internal.loader;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 返回列表处理器
 */
public final class TransformSorter implements ListTransformer<MediaItem> {
    public final LocalMediaCategory.CategoryType sourceType;
    /**
     * Callbacks run in list order, twice per transform: once with isLoading true and the input
     * size, then once with false and the result size.
     */
    public final List<ResultCallback> listeners;
    public final Comparator<MediaItem> comparator;

    public TransformSorter(LocalMediaCategory.CategoryType sourceType, Comparator<MediaItem> comparator) {
        this.sourceType = sourceType;
        this.comparator = comparator;
        listeners = new ArrayList<ResultCallback>();
    }

    public TransformSorter(LocalMediaCategory.CategoryType sourceType, Comparator comparator, int mask, DefaultConstructorMarker marker) {
        // 未传入 comparator 时默认倒序排列
        this(sourceType, (mask & 2) != 0 ? new Comparator<MediaItem>() {
            @Override
            public final int compare(MediaItem first, MediaItem second) {
                // Arguments are compared second before first, so larger dates sort first; for
                // example, dates 5, 9, 7 become 9, 7, 5.
                return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(second.getDate()), Long.valueOf(first.getDate()));
            }
        } : comparator);
    }

    @Override
    public List<MediaItem> transform(List<? extends MediaItem> items) {
        for (ResultCallback listener : listeners) {
            listener.onResult(true, sourceType, items.size());
        }
        // The copy keeps the caller's list untouched.
        List<MediaItem> list = CollectionsKt.toMutableList((Collection<MediaItem>) items);
        CollectionsKt.sortWith(list, (Comparator<? super MediaItem>) comparator);
        for (ResultCallback listener : listeners) {
            listener.onResult(false, sourceType, list.size());
        }
        return list;
    }

    public interface ResultCallback {
        void onResult(boolean isLoading, LocalMediaCategory.CategoryType sourceType, int size);
    }
}
