/*
 * Draws a media grid cell's selection marker. bind writes the selection description on the index
 * TextView. It then calls showSelected with the selection index when the item is selected,
 * otherwise bindUnselected. Subclasses override those two hooks to change the index background,
 * toggle a badge overlay or write a 1-based order number. The index and overlay views are found
 * lazily on first use. MediaItemHolder adds MediaAccessor methods that forward to the default
 * accessor.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.format.MediaFormatKt;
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
public abstract class SelectableItemHolder<DATA> implements MediaAccessor<DATA>, SelectionObserver<DATA, MultiSelectViewHolder.ItemState> {
    public final View itemView;
    /**
     * Initialized before the constructor body assigns itemView. That works because the lazy lookup
     * reads itemView only on the first getIndexView call.
     */
    public final Lazy indexView$delegate = LazyKt.lazy(new LazyIndexView());

    @Metadata
    public static class MediaItemHolder extends SelectableItemHolder<MediaItem> implements MediaAccessor<MediaItem> {
        /**
         * Every MediaAccessor method of this class forwards to this default accessor.
         */
        public final MediaAccessor.MediaItemAccessor mediaFormatter;

        public MediaItemHolder(View view) {
            super(view);
            MediaAccessor.MediaItemAccessor mediaItemAccessor;
            mediaItemAccessor = MediaAccessor.DEFAULT_ACCESSOR;
            this.mediaFormatter = mediaItemAccessor;
        }

        public String getPath(MediaItem mediaItem) {
            return this.mediaFormatter.getPath(mediaItem);
        }

        public int getWidth(MediaItem mediaItem) {
            return this.mediaFormatter.getWidth(mediaItem);
        }

        public String getId(MediaItem mediaItem) {
            return this.mediaFormatter.getId(mediaItem);
        }

        public Uri getUri(MediaItem mediaItem) {
            return this.mediaFormatter.getUri(mediaItem);
        }

        public int getHeight(MediaItem mediaItem) {
            return this.mediaFormatter.getHeight(mediaItem);
        }

        public boolean isSizeMissing(MediaItem mediaItem) {
            return this.mediaFormatter.isSizeMissing(mediaItem);
        }
    }

    @Metadata
    public static class OverlayItemHolder extends MediaItemHolder {
        public final Lazy overlayView$delegate;

        public View findOverlayView(View view) {
            return view.findViewById(R.id.media_badge);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder
        public void showSelected(int i) {
            // Neither hook here calls super, so the index background set in the constructor is
            // never replaced by the base selected or unselected backgrounds.
            getOverlayView().setVisibility(View.VISIBLE);
        }

        public OverlayItemHolder(View view) {
            super(view);
            // Local copy of itemView captured by the lazy lookup below.
            final View view2 = this.itemView;
            @Metadata
            final class LazyOverlayView extends Lambda<View> implements Function0<View> {
                LazyOverlayView() {
                    super(0);
                }

                public final View resolveOverlayView() {
                    return OverlayItemHolder.this.findOverlayView(view2);
                }

                @Override // kotlin.jvm.functions.Function0
                public View invoke() {
                    return resolveOverlayView();
                }
            }
            this.overlayView$delegate = LazyKt.lazy(new LazyOverlayView());
            // Forces the index view lookup during construction; itemView was already set by the
            // super constructor.
            getIndexView().setBackgroundResource(2131232823);
        }

        public final View getOverlayView() {
            return (View) this.overlayView$delegate.getValue();
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder
        public void bindUnselected() {
            getOverlayView().setVisibility(View.GONE);
        }
    }

    @Metadata
    public static class NumberedItemHolder extends MediaItemHolder {
        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder
        public void bindUnselected() {
            // Applies the base unselected background, then clears any order number left from an
            // earlier selection.
            super.bindUnselected();
            getIndexView().setText("");
        }

        public NumberedItemHolder(View view) {
            super(view);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.SelectableItemHolder
        public void showSelected(int i) {
            getIndexView().setBackgroundResource(2131232801);
            // Index 0 shows "1" and index 2 shows "3". A negative index leaves the previous text
            // unchanged.
            if (i >= 0) {
                getIndexView().setText(String.valueOf(i + 1));
            }
        }
    }

    public TextView findIndexView(View view) {
        return (TextView) view.findViewById(2131297384);
    }

    public void bindUnselected() {
        getIndexView().setBackgroundResource(2131232800);
    }

    /**
     * Base default; the selection index is not shown here.
     */
    public void showSelected(int selectedOrder) {
        getIndexView().setBackgroundResource(2131232818);
    }

    public final TextView getIndexView() {
        return (TextView) this.indexView$delegate.getValue();
    }

    public SelectableItemHolder(View view) {
        this.itemView = view;
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionObserver
    public void bind(DATA data, int i, MultiSelectViewHolder.ItemState itemState) {
        // The description is set before the selected or unselected visuals are applied, and both
        // steps read the same selected state.
        MediaFormatKt.setSelectionDescription(getIndexView(), itemState.getSelectedState().isSelected());
        if (itemState.getSelectedState().isSelected()) {
            showSelected(itemState.getSelectionIndex());
        } else {
            bindUnselected();
        }
    }

    @Metadata
    final class LazyIndexView extends Lambda<TextView> implements Function0<TextView> {
        LazyIndexView() {
            super(0);
        }

        public final TextView resolveIndexView() {
            return SelectableItemHolder.this.findIndexView(SelectableItemHolder.this.itemView);
        }

        @Override // kotlin.jvm.functions.Function0
        public TextView invoke() {
            return resolveIndexView();
        }
    }
}
