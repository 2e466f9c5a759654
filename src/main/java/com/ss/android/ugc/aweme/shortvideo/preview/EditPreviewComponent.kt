/*
 * Builds the edit-page video preview, a FrameLayout with a full-size preview surface and a cover
 * ImageView, and connects a PreviewControllerBase to lifecycle callbacks and to LiveData channels.
 * Construction runs the optional config block and builds the views. onCreate then initializes the
 * presenter, applies the initial audio effects, publishes the editor and arbiter, sets up filters,
 * and registers observers that pass video, track, effect and filter ops to the presenter. onPause,
 * onStart and onResume pause and resume the editor through the shouldResume flag and drive the
 * AutoPlayController.
 */
package com.ss.android.ugc.aweme.shortvideo.preview

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.lifecycle.AlsObserver
import com.bytedance.lifecycle.LogicComponent
import com.bytedance.host.Host
import com.bytedance.host.HostOwner
import com.bytedance.creativex.editor.preview.EditPreviewParams
import com.bytedance.creativex.editor.preview.IAudioEffectParam
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.jedi.arch.IStateSubscriber
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.filter.op.FilterBeanOp
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityProvider
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterRepositoryProvider
import com.ss.android.ugc.aweme.filter.repository.internal.utils.FilterIntensityUtils
import com.ss.android.ugc.aweme.services.video.VideoInfo
import com.ss.android.ugc.aweme.shortvideo.music.MusicModel
import com.ss.android.ugc.aweme.shortvideo.preview.surface.PreviewSurfaceView
import com.ss.android.vesdk.VEEditor

import dmt.av.video.AudioEffectOp
import dmt.av.video.AudioTrackOp
import dmt.av.video.AutoPlayController
import dmt.av.video.EmptyObserver
import dmt.av.video.NormalEffectOp
import dmt.av.video.NotifyLiveData
import dmt.av.video.PairObserver
import dmt.av.video.PairedLiveData
import dmt.av.video.TimeEffectOp
import dmt.av.video.TrackUpdateOp
import dmt.av.video.VEEditorAutoStartStopArbiter
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.VideoDataOp
import dmt.av.video.VideoUpdateOp
import dmt.av.video.edit.EditTrace
import dmt.av.video.edit.PlayerStateNotifier
import dmt.av.video.editing.PreviewController
import dmt.av.video.editing.PreviewControllerBase

import java.util.concurrent.Executors

/**
 * Preview component of the edit page. It creates the preview SurfaceView and a cover ImageView
 * and forwards effect, filter, music and video changes to the [PreviewControllerBase].
 */
