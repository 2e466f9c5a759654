/*
 * Embeds a music selection panel in an editing scene: a lazily built MusicPanelController,
 * configured from MusicPanelConfig and the loader's recommended musics, is attached to an inflated
 * FrameLayout with a key-down registry that bridges to the host's key interceptors. e() obtains
 * EditMusicViewModel, maps its state fields onto local flags and panel settings, and installs
 * panel callbacks that write into CreationModel, drive the PreviewController and forward music
 * changes to config.musicCallback. Because viewModel is lateinit, e() has to run before
 * setupMusicPanel. setupMusicPanel then pushes video duration, the music list, volume settings and
 * any queued play-enable value. t() releases the panel, while D() and E() pause and resume an
 * active player.
 */
package com.ss.android.ugc.sicily.publish.edit.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.JediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.asve.editor.EditorApi
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewController
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.KeyDownRegistry
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.callback.OnKeyDownListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.info.MusicInfo
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.DefaultPlayerListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicDismissListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPanelController
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicPlayListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicReportListener
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicTrimListener
import com.ss.android.ugc.sicily.publish.edit.music.music_business.music.MusicServiceV2Impl
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingRootScene
import com.ss.android.ugc.sicily.publishapi.data.AVMusic
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptor
import com.ss.android.ugc.tools.view.keyevent.KeyInterceptorHost
import dmt.av.video.PlayerActions

