/*
 * Binds a cover image for a list item in a single-select list and reloads it only when the item
 * shown changes. The holder remembers the last bound item, compares ids, and skips that check for
 * partial-load updates. The image view is looked up lazily through an overridable finder.
 * ImageMediaHolder loads a MediaItem's URI through FrescoImageLoader at a 56 dp square. On first
 * lookup it gives the view rounded corners and a thin border, and a caller-supplied configurator
 * can adjust them last.
 */
package com.bytedance.creativex.mediaimport.view.internal.holder;

import android.net.Uri;
import android.view.View;

import com.bytedance.creativex.mediaimport.R;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.SelectionObserver;
import com.bytedance.creativex.mediaimport.view.internal.base.SingleSelectViewHolder;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;
import com.ss.android.ugc.tools.image.FrescoImageLoader;
import com.ss.android.ugc.tools.utils.DisplayUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata
public abstract class ImageHolder<DATA, VIEW extends View> implements SelectionObserver<DATA, SingleSelectViewHolder.SingleItemState>, MediaAccessor<DATA> {
    
    /**
     * Last item passed to bind, null until the first bind. It is replaced even when the image load
     * is skipped, so the next comparison is made against the newest item.
     */
    public DATA boundData;
    
    public final View itemView;
    /**
     * Optional hook, may be null. It receives the rounding parameters after the defaults are set
     * and before they are applied to the hierarchy.
     */
    public final Function1<com.facebook.drawee.generic.RoundingParams, Unit> hierarchyConfigurator;
    /**
     * Caches findImageView's result. Because the media variant's lookup also configures the drawee
     * hierarchy, that setup happens once, on the first getImageView call.
     */
    public final Lazy imageViewLazy;
    
    public ImageHolder(View itemView, Function1<? super com.facebook.drawee.generic.RoundingParams, Unit> hierarchyConfigurator) {
        this.itemView = itemView;
        this.hierarchyConfigurator = (Function1<com.facebook.drawee.generic.RoundingParams, Unit>) hierarchyConfigurator;
        
        this.imageViewLazy = LazyKt.lazy(new ImageLookup(this));
    }
    
    /**
     * Called only from bind, when the id differs from the previously bound item's id.
     */
    public abstract void bindImage(DATA data);
    
    public VIEW findImageView(View itemView) {
        return itemView.findViewById(R.id.image_holder_cover);
    }
    
    /**
     * Partial-load states skip the reload check, but bind still replaces boundData.
     */
    public boolean shouldSkip(SingleSelectViewHolder.SingleItemState state) {
        return state.isPartLoad();
    }
    
    public void bind(DATA data, int position, SingleSelectViewHolder.SingleItemState payload) {
        // The image is reloaded only when the bound item's id changes.
        if (!shouldSkip(payload)) {
            // With no previous item the left side is null, so an item with a non-null id loads.
            // Rebinding id "a" after "a" does nothing, while "a" after "b" reloads.
            if (!Intrinsics.areEqual(boundData != null ? getId(boundData) : null, getId(data))) {
                bindImage(data);
            }
        }

        boundData = data;
    }
    
    public final VIEW getImageView() {
        return (VIEW) imageViewLazy.getValue();
    }
    
    @Metadata
    static final class ImageLookup<DATA, VIEW extends View> extends Lambda implements Function0 {
        
        final ImageHolder<DATA, VIEW> holder;
        
        ImageLookup(ImageHolder<DATA, VIEW> holder) {
            super(0);
            this.holder = holder;
        }
        
        public final VIEW lookup() {
            return this.holder.findImageView(this.holder.itemView);
        }

        public Object invoke() {
            return lookup();
        }
    }
    
    @Metadata
    public static class ImageMediaHolder extends ImageHolder implements MediaAccessor {
        
        public final MediaItemAccessor mapper;
        
        public ImageMediaHolder(View itemView, Function1<? super com.facebook.drawee.generic.RoundingParams, Unit> hierarchyConfigurator) {
            super(itemView, hierarchyConfigurator);
            
            this.mapper = DEFAULT_ACCESSOR;
        }

        // Default-argument constructor: bit 2 of the mask leaves the configurator unset.
        public ImageMediaHolder(View itemView, Function1 hierarchyConfigurator, int defaultsMask, DefaultConstructorMarker marker) {
            this(itemView, (defaultsMask & 2) != 0 ? null : hierarchyConfigurator);
        }

        @Override
        public void bindImage(Object data) {
            bindImage((MediaItem) data);
        }
        
        public void bindImage(MediaItem data) {
            Uri imagePath = getUri(data);
            // The request size is 56 dp converted to pixels for this context and is used for both
            // width and height.
            int imageSize = (int) DisplayUtils.dpToPx(this.itemView.getContext(), 56.0F);
            
            FrescoImageLoader.loadImageUri((SimpleDraweeView) getImageView(), imagePath, imageSize, imageSize);
        }
        
        public SimpleDraweeView findImageView(View itemView) {
            SimpleDraweeView imageView = (SimpleDraweeView) super.findImageView(itemView);
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
            com.facebook.drawee.generic.RoundingParams params = hierarchy.getRoundingParams();
            
            // The hierarchy may not have rounding params yet, so a fresh instance is created
            // before the defaults are written.
            if (params == null) {
                params = new com.facebook.drawee.generic.RoundingParams();
            }
            
            params.setCornersRadius(DisplayUtils.dpToPx(this.itemView.getContext(), 2.5F));
            params.setBorderColor(ContextCompat.getColor(this.itemView.getContext(), R.color.media_import_border));
            params.setBorderWidth(DisplayUtils.dpToPx(this.itemView.getContext(), 0.5F));
            
            // The configurator runs after the three defaults, so it can override any of them.
            // setRoundingParams comes after it so that its changes take effect.
            Function1<com.facebook.drawee.generic.RoundingParams, Unit> configurator = this.hierarchyConfigurator;
            if (configurator != null) {
                configurator.invoke(params);
            }
            hierarchy.setRoundingParams(params);
            return imageView;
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

        /**
         * bind relies on this id for its change check, so a mapper that returns a different id for
         * the same item causes a reload on each non-partial bind.
         */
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
