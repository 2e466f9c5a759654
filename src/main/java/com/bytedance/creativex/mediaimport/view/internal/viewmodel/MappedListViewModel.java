/*
 * Puts a mapping step in front of MediaListStore's insert, so every stored element has gone
 * through transform first. MediaItemIdListViewModel uses that step to stamp each inserted
 * MediaItem with a rising counter value in its rotation field. It forwards all MediaAccessor
 * queries to the default accessor. Its indexOf then matches on id plus that rotation, so copies of
 * the same media added separately can be told apart, while a rotation of -1 acts as a wildcard.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import android.net.Uri;

import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class MappedListViewModel<DATA> extends MediaListStore<DATA> {
    /**
     * Applied to every item before MediaListStore.insert stores it, so the lists hold the result
     * rather than the argument.
     */
    public abstract DATA transform(DATA data);

    @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaListStore
    public void insert(DATA data, int i) {
        // The parent's index rule still holds: a negative index appends, any other inserts at that
        // position. Only insert is mapped; remove and removeAt work on what the caller passes.
        super.insert(transform(data), i);
    }

    @Metadata
    public static class MediaItemIdListViewModel extends MappedListViewModel<MediaItem> implements MediaAccessor<MediaItem> {
        /**
         * Starts at 0 and is not reset or decremented here, so the first stored item gets 1, the
         * second 2, and so on for the life of this object, even after removals. AtomicInteger
         * keeps increments distinct across threads.
         */
        public final AtomicInteger idCounter = new AtomicInteger();
        /**
         * Every MediaAccessor method below forwards to this accessor, so id, size and uri rules
         * come from DEFAULT_ACCESSOR.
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

        // Every added item gets a fresh number from the counter.
        @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.MappedListViewModel
        public MediaItem transform(MediaItem mediaItem) {
            // The returned item is what gets stored. Example: inserting A, B, A stores rotations
            // 1, 2, 3, so the same media sits in the list twice with different rotations.
            return mediaItem.withRotation(this.idCounter.incrementAndGet());
        }

        // Matches by id; a rotation of -1 on either side matches any rotation.
        @Override // com.bytedance.creativex.mediaimport.view.internal.viewmodel.MediaListStore
        public int indexOf(MediaItem mediaItem) {
            // The running index i stays in step with the iterator, so items.get(i) is the element
            // that next() just returned. Example: two stored items with id X and rotations 1 and
            // 2. A query for X with rotation 2 returns 1, with rotation -1 returns 0, and with
            // rotation 5 returns -1.
            Iterator it2 = items.iterator();
            int i = 0;
            while (true) {
                if (!it2.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual((Object) getId((MediaItem) it2.next()), (Object) getId(mediaItem)) && (mediaItem.getRotation() == -1 || items.get(i).getRotation() == -1 || items.get(i).getRotation() == mediaItem.getRotation())) {
                    break;
                } else {
                    i++;
                }
            }
            return i;
        }
    }
}
