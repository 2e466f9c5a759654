/*
 * A video view that takes its props through setters, flags which changes need work, and later
 * rebuilds a playback entity for an embedded video container. Setters report changes through
 * detect; onPropsUpdateOnce then calls renderOnceWithParams, which either rebuilds the container,
 * shows the poster and optionally autoplays, or only re-applies mute. Playback callbacks from
 * mPlayListener and appear/disappear changes from the attach listener are forwarded as named
 * events to the reporter from setStateChangeReporter. Host lifecycle callbacks set mPageStatus,
 * which legacyPlay and the loop branch check before starting playback.
 */
package com.bytedance.ies.xelement.video.base

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.ies.xelement.DeclarativeVideoPlayBoxViewDelegate
import com.bytedance.ies.xelement.EmptyStringChecker
import com.bytedance.ies.xelement.resource.LoadResult
import com.bytedance.ies.xelement.resource.ResourceLoader
import com.bytedance.ies.xelement.video.base.image.PosterImageLoader
import com.bytedance.ies.xelement.video.base.view.PosterView
import com.ss.android.videoshop.a.f
import com.ss.android.videoshop.a.l
import com.ss.c.s.c_2

open class DeclarativeVideoPlayBoxViewBaseImpl(context: Context) :
    DeclarativeVideoPlayBoxViewDelegate(context), LifecycleObserver {
    /**
     * Read by renderOnceWithParams after a rebuild; setAutoPlay also raises mNeedVideoReRender
     * when this changes.
     */
    var mAutoPlay: Boolean = false
    var mAutoLifecycle: Boolean = false
    private var mBorderRadius: FloatArray? = null
    private var mDeviceChangeAware: Boolean = false
    private var mEnableOffline: Boolean = false
    /**
     * Start position given to the play entity on each initVideoContainer; seek overwrites it, so
     * later rebuilds start from the last seek target.
     */
    private var mInitTime: Int = 0
    private var mLoop: Boolean = false
    private var mMuted: Boolean = false
    /**
     * Set by detect when any tracked setter sees a new value and cleared at the end of
     * renderOnceWithParams; onPropsUpdateOnce renders only while this is true.
     */
    private var mNeedReRender: Boolean = false
    /**
     * Must be true, together with mPropUpdated and a non-empty source, for renderOnceWithParams to
     * rebuild the container; without it a render only re-applies mute.
     */
    private var mNeedVideoReRender: Boolean = false
    private var mNewPlay: Boolean = false
    /**
     * 0 until the first props update, 1 after props update or host resume, 2 after host pause, 3
     * after host destroy; legacyPlay and looping proceed only at 1.
     */
    private var mPageStatus: Int = 0
    private var mPosterView: PosterView? = null
    private var mPreload: Boolean = false
    /**
     * Stays false until the first onPropsUpdateOnce, so a render triggered earlier never rebuilds
     * the container.
     */
    private var mPropUpdated: Boolean = false
    private var mReporter: ((eventName: String, data: Map<String, Any>, nodeRef: DeclarativeVideoPlayBoxViewDelegate) -> Unit)? =
        null
    private var mResourceLoader: ResourceLoader<LoadResult>? = null
    /**
     * Set only when onHostPause stopped a playing video under auto lifecycle, so onHostResume
     * restarts only what it stopped itself.
     */
    private var mShouldContinuePlay: Boolean = false
    private var mTextureLayout: Int = 0
    private var mUri: Uri? = null
    private var mVideoTag: String? = null
    var mVideoUrl: String = ""
    var mVid: String = ""
    private var mVolume: Float = -1f
    private var mRate: Int = 166
    /**
     * Last reported visibility; the attach listener compares against it so a repeated value sends
     * no second event.
     */
    var mVisible: Boolean = true
    /**
     * When false, every playback callback returns before reporting, and the completion callback
     * also skips the loop restart.
     */
    private var mEnablePlayListener: Boolean = true
    private var mPoster: String? = ""
    private var mObjectFit: String? = "contain"
    /**
     * Added as a full-size child in init; all playback, mute, zoom and seek calls in this class go
     * through it.
     */
    private val mVideoContainer: com.ss.android.videoshop.k.b_2 = com.ss.android.videoshop.k.b_2(context)
    /**
     * Highest-priority source in initVideoContainer, ahead of mVid and then mVideoUrl.
     */
    private var mLocalPath: String = ""
    private var mPlayIcon: ImageView? = null

    /**
     * The container is added before the poster and play icon, so those later children are drawn
     * over the video.
     */
    init {
        addView(mVideoContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initPoster()
        initLifecycle()
        initDetachListener()
    }

    private fun initDetachListener() {
        mVideoContainer.setAttachListener(object : com.ss.android.videoshop.a.a_2 {

            override fun a(container: com.ss.android.videoshop.k.b_2) {

            }

            override fun b(container: com.ss.android.videoshop.k.b_2) {

            }

            // Only this callback reports anything; for example appear=false while mVisible is true
            // stores false and sends onDisAppear once, and a second false sends nothing.
            override fun a(container: com.ss.android.videoshop.k.b_2, appear: Boolean) {
                if (mVisible != appear) {
                    mVisible = appear
                    if (appear) {
                        notifyStateChange("onAppear", HashMap())
                    } else {
                        notifyStateChange("onDisAppear", HashMap())
                    }
                }
            }
        })
    }

    private fun parseSrc(src: String?): Uri? {
        var uri: Uri? = null
        runCatching {
            if (src?.startsWith("video://") == true) {
                uri = Uri.parse(src)
            }
        }
        return uri
    }

    /**
     * Proceeds only when mPageStatus is 1 and h() on the container is false; mute is applied
     * before g(), and onPlayed runs only when this branch runs.
     */
    fun legacyPlay(onPlayed: (() -> Unit)?) {
        if (mPageStatus == 1 && !mVideoContainer.h()) {
            adjustAudio()
            mVideoContainer.g()
            onPlayed?.invoke()
        }
    }

    /**
     * Does nothing without a resource loader.
     */
    private fun loadVideoResource() {
        if (mResourceLoader == null) {
            return
        }
        val dynamicUrl = Uri.parse(mVideoUrl).buildUpon().appendQueryParameter("dynamic", "2").build().toString()
        val onLoaded: (LoadResult) -> Unit = {
            it.filePath?.run {
                mLocalPath = this
            }
        }
        val onFailed: (Throwable, Boolean) -> Unit = { throwable, _ ->
            "request resource failed, errorMsg is ${throwable.message}"
        }
    }

    /**
     * Poster fills the view (-1 is MATCH_PARENT) and the icon wraps its content (-2); both start
     * hidden and are shown by renderOnceWithParams, and a click on either hides both and calls
     * playReal.
     */
    private fun initPoster() {
        mPosterView = PosterView(context).apply {
            addView(this, -1, -1)
            setOnClickListener {
                hidePoster()
                playReal()
            }
            visibility = View.GONE
        }
        mPlayIcon = ImageView(context).apply {
            addView(this, -2, -2)
            (layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.CENTER_IN_PARENT)
            this.setOnClickListener {
                hidePoster()
                playReal()
            }
            this.visibility = View.GONE
        }
    }

    /**
     * Registers only when the context is a ContextWrapper whose base context is a LifecycleOwner;
     * otherwise the host callbacks never fire and mPageStatus changes only through
     * onPropsUpdateOnce.
     */
    private fun initLifecycle() {
        (context as? ContextWrapper)?.baseContext?.run {
            (this as? LifecycleOwner)?.lifecycle?.addObserver(this@DeclarativeVideoPlayBoxViewBaseImpl)
        }
    }

    /**
     * Maps fit to a layout code, "contain" to 0, "cover" to 2, anything else including null to 1,
     * then builds a fresh play entity from the current fields and hands it to the container.
     */
    fun initVideoContainer() {
        mTextureLayout =
            when (mObjectFit) {
                "contain" -> 0
                "cover" -> 2
                else -> 1
            }
        val playEntity = com.ss.android.videoshop.e.b_2()
        // Only the first non-empty source is used, in the order local path, vid, URL; with all
        // three empty the entity gets no source.
        when {
            EmptyStringChecker.isNotEmpty(mLocalPath) -> {
                playEntity.c(mLocalPath)
            }
            EmptyStringChecker.isNotEmpty(mVid) -> {
                playEntity.a(mVid)
            }
            EmptyStringChecker.isNotEmpty(mVideoUrl) -> {
                playEntity.b(mVideoUrl)
            }
        }

        mVideoTag?.apply {
            playEntity.d(this)
        }
        playEntity.a(mInitTime)
        // The boolean passed here is true only when the start position is zero.
        playEntity.a(
            com.ss.android.videoshop.m.a_2.a_3().a(mTextureLayout)
                .c(14)
                .a(
                    mInitTime == 0
                )
                .b(2)
                .a()
        )
        mVideoContainer.a(mPlayListener)
        mVideoContainer.setPlayUrlConstructor(com.ss.android.videoshop.d.a_2())
        mVideoContainer.setPlayEntity(playEntity)
        mVideoContainer.setAsyncRelease(true)
    }

    fun adjustAudio() {
        mVideoContainer.setMute(mMuted)
    }

    /**
     * Returns its argument unchanged and sets mNeedReRender when it is true; it never clears the
     * flag. For example setMuted(true) with mMuted false calls detect(true) and raises the flag.
     */
    fun detect(changed: Boolean) = changed.also { if (it) mNeedReRender = true }

    /**
     * Example of the else branch: after only setMuted changed, mNeedVideoReRender is false, so
     * this just calls adjustAudio; both flags are cleared in either branch.
     */
    fun renderOnceWithParams() {
        (EmptyStringChecker.isNotEmpty(mLocalPath) || EmptyStringChecker.isNotEmpty(mVid) || EmptyStringChecker.isNotEmpty(mVideoUrl)).also { hasSource ->
            if (mNeedVideoReRender && mPropUpdated && hasSource) {
                // The container's k() runs before the new entity is built, as destroy also calls
                // it before teardown.
                mVideoContainer.k()
                requestLayout()
                initVideoContainer()
                val posterUrl = mPoster
                val mPosterLayout = mPosterView
                // Skipped when the poster view already carries a tag from an earlier load, or the
                // poster is null or empty.
                if ((mPosterLayout?.tag != null || TextUtils.isEmpty(mPoster)) || posterUrl == null) {

                } else {
                    mPosterLayout?.visibility = View.VISIBLE
                    // Mirrors the texture mapping: "contain" to FIT_CENTER, "cover" to
                    // CENTER_CROP, anything else to FIT_XY.
                    mPosterLayout?.scaleType = let {
                        when (mObjectFit) {
                            "contain" -> {
                                ImageView.ScaleType.FIT_CENTER
                            }
                            "cover" -> {
                                ImageView.ScaleType.CENTER_CROP
                            }
                            else -> {
                                ImageView.ScaleType.FIT_XY
                            }
                        }
                    }
                    mPosterLayout?.let {
                        PosterImageLoader.load(it,mPoster)
                    }
                    // The tag marks the poster as loaded, so later rebuilds take the skip branch
                    // above.
                    mPosterLayout?.tag = mPoster
                    mPlayIcon?.visibility = View.VISIBLE
                }
                // Autoplay hides the poster and icon that were just shown before starting
                // playback.
                if (mAutoPlay) {
                    hidePoster()
                    playReal()
                }
            } else {
                adjustAudio()
            }
            mNeedReRender = false
            mNeedVideoReRender = false
        }
    }

    fun hidePoster() {
        mPosterView?.visibility = View.GONE
        mPlayIcon?.visibility = View.GONE
    }

    /**
     * Does nothing when no reporter is set; the reporter receives this view as the node reference.
     */
    fun notifyStateChange(eventName: String, data: Map<String, Any>) {
        mReporter?.invoke(
            eventName,
            data,
            this,
        )
    }

    /**
     * Calls n() only when m() reports false, while performZoomOut calls o() only when it reports
     * true.
     */
    override fun performZoom() {
        if (!(mVideoContainer.m())) {
            mVideoContainer.n()
        }
    }

    override fun performZoomOut() {
        if (mVideoContainer.m()) {
            mVideoContainer.o()
        }
    }

    /**
     * mPropUpdated and mPageStatus are set first because renderOnceWithParams and legacyPlay check
     * them.
     */
    override fun onPropsUpdateOnce() {
        mPropUpdated = true
        mPageStatus = 1
        if (mNeedReRender) renderOnceWithParams()
    }

    /**
     * Uses the same h() check as legacyPlay, inverted: i() is called only when h() is true.
     */
    override fun pause() {
        if (mVideoContainer.h()) {
            mVideoContainer.i()
        }
    }

    /**
     * Undoes initVideoContainer and initLifecycle: removes the play listener, calls k() and
     * unregisters the lifecycle observer.
     */
    override fun destroy() {
        super.destroy()
        mVideoContainer.b(mPlayListener)
        mVideoContainer.k()
        (context as? ContextWrapper)?.baseContext?.run {
            (this as? LifecycleOwner)?.lifecycle?.removeObserver(this@DeclarativeVideoPlayBoxViewBaseImpl)
        }
    }

    /**
     * Initialized after the init block runs, so it must not be referenced from init; only
     * initVideoContainer and destroy use it.
     */
    private val mPlayListener: f.a_2 = object : f.a_2() {


        // The first frame also hides the poster and play icon.
        override fun a(player: l?, playEntity: com.ss.android.videoshop.e.b_2?) {
            super.a(player, playEntity)
            if (!mEnablePlayListener) return
            hidePoster()
            notifyStateChange("onFirstFrame", HashMap())
        }

        override fun b(player: l?, playEntity: com.ss.android.videoshop.e.b_2?) {
            super.b(player, playEntity)
            if (!mEnablePlayListener) return
            notifyStateChange("onPlay", HashMap())
        }

        override fun c(player: l?, playEntity: com.ss.android.videoshop.e.b_2?) {
            super.c(player, playEntity)
            if (!mEnablePlayListener) return
            notifyStateChange("onPause", HashMap())
        }

        // Unlike the others this callback does not call super; with loop on and page status 1 it
        // re-applies mute and calls g() again, and reports onCompleted in either case.
        override fun d(player: l?, playEntity: com.ss.android.videoshop.e.b_2?) {
            if (!mEnablePlayListener) return
            if (mLoop && mPageStatus == 1) {
                adjustAudio()
                mVideoContainer.g()
            }
            notifyStateChange("onCompleted", HashMap())
        }

        /**
         * 是播放更新进度的回调
         */
        override fun a(
            player: l?,
            playEntity: com.ss.android.videoshop.e.b_2?,
            position: Int,
            duration: Int
        ) {
            super.a(player, playEntity, position, duration)
            if (mEnablePlayListener.not()) return
            // The reported progress is read from the container, not taken from the position
            // argument.
            notifyStateChange("onProgressChange", mapOf<String, Any>("progress" to mVideoContainer.currentPosition))
        }

        override fun a(
            player: l?,
            playEntity: com.ss.android.videoshop.e.b_2?,
            percent: Int
        ) {
            super.a(player, playEntity, percent)
            if (!mEnablePlayListener) return
            notifyStateChange("onBuffering", HashMap())
        }

        override fun a(
            player: l?,
            playEntity: com.ss.android.videoshop.e.b_2?,
            error: c_2?
        ) {
            super.a(player, playEntity, error)
            if (!mEnablePlayListener) return
            notifyStateChange("onError", HashMap())
            "onError: ${error?.a}  ${error?.d}"
        }

        override fun a(
            player: l?,
            playEntity: com.ss.android.videoshop.e.b_2?,
            isFullscreen: Boolean,
            orientation: Int,
            isManual: Boolean,
            playbackFullscreen: Boolean
        ) {
            super.a(
                player,
                playEntity,
                isFullscreen,
                orientation,
                isManual,
                playbackFullscreen
            )
            if (mEnablePlayListener.not()) return
            // compareTo(false) turns the flag into a number: 1 for fullscreen, 0 otherwise.
            notifyStateChange("onZoomChange", mapOf<String, Any>("fullscreen" to isFullscreen.compareTo(false)))
        }
    }

    /**
     * Without newPlay this goes straight to legacyPlay; with it, the entity is rebuilt from any
     * existing source first, or a resource loader path is taken when no source is set.
     */
    override fun playReal(onPlayed: (() -> Unit)?) {
        if (mNewPlay) {
            if (EmptyStringChecker.isNotEmpty(mLocalPath) || EmptyStringChecker.isNotEmpty(mVid) || EmptyStringChecker.isNotEmpty(mVideoUrl)) {
                initVideoContainer()
                legacyPlay(onPlayed)
            } else if (mResourceLoader != null) {
                // Empty when no src Uri was parsed or it lacks play_url.
                val fallbackSourceUrl = mUri?.getQueryParameter("play_url") ?: ""

                val onLoaded: (LoadResult) -> Unit = {
                    if (EmptyStringChecker.isNotEmpty(it.filePath)) {
                        val playSourceUrl = if (it.filePath != null) {
                            "file://${it.filePath}"
                        } else {
                            fallbackSourceUrl
                        }
                        mVideoUrl = playSourceUrl
                        initVideoContainer()
                        legacyPlay(onPlayed)
                    }
                }
                val onFailed: (Throwable, Boolean) -> Unit = { throwable, fallback ->
                    mVideoUrl = fallbackSourceUrl
                    initVideoContainer()
                    legacyPlay(onPlayed)
                }
            }
        } else {
            legacyPlay(onPlayed)
        }
    }

    /**
     * Stores the time so later rebuilds start there; without play, the same i() call that pause
     * uses runs 500 ms later on the view's handler.
     */
    override fun seek(time: Int, play: Boolean) {
        mInitTime = time
        mVideoContainer.a(mInitTime)
        if (play) {
            playReal()
        } else {
            postDelayed(object: Runnable {
                override fun run() {
                    mVideoContainer.i()
                }
            }, 500)
        }
    }
    // region provide default implementation for JS setters

    override fun setAutoPlay(autoPlay: Boolean) = detect(mAutoPlay != autoPlay).let {
        // Besides the general flag, an autoplay change forces a full video rebuild on the next
        // render.
        if (it) mNeedVideoReRender = true
        mAutoPlay = autoPlay
    }

    /**
     * FloatArray != compares references, so passing a new array with equal values still counts as
     * a change; invalidate makes draw apply the new clip.
     */
    override fun setBorderRadius(borderRadius: FloatArray?) = detect(mBorderRadius != borderRadius).let {
        mBorderRadius = borderRadius
        invalidate()
    }

    override fun setAutoLifecycle(autoLifecycle: Boolean) = let {
        mAutoLifecycle = autoLifecycle
    }

    override fun setDeviceChangeAware(deviceChangeAware: Boolean) = let {
        mDeviceChangeAware = deviceChangeAware
    }

    override fun setEnablePlayListener(enablePlayListener: Boolean) = let {
        mEnablePlayListener = enablePlayListener
    }

    /**
     * Flags a render but not a video rebuild, so the new time reaches the player only on the next
     * initVideoContainer.
     */
    override fun setInitTime(initTime: Int) {
        detect(mInitTime != initTime).also { mInitTime = initTime }
    }

    override fun setLoop(loop: Boolean) = let {
        mLoop = loop
    }

    /**
     * Flags a render; without a video rebuild the render applies it through adjustAudio.
     */
    override fun setMuted(muted: Boolean) = detect(mMuted != muted).let {
        mMuted = muted
    }

    /**
     * No detect here, so a fit change alone triggers no render; it is read at the next rebuild and
     * poster load.
     */
    override fun setObjectFit(objectFit: String?) = let {
        mObjectFit = objectFit
    }

    override fun setPoster(poster: String?) = detect(mPoster != poster).let {
        mPoster = poster
    }

    override fun setPreload(preload: Boolean) = let {
        mPreload = preload
    }

    override fun setRate(rate: Int) = let {
        mRate = rate
    }

    override fun setResourceLoader(resourceLoader: ResourceLoader<LoadResult>?) = let {
        mResourceLoader = resourceLoader
    }

    override fun setSinglePlayer(singlePlayer: Boolean) = let {

    }

    override fun setVolume(volume: Float) = detect(mVolume != volume).let {
        mVolume = volume
    }

    override fun setVideoTag(videoTag: String?) = let {
        mVideoTag = videoTag
    }

    override fun setStateChangeReporter(reporter: ((eventName: String, data: Map<String, Any>, nodeRef: DeclarativeVideoPlayBoxViewDelegate) -> Unit)?) {
        mReporter = reporter
    }

    override fun setSrc(src: String?) {
        parseSrc(src)?.apply {
            if (this !is Uri) return@apply
            // Uri equality compares the full string form, so any change in the query counts as a
            // new source.
            detect(mUri != this).also {
                if (it) mNeedVideoReRender = true
            }
            val fallbackSourceUrl = this.getQueryParameter("play_url") ?: ""
            mEnableOffline = getBooleanQueryParameter("enableOffline", false)
            mUri = this
            // In offline mode the URL is left empty so the loaded local file or the play_url
            // fallback supplies it.
            mVideoUrl = if (!mEnableOffline) fallbackSourceUrl else ""
            mVid = getQueryParameter("video_id") ?: ""
            mNewPlay = getBooleanQueryParameter("newPlay", false)
            if (mEnableOffline) {
                // Without a loader, offline mode leaves mVideoUrl empty and only mVid can serve as
                // a source.
                if (mResourceLoader == null) return@apply
                // The re-render flag is assigned, not combined, so a loaded URL equal to the
                // current one clears a flag set earlier in this call.
                val onLoaded: (LoadResult) -> Unit = {
                    val playSourceUrl = if (it.filePath != null) {
                        "file://${it.filePath}"
                    } else {
                        fallbackSourceUrl
                    }
                    mNeedVideoReRender = detect(playSourceUrl != mVideoUrl)
                    mVideoUrl = playSourceUrl
                    renderOnceWithParams()
                }
                val onFailed: (Throwable, Boolean) -> Unit = { throwable, fallback ->
                    mVideoUrl = fallbackSourceUrl
                    renderOnceWithParams()
                }
            } else if (!TextUtils.isEmpty(mVideoUrl)) {
                // Online sources with a non-empty URL go through loadVideoResource, which needs a
                // resource loader.
                loadVideoResource()
            }
        }
    }

    /**
     * draw child view and clip if need
     */
    override fun draw(canvas: Canvas?) {
        // With radii set, drawing happens in a saved layer clipped to a rounded rect inside the
        // padding; the array must hold eight values as addRoundRect requires. Without radii the
        // view draws normally.
        mBorderRadius?.let { c ->
            canvas?.let {
                val w = it.width.toFloat()
                val h = it.height.toFloat()
                it.saveLayer(RectF(0f, 0f, w, h), null, Canvas.ALL_SAVE_FLAG)
                val borderPath = Path()
                val wh = RectF(
                    paddingLeft.toFloat(),
                    paddingTop.toFloat(),
                    (width - paddingRight).toFloat(),
                    (height - paddingBottom).toFloat()
                )
                borderPath.addRoundRect(wh, c, Path.Direction.CW)
                it.clipPath(borderPath)
                super.draw(it)
                it.restore()
            }
        } ?: super.draw(canvas)
    }
    // endregion

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onHostResume(owner: LifecycleOwner) {
        // Restarts via g() only when j() is true, auto lifecycle is on and onHostPause stopped
        // playback; the flag is reset so this happens once per pause.
        mPageStatus = 1
        if (mVideoContainer.j() && mAutoLifecycle && mShouldContinuePlay) {
            mVideoContainer.g()
            mShouldContinuePlay = false
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onHostPause(owner: LifecycleOwner) {
        // Status 2 also blocks legacyPlay and looping until a resume or props update sets 1 again.
        mPageStatus = 2
        if (mVideoContainer.h() && mAutoLifecycle) {
            mShouldContinuePlay = true
            mVideoContainer.i()
        }
    }

    override fun getDuration(): Int {
        return mVideoContainer.duration
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onHostDestroy() {
        // Status 3 is set before destroy, so legacyPlay will not proceed unless a later resume or
        // props update sets 1.
        mPageStatus = 3
        destroy()
    }

    companion object

}
