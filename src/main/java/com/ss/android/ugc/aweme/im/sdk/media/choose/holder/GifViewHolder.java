/*
 * Grid cell for image and GIF entries in a media picker, driven by a MediaViewModel. bindItem
 * ignores any other item type. For images and GIFs it runs the parent binding first and then loads
 * the cover. openPreview branches on the repository's scene value between MediaSender and the
 * parent preview. Instances come from the static companion factory.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sdk.media.MediaSender;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;

@Metadata
public class GifViewHolder extends MediaItemViewHolder {
    public static final GifViewHolderFactory companion = new GifViewHolderFactory();
    public final boolean shouldUpdateSelectState;

    @Override
    public void openPreview() {
        // in scene 2 the media is sent right away instead of being previewed
        if (viewModel.repository.getScene() == 2) {
            MediaSender.INSTANCE.sendMedia(getFragmentActivity(), media);
        } else {
            super.openPreview();
        }
    }

    @Override
    public void bindItem(MediaItem2 item, int position, int total) {
        if (item.isImage() || item.isGif()) {
            super.bindItem(item, position, total);
            loadCover(getCoverImage(), item, position, total, true);
        }
    }

    public GifViewHolder(View view, MediaViewModel viewModel) {
        super(view, viewModel);
        shouldUpdateSelectState = true;
    }

    @Metadata
    public static final class GifViewHolderFactory {
        public GifViewHolderFactory() {
        }

        public final GifViewHolder create(ViewGroup container, MediaViewModel viewModel) {
            // attachToRoot is false, so the caller attaches the view; the container only supplies
            // layout parameters and the context.
            View view = LayoutInflater.from(container.getContext()).inflate(2131493336, container, false);
            return new GifViewHolder(view, viewModel);
        }
    }
}
