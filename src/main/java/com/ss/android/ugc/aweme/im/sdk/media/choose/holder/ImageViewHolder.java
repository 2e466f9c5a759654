/*
 * Image-and-GIF cell built on MediaGridViewHolder with a MediaChooseViewModel. Its scene value is
 * read from chooser.chooseParameters rather than from a repository. Items that are neither image
 * nor GIF leave the holder unbound. Otherwise the parent binds first and the cover loads after.
 * The companion factory inflates its own layout into a detached view.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sdk.media.MediaSender;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;

@Metadata
public class ImageViewHolder extends MediaGridViewHolder {
    public static final ImageViewHolderFactory companion = new ImageViewHolderFactory();

    @Override
    public void openPreview() {
        // in scene 2 the media is sent right away instead of being previewed
        if (chooser.chooseParameters.getScene() == 2) {
            MediaSender.INSTANCE.sendMedia(getFragmentActivity(), media);
        } else {
            super.openPreview();
        }
    }

    @Override
    public void bindItem(MediaItem2 item, int position, int total) {
        // Skipping both calls leaves the view exactly as it was before this bind.
        if (item.isImage() || item.isGif()) {
            super.bindItem(item, position, total);
            loadCover(getCoverImage(), item, position, total, true);
        }
    }

    public ImageViewHolder(View view, MediaChooseViewModel viewModel) {
        super(view, viewModel);
    }

    @Metadata
    public static final class ImageViewHolderFactory {
        public ImageViewHolderFactory() {
        }

        public final ImageViewHolder create(ViewGroup container, MediaChooseViewModel viewModel) {
            View view = LayoutInflater.from(container.getContext()).inflate(2131493337, container, false);
            return new ImageViewHolder(view, viewModel);
        }
    }
}
