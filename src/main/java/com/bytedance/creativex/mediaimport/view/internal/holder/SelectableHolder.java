/*
 * Shows or hides a selection indicator on a list item in a single-select list, driven only by the
 * selection view state passed to bind. The indicator view is found lazily on first use through an
 * overridable finder and then cached. SelectableMediaHolder fixes the data type to MediaItem and
 * answers its accessor queries through one accessor object. bind itself never reads the data.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class SelectableHolder<DATA> implements SelectionObserver<DATA, SingleSelectViewHolder.SingleItemState>, MediaAccessor<DATA> {
    
    public final View itemView;
    /**
     * Holds the result of findSelectionView. The lookup waits for the first getSelectionView call,
     * so a subclass override runs on a fully constructed holder.
     */
    public final Lazy selectionViewLazy;
    
    public SelectableHolder(View itemView) {
        this.itemView = itemView;
        
        this.selectionViewLazy = LazyKt.lazy(new SelectableHolder.SelectionLookup(this));
    }
    
    /**
     * Looks up media_select_indicator; findViewById returns null if the layout has no such id.
     */
    public View findSelectionView(View itemView) {
        return itemView.findViewById(R.id.media_select_indicator);
    }

    @Override
    public void bind(DATA data, int position, SingleSelectViewHolder.SingleItemState state) {
        // Visibility is recomputed on each bind, partial updates included, so a reused item view
        // does not keep the previous item's indicator. Data and position are ignored.
        ViewVisibilityKt.setVisibleOrGone(getSelectionView(), state.getSelectionViewState().isSelected());
    }
    
    public final View getSelectionView() {
        return (View) selectionViewLazy.getValue();
    }
    
    @Metadata
    public static class SelectableMediaHolder extends SelectableHolder implements MediaAccessor {
        
        /**
         * Single target for the accessor methods below, set to DEFAULT_ACCESSOR once at
         * construction.
         */
        public final MediaItemAccessor mapper;
        
        public SelectableMediaHolder(View itemView) {
            super(itemView);
            
            this.mapper = DEFAULT_ACCESSOR;
        }

        // Raw interface overrides forward to the typed accessors below.
        @Override
        public String getPath(Object element) {
            // An element that is not a MediaItem fails here with ClassCastException before it
            // reaches mapper.
            return getPath((MediaItem) element);
        }

        @Override
        public int getHeight(Object element) {
            return getHeight((MediaItem) element);
        }

        @Override
        public String getId(Object element) {
            return getId((MediaItem) element);
        }

        @Override
        public Uri getUri(Object element) {
            return getUri((MediaItem) element);
        }

        @Override
        public int getWidth(Object element) {
            return getWidth((MediaItem) element);
        }

        @Override
        public boolean isSizeMissing(Object element) {
            return isSizeMissing((MediaItem) element);
        }

        public String getPath(MediaItem element) {
            return mapper.getPath(element);
        }

        public int getHeight(MediaItem element) {
            return mapper.getHeight(element);
        }

        public String getId(MediaItem element) {
            return mapper.getId(element);
        }

        public Uri getUri(MediaItem element) {
            return mapper.getUri(element);
        }

        public int getWidth(MediaItem element) {
            return mapper.getWidth(element);
        }

        public boolean isSizeMissing(MediaItem element) {
            return mapper.isSizeMissing(element);
        }
    }
    
    /**
     * Function0 given to the lazy delegate; invoking it calls the holder's findSelectionView with
     * itemView.
     */
    @Metadata
    static final class SelectionLookup<DATA> extends Lambda implements Function0 {
        
        final SelectableHolder<DATA> holder;
        
        SelectionLookup(SelectableHolder<DATA> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final View lookup() {
            return this.holder.findSelectionView(this.holder.itemView);
        }

        @Override
        public Object invoke() {
            return lookup();
        }
    }
}