class MusicEditScene2 constructor(
    private val injector: com.bytedance.h.d_2,
    val config: MusicPanelConfig
) : Scene(), com.bytedance.h.a_2, JediView {

    companion object

    /**
     * Assigned in e(); setupMusicPanel and the report callback read it, so using them before e()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EditMusicViewModel
    /**
     * Set true when a selected music reports that its player started; the player listener's onStop
     * stops the player only while this is still false.
     */
    var musicStarted = false
    /**
     * When true, the next player start skips showing the preview setting and clears the flag, so
     * it suppresses a single start.
     */
    var suppressPreview = false
    /**
     * Created from the first listener passed to register and reused afterwards, so later
     * registrations add that same adapter again and unregister removes it whatever listener is
     * passed.
     */
    var keyListener: KeyInterceptor? = null
    /**
     * Set when the creation model already has a music path at e(); nothing here clears it.
     */
    var hasMusicPath = false

    /**
     * Mirrors the clickChangeVolume state and is passed as the last argument of
     * config.musicCallback.onMusicChanged.
     */
    var autoPlay = false

    /**
     * Built on the first musicPanel() call; recommendations are copied from the loader at that
     * moment, so musics it loads later are not in this list, and autoPlayFirstMusic is applied
     * only when config gives a non-null value.
     */
    private val musicViewLazy = lazy {
        MusicServiceV2Impl.getInstance(false).musicViewCreator.create().apply {
            this.setShowVolumeEntry(config.showVolumeEntry)
            this.setShowCutMusicEntry(config.showCutMusicEntry)
            this.setShowFavoriteTab(config.showFavoriteTab)
            this.setShowSearchEntry(config.showSearchEntry)
            this.setShowMusicLibraryEntry(config.showMusicLibraryEntry)
            this.setInEditPage(true)
            this.setRecommendMusicList(
                staticImageVideoOptMusicLoader.recommendMusics.map { MusicConverter.toMusicBuzModel(it) }
            )
            config.autoPlayFirstMusic?.let {
                this.setAutoPlayFirstMusic(it)
            }
        }
    }
    /**
     * Both delegates resolve their objects by class from the injector that l() returns.
     */
    private val mModel: CreationModel by com.bytedance.h.b.a_2.a(l(), CreationModel::class.java, null)
    private val staticImageVideoOptMusicLoader: StaticImageVideoAutoMusicLoader by
        com.bytedance.h.b.a_2.a(l(), StaticImageVideoAutoMusicLoader::class.java, null)
    /**
     * Updated from the enableCutMusic state value.
     */
    var canPlayMusic = true

    // (pending, enabled): play state to apply once the music player exists
    var pendingPlayState: Pair<Boolean, Boolean> =
        Pair(false, true)

    private val previewModelLazy = com.bytedance.b_2.a(this, PreviewController::class.java)

    override fun l() = injector

    override fun e(bundle: Bundle?) {
        super.e(bundle)
        // The host is cast to FragmentActivity for the view model lookup, so a host of any other
        // type throws ClassCastException here.
        viewModel = com.bytedance.jedi.arch.r.a(a_5 as FragmentActivity).a(EditMusicViewModel::class.java)
        val enabledProvider: () -> Boolean = TrueSupplier
        val musicEventHandler: (String, Boolean) -> Unit = { _, _ ->
            mModel
        }
        mModel
        // TrueSupplier always yields true, so the panel starts enabled.
        musicPanel().setPanelEnabled(enabledProvider())
        musicPanel().setOnMusicEventListener { event, value ->
            musicEventHandler(event, value)
        }

        // The voice-change subscription exists only while this companion flag is on; otherwise
        // play enablement is never driven from the view model.
        if (EditMusicViewModel.changeVoiceEnabled) {
            viewModel.a(EditMusicState::enableChangeVoiceEvent) { event ->
                val booleanValue = event.b
                // Until the player exists the value is queued: an event carrying false yields
                // (true, false), which setupMusicPanel later applies through
                // setPlayEnabled(false).
                if (musicPanel().musicPlayer() == null) {
                    pendingPlayState = Pair(true, booleanValue)
                } else {
                    musicPanel().musicPlayer()?.setPlayEnabled(booleanValue)
                }
            }
        }

        // Each new musicAvailableEvent makes the panel reload its music.
        viewModel.a(EditMusicState::musicAvailableEvent) {
            musicPanel().reloadMusic()
        }

        viewModel.a(EditMusicState::advancedEditDraftEvent) {
            checkSelectedMusic()
        }

        viewModel.a(EditMusicState::applyWholeMusicEvent) { event ->
            NoopMessageHandler(this, event)
        }

        if (mModel.mMusicPath != null) {
            hasMusicPath = true
        }
        viewModel.a(EditMusicState::enableCutMusic) { value ->
            canPlayMusic = value.b
        }
        viewModel.a(EditMusicState::cleanSelectedMusic) { value ->
            musicPanel().setCleanSelectedMusic(value.b)
        }
        viewModel.a(EditMusicState::clickChangeVolume) { value ->
            autoPlay = value.b
        }
        registerMusicListeners()
    }

    override fun a(inflater: LayoutInflater, group: ViewGroup, bundle: Bundle?): View {
        // Inflated with attachToRoot false, so the returned layout is added to the hierarchy by
        // the caller, not here.
        val layout = inflater.inflate(2131493897, group, false) as FrameLayout
        val panel = musicPanel()
        val hostActivity = a_5 as AppCompatActivity
        // Bridges the panel's key-down listeners to the host; when the host is not a
        // KeyInterceptorHost, register only creates the adapter and unregister does nothing.
        val keyDownRegistry = object : KeyDownRegistry {
            override fun register(listener: OnKeyDownListener) {
                if (keyListener == null) {
                    keyListener = KeyEventAdapter(listener)
                }
                val interceptor = keyListener
                if (interceptor != null) {
                    (a_5 as? KeyInterceptorHost)?.addKeyInterceptor(interceptor)
                }
            }

            override fun unregister(listener: OnKeyDownListener) {
                val interceptor = keyListener
                if (interceptor != null) {
                    (a_5 as? KeyInterceptorHost)?.removeKeyInterceptor(interceptor)
                }
            }
        }
        val builder = MusicInfo.Builder()
        val creationId = mModel.editContextModel.creationId
        // A missing creationId is passed to MusicInfo as an empty string.
        panel.attach(hostActivity, layout, keyDownRegistry, builder.creationId(creationId ?: "").build())
        return layout
    }

    private fun musicPanel(): MusicPanelController {
        return musicViewLazy.value
    }

    private fun previewController(): PreviewController {
        return previewModelLazy.value
    }

    private fun resetState() {

    }

    private fun checkSelectedMusic() {
        if (musicPanel().selectedMusic() == null) {
            return
        }
    }

    private fun updateVideoDuration(editor: EditorApi?) {
        // With no editor the panel gets a duration of 0.
        musicPanel().setVideoDuration(editor?.duration() ?: 0L)
    }

    /**
     * Installed once from e(); these callbacks capture the same lazily created panel that every
     * other method uses.
     */
    private fun registerMusicListeners() {
        musicPanel().setMusicReportListener(object : MusicReportListener {
            override fun onReport(music: String, position: Int, rec: Int, event: String) {
                viewModel.onMusicShown()
                // The rank is stored one-based: a report at position 0 records rank 1, alongside
                // the panel's current recommendation type.
                mModel.editMusicModel.mMusicShowRank =
                    position + 1
                mModel.editMusicModel.mMusicRecType =
                    musicPanel().musicRecType()
            }
        })

        musicPanel().setPlayerListener(object : DefaultPlayerListener() {
            override fun onStart() {
                // Shows the preview setting on each start unless one start was marked to be
                // suppressed.
                if (!suppressPreview) {
                    previewController().showSetting(true, false)
                } else {
                    suppressPreview = false
                }
            }

            override fun onStop() {
                super.onStop()
                musicStarted = musicStarted
                if (!musicStarted) {
                    musicPanel().musicPlayer()?.stop()
                }
            }
        })

        musicPanel().setMusicPlayListener(object : MusicPlayListener {
            override fun onPrepare() {
                checkSelectedMusic()
            }

            override fun onMusicChanged(event: String, music: MusicBuzModel?, success: Boolean, byUser: Boolean) {
                // Converts the music to AVMusic (null stays null) and forwards it with the fixed
                // values false and true plus the current autoPlay, then tells the panel whether
                // any music is now set.
                config.musicCallback.onMusicChanged(
                    event,
                    if (music != null) MusicConverter.toAVMusic(music) else null,
                    success,
                    false,
                    true,
                    autoPlay
                )
                musicPanel().setHasMusic(music != null)
            }

            override fun onMusicSelected(
                music: MusicBuzModel,
                playerStart: Boolean,
                selectedByUser: Boolean,
                event: String,
                byUser: Boolean
            ) {
                // Only selections whose player actually started mark musicStarted, which keeps the
                // player running past onStop.
                if (playerStart) {
                    musicStarted = true
                }
            }

            override fun onMusicInfoUpdated(musicInfo: MusicInfo) {
                // A music info change replays the preview, and when c_4 is an
                // ImageEditingRootScene its music edit state is reset as well.
                previewController().playerStateEvent().post(
                    PlayerActions.replay()
                )
                if (c_4 is ImageEditingRootScene) {
                    (c_4 as ImageEditingRootScene).resetMusicEditState()
                }
                if (!mModel.isImageEditMode()) {
                    (previewController().editorHolder().current() as EditorApi?)
                        ?.duration()
                }
            }

            override fun onStop() {
            }

            override fun onPause() {
            }

            override fun onRelease() {
            }

            override fun onStateChanged(hasMusic: Boolean, canSubmit: Boolean) {
            }

            override fun onToggle(
                success: Boolean,
                music: MusicBuzModel?
            ) {

            }

            override fun onVoiceDisable(isDisable: Boolean) {
                // Stored on the creation model so setupMusicPanel can restore the same
                // voice-volume state into the panel.
                mModel.editMusicModel.voiceVolumeDisable =
                    isDisable
            }

        })

        /**
         * 关闭音乐面板监听
         */
        musicPanel().setDismissListener(object : MusicDismissListener {
            // Closing the panel rebuilds its music list from the current sources.
            override fun onDismiss() {
                (this@MusicEditScene2).refreshMusicList()

            }
        })
    }

    override fun t() {
        super.t()
        // musicPanel() builds the panel if nothing has used it yet, so release always has a
        // controller to act on.
        musicPanel().release()
    }

    fun dismissMusicPanel() {
        musicPanel().dismiss()
    }

    private fun onMusicTrimEnd(progress: Float) {

    }

    private fun onMusicTrimChanged(progress: Float, fromUser: Boolean) {

    }

    /**
     * Builds the list in order: the template music from the intent extra first, then the loader's
     * music if it has a musicId; with both present the list holds 2 entries, with neither it is
     * empty. The current music from PublishState is set separately.
     */
    fun refreshMusicList() {
        val supportSource = mutableListOf<MusicBuzModel>()
        val templateMusic =
            a_5?.intent?.takeIf { it.hasExtra("extra_smart_video_background_music") }?.let {
                // The hasExtra check runs first, so the cast to AVMusic happens only when the
                // extra is present.
                a_5?.intent?.getSerializableExtra("extra_smart_video_background_music") as AVMusic
            }
        templateMusic?.let {
            supportSource.add(MusicConverter.toMusicBuzModel(it))
        }

        staticImageVideoOptMusicLoader.loadedMusic()?.takeIf {
            it.musicId != null
        }?.also {
            supportSource.add(MusicConverter.toMusicBuzModel(it))
        }
        musicPanel().setCurrentMusic(PublishState.getInstance().currentMusic()?.let {
            MusicConverter.toMusicBuzModel(it)
        })
        musicPanel().setMusicList(
            supportSource
        )
    }

    fun onMusicTrim(path: String, percent: Int) {

    }

    fun setupMusicPanel() {
        updateVideoDuration(previewController().editorHolder().current() as EditorApi?)
        refreshMusicList()
        // Runs after the duration and music list are set, so restored state applies on top of the
        // fresh list.
        musicPanel().restoreState()

        if (mModel.isImageEditMode()) {
            // Image edit mode forces music volume to 100 and hides the voice volume control below.
            musicPanel().setMusicVolume(100)
        }
        // A play-enable value queued before the player existed is applied once here; if the player
        // is still missing the call is skipped but the marker is cleared anyway.
        if (pendingPlayState.first) {
            musicPanel().musicPlayer()?.setPlayEnabled(pendingPlayState.second)
            // Only the pending marker is cleared; the last enabled value is kept in second.
            pendingPlayState = pendingPlayState.copy(first = false)
        }
        musicPanel().setVoiceVolumeDisable(mModel.editMusicModel.voiceVolumeDisable)
        if (mModel.isImageEditMode()) {
            musicPanel().setVoiceVolumeVisible(false)
        }

        musicPanel().setTrimListener(object : MusicTrimListener {
            // Holds the last path from onPathChanged, empty until the panel reports one, and
            // onTrim passes it along.
            var path: String = ""

            override fun onPathChanged(path: String) {
                this.path = path
            }

            override fun onTrimEnd(progress: Float, fromUser: Boolean) {
                onMusicTrimEnd(progress)
            }

            override fun onTrim(progress: Float) {
                // Progress becomes an integer percent by truncation, e.g. 0.456 gives 45.
                onMusicTrim(path, (progress * 100).toInt())
            }

            override fun onTrimChanged(progress: Float, fromUser: Boolean) {
                onMusicTrimChanged(progress, fromUser)

            }

            override fun onConfirm() {

            }
        })
        // FlagReader reads needMob from EditMusicState for this call.
        a(viewModel, FlagReader)
    }

    fun isMusicPanelShowing(): Boolean {
        return musicPanel().isShowing()
    }

    override fun D() {
        super.D()
        // The player may still be null even while active, hence the safe call; E() mirrors this
        // with resume.
        if (musicPanel().isPlayerActive()) {
            musicPanel().musicPlayer()?.pause()
        }
    }

    override fun E() {
        super.E()
        if (musicPanel().isPlayerActive()) {
            musicPanel().musicPlayer()?.resume()
        }
    }
}
