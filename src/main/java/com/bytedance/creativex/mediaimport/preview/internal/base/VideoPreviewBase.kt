/*
 * Plays the video for one item of a paged media preview, on top of the base controller's loading
 * and binding flow. When loading finishes, hideLoading creates a player once per bind, sets its
 * source and attaches a Surface from the TextureView when one is available. Playback is then
 * started or paused from several triggers: lifecycle resume and pause, current-item changes,
 * loading changes, rejected binds and swipe scale. Shared flags coordinate these triggers. A play
 * request made before the player is prepared is held in pendingPlay and replayed from onPrepared.
 * After reset sets isReleased, the play and pause helpers do nothing.
 */
package com.bytedance.creativex.mediaimport.preview.internal.base

import com.bytedance.creativex.mediaimport.R
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.creativex.mediaimport.preview.contract.DataFilter
import com.bytedance.creativex.mediaimport.preview.contract.PreviewAction
import com.bytedance.creativex.mediaimport.preview.internal.PlayStatusBase
import com.bytedance.creativex.mediaimport.preview.internal.PlayerListener
import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl
import com.bytedance.creativex.mediaimport.preview.internal.PreviewViewWrapper
import com.bytedance.creativex.mediaimport.preview.internal.VideoPlayer
import com.bytedance.creativex.mediaimport.widget.gesture.FitCenterMatrixProvider
import com.bytedance.creativex.mediaimport.widget.gesture.MatrixProvider
import com.bytedance.creativex.mediaimport.widget.gesture.config.TransitionConfig
import com.bytedance.creativex.mediaimport.widget.gesture.scale.ScaleCallbacks
import com.bytedance.creativex.ViewVisibilityKt.setVisibleOrGone
import com.ss.android.ugc.tools.utils.DisplayUtils

