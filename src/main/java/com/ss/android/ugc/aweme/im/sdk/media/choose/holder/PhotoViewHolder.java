/*
 * Image-and-GIF cell on MediaItemHolder. bind runs the parent binding and then asks
 * MediaThumbnailLoader to load and reset the cover, passing the flag from updateSelectState. The
 * constructor fixes that flag to true, so every thumbnail load from this class asks for the select
 * state to be updated. openPreview chooses between MediaSender and the parent preview by the
 * chooser's scene. New holders come from the companion factory.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sdk.media.MediaSender;
import com.ss.android.ugc.aweme.im.sdk.media.choose.picker.MediaChooseViewModel;
import com.ss.android.ugc.aweme.im.sdk.media.compile.MediaThumbnailLoader;
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2;

import kotlin.Metadata;

@Metadata
public class PhotoViewHolder extends MediaItemHolder {
    public static final PhotoViewHolderFactory companion = new PhotoViewHolderFactory();
    public final boolean shouldUpdateSelectState;

    @Override
    public void openPreview() {
        // in scene 2 the media is sent right away instead of being previewed
        if (chooser.chooseParameters.getScene() == 2) {
            MediaSender.INSTANCE.sendMedia(getFragmentActivity(), media);
        } else {
            super.openPreview();
        }
    }

    /**
     * bind calls this method rather than reading the field directly, so a subclass can override
     * the flag passed to the loader.
     */
    public boolean updateSelectState() {
        return shouldUpdateSelectState;
    }

    @Override
    public void bind(MediaItem2 item, int position, int total) {
        if (item.isImage() || item.isGif()) {
            super.bind(item, position, total);
            MediaThumbnailLoader.INSTANCE.loadThumbnailAndReset(getCoverImage(), item, position, total, updateSelectState());
        }
    }

    public PhotoViewHolder(View view, MediaChooseViewModel viewModel) {
        super(view, viewModel);
        shouldUpdateSelectState = true;
    }

    @Metadata
    public static final class PhotoViewHolderFactory {
        public PhotoViewHolderFactory() {
        }

        public final PhotoViewHolder create(ViewGroup container, MediaChooseViewModel viewModel) {
            View view = LayoutInflater.from(container.getContext()).inflate(2131493335, container, false);
            return new PhotoViewHolder(view, viewModel);
        }
    }
}
