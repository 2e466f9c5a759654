/*
 * Pager page that shows a MediaItem as an image through Fresco. Binding an item builds a fresh
 * drawee controller with two requests: a low-resolution one sized to the page view, and a full one
 * whose size and bitmap format depend on options.lowQuality. MediaAccessor queries go to the
 * shared default accessor after the Object overloads cast their argument to MediaItem.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.preview.internal.base.BasePreviewItem;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.ss.android.ugc.aweme.base.utils.ScreenUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;

public class MediaItemPreviewAdapter extends BasePreviewItem implements MediaAccessor {
    public final MediaAccessor.MediaItemAccessor helper = MediaAccessor.DEFAULT_ACCESSOR;

    @Override
    public int getHeight(Object obj) {
        return getHeight((MediaItem) obj);
    }

    @Override
    public String getId(Object obj) {
        return getId((MediaItem) obj);
    }

    @Override
    public Uri getUri(Object obj) {
        return getUri((MediaItem) obj);
    }

    @Override
    public int getWidth(Object obj) {
        return getWidth((MediaItem) obj);
    }

    @Override
    public boolean isSizeMissing(Object obj) {
        return isSizeMissing((MediaItem) obj);
    }

    @Override
    public void bindExtra(Object obj) {
        // Binding casts the item to MediaItem, so other types fail with a ClassCastException, and
        // starts the image load.
        loadImage((MediaItem) obj);
    }

    @Override
    public String getPath(Object obj) {
        return getPath((MediaItem) obj);
    }

    // Loads a low-resolution preview first, then the full image.
    public void loadImage(MediaItem mediaItem) {
        Uri uri = mediaItem.getUri();
        // -1 marks an unset size; it stays -1 unless lowQuality is on, and the check before
        // resizing the full request then skips resizing.
        int screenWidth = -1;
        int screenHeight;
        if (this.options.lowQuality) {
            screenWidth = ScreenUtils.getScreenWidth(getContext());
            screenHeight = ScreenUtils.getScreenHeight(getContext());
        } else {
            screenHeight = -1;
        }
        // The current page view must be a DraweeView; it receives the new controller at the end.
        com.facebook.drawee.view.DraweeView<com.facebook.drawee.generic.GenericDraweeHierarchy> draweeView = (com.facebook.drawee.view.DraweeView) getCurrentPair();
        com.facebook.drawee.controller.AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        com.facebook.imagepipeline.request.ImageRequestBuilder lowResRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        Function2 sizeProvider = getViewProvider();
        ResizeOptions lowResSize = null;
        // The size provider is asked with false and the current item. The first element of the
        // pair it returns, when present, is the view whose current width and height bound the
        // low-resolution decode. With no provider, no pair or a null view, the low-resolution
        // request is not resized.
        Pair pair = sizeProvider != null ? (Pair) sizeProvider.invoke(Boolean.valueOf(false), getCurrentData()) : null;
        if (!(pair == null || ((View) pair.getFirst()) == null)) {
            lowResSize = new ResizeOptions(((View) pair.getFirst()).getWidth(), ((View) pair.getFirst()).getHeight());
        }
        lowResRequest.setResizeOptions(lowResSize);
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder lowResDecodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        // The low-resolution image is always decoded as RGB_565, two bytes per pixel, whatever the
        // quality option.
        lowResDecodeOptions.setBitmapConfig(Bitmap.Config.RGB_565);
        lowResRequest.setImageDecodeOptions(lowResDecodeOptions.build());
        builder.setLowResImageRequest(lowResRequest.build());
        builder.setAutoPlayAnimations(true);
        com.facebook.imagepipeline.request.ImageRequestBuilder request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri);
        // For example, with lowQuality on and a 1080 by 2340 screen, the full request is capped at
        // 1080x2340 and decoded as RGB_565. With it off, both sizes are -1, no resize is set, and
        // the image decodes at full size in ARGB_8888.
        if (screenHeight > 0 && screenWidth > 0) {
            request.setResizeOptions(new ResizeOptions(screenWidth, screenHeight));
        }
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder decodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        decodeOptions.setBitmapConfig(this.options.lowQuality ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        request.setImageDecodeOptions(decodeOptions.build());
        builder.setImageRequest(request.build());
        // Passing the view's existing controller lets the builder reuse it when the same view is
        // rebound.
        builder.setOldController(((com.facebook.drawee.view.DraweeView) getCurrentPair()).getController());
        draweeView.setController(builder.build());
    }

    public MediaItemPreviewAdapter(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, PreviewLoadingControl previewLoadingControl, ViewGroup viewGroup, boolean flag, List items, Function2 sizeProvider, kotlin.jvm.functions.Function1 viewFactory) {
        super(context, lifecycleOwner, previewLoadingControl, viewGroup, flag, items, sizeProvider, viewFactory);
    }

    // Applies the default values for the parameters flagged in mask.
    public MediaItemPreviewAdapter(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, PreviewLoadingControl previewLoadingControl, ViewGroup viewGroup, boolean flag, List items, Function2 sizeProvider, kotlin.jvm.functions.Function1 viewFactory, int mask, DefaultConstructorMarker marker) {
        // Each bit set in mask swaps one argument for its default: 4 and 8 clear
        // previewLoadingControl and viewGroup, 0x10 sets flag to false, 0x20 uses an empty list,
        // and 0x40 and 0x80 clear sizeProvider and viewFactory. Context and lifecycleOwner always
        // pass through.
        this(context, lifecycleOwner, (mask & 4) != 0 ? null : previewLoadingControl, (mask & 8) != 0 ? null : viewGroup, (mask & 0x10) != 0 ? false : flag,
                (mask & 0x20) != 0 ? CollectionsKt.emptyList() : items, (mask & 0x40) != 0 ? null : sizeProvider, (mask & 0x80) != 0 ? null : viewFactory);
    }

    public String getPath(MediaItem mediaItem) {
        return this.helper.getPath(mediaItem);
    }

    public int getHeight(MediaItem mediaItem) {
        return this.helper.getHeight(mediaItem);
    }

    public String getId(MediaItem mediaItem) {
        return this.helper.getId(mediaItem);
    }

    public Uri getUri(MediaItem mediaItem) {
        return this.helper.getUri(mediaItem);
    }

    public int getWidth(MediaItem mediaItem) {
        return this.helper.getWidth(mediaItem);
    }

    public boolean isSizeMissing(MediaItem mediaItem) {
        return this.helper.isSizeMissing(mediaItem);
    }
}
