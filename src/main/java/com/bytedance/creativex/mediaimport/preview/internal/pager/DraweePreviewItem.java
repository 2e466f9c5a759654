/*
 * Preview page that shows a media item as a still image inside the video-preview base: setting a
 * video source displays the uri in the page's drawee image view. All MediaAccessor queries go to
 * the shared default accessor. The Object overloads cast their argument to MediaItem and call the
 * typed overloads below.
 */
package com.bytedance.creativex.mediaimport.preview.internal.pager;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.creativex.ViewVisibilityKt;
import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.preview.internal.base.VideoPreviewBase;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.validator.MediaAccessor;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ugc.tools.image.FrescoImageLoader;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class DraweePreviewItem extends VideoPreviewBase implements MediaAccessor {
    /**
     * Shared accessor that answers every path, size, id and uri query; this class adds no logic of
     * its own to them.
     */
    public final MediaAccessor.MediaItemAccessor helper = MediaAccessor.DEFAULT_ACCESSOR;

    @Override
    public String getPath(Object obj) {
        // An argument that is not a MediaItem fails the cast with a ClassCastException; the same
        // holds for each Object overload below.
        return getPath((MediaItem) obj);
    }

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

    // Shows the image view and loads the uri into it once, while it is still hidden.
    @Override
    public void setVideoSource(Uri uri) {
        // The image view is cast to SimpleDraweeView; when it is null the uri is ignored.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) getImageView();
        if (simpleDraweeView != null) {
            // Once the view is visible, later calls skip loading, so a new uri shows only after
            // the view has been hidden again.
            if (!ViewVisibilityKt.isVisible(simpleDraweeView)) {
                ViewVisibilityKt.setVisibleOrGone(simpleDraweeView, true);
                FrescoImageLoader.loadImageUri(simpleDraweeView, uri, -1, -1);
            }
        }
    }

    public DraweePreviewItem(Context context, LifecycleOwner lifecycleOwner, PreviewLoadingControl previewLoadingControl, ViewGroup viewGroup, boolean flag, List items, kotlin.jvm.functions.Function2 sizeProvider, kotlin.jvm.functions.Function1 viewFactory, kotlin.jvm.functions.Function0 callback) {
        super(context, lifecycleOwner, previewLoadingControl, viewGroup, flag, items, sizeProvider, viewFactory, callback);
    }

    // Applies the default values for the parameters flagged in mask.
    public DraweePreviewItem(Context context, LifecycleOwner lifecycleOwner, PreviewLoadingControl previewLoadingControl, ViewGroup viewGroup, boolean flag, List items, kotlin.jvm.functions.Function2 sizeProvider, kotlin.jvm.functions.Function1 viewFactory, kotlin.jvm.functions.Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Each bit set in mask replaces one argument with its default: 4 clears
        // previewLoadingControl, 8 clears viewGroup, 0x10 sets flag to false, 0x20 uses an empty
        // list, 0x40 and 0x80 clear sizeProvider and viewFactory. Context, lifecycleOwner and
        // callback always pass through. For example, mask 0x24 yields a null previewLoadingControl
        // and an empty item list.
        this(context, lifecycleOwner, (mask & 4) != 0 ? null : previewLoadingControl, (mask & 8) != 0 ? null : viewGroup, (mask & 0x10) != 0 ? false : flag,
                (mask & 0x20) != 0 ? CollectionsKt.emptyList() : items, (mask & 0x40) != 0 ? null : sizeProvider, (mask & 0x80) != 0 ? null : viewFactory, callback);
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
