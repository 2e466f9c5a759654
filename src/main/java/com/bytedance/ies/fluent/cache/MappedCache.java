/*
 * Presents a MutableCache of one item type as a cache of another by running items through an
 * ItemMapper. Reads and change streams convert outward with map, while indexOf and edits convert
 * back with unmap. Size, key handling and key observation go straight to the origin cache. Edits
 * are queued in a BatchEditor whose applier, MergeObserver, unmaps each queued change. It then
 * hands the batch to the origin, which must be an ObservableListCache.
 */
package com.bytedance.ies.fluent.cache;

import com.bytedance.ies.fluent.ItemMapper;
import com.bytedance.ies.fluent.status.BaseStatus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class MappedCache<Item, NewItem> implements MutableCache<NewItem> {
    public final MutableCache<Item> origin;
    public final ItemMapper<Item, NewItem> converter;

    public MappedCache(MutableCache<Item> cache, ItemMapper<Item, NewItem> mapper) {
        this.origin = cache;
        this.converter = mapper;
    }

    @Override
    public int size() {return origin.size();}

    @Override
    public List<NewItem> getAll() {
        List<Item> items = origin.getAll();
        // collectionSizeOrDefault gives the size for a Collection and 10 otherwise; it only sets
        // the initial capacity.
        List<NewItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Item item : items) {
            mapped.add(converter.map(item));
        }
        return mapped;
    }

    @Override
    public NewItem get(int index) {
        return converter.map(origin.get(index));
    }

    @Override
    public List<NewItem> filterAll(Function1<? super NewItem, Boolean> predicate) {
        // FilterPredicate maps each origin item before testing it, so each matching item is mapped
        // once for the test and again below for the result.
        List items = origin.filterAll(new FilterPredicate(predicate, this));
        List<NewItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            mapped.add(converter.map((Item) item));
        }
        return mapped;
    }

    @Override
    public NewItem findFirst(Function1<? super NewItem, Boolean> predicate) {
        Item item = (Item) origin.findFirst(new FindPredicate(predicate, this));
        // A null from the origin means no match and is returned as null without calling the
        // mapper.
        return item == null ? null : converter.map(item);
    }

    @Override
    public Observable<CacheChange<NewItem>> observeItems(Function1<? super BaseStatus, Boolean> predicate) {
        // The status predicate is passed through untouched; only the emitted changes are
        // converted, by mapChange.
        return origin.observeItems(predicate).map((CacheChange<Item> change) -> mapChange(this, change));
    }

    @Override
    public Observable<BaseStatus> observeKey(Object key) {
        return origin.observeKey(key);
    }

    @Override
    public Editor<NewItem> edit(BaseStatus status) {
        // Mask 15 starts the editor with immediate false and fresh lists; on commit MergeObserver
        // receives the queued changes.
        return new BatchEditor<>(false, null, null, null, new MergeObserver(status, this), 15, null);
    }

    @Override
    public void setKey(Object key) {
        origin.setKey(key);
    }

    @Override
    public Object getKey() {return origin.getKey();}

    /**
     * Builds a new change with the same type and position, converting items and oldItems one
     * element at a time with map.
     */
    public static final <I, N> CacheChange<N> mapChange(MappedCache<I, N> map, CacheChange<I> change) {
        List<N> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(change.items, 10));
        for (I item : change.items) {
            items.add(map.converter.map(item));
        }
        List<N> oldItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(change.oldItems, 10));
        for (I item : change.oldItems) {
            oldItems.add(map.converter.map(item));
        }
        return new CacheChange<>(change.type,
            change.position,
            items,
            oldItems,
            0, 0, null, 112, null
        );
    }

    @Override
    public int indexOf(NewItem item) {
        // The item is unmapped first, so the result is the origin's index of the unmapped value.
        return origin.indexOf(converter.unmap(item));
    }

    /**
     * Adapts a NewItem predicate so the origin can run it on its own items by mapping each one
     * first; FilterPredicate does the same for filterAll.
     */
    public static final class FindPredicate extends Lambda implements Function1 {
        public final Function1 predicate;
        public final MappedCache cache;

        public FindPredicate(Function1 predicate, MappedCache cache) {
            super(1);
            this.predicate = predicate;
            this.cache = cache;
        }

        @Override
        public Object invoke(Object obj) {
            return matches(obj);
        }

        public final Boolean matches(Object it) {
            return (Boolean) this.predicate.invoke(this.cache.converter.map(it));
        }
    }

    public static final class FilterPredicate extends Lambda implements Function1 {
        public final Function1 predicate;
        public final MappedCache cache;

        public FilterPredicate(Function1 predicate, MappedCache cache) {
            super(1);
            this.predicate = predicate;
            this.cache = cache;
        }

        @Override
        public Object invoke(Object obj) {
            return matches(obj);
        }

        public final Boolean matches(Object it) {
            return (Boolean) this.predicate.invoke(this.cache.converter.map(it));
        }
    }

    public static final class MergeObserver extends Lambda implements Function4 {
        public final BaseStatus status;
        public final MappedCache cache;

        public MergeObserver(BaseStatus status, MappedCache cache) {
            super(4);
            this.status = status;
            this.cache = cache;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            return merge((List) obj, (List) obj2, (List) obj3, ((Boolean) obj4).booleanValue());
        }

        /**
         * Copies the editor's immediate flag into status.dirty. It then rebuilds every queued
         * change with unmapped items and oldItems, keeping type, position and count.
         */
        public final Boolean merge(List changes, List successCallbacks, List failureCallbacks, boolean dirty) {
            BaseStatus baseStatus = this.status;
            baseStatus.dirty = dirty;
            List changesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(changes, 10));
            for (Object element : changes) {
                CacheChange change = (CacheChange) element;
                ItemMapper converter = this.cache.converter;
                List items = new ArrayList(CollectionsKt.collectionSizeOrDefault(change.items, 10));
                for (Object item : change.items) {
                    items.add(converter.unmap(item));
                }
                List oldItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(change.oldItems, 10));
                for (Object item : change.oldItems) {
                    oldItems.add(converter.unmap(item));
                }
                changesList.add(new CacheChange(change.type, change.position, items, oldItems, change.count, 0, null, 96, null));
            }
            MutableCache mutableCache = this.cache.origin;
            // Any other kind of origin makes the commit throw IllegalStateException rather than
            // return false.
            if (mutableCache instanceof ObservableListCache) {
                return ((ObservableListCache) mutableCache).dispatchChanges(changesList, successCallbacks, failureCallbacks, baseStatus);
            }
            throw new IllegalStateException("origin must be ListCache");
        }
    }
}
