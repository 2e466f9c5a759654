package com.ss.android.ugc.aweme.im.sdk.media.preview.holder

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils

class ImagePreviewHolder(view: View,
                         viewModel: MediaPreviewViewModel) : MediaPreviewHolder(view, viewModel) {
    private lateinit var imageView: RemoteImageView

    override fun onInit() {
        imageView = findView(R.id.iv_preview)
    }

    override fun setMediaItem(item: MediaItem2) {
        // Identity check, so calling again with the same object causes no reload.
        if (item === mediaItem) return
        if (!item.isGif && !item.isImage) return

        // Binding and loading wait for this callback, so mediaItem still holds the previous item
        // until the size is known.
        item.accurateSize(false) {
            super.setMediaItem(item)

            // When fitMediaSize returns null, -1 is passed for both width and height.
            val config = fitMediaSize(imageView) ?: (-1 to -1)
            // An item without a file path is still bound, but no image is loaded.
            val path = item.filePath ?: return@accurateSize
            ImFrescoHelper.displayWithFresco(ImageLoadBuilder(imageView)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .width(config.first)
                .height(config.second)
                .url(if (FileUtils.isAbsolutePath(path)) "file://$path" else path)
                .config)
        }
    }

    companion object {
        fun create(group: ViewGroup, viewModel: MediaPreviewViewModel): ImagePreviewHolder {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.item_media_preview_image, group, false)
            return ImagePreviewHolder(view, viewModel)
        }
    }
}
