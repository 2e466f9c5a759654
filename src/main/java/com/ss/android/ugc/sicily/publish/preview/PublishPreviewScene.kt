/*
 * Shows a swipeable full-screen preview of an image album in a ViewPager, with a page counter and,
 * when the album has more than one image, a segmented progress bar that drives and follows the
 * pager. onViewCreated reads the CreationModel and start index from the activity intent and shows
 * a status dialog. It then streams images loaded by ImagePresenter on a new thread into the
 * adapter on the main thread, dismissing the dialog once nearby pages can be bound.
 * onActivityCreated registers the progress bar logic, which depends on creationModel already being
 * set by onViewCreated, and enables the bar's segments 100 ms later. Background music starts once
 * enough images have arrived, and releaseResources tears down the subscription and player exactly
 * once.
 */
package com.ss.android.ugc.sicily.publish.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.sicily.publish.PublishState
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.progressbar.ImagesProgressBarScene
import com.ss.android.ugc.sicily.publish.edit.progressbar.ImagesProgressBarView
import com.ss.android.ugc.sicily.publish.edit.progressbar.ImagesProgressBarViewModel
import com.ss.android.ugc.sicily.publish.publishcore.image.ImageEditor
import com.ss.android.ugc.sicily.publish.publishcore.image.ImagePresenter
import com.ss.android.ugc.sicily.publish.publishcore.image.PublishImageResult
import com.ss.android.ugc.sicily.publish.publishcore.image.UploadException
import com.ss.android.ugc.tools.utils.FileUtils2
import java.util.ArrayList

class PublishPreviewScene : com.bytedance.scene.group.GroupScene(), com.bytedance.host.HostOwner {

    private lateinit var creationModel: CreationModel
    private lateinit var adapter: PreviewPagerAdapter
    private lateinit var viewPager: ViewPager
    private lateinit var indicatorLayout: LinearLayout
    private lateinit var pageCountText: TextView
    private lateinit var contentContainer: FrameLayout
    /**
     * Album index to open on, taken from the intent and defaulting to 0.
     */
    private var startIndex = 0
    private var albumSize = 0
    private var previewDialog: StatusDialog? = null
    /**
     * Stays false until the delayed setup in onActivityCreated runs, so page selections made
     * before the bar is enabled do not push progress into it.
     */
    private var pagerReady = false
    private var currentPage = 0
    private var musicPlayer: LifecycleAwareMusicPlayer? = null
    /**
     * Guards releaseResources, which can be reached from both onPause and onDestroy.
     */
    private var destroyed = false

    private val loadedPaths = ArrayList<String>()

    private val disposables = CompositeDisposable()
    /**
     * Edit paths of album items whose files exist; the adapter is built from this list, so it can
     * be shorter than the album.
     */
    private var editPaths = ArrayList<String>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initLogics()
        observeProgressBar()