abstract class VideoPreviewBase<DATA, IMAGE_VIEW : View>(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    loadingControl: PreviewLoadingControl<DATA>,
    group: ViewGroup,
    private val attachToRoot: Boolean,
    filters: List<DataFilter<DATA>>,
    viewProvider: (checked: Boolean, data: DATA?) -> Pair<View?, Boolean>?,
    configure: ((PreviewConfig) -> Unit)?,
    private val playerFactory: () -> VideoPlayer
) : BasePreviewController<DATA>(
    context,
    lifecycleOwner,
    loadingControl,
    group,
    attachToRoot,
    viewProvider,
    filters
), PreviewAction, PreviewViewWrapper<DATA> {
    /**
     * Filled once by the configure lambda in init. It is read for autoPlay (keepScreenOn), zoom,
     * rewind on page change and gesture setup.
     */
    @JvmField
    val config = PreviewConfig()

    var player: VideoPlayer? = null
    lateinit var textureView: TextureView
    var surface: Surface? = null
    var imageView: IMAGE_VIEW? = null
    var coverView: View? = null
    /**
     * Set by the player's first-frame callback and carried into the status emitted on reset.
     */
    var isFirstFrameShown = false

    /**
     * Set in onPrepared and cleared in reset. While false, play requests are deferred through
     * pendingPlay.
     */
    var isPrepared = false
    var pendingPlay = false
    /**
     * While false, hideLoading keeps the cover view visible. onRenderStart sets it and hides the
     * cover.
     */
    var hasRendered = false
    /**
     * Tracks which side of scale 1 the last acted-on swipe update was on.
     */
    var isZoomed = false
    /**
     * Set first in reset, so a second reset and every later play or pause call return early.
     */
    var isReleased = false

    override val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pauseVideoActual()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // Only the current item resumes, and only when dispatchData reports true. Any other
            // item is paused instead.
            if (isCurrent) {
                if (dispatchData()) {
                    getCurrentPair()
                }
            } else {
                pauseVideoActual()
            }
        }
    }

    init {
        configure?.invoke(config)
    }

    override fun isTransitionEnabled(): Boolean = config.zoomEnabled

    override fun createGestureListener(): MatrixProvider {
        return config.gestureMode
    }

    override fun createAnimationConfig(): TransitionConfig? {
        // Falls back to the base controller's animation config when config.gestureListener is
        // null.
        return config.gestureListener ?: super.createAnimationConfig()
    }

    override fun createScaleListener(): ScaleCallbacks {
        return object : ScaleCallbacks {
            /**
             * Built once per returned listener. Every callback forwards to it before doing its own
             * work.
             */
            val baseListener = super@VideoPreviewBase.createScaleListener()

            override fun onSwipeUpdate(scale: Float) {
                baseListener.onSwipeUpdate(scale)
                // Only a crossing of scale 1 acts. For example, with isZoomed true, an update at
                // 0.8 pauses and clears isZoomed, and a later update at 1.0 plays and sets it
                // again. An update at 1.2 passes both guards but matches no branch.
                if (isZoomed && scale == 1f) {
                    return
                }
                if (!isZoomed && scale != 1f) {
                    return
                }
                // Before hideLoading creates a player, scale changes leave isZoomed untouched.
                if (player != null) {
                    if (scale < 1f) {
                        pauseVideoActual()
                        isZoomed = false
                    } else if (scale == 1f) {
                        getCurrentPair()
                        isZoomed = true
                    }
                }
            }

            override fun onSwipeStart() {
                baseListener.onSwipeStart()
            }

            override fun onSwipeEnd() {
                baseListener.onSwipeEnd()
            }

            override fun onSwipeFling(velocity: Float) {
                baseListener.onSwipeFling(velocity)
            }

            override fun onSwipeCancel() {
                baseListener.onSwipeCancel()
            }
        }
    }

    /**
     * Clears per-bind state so a reused controller starts unreleased and unrendered.
     */
    fun registerAttachListener() {
        isReleased = false
        hasRendered = false
        isZoomed = false
        pendingPlay = false
    }

    private fun inflateContentView() {
        textureView = findTextureView(contentView)
    }

    private fun setupScaleLayout() {
        imageView = findImageView(contentView)
    }

    private fun bindLoadingView() {
        coverView = findCoverView(contentView)
    }

    private fun initViews() {
        // The screen is kept on only when autoPlay is configured.
        if (config.autoPlay) {
            contentView.keepScreenOn = true
        }
        inflateContentView()
        setupScaleLayout()
        bindLoadingView()
    }

    /**
     * Flags are reset before super.init, and the view lookups run only after super.init has
     * returned.
     */
    override fun init() {
        registerAttachListener()
        super.init()
        initViews()
    }

    /**
     * Requests playback. When the player is not yet prepared, pendingPlay is also set so that
     * onPrepared repeats the request.
     */
    fun getCurrentPair() {
        if (isReleased) return
        if (!isPrepared) {
            pendingPlay = true
        }
        player?.takeIf { !it.isReleased }?.play()
    }

    override fun reset() {
        if (isReleased) return
        isReleased = true
        if (isPrepared) {
            // A status is emitted only if the player was prepared and there is current data. The
            // position falls back to 0 when no player exists.
            currentData?.let {
                val position = player?.currentPosition ?: 0
                val status = PlayStatusBase.VideoPlayStatus(it, position, isFirstFrameShown)
                itemSubject.onNext(status)
            }
        }
        // The base reset runs before the player is stopped and released, and the player reference
        // is cleared so the next hideLoading creates a new one.
        super.reset()
        player?.stop()
        player?.release()
        player = null
        isPrepared = false
        surface?.release()
    }

    /**
     * The lookup is forced with !!, so the layout must contain this id. Subclasses override it for
     * other layouts, as with the two lookups below.
     */
    open fun findImageView(root: ViewGroup): IMAGE_VIEW {
        return root.findViewById(R.id.al_iv_item_photo)!!
    }

    open fun findCoverView(root: ViewGroup): View {
        return root.findViewById(R.id.preview_loading)!!
    }

    open fun findTextureView(root: ViewGroup): TextureView {
        return root.findViewById(R.id.preview_video)!!
    }

    override fun inflateView(root: ViewGroup): ViewGroup {
        return LayoutInflater.from(context).inflate(
            R.layout.al_item_preview_video,
            root, attachToRoot
        ) as ViewGroup
    }

    override fun onCurrentDataChanged(data: DATA) {
        super.onCurrentDataChanged(data)
        // The current item plays. Any other item pauses, and is rewound as well when
        // config.scrollEnabled is true.
        if (data == currentData) {
            getCurrentPair()
        } else {
            pauseVideoActual(config.scrollEnabled)
        }
    }

    /**
     * Seeks to 0 only when rewind is requested and the player still reports isPlaying after the
     * pause call.
     */
    fun pauseVideoActual(rewind: Boolean = false) {
        if (isReleased) return
        player?.run {
            if (!isReleased) {
                pause()
            }
            if (isPlaying && rewind) {
                seekTo(0)
            }
        }
    }

    abstract fun setVideoSource(uri: Uri)

    /**
     * Sets looping, the source and a listener that marks the first frame, hides the image and
     * cover on render start, and handles preparation.
     */
    open fun prepareVideo(uri: Uri) {
        player?.run {
            setLoopingAsync(true)
            setSource(uri)
            setListener(object : PlayerListener.PlayerListenerAdapter() {
                override fun onFirstFrame() {
                    super.onFirstFrame()
                    isFirstFrameShown = true
                }

                override fun onRenderStart() {
                    hasRendered = true
                    notifyRendered()
                    imageView?.let { setVisibleOrGone(it, false) }
                    coverView?.let { setVisibleOrGone(it, false) }
                }

                override fun onPrepared(videoPlayer: VideoPlayer) {
                    isPrepared = true
                    // A player that finishes preparing for an item that is not current is paused.
                    if (!isCurrent) {
                        videoPlayer.pause()
                    }
                    updateTextureSize(videoPlayer.bufferedPercent, videoPlayer.duration)
                    // pendingPlay is cleared after the call. Because isPrepared is already true,
                    // getCurrentPair does not set it again.
                    if (pendingPlay) {
                        getCurrentPair()
                        pendingPlay = false
                    }
                }
            })
        }
    }

    override fun showData(data: DATA) {
        super.showData(data)
        // The texture stays hidden until hideLoading shows it.
        setVisibleOrGone(textureView, false)
        imageView?.let { setVisibleOrGone(it, false) }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
        if (isLoading && isCurrent) {
            getCurrentPair()
        } else {
            pauseVideoActual()
        }
    }

    override fun onBindRejected(data: DATA, uri: Uri) {
        super.onBindRejected(data, uri)
        // shouldPause's result is used as the rewind flag for the pause.
        pauseVideoActual(shouldPause(data))
    }

    /**
     * A rejected item that is not the one on screen is also rewound to its start.
     */
    open fun shouldPause(data: DATA): Boolean = data != currentData

    /**
     * Fits the content inside the screen while keeping its aspect ratio. On a 1080x1920 screen,
     * 1920x1080 gives fitHeight 607.5, so the size becomes 1080x607. 1080x2400 gives fitHeight
     * 2400, which is at least 1920, so the size becomes 864x1920.
     */
    fun updateTextureSize(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            return
        }
        var animHeight = DisplayUtils.screenHeight(context)
        var animWidth = DisplayUtils.screenWidth(context)
        // Height the video takes when it fills the screen width
        val fitHeight = DisplayUtils.screenWidth(context).toFloat() * height / width
        val screenHeight = animHeight.toFloat()
        if (fitHeight >= screenHeight) {
            animWidth = (screenHeight * width / height).toInt()
        } else {
            animHeight = fitHeight.toInt()
        }
        textureView.layoutParams?.run {
            // Assigning layoutParams requests a new layout, so it is reassigned only when the size
            // actually changes.
            val needSize = animWidth != this.width || animHeight != this.height
            if (needSize) {
                this.width = animWidth
                this.height = animHeight
                textureView.layoutParams = this
            }
        }
    }

    /**
     * The texture is shown on every call, and the cover only until the first render. Later calls
     * return here once a player exists.
     */
    override fun hideLoading(data: DATA, uri: Uri) {
        super.hideLoading(data, uri)
        setVisibleOrGone(textureView, true)
        if (!hasRendered) {
            coverView?.let { setVisibleOrGone(it, true) }
        }
        if (player != null) {
            return
        }
        // Order: create the player, let the subclass set the source, bind zoom, prepare, then wait
        // for the texture surface.
        player =  playerFactory()
        setVideoSource(uri)
        bindZoom(data)
        prepareVideo(uri)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                player?.run {
                    // The Surface is kept so that reset can release it.
                    val newSurface = Surface(surface)
                    this@VideoPreviewBase.surface = newSurface
                    setSurface(newSurface)
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release its SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    open class PreviewConfig(
        var zoomEnabled: Boolean = true,
        var scrollEnabled: Boolean = true,
        var autoPlay: Boolean = true,
        var gestureListener: TransitionConfig? = null,
        var gestureMode: MatrixProvider = FitCenterMatrixProvider()
    )
}
