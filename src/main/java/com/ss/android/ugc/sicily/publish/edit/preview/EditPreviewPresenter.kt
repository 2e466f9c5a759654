/*
 * Runs the edit-page preview: it builds the preview controller, sets up the editor after init, and
 * keeps background music in step with the page lifecycle. onCreate schedules a music load 300 ms
 * later and subscribes to audioTrackLive, whose events run a layout animation and then seek or
 * update auto-start. Music data goes from the host's CreationModel through getFilterResultHolder
 * and changeMusic to loadMusic, which plays the PublishState music on a lazily created
 * LifecycleAwareMusicPlayer. The paused flag, set in onStart and cleared in onStopPlayback,
 * decides whether loadMusic starts playback.
 */
package com.ss.android.ugc.sicily.publish.edit.preview

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import com.bytedance.lifecycle.DefaultValueHolder
import com.bytedance.host.Host
import com.bytedance.container.delegate.HostDelegates
import com.ss.android.ugc.aweme.filter.op.FilterBeanOp
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterRepositoryProvider
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewComponent
import com.ss.android.ugc.aweme.shortvideo.preview.IPreviewComponent
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewSettings
import com.ss.android.ugc.aweme.thread.ThreadPools
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.music.MusicModelConverter
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.util.MusicUtil
import com.ss.android.ugc.sicily.publish.edit.validation.EditValidator
import com.ss.android.ugc.sicily.publish.preview.LifecycleAwareMusicPlayer
import dmt.av.video.EmptyObserver
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.editing.PreviewController
import dmt.av.video.editing.PreviewControllerBase
import kotlin.math.abs

/**
 * Serves as both the preview component and the PreviewCallbacks target. previewParams is passed to
 * the base class and also kept here, because preview size, canvas size and volume are read and
 * written on it.
 */
class EditPreviewPresenter(host: Host, previewParams: VEPreviewParams, listener: (PreviewSettings) -> Unit) : EditPreviewComponent<IPreviewComponent>(host, previewParams, listener), PreviewCallbacks {
    private val previewParams = previewParams
    var initialized = false
    /**
     * Only a view onto initialized, so writing either one changes both.
     */
    override var ready: Boolean
        get() = initialized
        set(value) { initialized = value }
    /**
     * Built on first use, which is the first audioTrackLive event, so surfaceView and the editor
     * must exist by then. The two method references let the animator resize the layouts and move
     * coverView.
     */
    private val animControllerLazy by lazy {
        PreviewLayoutAnimator(surfaceView, getEditor(), ::scaleAnimLayouts, ::scaleAnimFirstFrameView)
    }
    var editContext: EditValidator? = null
    /**
     * Fetched from the host on first access and then reused. The host must hold a CreationModel
     * before any music or MV step reads it.
     */
    private val editDataLazy by lazy {
        host.get(CreationModel::class.java)
    }

