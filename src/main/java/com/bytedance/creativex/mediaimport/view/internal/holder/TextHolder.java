/*
 * Shows a fallback text line on a list item whenever the item's size is missing, filled with the
 * item's path, and hides the line otherwise. The state type is generic and never read, so the
 * holder works with any selection state. The text view is found lazily through an overridable
 * finder. TextMediaHolder uses the media_text_alt view, while SecondaryTextMediaHolder overrides
 * the finder to use media_text. Both media variants answer accessor queries by delegating to one
 * accessor object.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class TextHolder<DATA, STATE> implements SelectionObserver<DATA, STATE>, MediaAccessor<DATA> {
    
    public final View itemView;
    /**
     * Caches findTextView's result, so the view a variant uses is fixed at the first getTextView
     * call.
     */
    public final Lazy textViewLazy;
    
    public TextHolder(View itemView) {
        this.itemView = itemView;
        
        this.textViewLazy = LazyKt.lazy(new TextViewLookup(this));
    }
    
    public TextView findTextView(View itemView) {
        return itemView.findViewById(R.id.media_text_alt);
    }
    
    public void bind(DATA data, int position, STATE payload) {
        // Both branches set visibility explicitly, so a reused view that showed text for one item
        // is hidden again for the next item that has a size.
        if (isSizeMissing(data)) {
            getTextView().setVisibility(View.VISIBLE);
            // The path text is written only in the visible branch; a hidden view keeps its old
            // text.
            getTextView().setText(getPath(data));
        } else {
            getTextView().setVisibility(View.GONE);
        }
    }
    
    public final TextView getTextView() {
        return (TextView) textViewLazy.getValue();
    }
    
    /**
     * Function0 behind textViewLazy; invoking it runs the holder's findTextView, which may be an
     * override.
     */
    @Metadata
    static final class TextViewLookup<DATA, STATE> extends Lambda implements Function0 {
        
        final TextHolder<DATA, STATE> holder;
        
        TextViewLookup(TextHolder<DATA, STATE> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final TextView lookup() {
            return this.holder.findTextView(this.holder.itemView);
        }

        @Override
        public Object invoke() {
            return lookup();
        }
    }
    
    @Metadata
    public static class TextMediaHolder extends TextHolder implements MediaAccessor {
        
        /**
         * The accessor calls below all go to this object, which is assigned DEFAULT_ACCESSOR once
         * at construction.
         */
        public final MediaItemAccessor mapper;
        
        public TextMediaHolder(View itemView) {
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

        /**
         * Each typed accessor delegates straight to mapper, so the isSizeMissing and getPath
         * results that bind uses come from DEFAULT_ACCESSOR.
         */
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
    
    @Metadata
    public static class SecondaryTextMediaHolder extends TextHolder implements MediaAccessor {
        
        public final MediaItemAccessor mapper;
        
        public SecondaryTextMediaHolder(View itemView) {
            super(itemView);

            this.mapper = DEFAULT_ACCESSOR;
        }
        
        /**
         * Overrides the base lookup. Since the lazy calls this on first use, this holder binds
         * media_text and never touches media_text_alt.
         */
        public TextView findTextView(View itemView) {
            return (TextView) itemView.findViewById(R.id.media_text);
        }

        // Raw interface overrides forward to the typed accessors below.
        @Override
        public String getPath(Object element) {
            // Same forwarding as TextMediaHolder; only the text view lookup differs between the
            // two variants.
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
}
