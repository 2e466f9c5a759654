/*
 * Drives the music entry row on the edit screen, showing a default "select music" prompt, a
 * loading state, or the chosen track's title with a delete control. The title follows musicModel
 * on MusicEditViewModel, and observeMusicState sets the first state from CreationModel and
 * PublishState. When the static-image loader reports that music must load, its results switch the
 * row between loading, restored and default states. showDefault, showEmptyState and showMusicInfo
 * all end in updateSelectedLayout, which keeps visibility, background and gravity in step. Loader
 * subscriptions go into the injected CompositeDisposable.
 */
package com.ss.android.ugc.sicily.publish.edit.music

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewController
import com.ss.android.ugc.aweme.views.ThrottledClickListener
import com.ss.android.ugc.aweme.views.ViewClickListeners
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.ui.EditToolbarViewModel
import com.ss.android.ugc.sicily.publishapi.data.AVMusic
import com.ss.android.ugc.tools.text.TextViewStyler
import kotlin.reflect.KProperty1

/**
 * Description: 编辑配乐入口
 */
class MusicEditScene constructor(
    private val injector: com.bytedance.h.d
) : com.bytedance.scene.i(),
    com.bytedance.h.a,
    com.bytedance.jedi.arch.a {
    override fun l(): com.bytedance.h.d = injector

    /**
     * These delegates are fetched from the constructor's injector by class key, and the `by`
     * properties below read through them.
     */
    private val creationModelDelegate = com.bytedance.h.b.a.a(l(), CreationModel::class.java, null)

    private val musicLoaderDelegate = com.bytedance.h.b.a.a(l(), StaticImageVideoAutoMusicLoader::class.java, null)
    private val disposablesDelegate = com.bytedance.h.b.a.a(l(), CompositeDisposable::class.java, null)
    /**
     * Lazy, so the EditToolbarViewModel lookup runs on first use of musicEditor rather than during
     * construction.
     */
    private val musicEditorDelegate = lazy {
        com.bytedance.jedi.b.a.a(this, EditToolbarViewModel::class, EditToolbarViewModel::class.java.canonicalName)
    }
    private val previewViewModelDelegate = com.bytedance.b.a(this, PreviewController::class.java)
    /**
     * The SafeHandler is built on the first post from showDefault or showMusicInfo.
     */
    private val handlerDelegate = lazy { SafeHandler(this) }
    private val presenterDelegate = com.bytedance.b.b(this, MusicView::class.java)

    private lateinit var viewModel: MusicEditViewModel
    private val mModel by creationModelDelegate
    private val staticImageVideoOptMusicLoader by musicLoaderDelegate
    private val compositeDisposable by disposablesDelegate
    val musicEditor: EditToolbarViewModel by musicEditorDelegate
    private lateinit var musicIcon: ImageView
    lateinit var clickView: View
    lateinit var musicTitle: TextView
    private lateinit var loadingView: View
    private val previewViewModel: PreviewController by previewViewModelDelegate
    private val handler: SafeHandler by handlerDelegate
    private val musicPresenter: MusicView? by presenterDelegate

    /**
     * These four views are nullable, and every use goes through a safe call, so a view absent from
     * the layout only skips that one update.
     */
    private var selectedItem: View? = null
    // 设置了配乐
    private var selectedLayout: View? = null
    // 容器
    private var container: LinearLayout? = null
    private var backgroundItem: View? = null
    // 当前配乐
    private var currentMusic: AVMusic? = null
    // 是否已经设置过音乐路径
    private var hasMusicPath = false

    /**
     * The animation is cleared before the view is hidden, so a running loading animation stops
     * together with the view.
     */
    private fun hideLoadingView() {
        loadingView?.let {
            it.clearAnimation()
            it.visibility = View.GONE
        }
    }

    override fun N(): com.bytedance.jedi.arch.h = super<com.bytedance.jedi.arch.a>.N()

    fun getLayoutId(): Int = R.layout.layout_music_edit

    override fun k(): com.bytedance.jedi.arch.f = N()

    override fun h(): com.bytedance.jedi.arch.z<com.bytedance.jedi.arch.h> = super<com.bytedance.jedi.arch.a>.h()

    override fun i(): Boolean = super<com.bytedance.jedi.arch.a>.i()

    override fun j(): androidx.lifecycle.LifecycleOwner = super<com.bytedance.jedi.arch.a>.j()

    override fun e(): com.bytedance.jedi.arch.s = super<com.bytedance.jedi.arch.a>.e()

    override fun d(savedInstanceState: Bundle?) {
        super.d(savedInstanceState)
        // Assigned here so that a(view, ...) can read it; the cast throws if this.a is not a
        // FragmentActivity.
        viewModel = com.bytedance.jedi.arch.r.a(this.a as FragmentActivity).a(MusicEditViewModel::class.java)
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        super.a(view, savedInstanceState)

        clickView = c(R.id.prompt_music)
        musicIcon = c(R.id.music_icon) as ImageView
        musicTitle = c(R.id.music_title) as TextView
        // Announces the title as a Button and copies its text into the content description only
        // when that text is non-empty, so a blank title keeps any earlier description.
        androidx.core.view.ViewCompat.setAccessibilityDelegate(musicTitle, object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View?, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat?) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info?.setClassName(Button::class.java.name)
                if (!TextUtils.isEmpty(musicTitle.text) && host != null) {
                    host.contentDescription = musicTitle.text
                }
            }
        })

        selectedItem = b(R.id.selected_item)
        selectedLayout = b(R.id.selected_layout)
        backgroundItem = b(R.id.layout_container)
        container = b(R.id.main_container) as LinearLayout?
        loadingView = c(R.id.music_loading)
        // Debounced tap handler; a tap sets the toolbar's selectedIndex to 1.
        clickView.setOnClickListener(object : ThrottledClickListener(600) {
            override fun onDebouncedClick(v: View) {
                musicEditor.selectedIndex = 1
            }
        })
        musicEditor.setPromptMusicView(clickView)
        musicTitle.visibility = View.VISIBLE
        musicIcon.visibility = View.VISIBLE

        if (mModel.mMusicPath != null) {
            hasMusicPath = true
        }
        // A null model clears PublishState and shows the default prompt. Otherwise PublishState is
        // cleared only when the music id differs from draftExtra: with mid "x1" and draftExtra
        // "x1" the state is kept. Either way the track info is shown next.
        a(viewModel, SelectMusicProperty::musicModel) {
            if (it == null) {
                PublishState.getInstance().clear()
                showDefault()
            } else {
                if (it.mid != PublishState.getInstance().draftExtra) {
                    PublishState.getInstance().clear()
                }
                showMusicInfo(it)
            }
        }
        // Runs after the musicModel observer is registered and may overwrite the title with the
        // PublishState or loader state.
        observeMusicState()
        setupSecondaryAccessibility()
    }

    private fun setupSecondaryAccessibility() {
        selectedLayout?.let { selectedLayout ->
            androidx.core.view.ViewCompat.setAccessibilityDelegate(selectedLayout, object : androidx.core.view.AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View?, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat?) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info?.setText(selectedLayout.context.getString(R.string.delete))
                    info?.setClassName(Button::class.java.name)
                }
            })
            // Tapping the selected layout asks the presenter to clear the music; nothing happens
            // when no presenter is available.
            ViewClickListeners.setOnClick(selectedLayout) {
                musicPresenter?.clearMusic()
            }
        }
    }

    private fun showDefault() {
        musicTitle.setText(R.string.tiktok_select_music)
        musicIcon.setImageResource(MusicIconResolver.getIconRes(false))
        // The focus clear and the middle ellipsis are posted, so they apply after the current text
        // and layout change.
        handler.post {
            musicTitle.clearFocus()
            musicTitle.ellipsize = TextUtils.TruncateAt.MIDDLE
        }
        updateSelectedLayout(false)
        // Dropping currentMusic keeps it in step with the default prompt.
        currentMusic = null
    }

    /**
     * The loading state hides the icon and shows the spinner view but leaves currentMusic
     * unchanged.
     */
    private fun showEmptyState() {
        musicIcon.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        musicTitle.text = a(R.string.sicily_select_music_list_loading_title)
        TextViewStyler.applyStyle(musicTitle)
        updateSelectedLayout(false)
    }


    // 监听是否是正常的音乐，state等
    private fun observeMusicState() {
        // Sets the first state: an available model shows PublishState's music if there is one and
        // shows nothing new if there is none; otherwise the row shows loading while the loader
        // works, else the default.
        if (mModel.isAvailable()) {
            PublishState.getInstance().music?.apply {
                showMusicInfo(this)
            }
        } else {
            if (staticImageVideoOptMusicLoader.isLoading()) {
                showEmptyState()
            } else {
                showDefault()
            }

        }

        // Shared by the FAIL state and the stream's error callback: restore the icon, stop
        // loading, fall back to the default prompt.
        fun error() {
            musicIcon.visibility = View.VISIBLE
            hideLoadingView()
            showDefault()
        }
        // Subscribes only when the loader needs music for this model. SUCCESS and CANCEL both just
        // stop loading and show the icon, leaving the title text untouched. The subscription, when
        // one is returned, is kept in compositeDisposable.
        if (staticImageVideoOptMusicLoader.needsMusicLoad(mModel)) {
            staticImageVideoOptMusicLoader.observeResults().subscribe({
                when (it.state) {
                    LoadState.LOADING -> showEmptyState()
                    LoadState.SUCCESS -> {
                        hideLoadingView()
                        musicIcon.visibility = View.VISIBLE
                    }
                    LoadState.FAIL -> error()
                    LoadState.CANCEL -> {
                        musicIcon.visibility = View.VISIBLE
                        hideLoadingView()
                    }
                }
            }) {
                error()
            }?.let { compositeDisposable.add(it) }
        }

    }

    /**
     * Builds the title from name and singer: "Song" and "Ann" give "Song-Ann", an empty name with
     * "Ann" gives "Ann", and both empty give an empty title.
     */
    private fun showMusicInfo(music: AVMusic) {
        val stringBuilder = StringBuilder("")
        if (music.name.isNullOrEmpty()) {
            if (!music.singer.isNullOrEmpty()) {
                stringBuilder.append(music.singer)
            }
        } else {
            stringBuilder.append(music.name)
            if (!music.singer.isNullOrEmpty()) {
                stringBuilder.append('-').append(music.singer)
            }
        }
        val showInfo = music.matchedPGCSoundInfo?.showInfo
        // The source suffix is added only for non-PGC tracks whose matched PGC sound has non-empty
        // showInfo.
        if (!music.isPgc && !TextUtils.isEmpty(showInfo)) {
            stringBuilder.append(this.B().getString(R.string.sicily_video_source, showInfo))
        }
        musicTitle.text = stringBuilder
        musicIcon.setImageResource(MusicIconResolver.getIconRes(true))
        // Marquee is posted like the ellipsis in showDefault, so the last posted mode wins when
        // both states are shown quickly in turn.
        handler.post { musicTitle.ellipsize = TextUtils.TruncateAt.MARQUEE }
        updateSelectedLayout(true)
        currentMusic = music
    }

    /**
     * hasMusic shows or hides both selected views and moves content to start-aligned and
     * vertically centered, or fully centered. The round background is rebuilt on every call
     * whatever the flag.
     */
    private fun updateSelectedLayout(hasMusic: Boolean) {
        selectedItem?.visibility = if (hasMusic) View.VISIBLE else View.GONE
        selectedLayout?.visibility = if (hasMusic) View.VISIBLE else View.GONE
        backgroundItem?.background = RoundDrawableFactory.buildRoundDrawable(
            A(), true)
        container?.gravity = if (hasMusic) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
    }

    /**
     * The inflated layout is not attached to container here.
     */
    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * This and the next three overrides forward unchanged to the com.bytedance.jedi.arch.a
     * implementation.
     */
    override fun <S : com.bytedance.jedi.arch.aa, A> b(s: com.bytedance.jedi.arch.o<S>, prop: KProperty1<S, com.bytedance.jedi.arch.d<A>>, onFail: com.bytedance.jedi.arch.ac<com.bytedance.jedi.arch.ae<com.bytedance.jedi.arch.d<A>>>, action: com.bytedance.jedi.arch.a.(A) -> Unit) {
        super<com.bytedance.jedi.arch.a>.b(s, prop, onFail, action)
    }

    override fun <S : com.bytedance.jedi.arch.aa, A> a(s: com.bytedance.jedi.arch.o<S>, prop: KProperty1<S, A>, onFail: com.bytedance.jedi.arch.ac<com.bytedance.jedi.arch.ae<A>>, action: com.bytedance.jedi.arch.a.(A) -> Unit) {
        super<com.bytedance.jedi.arch.a>.a(s, prop, onFail, action)
    }

    override fun <S : com.bytedance.jedi.arch.aa, A> c(s: com.bytedance.jedi.arch.o<S>, prop: KProperty1<S, com.bytedance.jedi.arch.x<A>>, onFail: com.bytedance.jedi.arch.ac<com.bytedance.jedi.arch.ae<com.bytedance.jedi.arch.x<A>>>, action: com.bytedance.jedi.arch.a.(A) -> Unit) {
        super<com.bytedance.jedi.arch.a>.c(s, prop, onFail, action)
    }

    override fun <S : com.bytedance.jedi.arch.aa, A> d(s: com.bytedance.jedi.arch.o<S>, prop: KProperty1<S, A>, onFail: com.bytedance.jedi.arch.ac<com.bytedance.jedi.arch.ae<A>>, action: com.bytedance.jedi.arch.h.(A) -> Unit): Disposable? {
        return super<com.bytedance.jedi.arch.a>.d(s, prop, onFail, action)
    }

    companion object

}
