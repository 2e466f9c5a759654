/*
 * Runs an image-album editing screen: a ViewPager shows one ImageEditItemScene per album image,
 * and a progress bar advances through the pages. initComponents registers shared objects and six
 * logic components (bottom bar, music, panel, tag, progress bar, image adjust); the private
 * accessors lower down then read those components through Lazy fields. Preview, progress-bar,
 * bottom-bar and edit events feed back into this scene. Before publishing or backing up, setMuted
 * flushes each page's edits, serializes the tag stickers into PublishEditArgs and renders text
 * stickers to bitmap files. b must run before e, because e's setup reads the lateinit rootView and
 * actionDispatcher that b assigns.
 */
package com.ss.android.ugc.sicily.publish.edit.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bytedance.lifecycle.AlsLogicContainer
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.ugc.aweme.image.ImageAdjustInfo
import com.ss.android.ugc.aweme.album.ImageAlbumItem
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.sicily.publish.PublishServices
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.album.AlbumBackEvent
import com.ss.android.ugc.sicily.publish.data.FileCategory
import com.ss.android.ugc.sicily.publish.data.PublishEditArgs
import com.ss.android.ugc.sicily.publish.edit.adjust.ImageAdjustApi
import com.ss.android.ugc.sicily.publish.edit.adjust.ImageAdjustLogic
import com.ss.android.ugc.sicily.publish.edit.bean.EditItemBean
import com.ss.android.ugc.sicily.publish.edit.bean.EditItemViewModel
import com.ss.android.ugc.sicily.publish.edit.bean.PublishEditState
import com.ss.android.ugc.sicily.publish.edit.bean.PublishEditViewModel
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF
import com.ss.android.ugc.sicily.publish.edit.gesture.PagerGestureHandler
import com.ss.android.ugc.sicily.publish.edit.music.MusicApi
import com.ss.android.ugc.sicily.publish.edit.music.MusicLogic
import com.ss.android.ugc.sicily.publish.edit.music.MusicLogicApi
import com.ss.android.ugc.sicily.publish.edit.music.MusicPanelConfig
import com.ss.android.ugc.sicily.publish.edit.music.MusicState
import com.ss.android.ugc.sicily.publish.edit.panel.PanelApi
import com.ss.android.ugc.sicily.publish.edit.panel.PanelLogic
import com.ss.android.ugc.sicily.publish.edit.preview.PreviewViewModel
import com.ss.android.ugc.sicily.publish.edit.progressbar.ProgressBarApi
import com.ss.android.ugc.sicily.publish.edit.progressbar.ProgressBarController
import com.ss.android.ugc.sicily.publish.edit.progressbar.ProgressBarLogic
import com.ss.android.ugc.sicily.publish.edit.progressbar.ProgressBarLogicApi
import com.ss.android.ugc.sicily.publish.edit.router.PublishRouter
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagApi
import com.ss.android.ugc.sicily.publish.edit.tag.logic.TagLogic
import com.ss.android.ugc.sicily.publish.edit.tag.logic.TagLogicApi
import com.ss.android.ugc.sicily.publish.edit.utils.LiveDataUtils
import com.ss.android.ugc.sicily.publish.edit.utils.StickerBitmapUtils
import com.ss.android.ugc.sicily.publish.edit.utils.StickerModelUtils
import com.ss.android.ugc.sicily.publish.edit.view.DotIndicatorView
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.TrackPage
import com.ss.android.ugc.sicily.publish.publishcore.DraftConverter
import com.ss.android.ugc.sicily.publish.utils.PageStage
import com.ss.android.ugc.sicily.publish.utils.SizeUtils
import com.ss.android.ugc.sicily.publish.utils.updateCreationStage
import com.ss.android.ugc.tools.sticker.text.TextStickerDrawable
import com.ss.android.ugc.tools.sticker.text.TextStickerModel
import com.ss.android.ugc.tools.utils.DisplayUtils

import java.io.Serializable

import kotlin.Lazy

/**
 * Exposes itself to its logic components as both PublishEditScene and Host through the registry
 * set up in initComponents. Nearly every method first calls PatchProxy.proxy with its own numeric
 * id. When the result is isSupported, the method returns that result, or simply returns, instead
 * of running its body.
 */