open class EditPreviewComponent<T : IPreviewComponent>(
    host: Host,
    previewEditor: EditPreviewParams,
    configBlock: ((PreviewSettings) -> Unit)? = null,
    callbacks: EditPreviewCallbacks? = null
) : LogicComponent<T>(), HostOwner, IStateSubscriber, IPreviewComponent {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in initView; the surface is added first and the cover second, so the cover is drawn
     * above the surface.
     */
    private lateinit var previewContainer: FrameLayout

    /**
     * Set when onPause pauses the editor, or through markShouldResume; onStart or onResume resumes
     * the editor and clears it, so only one of them resumes per pause.
     */
    private var shouldResume = false

    /**
     * The last audio effect op applied, passed to the presenter as the previous effect on the next
     * change; it stays null until the first effect.
     */
    private var currentEffect: AudioEffectOp? = null

    /**
     * Flipped on the first player state change, so startEvent is posted only once.
     */
    var segmentStarted = false

    lateinit var surfaceView: SurfaceView

    /**
     * Cover view laid over the preview surface.
     */
    lateinit var coverView: ImageView

    /**
     * Read by changeMusic to decide whether the previous track must be removed before new music is
     * applied.
     */
    var currentMusic: MusicModel? = null

    private val host: Host = host

    override fun getHost(): Host = host

    var previewEditor: EditPreviewParams = previewEditor

    /**
     * Resolved from the host on first use, which happens in initView during construction.
     */
    private val activityLazy: Lazy<FragmentActivity> =
        lazy { this.host.get(FragmentActivity::class.java) }

    /**
     * Filled by the config block in init before the views are built.
     */
    protected val config: PreviewSettings = PreviewSettings()

    /**
     * Reading this creates the presenter too, because it needs the arbiter and also the mode from
     * a fresh editConfigFactory result.
     */
    private val arbiterHolderLazy: Lazy<AutoPlayController> = lazy {
        AutoPlayController(this, getArbiter(), config.editConfigFactory.invoke().mode)
    }

    /**
     * Kotlin runs this block in declaration order, before the properties declared below it are
     * initialized, so the config block and initView may only use members declared above, such as
     * config and activityLazy.
     */
    init {
        configBlock?.invoke(config)

        initView()
    }

    /**
     * Falls back to default callbacks, so defaultFilter can be read when no callbacks are passed.
     */
    private var callbacks: EditPreviewCallbacks = callbacks ?: EditPreviewCallbacks()

    /**
     * createPresenter is called only once, on the first getPresenter call. Most of the work of
     * this component goes through that single instance.
     */
    private val presenterLazy: Lazy<PreviewControllerBase> = lazy { createPresenter() }

    private val filterResultLazy: Lazy<MutableLiveData<FilterRepository>> =
        lazy { MutableLiveData<FilterRepository>() }

    /**
     * Chooses how a normal effect is applied. When false it is applied at the editor's current
     * position; when true it goes through updateNormalEffect.
     */
    open var playEnabled = true

    /**
     * postFilterChange fills this with postValue. If several posts arrive before the main thread
     * runs, LiveData delivers only the latest one to the observer set up in initFilter.
     */
    private val filterChanges = MutableLiveData<FilterBeanOp>()

    private val filterDataLazy: Lazy<MutableLiveData<FilterIntensityProvider>> =
        lazy { MutableLiveData<FilterIntensityProvider>() }

    private val videoLazy: Lazy<MutableLiveData<VideoInfo>> = lazy { MutableLiveData<VideoInfo>() }

    private val effectLazy: Lazy<MutableLiveData<VideoDataOp>> = lazy { MutableLiveData<VideoDataOp>() }

    private val flagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    private val trackLazy: Lazy<MutableLiveData<TrackUpdateOp>> = lazy { MutableLiveData<TrackUpdateOp>() }

    private val boolLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    private val editorLazy: Lazy<MutableLiveData<VideoEditor>> = lazy { MutableLiveData<VideoEditor>() }

    private val arbiterLazy: Lazy<MutableLiveData<VEEditorAutoStartStopArbiter>> =
        lazy { MutableLiveData<VEEditorAutoStartStopArbiter>() }

    /**
     * Written by setAutoStart and exposed read-only through observeAutoStart.
     */
    private val autoStartLive = MutableLiveData<Boolean>()

    private val prepareLive = MutableLiveData<Unit>()

    private val resetLive = MutableLiveData<Unit>()

    /**
     * notifyPause always writes false here.
     */
    private val pauseLive = MutableLiveData<Boolean>()

    private val seekLive = MutableLiveData<Unit>()

    private val playLive = MutableLiveData<Unit>()

    private val renderLive = MutableLiveData<Unit>()

    private val releaseLive = MutableLiveData<Unit>()

    private val recordLive = MutableLiveData<Unit>()

    private val exportLive = MutableLiveData<Unit>()

    private val previewReadyLive = MutableLiveData<Unit>()

    private val progressLive = MutableLiveData<Int>()

    private val bufferLive = MutableLiveData<Int>()

    private val muteLive = MutableLiveData<Boolean>()

    /**
     * startEvent and finishEvent carry no value; the player state listener in initPresenter posts
     * null to them as a signal.
     */
    private val startEvent = MutableLiveData<Void>()

    private val finishEvent = MutableLiveData<Void>()

    private val stopEvent = MutableLiveData<Void>()

    private val loadingLive = MutableLiveData<Boolean>()

    /**
     * The observer is attached when the holder is first created. After that, false hides the cover
     * (GONE) and true shows it.
     */
    private val visibilityLazy: Lazy<MutableLiveData<Boolean>> = lazy {
        val liveData = MutableLiveData<Boolean>()
        liveData.observe(this, object : AlsObserver<Boolean> {
            override fun onChanged(visible: Boolean) {
                coverView.visibility = if (!visible) View.GONE else View.VISIBLE
            }
        })
        liveData
    }

    /**
     * Like the visibility holder, the observer is attached on first creation, and each posted
     * bitmap replaces the cover image.
     */
    private val bitmapLazy: Lazy<MutableLiveData<Bitmap>> = lazy {
        val liveData = MutableLiveData<Bitmap>()
        liveData.observe(this, object : AlsObserver<Bitmap> {
            override fun onChanged(bitmap: Bitmap) {
                coverView.setImageBitmap(bitmap)
            }
        })
        liveData
    }

    /**
     * Exposed as read-only, but onCreate casts it back to MutableLiveData to publish surfaceView,
     * so an override must still be a MutableLiveData.
     */
    open val surfaceLive: LiveData<SurfaceView> = MutableLiveData()

    /**
     * 普通道具生效
     */
    open val effectPointLive: NotifyLiveData<NormalEffectOp> = NotifyLiveData()

    /**
     * 时空道具生效
     */
    open val effectPointsLive: PairedLiveData<TimeEffectOp> = PairedLiveData()

    /**
     * The same list instance is handed to the presenter in observeEffects, so both sides share its
     * contents.
     */
    open val effectPoints: ArrayList<EffectPointModel> = ArrayList()

    /**
     * Handed to the presenter as filterEnabledLive in observeEffects.
     */
    val filterEntityLive: MutableLiveData<Boolean> = MutableLiveData()

    val timeEffectChangeLive: MutableLiveData<TimeEffectOp> = MutableLiveData()

    val timeEffectLive: MutableLiveData<Int> = MutableLiveData()

    /**
     * 音效生效
     */
    val audioEffectLive: MutableLiveData<IAudioEffectParam> = MutableLiveData()

    /**
     * Observed in observeVideo and also handed to the presenter through bindVideoLive in
     * syncInitialState.
     */
    override val videoLive: MutableLiveData<VideoUpdateOp> = MutableLiveData()

    val musicLive: MutableLiveData<VEPreviewMusicParams> = MutableLiveData()

    var musicParamsLive: MutableLiveData<Int> = MutableLiveData()

    private val sceneLazy: Lazy<MutableLiveData<Any>> = lazy { MutableLiveData<Any>() }

    private val renderFlagLazy: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    open val audioTrackLive: MutableLiveData<AudioTrackOp> = MutableLiveData()

    /**
     * Holds the three flags from updateFilterState as one Triple.
     */
    private val filterPairLazy: Lazy<MutableLiveData<Triple<Boolean, Boolean, Boolean>>> =
        lazy { MutableLiveData<Triple<Boolean, Boolean, Boolean>>() }

    /**
     * Passed to setAutoPlay in setUpPlayer, so it must be set before onCreate to take effect at
     * start.
     */
    open var ready: Boolean = true

    /**
     * The cast is unchecked because of erasure. It holds only when T is a type this class
     * implements.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getApiComponent(): T = this as T

    /**
     * Runs only when the params carry multi-segment prop info; otherwise it does nothing.
     */
    private fun initMultiSegmentClips() {
        EditTrace.trace("EditPreviewComponent#initMultiSegmentClips") {
            if (previewEditor.multiSegmentPropInfo != null) {
                getPresenter().initMultiSegmentClips(previewEditor.multiSegmentPropInfo)
            }
        }
    }

    private fun observeVideo() {
        videoLive.observe(this, object : AlsObserver<VideoUpdateOp> {
            override fun onChanged(op: VideoUpdateOp) {
                getPresenter().updateVideo(op)
            }
        })
    }

    /**
     * Each value is copied to the arbiter's stopRequested flag. If the presenter has no arbiter,
     * the value is dropped.
     */
    private fun observeRenderFlag() {
        getRenderFlagLiveData().observe(this, object : AlsObserver<Boolean> {
            override fun onChanged(value: Boolean) {
                val arbiter = getArbiter()
                if (arbiter != null) {
                    arbiter.stopRequested = value
                }
            }
        })
    }

    /**
     * Each value is copied to the arbiter's startBlocked flag. Values are lost while the arbiter
     * is null.
     */
    private fun observeStartBlock() {
        startBlockLive().observe(this, object : AlsObserver<Boolean> {
            override fun onChanged(value: Boolean) {
                val arbiter = getArbiter()
                if (arbiter != null) {
                    arbiter.startBlocked = value
                }
            }
        })
    }

    private fun observeTrack() {
        trackLive().observe(this, object : AlsObserver<TrackUpdateOp> {
            override fun onChanged(op: TrackUpdateOp) {
                getPresenter().updateTrack(op)
            }
        })
    }

    /**
     * Creates the presenter on first use if it does not exist yet.
     */
    fun getEditor(): VideoEditor = getPresenter().getEditorApi()

    fun getArbiter(): VEEditorAutoStartStopArbiter? = getPresenter().arbiter

    override fun observeAutoStart(): LiveData<Boolean> = autoStartLive

    override fun observeReset(): LiveData<Unit> = resetLive

    override fun notifyReset() {
        resetLive.setValue(Unit)
    }

    override fun observeRender(): LiveData<Unit> = renderLive

    override fun observeProgress(): LiveData<Int> = progressLive

    override fun observeBuffer(): LiveData<Int> = bufferLive

    override fun getFilterRepositoryLiveData(): LiveData<FilterRepository> = filterRepositoryLive()

    override fun getFilterIntensityLiveData(): LiveData<FilterIntensityProvider> = filterIntensityLive()

    override fun getEditorLiveData(): LiveData<VideoEditor> = editorLive()

    override fun getFilterStateLiveData(): LiveData<Triple<Boolean, Boolean, Boolean>> = filterStateLive()

    override fun notifyPause() {
        pauseLive.setValue(false)
    }

    private fun observeVideoInfo() {
        videoInfoLive().observe(this, object : AlsObserver<VideoInfo> {
            override fun onChanged(info: VideoInfo) {
                getPresenter().updateVideoInfo(info)
            }
        })
        videoInfoLive().observe(this, EmptyObserver())
    }

    /**
     * The default filter from the callbacks is posted through filterChanges, so it is applied on a
     * later main-thread pass by the observer registered in initFilter.
     */
    private fun applyDefaultFilter() {
        postFilterChange(FilterBeanOp(true, callbacks.defaultFilter, false, null))
    }

    open fun observeVideoData() {
        videoDataLive().observe(this, object : AlsObserver<VideoDataOp> {
            override fun onChanged(op: VideoDataOp) {
                getPresenter().updateVideoData(op)
            }
        })
        videoDataLive().observe(this, EmptyObserver())
    }

    /**
     * Each call makes a new single-thread scheduled executor, but the lazy holder calls this only
     * once.
     */
    open fun createPresenter(): PreviewControllerBase {
        val presenterConfig = config.audioHelper
        val service = Executors.newSingleThreadScheduledExecutor()
        return PreviewController(presenterConfig, service)
    }

    /**
     * The listener must be set before initialize so that early state changes are caught. On every
     * state change, finishEvent is posted whenever resumeCondition returns true.
     */
    open fun initPresenter() {
        getPresenter().stateListener = object : PlayerStateNotifier.Listener {
            override fun onStateChanged(state: Int) {
                if (!segmentStarted) {
                    segmentStarted = true
                    startEvent.postValue(null)
                }
                if (config.resumeCondition.invoke()) {
                    finishEvent.postValue(null)
                }
            }
        }
        getPresenter().initialize(getHostActivity(), previewEditor, surfaceView, this)
    }

    /**
     * setUp runs before setAutoPlay, so autoplay is configured on an editor that is already set
     * up.
     */
    open fun setUpPlayer() {
        getPresenter().setUp()
        getPresenter().setAutoPlay(ready)
    }

    /**
     * The auto-play controller is told it is not playing before anything else. The editor is
     * resumed here only when config.enabled is set.
     */
    override fun onStart() {
        setControllerPlaying(false)
        if (config.enabled && shouldResume) {
            getEditor().resume()
            shouldResume = false
        }
        super.onStart()
    }

    /**
     * editorLive is cleared before release, so observers see null rather than an editor that has
     * been released.
     */
    override fun onDestroy() {
        editorLive().setValue(null)
        val editor = getEditor()
        if (editor != null) {
            editor.release()
        }
        super.onDestroy()
    }

    /**
     * Unlike onStart, this resumes even when config.enabled is false. If onStart already resumed,
     * the cleared flag prevents a second resume.
     */
    override fun onResume() {
        setControllerPlaying(true)
        super.onResume()
        if (shouldResume) {
            getEditor().resume()
            shouldResume = false
        }
    }

    /**
     * The order matters. The presenter is initialized before the clips and initial state;
     * initFilter registers the filter observer before applyDefaultFilter posts to it; surfaceView
     * is published only after every observer is in place.
     */
    override fun onCreate() {
        super.onCreate()

        initPresenter()

        initMultiSegmentClips()

        syncInitialState()

        initFilter()

        if (config.paused) {
            applyDefaultFilter()
        }

        observeEffects()

        observeVideo()

        observeVideoInfo()

        observeVideoData()

        observeTrack()

        observeRenderFlag()

        observeStartBlock()

        (surfaceLive as MutableLiveData<SurfaceView>).setValue(surfaceView)
    }

    /**
     * Both children fill the container. FIT_XY stretches the cover bitmap to the full preview size
     * without keeping its aspect ratio.
     */
    private fun initView() {
        previewContainer = FrameLayout(getHostActivity())
        surfaceView = PreviewSurfaceView(getHostActivity())
        surfaceView.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        previewContainer.addView(surfaceView)

        coverView = ImageView(getHostActivity())
        coverView.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        previewContainer.addView(coverView)
        coverView.scaleType = ImageView.ScaleType.FIT_XY
    }

    /**
     * Each normal effect op first goes through changeNormalEffect, then is applied or updated
     * inside an editor task that supplies the playback position.
     */
    private fun observeEffects() {
        // 普通道具
        getPresenter().audioEffectLive = audioEffectLive

        effectPointLive.observe(this, object : AlsObserver<NormalEffectOp> {
            override fun onChanged(op: NormalEffectOp) {

                EditTrace.trace("EditPreviewComponent#changeNormalEffect") {
                    getPresenter().changeNormalEffect(op)
                }
                EditTrace.traceOnEditor(
                    "EditPreviewComponent#changeNormalEffect",
                    getEditor()
                ) { task ->
                    if (!playEnabled) {
                        getPresenter().applyNormalEffect(op, task.getPosition())
                    } else {
                        getPresenter().updateNormalEffect(op)
                    }
                }
            }
        })
        effectPointLive.observe(this, EmptyObserver())

        // 时空道具
        getPresenter().effectPoints = effectPoints
        // observeWithPrevious gives each time effect together with the one before it, so the
        // presenter can change from the old effect to the new one at the editor's position.
        effectPointsLive.observeWithPrevious(this, object : PairObserver<TimeEffectOp> {
            override fun onValueChanged(current: TimeEffectOp, previous: TimeEffectOp) {
                EditTrace.trace("EditPreviewComponent#changeTimeEffect") {
                    getPresenter().changeTimeEffect(current, previous)
                }
                EditTrace.traceOnEditor(
                    "EditPreviewComponent#changeTimeEffect",
                    getEditor()
                ) { task ->
                    getPresenter().applyTimeEffect(current, previous, task.getPosition())
                }
            }
        })
        effectPointsLive.observe(this, EmptyObserver())

        getPresenter().filterEnabledLive = filterEntityLive
        getPresenter().timeEffectChangeLive = timeEffectChangeLive
    }

    /**
     * The repository is looked up by the key from titleSupplier and also given directly to the
     * presenter.
     */
    private fun initFilter() {
        filterRepositoryLive().setValue(createFilterRepository(config.titleSupplier.invoke()))
        getPresenter().filterRepository = filterRepositoryLive().value

        filterIntensityLive().setValue(object : FilterIntensityProvider {
            override fun getIntensity(bean: FilterBean): Float {
                val intensity = FilterIntensityUtils.getStoredIntensity(bean)
                // A stored 0.0 counts as unset. For example, a stored 0.0 returns the presenter's
                // default for the filter folder, while a stored 0.7 returns 0.7.
                return if (intensity == 0.0f) getPresenter().getDefaultIntensity(bean.filterFolder) else intensity
            }
        })

        filterChanges.observe(this, EmptyObserver())
        filterChanges.observe(this, object : AlsObserver<FilterBeanOp> {
            override fun onChanged(event: FilterBeanOp?) {
                applyFilterChange(event)
            }
        })
    }

    /**
     * setUpPlayer runs first, so the editor exists before audio effects are applied and before it
     * is published.
     */
    private fun syncInitialState() {
        setUpPlayer()

        // 音效生效
        val veAudioEffectParam = previewEditor.veAudioEffectParam
        if (veAudioEffectParam != null) {
            EditTrace.trace("EditPreviewComponent#veAudioEffectParam") {
                val audioEffect = AudioEffectOp.create(true, veAudioEffectParam)
                changeAudioEffect(audioEffect)
            }
        }

        // Applied after the single effect, so when both are present, the list op becomes
        // currentEffect and the presenter receives the single op as the previous effect.
        val veAudioEffectParamList = previewEditor.veAudioEffectParamList
        if (veAudioEffectParamList != null && !veAudioEffectParamList.isEmpty()) {
            EditTrace.trace("EditPreviewComponent#veAudioEffectParamList") {
                val audioEffects = AudioEffectOp.createFromList(veAudioEffectParamList)
                changeAudioEffect(audioEffects)
            }
        }

        // 赋值
        editorLive().setValue(getPresenter().getEditorApi())
        arbiterLive().setValue(getArbiter())
        getPresenter().bindVideoLive(videoLive)
    }

    /**
     * && binds tighter than ||, so this is true when config is disabled, or when the controller is
     * inactive and the editor is not IDLE. For example, enabled, inactive and playing gives true,
     * and the editor pauses only if pauseCondition also holds.
     */
    override fun onPause() {
        val shouldPause = !config.enabled ||
            !getAutoPlayController().active && getEditor().getState() != VEEditor.State.IDLE
        if (config.pauseCondition.invoke() && shouldPause) {
            getEditor().pause()
            shouldResume = true
        }
        super.onPause()
    }

    /**
     * Lets callers make the next onStart or onResume call resume the editor even when onPause did
     * not pause it.
     */
    override fun markShouldResume(shouldResume: Boolean) {
        this.shouldResume = shouldResume
    }

    /**
     * Open so subclasses can supply a different repository for the key.
     */
    open fun createFilterRepository(key: String): FilterRepository {
        return FilterRepositoryProvider.obtain(key)
    }

    /**
     * Creates the controller on first access when config.enabled is set. It only forwards the
     * state while the controller is active.
     */
    private fun setControllerPlaying(playing: Boolean) {
        if (config.enabled && getAutoPlayController().active) {
            getAutoPlayController().setPlaying(playing)
        }
    }

    override fun updateBuffer(value: Int) {
        bufferLive.setValue(value)
    }

    override fun updateProgress(value: Int) {
        progressLive.setValue(value)
    }

    /**
     * Posting lets callers on any thread send a filter change; it is applied on the main thread
     * through applyFilterChange.
     */
    fun postFilterChange(event: FilterBeanOp) {
        filterChanges.postValue(event)
    }

    open fun applyFilterChange(event: FilterBeanOp?) {
        // A null event does nothing. Plain filters go to applyFilter. Composer filters are
        // applied only when they carry a filter bean, together with their node path.
        if (event != null) {
            if (!event.composerFilter) {
                // cancelCondition is checked again for every event rather than cached.
                getPresenter().applyFilter(event.filter, config.cancelCondition.invoke())
            } else if (event.filter != null) {
                setFilter(event.filter, event.curNodePath)
            }
        }
    }

    /**
     * The presenter gets the old and new effect plus config.maxDuration, and only then is the new
     * op recorded as current.
     */
    open fun changeAudioEffect(effect: AudioEffectOp) {
        getPresenter().changeAudioEffect(currentEffect, effect, config.maxDuration)
        currentEffect = effect
    }

    override fun setAutoStart(autoStart: Boolean) {
        autoStartLive.setValue(autoStart)
    }

    /**
     * The params are published before the track is swapped. The previous track is removed, and the
     * removal committed on an editor task, only when a previous music exists and its path differs;
     * with no previous music or the same path, the presenter just changes the music.
     */
    override fun changeMusic(params: VEPreviewMusicParams): Boolean {
        musicLive.setValue(params)
        val lastMusic = currentMusic
        if (lastMusic != null && lastMusic.path != params.path) {
            val editor = getEditor()
            if (editor != null) {
                EditTrace.trace("EditPreviewComponent#changeMusic") {
                    editor.removeAudioTrack(lastMusic.trackId)
                }
                EditTrace.traceOnEditor(
                    "EditPreviewComponent#changeMusic",
                    editor
                ) { task ->
                    task.commit()
                }
            }
        }
        return getPresenter().changeMusic(params)
    }

    open fun setFilter(filterBean: FilterBean?, extra: String?): String {
        return getPresenter().setFilter(filterBean, extra)
    }

    /**
     * Packs the three flags into one Triple so observers get them together.
     */
    override fun updateFilterState(first: Boolean, second: Boolean, third: Boolean) {
        filterStateLive().setValue(
            Triple(first, second, third)
        )
    }

    /**
     * Each accessor forces its lazy holder, so the LiveData is created on first call and the same
     * instance is returned after that.
     */
    private fun filterRepositoryLive() = filterResultLazy.value

    private fun filterIntensityLive() = filterDataLazy.value

    private fun videoInfoLive() = videoLazy.value

    private fun videoDataLive() = effectLazy.value

    private fun trackLive() = trackLazy.value

    private fun startBlockLive() = boolLazy.value

    private fun editorLive() = editorLazy.value

    private fun arbiterLive() = arbiterLazy.value

    private fun filterStateLive() = filterPairLazy.value

    /**
     * Open so subclasses can provide their own controller; the default is created once by the lazy
     * holder.
     */
    open fun getAutoPlayController(): AutoPlayController = arbiterHolderLazy.value

    /**
     * Every presenter call in this class goes through here, so an override changes the controller
     * used everywhere.
     */
    open fun getPresenter(): PreviewControllerBase = presenterLazy.value

    open fun getRenderFlagLiveData(): MutableLiveData<Boolean> = renderFlagLazy.value

    open fun setUpExtras() {
    }

    /**
     * Resolved from the host once and cached.
     */
    fun getHostActivity(): FragmentActivity = activityLazy.value
}
