/*
 * Item holder that loads a picture for a data item into a lazily found view and reruns the load
 * only when the item's id changes. bind first asks isBindingSkipped for the given state. It then
 * compares getId of the previously bound item with the new one and calls onBind when they differ.
 * In every case it stores the new item as boundItem. DraweeItemHolder implements this for
 * MediaItem on a Fresco DraweeView: it styles the hierarchy from config, builds a resized
 * ImageRequest and installs a new controller that reuses the old one. It skips loading while the
 * state reports a partial load.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.creativex.mediaimport.format.MediaFormatKt;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.MultiSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.viewholder.MediaViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;
import com.bytedance.creativex.mediaimport.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class BindableViewHolder<DATA, STATE, VIEW extends View> implements MediaAccessor<DATA>, SelectionObserver<DATA, STATE> {
    /**
     * Supplies the placeholder, scale type, fade duration, bitmap config, sizer and flags that
     * DraweeItemHolder.onBind applies.
     */
    public final MediaViewHolder.Config config;
    /**
     * The last item passed to bind, null before the first bind. It is read only to compare ids.
     */
    public DATA boundItem;
    public final View itemView;
    /**
     * Resolved through findImageView on itemView at the first getImageView call, then cached.
     */
    public final Lazy viewLazy;

    public VIEW findImageView(View view) {
        return (VIEW) view.findViewById(R.id.media_scale_content);
    }

    public abstract void onBind(DATA data);

    /**
     * The default false means the id comparison in bind decides every time.
     */
    public boolean isBindingSkipped(STATE state) {
        return false;
    }

    public BindableViewHolder(View view, MediaViewHolder.Config config) {
        this.itemView = view;
        this.config = config;
        this.viewLazy = LazyKt.lazy(new LazyImageView());
    }

    public final VIEW getImageView() {
        return (VIEW) this.viewLazy.getValue();
    }

    @Override // com.bytedance.creativex.mediaimport.view.internal.SelectionObserver
    public void bind(DATA data, int i, STATE state) {
        // boundItem is updated below even when loading is skipped. A skipped item that later
        // arrives again with the same id is therefore not loaded by that later bind.
        if (!isBindingSkipped(state)) {
            DATA data2 = this.boundItem;
            // On the first bind the left side is null, so onBind runs unless getId of the new item
            // is also null. Two items with equal ids, for example "42" and "42", skip onBind.
            if (!Intrinsics.areEqual(data2 != null ? getId(data2) : null, getId(data))) {
                onBind(data);
            }
        }
        this.boundItem = data;
    }

    @Metadata
    public static class DraweeItemHolder extends BindableViewHolder<MediaItem, MultiSelectViewHolder.ItemState, DraweeView<GenericDraweeHierarchy>> implements MediaAccessor<MediaItem> {
        /**
         * Every MediaAccessor method of this class forwards to this shared default accessor.
         */
        public final MediaAccessor.MediaItemAccessor formatter;

        public DraweeItemHolder(View view, MediaViewHolder.Config config) {
            super(view, config);
            MediaAccessor.MediaItemAccessor mediaItemAccessor;
            mediaItemAccessor = MediaAccessor.DEFAULT_ACCESSOR;
            this.formatter = mediaItemAccessor;
        }

        private final ResizeOptions buildResizeOptions() {
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // Without layout params the width falls back to -1. That value is passed as both
            // arguments to config.sizer, so a cell width of 240 calls sizer(240, 240), and the
            // returned pair becomes the decode ResizeOptions.
            int width = layoutParams != null ? layoutParams.width : -1;
            Pair<Integer, Integer> invoke = this.config.sizer.invoke(width, width);
            return new ResizeOptions(invoke.component1().intValue(), invoke.component2().intValue());
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.BindableViewHolder
        public void onBind(MediaItem mediaItem) {
            // Sets the view's description from the item before the image request is built.
            MediaFormatKt.setItemDescription(getImageView(), mediaItem);
            Uri path = mediaItem.getUri();
            GenericDraweeHierarchy hierarchy = getImageView().getHierarchy();
            hierarchy.setPlaceholderImage(this.config.placeholderRes);
            hierarchy.setActualImageScaleType(ScaleTypeMapper.toFrescoScaleType(this.config.scaleType));
            // The hierarchy's fade duration is taken from config.thumbSize.
            hierarchy.setFadeDuration(this.config.thumbSize);
            ImageRequestBuilder newBuilderWithSource = ImageRequestBuilder.newBuilderWithSource(path);
            newBuilderWithSource.setResizeOptions(buildResizeOptions());
            ImageDecodeOptionsBuilder imageDecodeOptionsBuilder = new ImageDecodeOptionsBuilder();
            // Decoded bitmaps use the configured Bitmap.Config.
            imageDecodeOptionsBuilder.setBitmapConfig(this.config.bitmapConfig);
            newBuilderWithSource.setImageDecodeOptions(new ImageDecodeOptions(imageDecodeOptionsBuilder));
            // Local thumbnail previews are requested only when cropEnabled is set; otherwise the
            // builder's default applies.
            if (this.config.cropEnabled) {
                newBuilderWithSource.setLocalThumbnailPreviewsEnabled(true);
            }
            ImageRequest build = newBuilderWithSource.build();
            AbstractDraweeControllerBuilder newDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            // Passing the current controller lets Fresco reuse it when a recycled cell gets a new
            // request.
            newDraweeControllerBuilder.setOldController(getImageView().getController());
            // Animated images start playing automatically only when config.enabled is true.
            newDraweeControllerBuilder.setAutoPlayAnimations(this.config.enabled);
            newDraweeControllerBuilder.setImageRequest(build);
            AbstractDraweeController build2 = newDraweeControllerBuilder.build();
            getImageView().setController(build2);
        }

        @Override // com.bytedance.creativex.mediaimport.view.internal.holder.BindableViewHolder
        public boolean isBindingSkipped(MultiSelectViewHolder.ItemState state) {
            // Loading is deferred while the state reports a partial load.
            return state.isPartLoad();
        }

        public String getPath(MediaItem mediaItem) {
            return this.formatter.getPath(mediaItem);
        }

        public int getWidth(MediaItem mediaItem) {
            return this.formatter.getWidth(mediaItem);
        }

        public String getId(MediaItem mediaItem) {
            return this.formatter.getId(mediaItem);
        }

        public Uri getUri(MediaItem mediaItem) {
            return this.formatter.getUri(mediaItem);
        }

        public int getHeight(MediaItem mediaItem) {
            return this.formatter.getHeight(mediaItem);
        }

        public boolean isSizeMissing(MediaItem mediaItem) {
            return this.formatter.isSizeMissing(mediaItem);
        }
    }

    @Metadata
    final class LazyImageView extends Lambda<VIEW> implements Function0<VIEW> {
        LazyImageView() {
            super(0);
        }

        public final VIEW resolveImageView() {
            return BindableViewHolder.this.findImageView(BindableViewHolder.this.itemView);
        }

        @Override // kotlin.jvm.functions.Function0
        public VIEW invoke() {
            return resolveImageView();
        }
    }
}