    override fun pausePlayback() {
        // Resets the player rather than pausing it, and creates the player if it does not exist
        // yet.
        getMusicPlayerLazy().reset()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Null when the host provides none. In that case the MV canvas step in initPresenter is
     * skipped, because null is not a DefaultVideoSizeProvider.
     */
    private val videoSizeProvider: VideoSizeProvider? by HostDelegates.inject(getHost(), VideoSizeProvider::class.java, null)
    /**
     * Set true in onStart and false in onStopPlayback. loadMusic only starts the player while this
     * is true.
     */
    private var paused = false

    override fun createPresenter(): PreviewControllerBase = PreviewController(config.audioHelper, ThreadPools.scheduledExecutor())

    /**
     * Acts only on music edits (isMusic() == 1). Record mode 0 builds preview music params, and
     * record mode 1 clears the music path. Example: start 2000, length 15000, not from a draft
     * gives mMusicEnd 17000. With useWholeMusic, start is first reset to 0.
     */
    fun getFilterResultHolder() {
        val value = getVideoLive()
        if (value.isMusic() == 1 && value.editContextModel.recordMode == 0) {
            val length = MusicUtil.getMusicDuration(value.mMusicPath)
            if (value.editMusicModel.useWholeMusic) {
                value.mMusicStart = 0
            }
            changeMusic(VEPreviewMusicParams().also {
                it.path = value.mMusicPath
                it.startTime = value.mMusicStart
                it.duration = length.toInt()
                // Drafts keep their saved end time.
                if (!value.mIsFromDraft) value.mMusicEnd = (value.mMusicStart + length).toInt()
                // Uses the shoot duration only when it is positive and differs from the track
                // length by at least 1000 ms. For example, 15000 against 15500 keeps 15000, while
                // 15000 against 12000 gives a preview duration of 12000.
                if (PublishState.getInstance().getMusic() != null && PublishState.getInstance().getMusic().shootDuration > 0 && abs(it.duration - PublishState.getInstance().getMusic().shootDuration) >= 1000) {
                    it.previewDuration = PublishState.getInstance().getMusic().shootDuration
                } else {
                    it.previewDuration = it.duration
                }
                it.musicId = value.musicId
                it.fastImport = value.isFastImport()
                it.loop = value.editMusicModel.enableMusicLoop
                it.startTime = value.mMusicStart
            })
        }
        if (value.isMusic() == 1 && value.editContextModel.recordMode == 1) {
            value.mMusicPath = null
        }
    }

    /**
     * A null path pauses the player. Otherwise the end passed on is startTime + duration. Both
     * branches report true.
     */
    override fun changeMusic(veMusicParams: VEPreviewMusicParams): Boolean {
        if (veMusicParams.path == null) {
            getMusicPlayerLazy()?.pause()
        } else if (veMusicParams.path != null) {
            loadMusic(veMusicParams.path, veMusicParams.startTime,
                    veMusicParams.startTime + veMusicParams.duration)
        }
        return true
    }

    override fun createFilterRepository(filterId: String): FilterRepository {
        return FilterRepositoryProvider.obtain(filterId)
    }

    override fun applyFilterChange(filterBean: FilterBeanOp?) {

    }

    /**
     * Stops any current playback first, then converts the PublishState music. Nothing plays if
     * there is no music or the conversion returns null.
     */
    private fun loadMusic(musicPath: String?, startTime: Int, endTime: Int) {
        getMusicPlayerLazy()?.stop()
        var mus=PublishState.getInstance().getMusic()
        if(mus != null){
           var model=MusicModelConverter.toMusicBuzModel(mus)
            if (model != null) {
                // A non-empty local path marks the model as LOCAL type before playing.
                if (!TextUtils.isEmpty(model!!.getLocalPath())) {
                    model!!.setMusicType(MusicBuzModel.MusicType.LOCAL)
                }
                if (paused) {
                    getMusicPlayerLazy()?.playModel(model, startTime, endTime, true)
                }
            }
        }
        getVideoLive()
    }

    val enabled = true
    /**
     * Animator callback that copies the given rectangle into coverView's params and reassigns them
     * so the view lays out again. The cast requires coverView's params to be
     * FrameLayout.LayoutParams.
     */
    private fun scaleAnimFirstFrameView(left: Int, top: Int, width: Int, height: Int) {
        var lp = coverView.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = left
        lp.topMargin = top
        lp.width = width
        lp.height = height
        coverView.layoutParams = lp
    }

    private fun getBoolLive() {

    }

    private fun getFilterDataHolder(): PreviewLayoutAnimator {
        return animControllerLazy
    }

    private fun getVideoLive(): CreationModel {
        return editDataLazy
    }

    private fun scaleAnimLayouts(scaleX: Float, scaleY: Float, fraction: Float) {

    }

    private fun getEditorLiveHolder() {

    }

    private fun getEffectLive(): VideoSizeProvider? {
        return videoSizeProvider
    }

    /**
     * Created with the host activity on the first getMusicPlayerLazy call. Stop, reset, pause and
     * play all go through this one instance.
     */
    private val musicPlayerLazy = lazy {
        LifecycleAwareMusicPlayer(getHostActivity())
    }
    private fun getMusicPlayerLazy(): LifecycleAwareMusicPlayer {
        return musicPlayerLazy.value
    }


    /**
     * Carries the delayed music load posted in onCreate.
     */
    private val handler = SafeHandler(this)

    val flagLive = MutableLiveData<Boolean>()
    val firstEvent = MutableLiveData<Unit>()
    val secondEvent = MutableLiveData<Unit>()
    val thirdEvent = MutableLiveData<Unit>()
    val playStateLive = DefaultValueHolder(false)
    private val cache = hashMapOf<String, Int>()

    /**
     * Observes audioTrackLive with this presenter as lifecycle owner. seekMode 1 turns the
     * animation off, and 0 turns it on with startAfterAnim taken from autoStart. Any other value
     * leaves both false, so it behaves like mode 1.
     */
    private fun getArbiterLive() {
        audioTrackLive.also {
            it.observe(this, Observer {
                if (it == null) return@Observer
                var startAfterAnim = false
                var withAnim = false
                var seekTime = it!!.seekTime
                when (it!!.seekMode) {
                    1 -> {
                        withAnim = false
                        startAfterAnim = withAnim
                    }
                    0 -> {
                        withAnim = true
                        startAfterAnim = it!!.autoStart
                    }
                }
                getFilterDataHolder().applyLayout(AnimationParams(withAnim, it.fromHeight, it.toHeight, it.topMargin, it.animType, it.duration, it.resize)) {
                    // On success without animation, auto-start is enabled and the editor seeks to
                    // the event's time. With animation, only the filter state is updated.
                    onReady {
                        if (!withAnim) {
                            getArbiter()?.enableAutoStart(true)
                            getEditor().seekTo(seekTime)
                        } else {
                            updateFilterState(true, false, true)
                        }
                    }
                    // On failure the branches swap. With animation, it seeks and passes
                    // startAfterAnim to updateAutoStart; without it, the filter state is set to
                    // all false.
                    onFailed {
                        if (withAnim) {
                            getEditor().seekTo(seekTime)
                            getArbiter()?.updateAutoStart(false, startAfterAnim)
                        } else {
                            updateFilterState(false, false, false)
                        }
                    }
                }
            })
            it.observe(this, EmptyObserver())
        }
    }

    override fun initPresenter() {
        // Base init runs first; the non-null assertions on getEditor().api then throw if the
        // editor API is missing. The effect is added only when the param and its matrix are both
        // non-null.
        super.initPresenter()
        previewParams.mCherEffectParam?.also {
            if (it.matrix != null) {
                getEditor().api!!.addCherEffect(0, 1, it)
            }
        }
        // For classic MV with the default size provider, the editor's MV size becomes both the
        // canvas size and the provider size. For example, MV info of 720 by 1280 is copied to
        // both.
        if (getVideoLive().editContextModel.isClassicMvMode && getEffectLive() is DefaultVideoSizeProvider) {
            val mvInfoBean = getEditor().api!!.getMvInfo()
            previewParams.mCanvasWidth = mvInfoBean.width
            previewParams.mCanvasHeight = mvInfoBean.height
            (getEffectLive() as DefaultVideoSizeProvider).height = mvInfoBean.height
            (getEffectLive() as DefaultVideoSizeProvider).width = mvInfoBean.width
        }
        // The volume is only set for fast-import or cut-same previews.
        if (previewParams.mIsFastImport || previewParams.mIsCutSameType)
            run {
                getEditor().api!!.setVolume(getEditor().api!!.getHeight(), getEditor().api!!.getRotation(), previewParams.mVolume)
            }
    }

    override fun onStart() {
        // The editor refreshes only when an edit context is set and valid, and this happens before
        // the base onStart runs.
        if (editContext != null && editContext!!.isValid()) {
            getEditor()?.refresh()
        }
        super.onStart()
        paused = true
    }

    override fun onCreate() {
        super.onCreate()
        // After 300 ms, getFilterResultHolder loads the music. It plays only if onStart has set
        // paused by then.
        handler.postDelayed({
            getFilterResultHolder()
        }, 300)
        getArbiterLive()
    }

    /**
     * The page's preview area changed; the editor takes the new preview size.
     */
    override fun updateWidth(width: Int) {
        // Each update sends both dimensions, with the other one taken from the value last stored
        // in previewParams.
        previewParams.mPreviewWidth = width
        getEditor().api?.setWidthHeight(previewParams.mPreviewWidth, previewParams.mPreviewHeight)
    }

    override fun updateHeight(height: Int) {
        previewParams.mPreviewHeight = height
        getEditor().api?.setWidthHeight(previewParams.mPreviewWidth, previewParams.mPreviewHeight)
    }

    /**
     * Back leaves the edit page; finishing the page pauses the preview.
     */
    override fun handleBackPressed(fromKey: Boolean) {
        // Finishes the host activity whether or not the back came from a key.
        getHostActivity().finish()
    }

    override fun onStopPlayback() {
        // Clears the flag after stopping, so a later loadMusic call stops the player but does not
        // restart it.
        getMusicPlayerLazy().stop()
        paused = false
    }

    companion object
}
