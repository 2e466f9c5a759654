/*
 * Keeps the per-id selection counts in one of two maps, chosen by isSizeMissing: videoCounts when
 * it is true, imageCounts when it is false. select raises a count and deselect lowers it, never
 * below zero. getSelectionState turns the stored count into SELECTED or NON_SELECTED, and returns
 * null when the id has no entry. onFilterChanged clears one or both maps by category through
 * MediaTypeOrdinalMap. MediaItemSelectionCounter supplies the MediaAccessor methods from the
 * default accessor.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel;

import android.net.Uri;

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionState;
import com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider;
import com.bytedance.creativex.mediaimport.view.internal.SelectStateKt;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.ranges.RangesKt;

/**
 * Counts how often each item (keyed by id) has been selected; an item is selected while its count is above zero.
 */
@Metadata
public abstract class SelectionCountViewModel<DATA> implements MediaAccessor<DATA>, SelectionStateProvider<DATA> {
    /**
     * Keys are getId values. A key stays at 0 after full deselection, so getSelectionState then
     * returns NON_SELECTED rather than null.
     */
    public final HashMap<String, Integer> imageCounts = new HashMap<>();
    public final HashMap<String, Integer> videoCounts = new HashMap<>();

    private final SelectionState toSelectionState(int i) {
        return i > 0 ? SelectionState.SELECTED : SelectionState.NON_SELECTED;
    }

    private final HashMap<String, Integer> countMapFor(DATA data) {
        // An item must give the same isSizeMissing answer on every call, or its count is split
        // across the two maps.
        return isSizeMissing(data) ? this.videoCounts : this.imageCounts;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState getSelectionState(DATA data) {
        // Null means this map has no entry for the id, for example before the first select or
        // after onFilterChanged cleared the map.
        Integer num = countMapFor(data).get(getId(data));
        if (num != null) {
            return toSelectionState(num.intValue());
        }
        return null;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public void onFilterChanged(CategoryType categoryType) {
        // 1, 2 and 3 stand for VIDEO, IMAGE and ALL. A constant outside the table reads 0 and
        // clears nothing.
        int i = MediaTypeOrdinalMap.$EnumSwitchMapping$0[categoryType.ordinal()];
        if (i == 1) {
            this.videoCounts.clear();
        } else if (i == 2) {
            this.imageCounts.clear();
        } else if (i == 3) {
            this.videoCounts.clear();
            this.imageCounts.clear();
        }
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState select(DATA data) {
        Integer num;
        HashMap<String, Integer> countMapFor = countMapFor(data);
        // Example: three select calls for id X leave counts 1, 2 and 3. Each call returns SELECTED
        // whatever the previous count was.
        Integer num2 = countMapFor.get(getId(data));
        if (num2 == null) {
            num = 1;
        } else {
            num = Integer.valueOf(num2.intValue() + 1);
        }
        countMapFor.put(getId(data), num);
        return SelectionState.SELECTED;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState deselect(DATA data) {
        HashMap<String, Integer> countMapFor = countMapFor(data);
        Integer num = countMapFor.get(getId(data));
        if (num == null) {
            // No entry is created for an unknown id, so the map is left unchanged.
            return SelectionState.NON_SELECTED;
        }
        // coerceIn keeps the count at 0 or above. Example: after two selects, one deselect leaves
        // 1 and still returns SELECTED, a second leaves 0 and returns NON_SELECTED, and a third
        // stays at 0.
        int newCount = RangesKt.coerceIn(num.intValue() - 1, 0, num.intValue());
        countMapFor.put(getId(data), Integer.valueOf(newCount));
        return toSelectionState(newCount);
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public boolean canSelect(DATA data) {
        // Selection is never refused here; a repeated select only raises the count.
        return true;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public boolean isSelected(DATA data) {
        // Reads through getSelectStateOrDefault, so for an id with no entry the result depends on
        // that helper's default.
        return SelectStateKt.getSelectStateOrDefault(this, data).isSelected();
    }

    @Metadata
    public static class MediaItemSelectionCounter extends SelectionCountViewModel<MediaItem> implements MediaAccessor<MediaItem> {
        /**
         * Every MediaAccessor method below forwards to DEFAULT_ACCESSOR, which also decides which
         * count map an item uses.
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
