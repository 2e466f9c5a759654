/*
 * Exposes one page of a flat list cache: the run of items directly after a key item in the
 * delegate, whose length is kept in childCounts under that key. Reads slice the delegate's full
 * list. Edits go through a BatchEditor whose SafeMerger calls flush. flush shifts page-relative
 * positions by the key's offset and applies each change to the delegate on its own. From
 * construction until dispose, changes tagged with this key in status.extra are observed, and
 * applyChange uses them to keep childCounts and parentOf current.
 */
package com.bytedance.ies.fluent.cache;

import com.bytedance.ies.fluent.status.BaseStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageCache<Item> extends ForwardingCache<Item> {
    /**
     * Both maps are stored as passed in, not copied, so updates made here are visible to whoever
     * supplied them.
     */
    public final Map<Item, Integer> childCounts;
    /**
     * Maps each item to the key of the page that last reported inserting it.
     */
    public final Map<Item, Item> parentOf;
    public final Item key;
    public final Disposable subscription;

    public PageCache(final MutableCache<Item> delegate, Item key, Map<Item, Item> parentOf, Map<Item, Integer> childCounts) {
        super(delegate);
        this.key = key;
        this.parentOf = parentOf;
        this.childCounts = childCounts;
        final PageCache<Item> page = this;
        // Subscribes at construction so later changes carrying this key update the count and
        // parent map; the subscription lasts until dispose.
        subscription = delegate.observeItems(new KeyMatcher()).subscribe(new Consumer<CacheChange<Item>>() {
            @Override
            public void accept(CacheChange<Item> change) {
                applyChange(page, change);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors are discarded, but in RxJava an error still ends the stream, so tracking
                // stops after one.
                ignoreError(throwable);
            }
        });
    }

    @Override
    public int size() {
        Integer count = childCounts.get(key);
        // A key with no entry counts as an empty page.
        return count == null ? 0 : count;
    }

    @Override
    public Item get(int index) {
        return getAll().get(index);
    }

    @Override
    public List<Item> getAll() {
        // The page starts right after the key: a key at delegate index 3 with a count of 2 gives
        // subList(4, 6), the items at 4 and 5.
        int start = delegate.indexOf(key) + 1;
        return delegate.getAll().subList(start, start + size());
    }

    @Override
    public List<Item> filterAll(Function1<? super Item, Boolean> predicate) {
        List<Item> matches = new ArrayList<>();
        for (Item item : getAll()) {
            if (predicate.invoke(item).booleanValue()) {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public Item findFirst(Function1<? super Item, Boolean> predicate) {
        for (Item item : getAll()) {
            if (predicate.invoke(item).booleanValue()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int indexOf(Item item) {
        return getAll().indexOf(item);
    }

    @Override
    public Observable<CacheChange<Item>> observeItems(final Function1<? super BaseStatus, Boolean> predicate) {
        // Lets through only changes whose status.extra equals this key; the caller's predicate is
        // evaluated only for those.
        final class KeyFilter extends Lambda implements Function1 {
            KeyFilter() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                return matches((BaseStatus) obj);
            }

            public final Boolean matches(BaseStatus it) {
                return Intrinsics.areEqual(it.extra, key) && predicate.invoke(it);
            }
        }
        Observable<CacheChange<Item>> observable = delegate.observeItems(new KeyFilter());
        return observable;
    }

    @Override
    public Editor<Item> edit(BaseStatus status) {
        return new BatchEditor<Item>(false, null, null, null, new SafeMerger(status, this), 15, null);
    }

    public static final class SafeMerger extends Lambda implements Function4 {
        public final BaseStatus status;
        public final PageCache cache;

        public SafeMerger(BaseStatus status, PageCache cache) {
            super(4);
            this.status = status;
            this.cache = cache;
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
            return merge((List) obj, (List) obj2, (List) obj3, ((Boolean) obj4).booleanValue());
        }

        /**
         * Copies the immediate flag into status.dirty, then runs flush, which takes the failure
         * callbacks before the success ones. Any exception from flush, such as an out-of-range
         * position or a type-3 change, runs every failure callback and returns false.
         */
        public final Boolean merge(List changes, List successCallbacks, List failureCallbacks, boolean dirty) {
            boolean applied;
            this.status.dirty = dirty;
            try {
                applied = this.cache.flush(this.status, changes, failureCallbacks, successCallbacks);
            } catch (Exception e) {
                for (Object fail : failureCallbacks) {
                    ((Function0) fail).invoke();
                }
                applied = false;
            }
            return applied;
        }
    }

    public static final void ignoreError(Throwable throwable) {}

    /**
     * Checks one page-relative change against the current page size and turns it into a
     * delegate-level change. Position must lie in -1..size. A position equal to size, or position
     * plus count past size, is allowed only for type 1. Type 5 also needs toPosition at most size
     * minus count. Example: with size 3, a type-4 change at 2 with count 2 fails since 2 + 2 > 3,
     * while a type-1 change at 3 passes.
     */
    private boolean applyOperation(ObservableListCache<Item> origin, CacheChange<Item> operation, int prefixLength, BaseStatus status) {
        int totalSize = size();
        int op = operation.type;
        if (op != 3) {
            int count = operation.position;
            int bucket = operation.count;
            if (count < -1
                || count > totalSize
                || ((count == totalSize && op != 1) || ((count + bucket > totalSize && op != 1) || (op == 5 && operation.toPosition > totalSize - bucket)))) {
                throw new IndexOutOfBoundsException("op: " + op + ", pos: " + count + ", toPos: " + operation.toPosition + ", count: " + bucket + ", size: " + totalSize);
            } else {
                CacheChange<Item> remapped;
                if (count >= 0) {
                    // Known positions are shifted by prefixLength; a toPosition of -1 stays -1.
                    remapped = new CacheChange<Item>(op, count + prefixLength, operation.items, operation.oldItems, bucket, operation.toPosition == -1 ? -1 : prefixLength + operation.toPosition, operation);
                } else if (op == 1) {
                    // Type 1 with no position appends after the page's last item: with the key at
                    // 3 and a size of 2, prefixLength is 4 and the insert goes to 6.
                    remapped = new CacheChange<Item>(op, prefixLength + totalSize, operation.items, operation.oldItems, bucket, 0, operation, 32, null);
                } else if (op == 2) {
                    // Type 2 and type 4 with no position keep only items currently in the page,
                    // and count becomes the number kept.
                    List<Item> safeItems = getAll();
                    List<Item> realItems = new ArrayList<>();
                    for (Item sItem : operation.oldItems) {
                        if (safeItems.contains(sItem)) {
                            realItems.add(sItem);
                        }
                    }
                    remapped = new CacheChange<Item>(op, count, operation.items, realItems, realItems.size(), 0, operation, 32, null);
                } else if (op == 4) {
                    List<Item> safeItems = getAll();
                    List<Item> realItems = new ArrayList<>();
                    for (Item item : operation.items) {
                        if (safeItems.contains(item)) {
                            realItems.add(item);
                        }
                    }
                    remapped = new CacheChange<Item>(op, count, realItems, operation.oldItems, realItems.size(), 0, operation, 32, null);
                } else throw new IllegalStateException("Unknown operation");
                // Each change goes to the delegate as its own one-element batch.
                return origin.applyBatch(CollectionsKt.listOf(remapped), status);
            }
        } else {
            throw new UnsupportedOperationException("please use OP_ADD、OP_UPDATE、OP_MOVE and OP_DELETE in ListCacheSecond");
        }
    }

    public final boolean flush(BaseStatus status, List<? extends CacheChange<Item>> items, List<? extends Function0<Unit>> failure, List<? extends Function0<Unit>> success) {
        MutableCache mutableCache = this.delegate;
        if (mutableCache instanceof ObservableListCache) {
            ObservableListCache observableListCache = (ObservableListCache) mutableCache;
            // Changes emitted with this status then match KeyMatcher and KeyFilter.
            status.extra = this.key;
            // Read once, before the loop: page edits sit after the key, so they do not move it.
            int prefixLength = mutableCache.indexOf(this.key) + 1;
            for (CacheChange operation : items) {
                // The first change the delegate rejects runs the failure callbacks and ends the
                // loop; changes already applied stay as they are.
                if (!applyOperation(observableListCache, operation, prefixLength, status)) {
                    for (Function0<Unit> syncFailure : failure) {
                        syncFailure.invoke();
                    }
                    return false;
                }
            }
            // Once every change is applied, an empty dispatch hands the success and failure lists
            // and the status to the delegate.
            return observableListCache.dispatchChanges(CollectionsKt.emptyList(), success, failure, status);
        }
        throw new IllegalStateException("origin must be ListCache");
    }

    public final void dispose() {this.subscription.dispose();}

    /**
     * Type 2 subtracts the change's count from the page size and type 1 adds it; other types leave
     * the size as it is. For example, size 3 plus a type-1 change of count 2 gives 5. Then every
     * oldItems entry loses its parent and every items entry is mapped to this key.
     */
    public static final <Item> void applyChange(PageCache<Item> page, CacheChange<Item> change) {
        switch (change.type) {
            case 2:
                page.childCounts.put(page.key, page.size() - change.count);
                break;
            case 1:
                page.childCounts.put(page.key, page.size() + change.count);
                break;
        }

        for (Item attached : change.oldItems) {
            page.parentOf.remove(attached);
        }
        for (Item attached : change.items) {
            page.parentOf.put(attached, page.key);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class KeyMatcher extends Lambda implements Function1 {
        KeyMatcher() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            return matches((BaseStatus) obj);
        }

        public final Boolean matches(BaseStatus status) {
            return Intrinsics.areEqual(status.extra, PageCache.this.key);
        }
    }
}
