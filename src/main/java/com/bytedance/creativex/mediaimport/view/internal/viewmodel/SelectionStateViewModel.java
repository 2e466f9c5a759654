/*
 * Records an explicit SELECTED or NON_SELECTED state per id in one of two maps chosen by
 * isSizeMissing: primaryStates when it is false, secondaryStates when it is true. Unlike the
 * counting variant, select and deselect just overwrite the entry, so one deselect undoes any
 * number of selects. canSelect allows a select only while the item does not read as selected.
 * onFilterChanged clears maps by category through MediaTypeOrdinalMapB. MediaItemSelectionState
 * forwards the accessor methods to the default accessor.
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

@Metadata
public abstract class SelectionStateViewModel<DATA> implements MediaAccessor<DATA>, SelectionStateProvider<DATA> {
    /**
     * Keys are getId values. deselect stores NON_SELECTED instead of removing the key, so only
     * onFilterChanged removes entries.
     */
    public final HashMap<String, SelectionState> primaryStates = new HashMap<>();
    public final HashMap<String, SelectionState> secondaryStates = new HashMap<>();

    private final HashMap<String, SelectionState> stateMapFor(DATA data) {
        return isSizeMissing(data) ? this.secondaryStates : this.primaryStates;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState getSelectionState(DATA data) {
        // Returns null for an id that has no entry in the chosen map.
        return stateMapFor(data).get(getId(data));
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState select(DATA data) {
        stateMapFor(data).put(getId(data), SelectionState.SELECTED);
        return SelectionState.SELECTED;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public SelectionState deselect(DATA data) {
        stateMapFor(data).put(getId(data), SelectionState.NON_SELECTED);
        return SelectionState.NON_SELECTED;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public boolean canSelect(DATA data) {
        // Example: after select(X), canSelect(X) is false; after deselect(X) it is true again.
        return !SelectStateKt.getSelectStateOrDefault(this, data).isSelected();
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public boolean isSelected(DATA data) {
        return SelectStateKt.getSelectStateOrDefault(this, data).isSelected();
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionStateProvider
    public void onFilterChanged(CategoryType categoryType) {
        // VIDEO (1) clears secondaryStates, the size-missing map, IMAGE (2) clears primaryStates,
        // and ALL (3) clears both. Any other constant reads 0 and clears nothing.
        int i = MediaTypeOrdinalMapB.$EnumSwitchMapping$0[categoryType.ordinal()];
        if (i == 1) {
            this.secondaryStates.clear();
        } else if (i == 2) {
            this.primaryStates.clear();
        } else if (i == 3) {
            this.secondaryStates.clear();
            this.primaryStates.clear();
        }
    }

    @Metadata
    public static class MediaItemSelectionState extends SelectionStateViewModel<MediaItem> implements MediaAccessor<MediaItem> {
        /**
         * Every MediaAccessor method below forwards to DEFAULT_ACCESSOR, which also decides which
         * state map an item uses.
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