        // The segment count comes from the full album size, not from editPaths.
        view.postDelayed(Runnable {
            pagerReady = true
            progressViewModel?.setSegmentEnabled(creationModel.imageAlbumData!!.imageAlbumItems.size, true)
            progressViewModel?.setSegmentProgress(startIndex, 0f)
        }, 100L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        creationModel = activity.intent.getSerializableExtra("args") as CreationModel
        startIndex = activity.intent.getIntExtra("extra_images_album_index", 0)

        contentContainer = view.findViewById(R.id.content_container)!!
        viewPager = view.findViewById(R.id.view_pager)!!
        indicatorLayout = view.findViewById(R.id.indicator_layout)!!

        // A single-image album gets no page indicator, matching initLogics, which registers no
        // progress bar in that case.
        if (creationModel.imageAlbumData!!.imageAlbumItems.size == 1) {
            indicatorLayout.visibility = View.GONE
        } else {
            indicatorLayout.visibility = View.VISIBLE
        }

        indicatorLayout.findViewById<TextView>(R.id.page_total_count)!!.text = creationModel.imageAlbumData!!.imageAlbumItems.size.toString()
        pageCountText = indicatorLayout.findViewById(R.id.page_current_count_text)!!

        loadedPaths.clear()
        albumSize = creationModel.imageAlbumData!!.imageAlbumItems.size
        // Keeps at most two pages on each side alive; for example, a 5-image album gives 2 and a
        // 1-image album gives 1.
        viewPager.offscreenPageLimit = Math.min(2, albumSize)

        collectEditPaths()
        // Starts at "1"; onPageSelected overwrites it when setCurrentItem below moves the pager to
        // a later start index.
        pageCountText.text = "1"

        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
                pageCountText.text = (position + 1).toString()
                if (pagerReady) {
                    progressViewModel?.setSegmentProgress(position, 0f)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The progress bar is shown while the user drags and dismissed when the pager settles.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    progressViewModel?.setVisible(true)
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    progressViewModel?.dismiss()
                }
            }
        })

        showPreviewDialog()

        // Bridges the callback-based loadImages into an Observable. Each loaded image arrives as
        // an (index, result) pair, and a failure code is wrapped in an UploadException so both
        // error paths close the dialog.
        disposables.add(Observable.create(
                ObservableOnSubscribe<Pair<Int, PublishImageResult>> { emitter ->
                    presenter.loadImages(creationModel,
                            { index, result -> emitter.onNext(Pair(index, result)) },
                            { code, error ->
                                emitter.onError(UploadException(code, "VEImagePublishEditPresenterError$error"))
                            })
                }
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Consumer<Throwable> { dismissPreviewDialog() })
                .subscribe(Consumer { pair ->
                    adapter.addItem(pair.second)
                    // Binds only pages within the offscreen window ahead of the current page; with
                    // currentPage 0 and a limit of 2, indices 0 to 2 are bound as they arrive. The
                    // consumer reads adapter, which is assigned further down;
                    // observeOn(mainThread) delivers items in a later main-thread message, after
                    // this method has returned.
                    if (pair.first.toInt() <= currentPage + viewPager.offscreenPageLimit) {
                        adapter.bindPage(pair.first.toInt())
                        dismissPreviewDialog()
                    }
                    // Once as many items as the offscreen limit are loaded, the preview is usable,
                    // so the dialog closes and music starts; initMusicPlayer ignores repeat calls.
                    if (adapter.items.size >= viewPager.offscreenPageLimit) {
                        dismissPreviewDialog()
                        initMusicPlayer()
                    }
                    // Every existing edit path has loaded.
                    if (adapter.items.size == editPaths.size) {
                        dismissPreviewDialog()
                    }
                }, Consumer<Throwable> { dismissPreviewDialog() }))

        adapter = PreviewPagerAdapter(
                activity, editPaths, creationModel)
        viewPager.adapter = adapter
        // Forward touches on the container to the pager so it can be swiped
        contentContainer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                return viewPager.dispatchTouchEvent(motionEvent)
            }
        })

        ImmersionBar.with(activity)
                .statusBarColor(R.color.fullscreen_window_color)
                .fitsSystemWindows(true)
                .init()

        // Jumps straight to the requested page without a scroll animation.
        viewPager.setCurrentItem(startIndex, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return b(inflater, container, savedInstanceState)
    }

    /**
     * Inflates without attaching, because the scene framework adds the returned view to the
     * container itself.
     */
    fun b(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflater.inflate(R.layout.scene_publish_preview, container, false) as ViewGroup
    }

    private fun initMusicPlayer() {
        // Creates the player at most once; music plays only if PublishState holds a track.
        if (musicPlayer == null) {
            musicPlayer = LifecycleAwareMusicPlayer(activity as AppCompatActivity)
            val music = PublishState.getInstance().music
            if (music != null) {
                musicPlayer?.playMusic(music, true)
            }
        }
    }

    private fun observeProgressBar() {
        // A count of 0 snaps back to the first page, while any other value scrolls there with
        // animation.
        progressViewModel?.progressCount?.addObserver(this, com.bytedance.lifecycle.AlsObserver<Int> {
            if (it == 0) {
                viewPager.setCurrentItem(it, false)
            } else {
                viewPager.setCurrentItem(it, true)
            }
        })

        progressViewModel?.currentIndex?.addObserver(this, com.bytedance.lifecycle.AlsObserver<Int> {
            viewPager.setCurrentItem(it, true)
        })
    }

    private fun initLogics() {
        val logicContainer = com.bytedance.als.support.LogicContainers.get(activity as FragmentActivity)
        val disposer = com.bytedance.als.support.LogicContainerBuilder(logicContainer)

        // The progress bar logic exists only for multi-image albums; when it is absent, the
        // safe-call chains on progressViewModel turn every bar update into a no-op.
        if (creationModel.imageAlbumData!!.imageAlbumItems.size > 1) {
            createProgressBarLogic(disposer, this, R.id.progress_bar_container, null, true, false)
        }

        // Registrations take effect only after commit.
        disposer.commit()
    }

    private fun showPreviewDialog() {
        // Never shows a dialog on a finishing activity; an existing dialog is reused instead of
        // being stacked.
        if (activity.isFinishing) return
        if (previewDialog != null) {
            if (previewDialog?.isShowing == false) {
                previewDialog?.show()
            }
        } else {
            previewDialog = StatusDialog(activity)
            previewDialog?.show()
        }
    }

    private fun dismissPreviewDialog() {
        previewDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * When the activity is finishing, resources are released at pause rather than waiting for
     * destroy, so music stops at once.
     */
    override fun onPause() {
        super.onPause()
        if (activity.isFinishing) {
            releaseResources()
        }
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }


    fun releaseResources() {
        // Later calls return immediately, so the disposables and the player are disposed and
        // released only once.
        if (destroyed) return
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        musicPlayer?.apply {
            pause()
            release()
        }
        musicPlayer = null
        destroyed = true
    }

    override fun getHost(): com.bytedance.host.Host {
        return com.bytedance.als.support.LogicContainers.get(activity as FragmentActivity).host
    }

    fun collectEditPaths() {
        editPaths.clear()

        creationModel.imageAlbumData!!.imageAlbumItems.forEach { item ->
            val path = item.editPath
            if (FileUtils2.exists(path)) {
                editPaths.add(path)
            }
        }
    }

    /**
     * Registers a provider that builds the ImagesProgressBarScene on demand and exposes it through
     * the ImagesProgressBarViewModel API. logic is assigned only inside provide, so the return
     * value is null unless the container has already invoked the provider.
     */
    fun createProgressBarLogic(logicDisposer: com.bytedance.als.support.LogicContainerBuilder, activity: com.bytedance.scene.group.GroupScene, containerId: Int, visibleLiveData: com.bytedance.lifecycle.ObserverRegistry<Boolean>?, animation: Boolean, fullscreen: Boolean): com.bytedance.scene.Scene? {
        val markerId = com.bytedance.lifecycle.fragment.LogicMarker()
        var logic: ImagesProgressBarScene? = null
        logicDisposer.container.providers.register(ImagesProgressBarScene::class.java, object : com.bytedance.host.HostProvider {
            override fun provide(hostProvider: com.bytedance.host.Host): com.bytedance.lifecycle.LifecycleLogic<*> {
                logic = ImagesProgressBarScene(hostProvider, activity, containerId, visibleLiveData, animation, fullscreen)
                return logic!!
            }
        })
        logicDisposer.container.bindApi(ImagesProgressBarViewModel::class.java, ImagesProgressBarScene::class.java)
        return logic?.presenter
    }

    private val presenter: ImagePresenter
        get() = presenterLazy.value

    private val progressViewModel: ImagesProgressBarView?
        get() = progressModelLazy.value

    /**
     * The presenter is built on first use, which is the subscription in onViewCreated.
     */
    private val presenterLazy = lazy {
        ImagePresenter(ImageEditor())
    }

    /**
     * Kotlin's lazy also caches a null result, so the first access must come after initLogics has
     * registered the bar; observeProgressBar, which runs right after it, is that first access.
     */
    private val progressModelLazy = lazy { getHost().get(ImagesProgressBarScene::class.java)?.logic }
}
