/*
 * Shows a list item's content view only when the list supports multi-select and hides it
 * otherwise. The content view is resolved lazily on first use through an overridable finder and
 * then cached. ToggleMediaHolder fixes the data type to MediaItem and answers its accessor queries
 * through one accessor object. bind reads nothing from the data or the position.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class ToggleHolder<DATA> implements SelectionObserver<DATA, MultiSelectViewHolder.ItemState>, MediaAccessor<DATA> {
    
    public final View itemView;
    /**
     * Result of findContentView, computed at the first getContentView call so that a subclass
     * override runs after construction.
     */
    public final Lazy contentViewLazy;
    
    public ToggleHolder(View itemView) {
        this.itemView = itemView;
        
        this.contentViewLazy = LazyKt.lazy(new ContentViewLookup(this));
    }
    
    public View findContentView(View itemView) {
        // Looks up media_thumbnail; findViewById returns null when the layout has no view with
        // that id.
        return itemView.findViewById(R.id.media_thumbnail);
    }

    @Override
    public void bind(DATA data, int position, MultiSelectViewHolder.ItemState state) {
        // Runs on each bind, so rebinding after multi-select support changes shows or hides the
        // view with no other call needed.
        ViewVisibilityKt.setVisibleOrGone(getContentView(), state.isSupportMultiSelect());
    }
    
    public final View getContentView() {
        return (View) contentViewLazy.getValue();
    }
    
    @Metadata
    public static class ToggleMediaHolder extends ToggleHolder implements MediaAccessor {
        
        /**
         * The accessor calls below all go to this object, which is assigned DEFAULT_ACCESSOR once
         * at construction.
         */
        public final MediaItemAccessor mapper;
        
        public ToggleMediaHolder(View itemView) {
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
            // The typed accessors pass the item straight to mapper and make no checks of their
            // own.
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
     * Function0 given to the lazy delegate; invoking it calls the holder's findContentView with
     * itemView.
     */
    @Metadata
    static final class ContentViewLookup<DATA> extends Lambda implements Function0 {
        
        final ToggleHolder<DATA> holder;
        
        ContentViewLookup(ToggleHolder<DATA> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final View lookup() {
            return this.holder.findContentView(this.holder.itemView);
        }

        public Object invoke() {
            return lookup();
        }
    }
}
