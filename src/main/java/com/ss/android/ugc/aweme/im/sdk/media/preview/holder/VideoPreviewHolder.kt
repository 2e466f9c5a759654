/*
 * Plays a video on a preview page through the player taken from the view model's controller.
 * setMediaItem binds video items once their real size is known and shows the thumbnail and play
 * icon. A tap runs startPlayback, which pauses a playing item, plays the item the player already
 * holds, or attaches the texture surface and plays. If no surface exists yet, it sets pendingPlay
 * and shows loading instead. SurfaceCallback finishes a deferred play when the surface appears
 * while the holder is resumed, and stops the item when the surface is destroyed. Player callbacks
 * update the play icon, thumbnail and loading view.
 */
package com.ss.android.ugc.aweme.im.sdk.media.preview.holder

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder
import com.ss.android.ugc.aweme.im.sdk.listener.SurfaceTextureCallback
import com.ss.android.ugc.aweme.im.sdk.media.model.MediaItem2
import com.ss.android.ugc.aweme.im.sdk.media.preview.controller.PreviewPlayer
import com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel.MediaPreviewViewModel
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView

class VideoPreviewHolder(view: View,
                         viewModel: MediaPreviewViewModel) : MediaPreviewHolder(view, viewModel), VideoFilePlayer2.Listener {

    /**
     * Resolved on first use, so the controller is not read while the holder is being built.
     */
    private val presenterLazy = lazy { viewModel.controller }

    private lateinit var placeholderView: View
    private lateinit var thumbnailView: RemoteImageView
    private lateinit var textureView: KeepSurfaceTextureView
    private lateinit var playIcon: ImageView
    private lateinit var statusView: DmtStatusView

    /**
     * True from onResume until onPause or onInterrupt, and surface-available callbacks do nothing
     * while it is false.
     */
    private var resumed: Boolean = false
    // Set when playback was requested before the surface was ready.
    private var pendingPlay: Boolean = false

    /**
     * Every player call in this holder goes through this getter.
     */
    private fun getPresenter(): PreviewPlayer {
        return presenterLazy.value
    }

    override fun onInit() {
        placeholderView = findView(R.id.rl_video_preview_placeholder)
        thumbnailView = findView(R.id.iv_preview)
        textureView = findView(R.id.texture_view)
        statusView = findView(R.id.status_view)
        playIcon = findView(R.id.iv_play)
        statusView.setBuilder(DmtStatusView.Builder.createDefault(itemView.context))
        textureView.surfaceTextureListener = SurfaceCallback()
    }

    override fun bindItemView() {
        super.bindItemView()

        // Every tap on the whole item view goes to startPlayback, which switches between pausing
        // and playing.
        itemView.setOnClickListener {
            startPlayback()
        }
    }

    /**
     * Only video items bind, and the object that is already bound is ignored.
     */
    override fun setMediaItem(item: MediaItem2) {
        if (item === mediaItem) return
        if (!item.isVideo) return

        item.accurateSize(false) {
            super.setMediaItem(item)

            // The size is fitted on the placeholder view, and falls back to -1 by -1 when
            // fitMediaSize returns null.
            val size = fitMediaSize(placeholderView) ?: -1 to -1
            // Without a thumbnail no image is loaded, but the placeholder is still shown.
            item.thumbnail?.also {
                ImFrescoHelper.displayWithFresco(ImageLoadBuilder(thumbnailView)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .width(size.first)
                    .height(size.second)
                    .url(if (FileUtils.isAbsolutePath(it)) "file://$it" else it)
                    .config)
            }

            showPlaceholder()
        }
    }

    override fun onResume() {
        super.onResume()

        resumed = true
        // Each resume resets the view to the thumbnail and play icon, even if the item was playing
        // before.
        showPlaceholder()
    }

    override fun onPause() {
        super.onPause()

        resumed = false
        // Passes the bound item to the presenter's resume, the same call startPlayback makes for a
        // playing item.
        mediaItem?.also {
            getPresenter().resume(it)
        }
    }

    override fun onReady() { }

    override fun onCompletion() { }

    override fun onUrlChanged(message: String?) { }

    override fun onProgress(current: Int, total: Int) { }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) { }

    /**
     * Clears a loading view that a deferred play may have left.
     */
    override fun onStopped() {
        statusView.reset()
    }

    /**
     * A switch of the playing state hides the thumbnail and the loading view; the play icon
     * follows the playing state.
     */
    override fun onPlayingChanged(isPlaying: Boolean) {
        statusView.reset()
        thumbnailView.visibility = View.GONE
        animatePlayIcon(isPlaying)
    }

    override fun onBufferingChanged(buffering: Boolean) { }

    /**
     * Does the same steps as onPause, without calling the base class.
     */
    fun onInterrupt() {
        resumed = false
        mediaItem?.also {
            getPresenter().resume(it)
        }
    }

    override fun onRelease() { }

    private fun showPlaceholder() {
        // Alpha is set back to 1 because the hide animation leaves it at 0.
        playIcon.alpha = 1f
        playIcon.visibility = View.VISIBLE
        thumbnailView.visibility = View.VISIBLE
        statusView.reset()
    }

    private fun animatePlayIcon(shouldVisible: Boolean) {
        // Each branch starts only from the opposite visible state. Hiding fades alpha from 1 to 0
        // over 100 ms and then sets GONE. Showing starts at scale 2.5 and shrinks to 1 while
        // fading in over 100 ms.
        if (shouldVisible && playIcon.visibility == View.VISIBLE) {
            playIcon.animate()
                .alpha(0f)
                .setDuration(100)
                .withEndAction {
                    playIcon.visibility = View.GONE
                }
                .start()
        } else if (!shouldVisible && playIcon.visibility == View.GONE) {
            playIcon.visibility = View.VISIBLE
            playIcon.scaleX = 2.5f
            playIcon.scaleY = 2.5f
            playIcon.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(100)
                .start()
        }
    }

    private fun showToast(message: String) {
        DmtToast.makeText(AppContextManager.getApplicationContext(), message, Toast.LENGTH_SHORT).show()
        // Returns to the placeholder so the user can tap again after the error.
        showPlaceholder()
    }

    private fun startPlayback() {
        mediaItem?.also { item ->
            getPresenter().setListener(this)
            if (getPresenter().isPlaying(item)) {
                // PreviewPlayer.resume pauses the current item (VideoFilePlayer2.resume pauses a
                // playing player).
                getPresenter().resume(item)
            } else {
                // The player already holds this item but is not playing it, so it plays without a
                // new surface.
                if (getPresenter().isCurrent(item)) {
                    getPresenter().play(item)
                } else {
                    // A different item needs the texture's surface attached before it can play.
                    if (textureView.surfaceAvailable) {
                        getPresenter().setSurface(textureView.surface)
                        getPresenter().play(item)
                    } else {
                        // Remembered so that SurfaceCallback can retry once the surface is ready.
                        pendingPlay = true
                        statusView.showLoading()
                    }
                }
            }
        }
    }

    private inner class SurfaceCallback : SurfaceTextureCallback() {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // Ignored while not resumed, and pendingPlay stays set in that case.
            if (!resumed) return

            // surfaceAvailable is checked again here, and if it is false despite this callback, an
            // error toast is shown.
            if (textureView.surfaceAvailable) {
                if (pendingPlay) {
                    // Cleared before the retry, so the surface branch of startPlayback does not
                    // defer a second time.
                    pendingPlay = false
                    startPlayback()
                }
            } else {
                showToast(AppContextManager.getApplicationContext().getString(R.string.aweme_im_video_play_error))
            }
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            showPlaceholder()
            // Stops the bound item because the surface it drew on is gone.
            mediaItem?.also { getPresenter().stop(it) }
            return true
        }
    }

    companion object {
        /**
         * Inflated with group as the parent for layout params but not attached to it.
         */
        fun create(group: ViewGroup, viewModel: MediaPreviewViewModel): VideoPreviewHolder {
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.item_media_preview_video, group, false)
            return VideoPreviewHolder(view, viewModel)
        }
    }
}