class PublishEditScene : com.bytedance.scene.group.b_2(), com.bytedance.h.a_2, com.bytedance.jedi.arch.a_2, Host {
    companion object {

        /**
         * This is the redirect handed to every PatchProxy.proxy call in this class; the nested
         * factories and the listener each keep their own copy.
         */
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    /**
     * The Lazy holders below are only read through the private accessors near the end, such as
     * sceneViewModel() and publishArgs(). Each one must be assigned before e runs, because
     * initComponents and initViews already read several of them.
     */
    lateinit var sceneParams: Lazy<PublishEditViewModel>
    lateinit var publishData: Lazy<PublishEditArgs>
    lateinit var progressBarPresenter: Lazy<ProgressBarApi?>
    lateinit var tagPresenter: Lazy<TagApi>
    lateinit var pageSwitcher: Lazy<EditEventDispatcher>
    lateinit var musicPresenter: Lazy<MusicApi>
    lateinit var bottomBar: Lazy<LinearLayout>
    lateinit var pagerAdapter: Lazy<ImagePagerAdapter>
    lateinit var bottomBarLogic: Lazy<BottomBarApi>
    lateinit var pager: Lazy<ViewPager?>
    lateinit var previewViewModel: Lazy<PreviewViewModel>
    var isFinishing = false
    lateinit var imageAdjustController: Lazy<ImageAdjustApi>
    lateinit var rootView: ViewGroup
    /**
     * Cancelled through c() in s(); a null value is skipped there.
     */
    var cancelSource: bolts.CancellationTokenSource? = null
    lateinit var eventViewModel: Lazy<EditItemViewModel>
    lateinit var dotIndicator: Lazy<DotIndicatorView>
    lateinit var pageIndexText: Lazy<TextView>
    lateinit var imageCountText: Lazy<TextView>
    lateinit var editConfig: Lazy<EditConfig>
    /**
     * Assigned in b from the inflated touch_view. initPagerGesture and attachTagApi hand it on,
     * and initComponents registers a provider that returns its current value.
     */
    lateinit var actionDispatcher: com.bytedance.b.a.a.k
    /**
     * Set to true on a pager ACTION_MOVE or by the progress bar's dragging event, and set to false
     * when the pager scroll goes idle. onPageSelected uses it to decide whether to move the
     * progress bar.
     */
    var isDragging = false
    /**
     * Passed to ProgressBarLogic by ProgressBarLogicFactory, so it must be initialized before that
     * factory's create runs.
     */
    lateinit var enabledLiveData: com.bytedance.als.h<Boolean>
    /**
     * Created in initViews only when a ViewPager exists. It advances on the progress bar's
     * complete event and is stopped in F.
     */
    var progressBarController: ProgressBarController? = null
    /**
     * Updated in onPageSelected. confirmImageEdit and openImageAdjust use it as the index into the
     * album items and the scene map.
     */
    var currentPosition = 0
    var initialPosition = 0
    /**
     * Selects the progress value used on each select call: 0f when true, 100f when false.
     */
    var progressFull = false
    /**
     * Handed out as-is by the CompositeDisposable provider in initComponents, so consumers can
     * receive null.
     */
    var disposable: io.reactivex.disposables.CompositeDisposable? = null

    /**
     * Adds nothing besides the PatchProxy gate before delegating to super.
     */
    override fun a(view: View, bundle: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, bundle),
                this,
                redirect,
                false,
                61622
            ).isSupported
        ) return
        super.a(view, bundle)
    }

    /**
     * Wraps the pager in a PagerGestureHandler and registers it with actionDispatcher. The
     * handler's callback asks the current item scene to hide its guide and returns whether that
     * happened. Because of the non-null assertion, a current scene must exist whenever the
     * callback fires.
     */
    private fun initPagerGesture() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61657
            ).isSupported
        ) return
        val pager = viewPager()
        if (pager != null) {
            val dispatcher = actionDispatcher
            val gestureHandler = PagerGestureHandler(pager) {
                val hidden = currentScene()!!.hideGuide()
                if (!hidden) {
                    currentScene()
                }
                hidden
            }
            dispatcher.a(com.bytedance.b.a.a.g(0, null, gestureHandler))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun imageList(): List<ImageAlbumItem> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61669)
        if (result.isSupported) return result.result as List<ImageAlbumItem>
        return publishArgs().imageAlbumData.imageAlbumItems
    }

    /**
     * Tag editing is closed first, so getStickerStructs reflects finished tags. The serialized
     * result then replaces the main business data in the args. setMuted calls this before any
     * save, backup or publish.
     */
    private fun syncBusinessData() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61590
            ).isSupported
        ) return
        tagApi().hideEditing()
        publishArgs().setMainBusinessData(
            InteractStickerUtils.serializeStickers(
                publishArgs().mainBusinessContext,
                tagApi().getStickerStructs(),
                TrackPage.TRACK_PAGE_EDIT
            )
        )
    }

    /**
     * Runs for edit event type 1: pauses the music, then turns the preview off with both flags
     * false.
     */
    private fun pausePreview() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61571
            ).isSupported
        ) return
        musicApi().setPaused(true)
        preview().updatePreview(false, false)
    }

    private fun clearEditState() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61554
            ).isSupported
        ) return
        EditStateHolder.clear()
    }

    /**
     * Runs for edit event type 3. A missing current scene is skipped, but isFinishing is still
     * set.
     */
    private fun finishEditing() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61658
            ).isSupported
        ) return
        currentScene()?.finishEditing()
        isFinishing = true
    }

    private fun handleExtraEvent() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61668
            ).isSupported
        ) return
    }

    /**
     * Delegates to the adapter. This returns null while the current page's scene is not yet
     * attached, which is why attachTagApi retries.
     */
    private fun currentScene(): ImageEditItemScene? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61602)
        if (result.isSupported) return result.result as ImageEditItemScene?
        return adapter().getCurrentScene()
    }

    /**
     * Sets the count and page labels first, then configures the pager and jumps to initialPosition
     * without animation. Gestures, interact stickers and the back button are set up afterwards.
     * Gesture setup needs actionDispatcher from b, and attachTagApi waits for the current scene.
     */
    private fun initViews() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61575
            ).isSupported
        ) return
        updateImageCount(imageList().size)
        updatePageIndex(initialPosition)
        val pager = viewPager()
        if (pager != null) {
            progressBarController = ProgressBarController(pager)
            pager.adapter = adapter()
            // Keeps one page on each side of the current one alive, so sceneMap holds at most the
            // current scene and its two neighbours.
            pager.offscreenPageLimit = 1
            // The listener returns false, so the pager still handles every touch. A move only
            // pauses the progress bar and marks the drag.
            pager.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_MOVE) {
                    progressBar()?.pause(true)
                    isDragging = true
                }
                false
            }
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Dragging ends only when scrolling settles. At that point the progress bar
                    // resumes from wherever ACTION_MOVE paused it.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        progressBar()?.resume()
                        isDragging = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Every other scene in sceneMap is told it is unselected. Entries that are not
                    // ImageEditItemScene are skipped by the safe cast.
                    for (entry in adapter().sceneMap) {
                        if (entry.key != position) {
                            (entry.value as ImageEditItemScene?)?.onUnselected()
                        }
                    }
                    preview().updatePreview(true, false)
                    currentPosition = position
                    updatePageIndex(position)
                    // A page change made by auto-advance, with progressFull true and no drag,
                    // leaves the bar alone. A drag, or any change while progressFull is false,
                    // moves the bar. For example, dragging to page 2 with progressFull false calls
                    // select(2, 100f).
                    if (isDragging || !progressFull) {
                        progressBar()?.select(position, if (progressFull) 0f else 100f)
                    }
                }

                // This fires on every scroll frame, so the guide is hidden as soon as a swipe
                // starts.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentScene()?.hideGuide()
                }
            })
            pager.setCurrentItem(initialPosition, false)
        }

        initGestures()
        loadInteractStickers()
        val backButton = b(R.id.return_btn)
        val params = backButton.layoutParams as ViewGroup.MarginLayoutParams
        // The back button is pushed below the status bar. For example, at density 3 with a 72px
        // status bar, 13dp becomes 39px and the top margin becomes 111px.
        params.topMargin = (DisplayUtils.dpToPx(13f) + ScreenUtils.getStatusBarHeight(x())).toInt()
        backButton.layoutParams = params
        backButton.setOnClickListener {
            onBack(false)
        }
    }

    /**
     * Every 300ms this checks for a current scene, retrying without any limit until one exists.
     * Once found, it attaches the tag API to that scene, sets the tag area and attaches
     * actionDispatcher. SafeHandler is built with this scene.
     */
    private fun attachTagApi() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61610
            ).isSupported
        ) return
        val safeHandler = SafeHandler(this)
        safeHandler.postDelayed(Runnable {
            if (currentScene() != null) {
                tagApi().attachScene(currentScene())
                // The tag area starts from the scene's tag rect with its top moved down by
                // dp2px(86); at density 3 that is 258px. A null rect is passed on as null.
                val tagArea: ScaleRectF? = currentScene()?.getTagRect()?.apply {
                    top += SizeUtils.dp2px(86).toFloat()
                }
                tagApi().setTagArea(tagArea)
                tagApi().attachDispatcher(actionDispatcher)
                return@Runnable
            }
            // the current item scene is not attached yet, try again
            attachTagApi()
        }, 300L)
    }

    /**
     * After super, this re-lays out the bottom bar and writes an edit backup of the current args
     * under the creation id.
     */
    override fun D() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, redirect, false, 61630
            ).isSupported
        ) return

        super.D()
        bottomBarView().requestLayout()
        PublishServices.get().getEditBackupService().backup(publishArgs(), publishArgs().editContextModel.creationId,
            1)
    }

    /**
     * Pauses the progress bar with pause(false) and stops the auto-advance controller. C resumes
     * only the progress bar.
     */
    override fun F() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, redirect, false, 61541
            ).isSupported
        ) return

        super.F()
        progressBar()?.pause(false)
        progressBarController?.stop()
    }

    override fun C() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0), this, redirect, false, 61578
            ).isSupported
        ) return

        super.C()
        progressBar()?.resume()
    }

    override fun l(): com.bytedance.h.d_2 {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61556)
        if (result.isSupported) return result.result as com.bytedance.h.d_2
        return com.bytedance.als.a.c_2.b(this)
    }

    /**
     * Cancels any pending work tied to cancelSource after super has run.
     */
    override fun s() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61636
            ).isSupported
        ) return
        super.s()
        cancelSource?.c()
    }

    /**
     * The pager gesture is registered before the tag API attaches to the dispatcher, which happens
     * later from the delayed attachTagApi runnable.
     */
    private fun initGestures() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61547
            ).isSupported
        ) return
        initPagerGesture()
        attachTagApi()
    }

    /**
     * The runnable sizes the bar to the image count and then selects initialPosition. It uses the
     * same 0f-or-100f rule as onPageSelected, so the start page matches the pager.
     */
    private fun initProgressBar() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61660
            ).isSupported
        ) return
        com.bytedance.scene.ktx.a_2.a(this, Runnable {
            progressBar()?.init(imageList().size, progressFull)
            progressBar()?.select(initialPosition, if (progressFull) 0f else 100f)
        }, 200L)
    }

    /**
     * Reads PublishEditState, then calls setMuted(true, false) so stickers are rendered and tags
     * synced before the args are mutated and serialized into the intent. Edit type 12 and the
     * creation stage are written to the args before routing.
     */
    private fun goToPublish() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61643
            ).isSupported
        ) return
        a(sceneViewModel()) { state: PublishEditState ->
            setMuted(true, false) {
                publishArgs().editContextModel.setMeteorMode(false)
                publishArgs().setVideoEditorType(12)
                publishArgs().updateCreationStage(PageStage.ON_EDIT, "mix")
                val intent = Intent()
                intent.putExtra("args", publishArgs() as Serializable)
                // The publish page gets a title string only when the state asks for one.
                if (state.showImageTitle) {
                    intent.putExtra(
                        "image_publish_page_title",
                        PublishServices.getContext().resources.getString(
                            R.string.publish
                        )
                    )
                }
                // When the flow came from adding images, CLEAR_TOP is used and this activity is
                // kept. Otherwise the host activity finishes once publish has started.
                if (publishArgs().fromAddImage) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                val context = w()
                // With no context the args have already been changed, but nothing is started and
                // nothing finishes.
                if (context != null) {
                    PublishRouter.getInstance().startPublish(context, intent)
                    if (!publishArgs().fromAddImage) {
                        z().finish()
                    }
                }
            }
        }
    }

    /**
     * Loads interact stickers from the main business context for the edit page. A null result
     * becomes an empty list, so the tag API always receives a list.
     */
    fun loadInteractStickers() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61609
            ).isSupported
        ) return
        val structs: List<InteractStickerStruct> = InteractStickerUtils.getStickers(
            publishArgs().mainBusinessContext,
            19,
            TrackPage.TRACK_PAGE_EDIT
        ) ?: emptyList()
        tagApi().setStickerStructs(structs)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getContentSize(): Pair<Int, Int> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61568)
        if (result.isSupported) return result.result as Pair<Int, Int>
        var fullWidth = rootView.width
        var fullHeight = rootView.height
        val pager = viewPager()
        if (pager != null) {
            fullWidth = pager.width - pager.paddingLeft - pager.paddingRight
            fullHeight = pager.height - pager.paddingTop - pager.paddingBottom
        }

        return Pair(fullWidth, fullHeight)
    }

    /**
     * Connects preview, progress-bar, bottom-bar and edit-event streams to this scene. It runs
     * from the runnable passed in e, after initComponents and initViews have created the
     * components these streams come from.
     */
    private fun initObservers() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61652
            ).isSupported
        ) return
        // The preview's top margin is copied onto transition_layout, the same container
        // ProgressBarLogic is built with.
        LiveDataUtils.observe(
            preview().getTopMarginEvent(),
            this
        ) { topMargin: Int ->
            val layout = c(R.id.transition_layout) as FrameLayout
            val params = layout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMargin
            layout.layoutParams = params
        }
        preview().getNextEvent().observe(this, Observer<Unit?> {
            goToPublish()
        })
        // Saving stickers renders them to files through setMuted, with the second flag true,
        // before onStickersSaved runs.
        preview().getSaveStickerEvent().observe(this, Observer<Unit?> {
            setMuted(true, true) { onStickersSaved() }
        })

        // Only the first flag of the play-state triple is used: true resumes the progress bar and
        // false pauses it.
        preview().getPlayStateEvent().observe(this, Observer<Triple<Boolean, Boolean, Boolean>?> {
            if (it == null) return@Observer
            updateProgressState(it.first)
        })

        progressBar()?.getSelectEvent()?.a(this, object : com.bytedance.als.j<Int?> {
            override fun onChanged(t: Int?) {
                // the first page is shown without animation
                if (t != 0) {
                    viewPager()?.setCurrentItem(t!!, true)
                } else {
                    viewPager()?.setCurrentItem(t!!, false)
                }
            }
        })
        // When one page's progress completes, the controller moves on with next(true). The pager's
        // onPageSelected then updates the index and labels.
        progressBar()?.getCompleteEvent()?.a(this, object : com.bytedance.als.j<Int?> {
            override fun onChanged(t: Int?) {
                progressBarController?.next(true)
            }
        })

        progressBar()?.getDraggingEvent()?.a(this, object : com.bytedance.als.j<Boolean?> {
            override fun onChanged(t: Boolean?) {
                isDragging = t!!
            }
        })

        // Observes the items LiveData with a no-op observer, so it has an active observer for this
        // scene's lifetime.
        editItems().getItems().observe(this, EmptyObserver)

        // A back event from the preview goes through the same onBack path as the back button, with
        // fromPreview set to the event value.
        preview().getBackEvent().observe(this, Observer<Boolean?> {
            onBack(it!!)
        })
        bottomBarApi().getImageEditClickEvent().observe(this, Observer<Unit?> {
            confirmImageEdit()
        })
        bottomBarApi().getExtraClickEvent().observe(this, Observer<Unit?> {
            handleExtraEvent()
        })

        // Types 3, 1, 25 and 41 map to their handlers. Any other non-null type only falls through
        // to the cleanup below. Every non-null type hides the current guide and closes tag
        // editing.
        editEvents().getEvents().observe(this, Observer<Int?> { type ->
            if (type == null) return@Observer
            when (type) {
                3 -> finishEditing()
                1 -> pausePreview()
                25 -> onOtherEditEvent()
                41 -> handleExtraEvent()
            }
            currentScene()?.hideGuide()
            tagApi().hideEditing()
        })
    }

    /**
     * First registers providers for this scene (also under Host), the action dispatcher, a
     * MusicState factory, the disposable and the adapter. Then six blocks each pair a logic class
     * with its factory and its API interface, with a fresh scope per block. The builder.a() call
     * comes after all six blocks.
     */
    private fun initComponents() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61640
            ).isSupported
        ) return
        com.bytedance.als.a.h.a(this) { registry: com.bytedance.h.e ->
            registry.a(PublishEditScene::class.java, null, object : com.bytedance.h.h() {
                override fun b(d: com.bytedance.h.d_2): Any? = this@PublishEditScene
            }).a(Host::class.java)
            registry.a(com.bytedance.b.a.a.k::class.java, null, object : com.bytedance.h.h() {
                override fun b(d: com.bytedance.h.d_2): Any? = actionDispatcher
            })
            registry.a(MusicState::class.java, null, MusicComponentFactory())
            registry.a(io.reactivex.disposables.CompositeDisposable::class.java, null, object : com.bytedance.h.h() {
                override fun b(d: com.bytedance.h.d_2): Any? = disposable
            })
            registry.a(ImagePagerAdapter::class.java, null, object : com.bytedance.h.h() {
                override fun b(d: com.bytedance.h.d_2): Any? = adapter()
            })
        }

        val container: AlsLogicContainer = com.bytedance.als.a.c_2.a(this)
        val builder = com.bytedance.als.a.b_2(container)

        val bottomBarScope = com.bytedance.als.a.e()
        val bottomBarContainer = builder.a
        bottomBarContainer.b.a(BottomBarLogic::class.java, BottomBarLogicFactory(bottomBarScope, this))
        bottomBarContainer.a(BottomBarApi::class.java, BottomBarLogic::class.java)

        val musicScope = com.bytedance.als.a.e()
        val musicContainer = builder.a
        musicContainer.b.a(MusicLogic::class.java, MusicLogicFactory(musicScope, this))
        musicContainer.a(MusicLogicApi::class.java, MusicLogic::class.java)

        val panelScope = com.bytedance.als.a.e()
        val panelContainer = builder.a
        panelContainer.b.a(PanelLogic::class.java, EditLogicFactory(panelScope))
        panelContainer.a(PanelApi::class.java, PanelLogic::class.java)

        val tagScope = com.bytedance.als.a.e()
        val tagContainer = builder.a
        tagContainer.b.a(TagLogic::class.java, TagLogicFactory(tagScope, this))
        tagContainer.a(TagLogicApi::class.java, TagLogic::class.java)

        val progressBarScope = com.bytedance.als.a.e()
        val progressBarContainer = builder.a
        progressBarContainer.b.a(ProgressBarLogic::class.java, ProgressBarLogicFactory(progressBarScope, this))
        progressBarContainer.a(ProgressBarLogicApi::class.java, ProgressBarLogic::class.java)

        val adjustScope = com.bytedance.als.a.e()
        val adjustContainer = builder.a
        adjustContainer.b.a(ImageAdjustLogic::class.java, TextLogicFactory(adjustScope, this))
        adjustContainer.a(ImageAdjustApi::class.java, ImageAdjustLogic::class.java)

        builder.a()
    }

    /**
     * Pauses the progress bar, then collects four signals for the current page: stickers, cover
     * text, scene edits and tags. If any signal is present, a confirm dialog appears and its
     * positive button opens the adjuster with resetCover true. Otherwise the adjuster opens
     * directly without resetting the cover.
     */
    private fun confirmImageEdit() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                redirect,
                false,
                61605
            ).isSupported
        ) return
        progressBar()?.pause(true)
        // The scene for currentPosition is found by key in sceneMap. The cast requires that page's
        // scene to be present.
        val currentScenes = adapter().sceneMap.filter { it.key == currentPosition }
        val hasSceneEdits = (currentScenes.values.firstOrNull() as ImageEditItemScene).hasEdits()
        val hasTags = tagApi().getTagViews()
            .filter { it.interactStickerStruct.imageIndex == currentPosition }
            .isNotEmpty()
        // A missing cover model is treated as a fresh CoverPublishModel, whose effect text model
        // then decides hasCoverText.
        val hasCoverText = (publishArgs().publishModel.coverPublishModel ?: CoverPublishModel())
            .effectTextModel.hasCoverText
        val stickers = imageList()[currentPosition].stickerInfo.stickers
        if (!stickers.isNullOrEmpty() || hasCoverText || hasSceneEdits || hasTags) {
            val context = x()
            com.bytedance.ies.dmt.ui.c.a_2.a_3(context).b(2131755166)
                .a(2131755165, DialogInterface.OnClickListener { dialog, _ ->
                    openImageAdjust(true)
                    dialog.dismiss()
                }).b(2131755164, DismissClickListener).a().c()
            return
        }
        openImageAdjust()
    }

    /**
     * A null activity is ignored.
     */
    private fun finishActivity(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                redirect,
                false,
                61638
            ).isSupported
        ) return
        activity?.finish()
    }

    /**
     * The dialog's other button saves a draft, clears the backup and runs callback through
     * showDialog.
     */
    private fun showExitDialog(callback: (() -> Unit)?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(callback),
                this,
                redirect,
                false,
                61583
            ).isSupported
        ) return
        // The back button writes a backup before running callback.
        showDialog(2131755184, R.string.common_cancel, 2131757172, DialogInterface.OnClickListener { _, _ ->
            saveAndBackup(callback)
        }, callback)
    }

    /**
     * The save button converts the args into a draft tagged "back", saves it, clears the edit
     * backup and then runs callback, but only when a_5 is non-null. backListener is bound to the
     * second button. The labels come from the given resource ids.
     */
    private fun showDialog(
        titleRes: Int,
        saveTextRes: Int,
        backTextRes: Int,
        backListener: DialogInterface.OnClickListener,
        callback: (() -> Unit)?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(titleRes, saveTextRes, backTextRes, backListener, callback),
                this,
                redirect,
                false,
                61637
            ).isSupported
        ) return
        val context = w()
        com.bytedance.ies.dmt.ui.c.a_2.a_3(context).b(titleRes)
            .b(a(saveTextRes), DialogInterface.OnClickListener { _, _ ->
                if (a_5 != null) {
                    PublishServices.get().getDraftService()
                        .save(DraftConverter.convert(publishArgs(), "back"))
                    PublishServices.get().getEditBackupService().clear()
                    callback?.invoke()
                }
            }).a(a(backTextRes), backListener).a().b()
    }

    /**
     * Checks run in this order: an open tag edit is just closed and returns true. An add-image
     * flow clears edit state and finishes without a dialog. Otherwise the exit dialog decides.
     * Both of the last two paths return false right away, whatever the dialog later does.
     */
    private fun onBack(fromPreview: Boolean): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                (if (fromPreview) 1 else 0).toByte()
            ),
            this,
            redirect,
            false,
            61613
        )
        if (result.isSupported) return result.result as Boolean
        if (tagApi().isEditing()) {
            tagApi().exitEditing()
            return true
        }
        if (publishArgs().fromAddImage) {
            clearEditState()
            finishActivity(a_5)
            return false
        }
        // This runs only after the user picks a dialog button, and only after a backup or a draft
        // has been written. It posts AlbumBackEvent before clearing state and finishing.
        showExitDialog {
            org.greenrobot.eventbus.EventBus.getDefault().post(AlbumBackEvent())
            clearEditState()
            beforeBackToAlbum()
            finishActivity(a_5)
        }
        return false
    }

    private fun updateProgressState(playing: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (playing) 1 else 0).toByte()
                ),
                this,
                redirect,
                false,
                61545
            ).isSupported
        ) return
        if (playing) {
            progressBar()?.resume()
        } else {
            progressBar()?.pause(false)
        }
    }

    /**
     * Writes the same count into the text, its content description and the dot indicator, so all
     * three stay equal.
     */
    private fun updateImageCount(count: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    count
                ),
                this,
                redirect,
                false,
                61644
            ).isSupported
        ) return
        countText().text = count.toString()
        countText().contentDescription = B().getString(
            R.string.publish_type_album_photo, count
        )
        indicator().setCount(count)
    }

    /**
     * The visible index is 1-based, so position 0 shows "1". The content description uses the
     * same 1-based number.
     */
    private fun updatePageIndex(position: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    position
                ),
                this,
                redirect,
                false,
                61584
            ).isSupported
        ) return
        indexText().text = (position + 1).toString()
        indexText().contentDescription = B().getString(
            R.string.publish_edit_photo_index, position + 1
        )
        indicator().setSelectedIndex(position)
    }

    /**
     * Renders stickers and syncs tags through setMuted(true, false), then writes the edit backup.
     * callback runs only after the backup call returns.
     */
    private fun saveAndBackup(callback: (() -> Unit)?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(callback),
                this,
                redirect,
                false,
                61604
            ).isSupported
        )
            return
        setMuted(true, false) {
            PublishServices.get().getEditBackupService().backup(publishArgs(), publishArgs().editContextModel.creationId,
                1)

            callback?.invoke()
        }
    }

    /**
     * Every scene in sceneMap prepares for save, and tags are synced, whatever the flags. When
     * state is false, call runs at once. When state is true, text stickers of each album item are
     * rendered to files, provided a context exists. Each path runs call exactly once. slient is
     * not read in the body.
     */
    fun setMuted(state: Boolean, slient: Boolean, call: (() -> Unit)?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (state) 1 else 0).toByte(),
                    (if (slient) 1 else 0).toByte(),
                    call
                ),
                this,
                redirect,
                false,
                61546
            ).isSupported
        ) return
        adapter().sceneMap.forEach {
            (it.value as? ImageEditItemScene)?.prepareForSave()
        }
        syncBusinessData()
        if (!state) {
            call?.invoke()
            return
        }
        val context = w()
        if (context != null) {
            // All stickers are drawn at the pager's content size, so their offsets are treated as
            // centers within that area.
            val (fullWidth, fullHeight) = getContentSize()
            // text stickers (type 2) are rendered into bitmap files
            var stickerIndex = 0
            publishArgs().imageAlbumData.imageAlbumItems.forEach { item ->
                item.stickerInfo.stickers.forEachIndexed { index, sticker ->
                    if (sticker.type == 2) {
                        val model: TextStickerModel = StickerModelUtils.toTextStickerModel(sticker)
                        val textStickerDrawable = TextStickerDrawable(
                            context, model
                        )
                        textStickerDrawable.setCenterX(sticker.offsetX)
                        textStickerDrawable.setCenterY(sticker.offsetY)

                        // The output path is built from the creation's sticker directory and a
                        // running count of text stickers across all items.
                        val fileName = StickerBitmapUtils.getStickerPath(
                            PublishServices.get().getFileManager()
                                .getDir(publishArgs().editContextModel.creationId, FileCategory.STICKER),
                            stickerIndex++
                        )
                        val bitmap = StickerBitmapUtils.drawToBitmap(
                            textStickerDrawable, fullWidth, fullHeight, fullWidth, fullHeight
                        )
                        // A page taller than the image is cropped to the image's vertical band.
                        // For example, fullHeight 1600 and item.height 1200 give an offset of 200,
                        // so rows 200 to 1399 are kept. Otherwise the full bitmap is saved.
                        if (fullHeight > item.height) {
                            val offset = ((fullHeight - item.height) * 0.5f).toInt()
                            StickerBitmapUtils.saveBitmap(
                                Bitmap.createBitmap(bitmap, 0, offset, item.width, item.height),
                                fileName
                            )
                        } else {
                            StickerBitmapUtils.saveBitmap(bitmap, fileName)
                        }
                        // The sticker now points at the rendered file, so the args carry that path
                        // to publishing or backup.
                        sticker.filePath = fileName
                    }
                }
            }
            call?.invoke()
            return
        }
        call?.invoke()
    }

    /**
     * Opens the adjuster for the current page using its pre-check original file path. With
     * resetCover true, the cover model is replaced by a new one before opening.
     */
    private fun openImageAdjust(resetCover: Boolean = false) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (resetCover) 1 else 0).toByte()
                ),
                this,
                redirect,
                false,
                61633
            ).isSupported
        ) return
        val currentInfo: ImageAlbumItem = publishArgs().imageAlbumData.imageAlbumItems[currentPosition]
        // Creates adjust info on first use, so openAdjust never receives null for this item.
        if (currentInfo.imageAdjustInfo == null) {
            currentInfo.imageAdjustInfo = ImageAdjustInfo()
        }
        if (resetCover) {
            publishArgs().publishModel.coverPublishModel = CoverPublishModel()
        }
        imageAdjustApi().openAdjust(
            publishArgs().editContextModel.creationId,
            currentPosition,
            currentInfo.originalImageInfo.originFilePathBeforeCheck,
            currentInfo.imageAdjustInfo
        )
    }


    /**
     * initComponents must come before initViews, because initViews reads the adapter and tag API
     * through the Lazy fields. Observers, onViewsReady and progress-bar setup are passed in a
     * Runnable.
     */
    override fun e(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    savedInstanceState
                ),
                this,
                redirect,
                false,
                61555
            ).isSupported
        ) return
        super.e(savedInstanceState)

        initComponents()
        initViews()

        com.bytedance.scene.ktx.a_2.a(this, Runnable {
            initObservers()
            onViewsReady()
            initProgressBar()
        })

    }

    /**
     * Delegates to b so the same root and dispatcher setup happens.
     */
    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = b(inflater, container, savedInstanceState)


    /**
     * Inflates the layout without attaching it, then builds actionDispatcher from the container's
     * context and touch_view. container must be non-null.
     */
    override fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(
                inflater,
                container,
                savedInstanceState
            ),
            this,
            redirect,
            false,
            61553
        )
        if (result.isSupported) return result.result as ViewGroup
        rootView = inflater.inflate(R.layout.scene_publish_edit, container, false) as ViewGroup

        val touchView = rootView.findViewById<FrameLayout>(R.id.touch_view)
        actionDispatcher = com.bytedance.b.a.a.a_2.a(container!!.context, touchView)
        return rootView
    }

    /**
     * Each accessor returns the PatchProxy result when it is supported, otherwise the Lazy field's
     * value, which requires the field to be assigned already.
     */
    private fun sceneViewModel(): PublishEditViewModel {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61647)
        return (if (result.isSupported) result.result else sceneParams.value) as PublishEditViewModel
    }

    private fun publishArgs(): PublishEditArgs {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61580)
        return (if (result.isSupported) result.result else publishData.value) as PublishEditArgs
    }

    private fun progressBar(): ProgressBarApi? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61551)
        return (if (result.isSupported) result.result else progressBarPresenter.value) as ProgressBarApi?
    }

    private fun tagApi(): TagApi {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61663)
        return (if (result.isSupported) result.result else tagPresenter.value) as TagApi
    }

    private fun editEvents(): EditEventDispatcher {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61567)
        return (if (result.isSupported) result.result else pageSwitcher.value) as EditEventDispatcher
    }

    private fun musicApi(): MusicApi {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61664)
        return (if (result.isSupported) result.result else musicPresenter.value) as MusicApi
    }

    private fun bottomBarView(): LinearLayout {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61572)
        return (if (result.isSupported) result.result else bottomBar.value) as LinearLayout
    }

    private fun adapter(): ImagePagerAdapter {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61650)
        return (if (result.isSupported) result.result else pagerAdapter.value) as ImagePagerAdapter
    }

    private fun indicator(): DotIndicatorView {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61634)
        return (if (result.isSupported) result.result else dotIndicator.value) as DotIndicatorView
    }

    private fun indexText(): TextView {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61550)
        return (if (result.isSupported) result.result else pageIndexText.value) as TextView
    }

    private fun countText(): TextView {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61592)
        return (if (result.isSupported) result.result else imageCountText.value) as TextView
    }

    private fun bottomBarApi(): BottomBarApi {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61626)
        return (if (result.isSupported) result.result else bottomBarLogic.value) as BottomBarApi
    }

    private fun viewPager(): ViewPager? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61607)
        return (if (result.isSupported) result.result else pager.value) as ViewPager?
    }

    private fun preview(): PreviewViewModel {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61560)
        return (if (result.isSupported) result.result else previewViewModel.value) as PreviewViewModel
    }

    private fun imageAdjustApi(): ImageAdjustApi {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61587)
        return (if (result.isSupported) result.result else imageAdjustController.value) as ImageAdjustApi
    }

    private fun editItems(): EditItemViewModel {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61614)
        return (if (result.isSupported) result.result else eventViewModel.value) as EditItemViewModel
    }

    private fun onViewsReady() {}

    private fun onStickersSaved() {}

    private fun onOtherEditEvent() {}

    private fun beforeBackToAlbum() {}

    fun reset() {}

    /**
     * MusicLogicFactory reads this while building its panel config, so editConfig must be set
     * before the music logic is created.
     */
    fun getConfig(): EditConfig {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, redirect, false, 61656)
        return (if (result.isSupported) result.result else editConfig.value) as EditConfig
    }

    /**
     * This observer does nothing with the list; only its registration in initObservers matters.
     */
    object EmptyObserver : Observer<List<EditItemBean>?> {
        override fun onChanged(value: List<EditItemBean>?) {}
    }

    /**
     * Returns a new MusicState on each call.
     */
    class MusicComponentFactory : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(d), this, redirect, false, 61533)
            if (result.isSupported) return result.result
            return MusicState()
        }
    }

    /**
     * Builds PanelLogic from the given argument; scope is kept but not used here.
     */
    class EditLogicFactory(private val scope: com.bytedance.als.a.e) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61481
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            return PanelLogic(d)
        }

    }

    /**
     * The tag logic works inside tag_operation_container with this scene as its host.
     */
    class TagLogicFactory(private val scope: com.bytedance.als.a.e,
                          private val scene: PublishEditScene) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61528
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            return TagLogic(d, scene, R.id.tag_operation_container)
        }
    }

    /**
     * The music panel is built from this scene's EditConfig, with the three positional flags false
     * and fromImageEdit true.
     */
    class MusicLogicFactory(private val scope: com.bytedance.als.a.e,
                            private val scene: PublishEditScene) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61527
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            val config = MusicPanelConfig(scene.getConfig(), false, false, false, fromImageEdit = true)
            return MusicLogic(d, scene, R.id.music_operation_container, config)
        }
    }

    /**
     * The bottom bar uses shoot_container and image_page_indicator.
     */
    class BottomBarLogicFactory(private val scope: com.bytedance.als.a.e, private val scene: PublishEditScene) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61526
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            return BottomBarLogic(d, scene, R.id.shoot_container, R.id.image_page_indicator)
        }
    }

    /**
     * Shares transition_layout, whose top margin initObservers updates, and the scene's
     * enabledLiveData.
     */
    class ProgressBarLogicFactory(private val scope: com.bytedance.als.a.e, private val scene: PublishEditScene) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61529
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            return ProgressBarLogic(d, scene, R.id.transition_layout, scene.enabledLiveData)
        }
    }

    /**
     * Despite its name, this factory builds ImageAdjustLogic inside text_operation_container.
     */
    class TextLogicFactory(private val scope: com.bytedance.als.a.e, private val scene: PublishEditScene) : com.bytedance.h.h() {
        companion object {
            @JvmField
            var redirect: ChangeQuickRedirect? = null
        }

        override fun b(d: com.bytedance.h.d_2): Any? = create(d)

        fun create(d: com.bytedance.h.d_2): com.bytedance.als.g {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(d),
                this,
                redirect,
                false,
                61530
            )
            if (result.isSupported) return result.result as com.bytedance.als.g
            return ImageAdjustLogic(d, scene, R.id.text_operation_container)
        }
    }

    /**
     * Used as the cancel button in confirmImageEdit; it only dismisses the dialog.
     */
    object DismissClickListener : DialogInterface.OnClickListener {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

        override fun onClick(dialog: DialogInterface, which: Int) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(dialog, which),
                    this,
                    redirect,
                    false,
                    61485
                ).isSupported
            ) {
                return
            }
            dialog.dismiss()
        }
    }

}
