/*
 * Keeps an ordered list of items plus two partitions of it, split by isSizeMissing: elements for
 * which it is true go to videoItems and the rest to imageItems. Subclasses supply the
 * MediaAccessor methods; MediaItemListStore forwards them to the default accessor. insert, remove,
 * removeAt and getByFilter each update the full list and the matching partition together.
 * getByFilter uses the MediaTypeOrdinalMapC table to pick which partition to drain. The partitions
 * stay consistent only while isSizeMissing gives the same answer for an element when it is added
 * and when it is removed.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import android.net.Uri;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.ListDataHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class MediaListStore<DATA> implements MediaAccessor<DATA>, ListDataHolder<DATA> {
    /**
     * insert, remove and removeAt update items together with the one sub-list that isSizeMissing picks
     * for the element.
     */
    public final List<DATA> imageItems = new ArrayList();
    /**
     * Holds the full insertion order; insert positions and removeAt indexes refer to this list,
     * not to the partitions.
     */
    public final List<DATA> items = new ArrayList();
    /**
     * Holds the size-missing elements. Each partition keeps arrival order, whatever index was
     * passed to insert.
     */
    public final List<DATA> videoItems = new ArrayList();

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public List<DATA> getAll() {
        // Returns the live list, not a copy, so edits made through it are not mirrored in
        // imageItems or videoItems.
        return this.items;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public List<DATA> getSelected() {
        // Answers with the size-present partition, imageItems, as a live list.
        return this.imageItems;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public List<DATA> getVisible() {
        // Answers with the size-missing partition, videoItems, as a live list.
        return this.videoItems;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public DATA removeAt(int i) {
        // ArrayList.remove(int) throws IndexOutOfBoundsException for a bad index before any
        // partition is touched. The removed element then decides which partition loses it.
        DATA remove = this.items.remove(i);
        if (isSizeMissing(remove)) {
            // List.remove(Object) drops only the first equal element, so with duplicates exactly
            // one copy leaves the partition.
            this.videoItems.remove(remove);
        } else {
            this.imageItems.remove(remove);
        }
        return remove;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public int indexOf(DATA data) {
        // Ids are compared with null-safe equality, so two null ids match. The result is the first
        // position in items whose id equals that of data, or -1.
        Iterator<DATA> it2 = this.items.iterator();
        int i = 0;
        while (true) {
            if (!it2.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual((Object) getId(it2.next()), (Object) getId(data))) {
                break;
            } else {
                i++;
            }
        }
        return i;
    }

    // Removes the items of the given category from this store and returns them.
    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public List<DATA> getByFilter(CategoryType categoryType) {
        List<DATA> list;
        // The table maps VIDEO to 1, IMAGE to 2 and ALL to 3. Any other constant reads 0 and
        // reaches the NoWhenBranchMatchedException branch.
        int i = MediaTypeOrdinalMapC.$EnumSwitchMapping$0[categoryType.ordinal()];
        if (i == 1) {
            // The snapshot is taken before clearing, so the returned list still holds the drained
            // elements.
            list = CollectionsKt.toList((Iterable) this.videoItems);
            this.videoItems.clear();
            final class SizeMissingPredicate extends Lambda implements Function1 {
                SizeMissingPredicate() {
                    super(1);
                }

                public final boolean matches(DATA data) {
                    return MediaListStore.this.isSizeMissing(data);
                }

                @Override
                public Object invoke(Object obj) {
                    return matches((DATA) obj);
                }
            }
            // Uses the same isSizeMissing test that filled videoItems and drops every match from
            // items, duplicates included, so items agrees with the now empty partition.
            CollectionsKt.removeAll(this.items, new SizeMissingPredicate());
        } else if (i == 2) {
            // Same steps for the size-present partition; its predicate negates isSizeMissing.
            list = CollectionsKt.toList((Iterable) this.imageItems);
            this.imageItems.clear();
            final class SizePresentPredicate extends Lambda implements Function1 {
                SizePresentPredicate() {
                    super(1);
                }

                public final boolean matches(DATA data) {
                    return !MediaListStore.this.isSizeMissing(data);
                }

                @Override
                public Object invoke(Object obj) {
                    return matches((DATA) obj);
                }
            }
            CollectionsKt.removeAll(this.items, new SizePresentPredicate());
        } else if (i == 3) {
            // ALL returns every element in items order and empties all three lists.
            list = CollectionsKt.toList((Iterable) this.items);
            this.items.clear();
            this.videoItems.clear();
            this.imageItems.clear();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return list;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public boolean remove(DATA data) {
        // The return value reports only whether items held data. The partition chosen from data is
        // still asked to remove it even when items did not contain it.
        boolean remove = this.items.remove(data);
        if (isSizeMissing(data)) {
            this.videoItems.remove(data);
        } else {
            this.imageItems.remove(data);
        }
        return remove;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.ListDataHolder
    public void insert(DATA data, int i) {
        // A non-negative index must be at most items.size(), or ArrayList.add throws before the
        // partition is updated.
        if (i >= 0) {
            this.items.add(i, data);
        } else {
            this.items.add(data);
        }
        // The partition always receives the element at its end.
        if (isSizeMissing(data)) {
            this.videoItems.add(data);
        } else {
            this.imageItems.add(data);
        }
    }

    @Metadata
    public static class MediaItemListStore extends MediaListStore<MediaItem> implements MediaAccessor<MediaItem> {
        /**
         * All MediaAccessor calls forward here, so DEFAULT_ACCESSOR decides which MediaItems count
         * as size-missing.
         */
        public final MediaAccessor.MediaItemAccessor mapper = MediaAccessor.DEFAULT_ACCESSOR;

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public String getPath(MediaItem mediaItem) {
            return this.mapper.getPath(mediaItem);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public int getHeight(MediaItem mediaItem) {
            return this.mapper.getHeight(mediaItem);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public String getId(MediaItem mediaItem) {
            return this.mapper.getId(mediaItem);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public Uri getUri(MediaItem mediaItem) {
            return this.mapper.getUri(mediaItem);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public int getWidth(MediaItem mediaItem) {
            return this.mapper.getWidth(mediaItem);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor
        public boolean isSizeMissing(MediaItem mediaItem) {
            return this.mapper.isSizeMissing(mediaItem);
        }
    }
}
