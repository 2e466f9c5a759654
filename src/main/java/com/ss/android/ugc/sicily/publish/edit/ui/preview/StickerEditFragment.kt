/*
 * Hosts sticker editing for one image of a multi-image edit, keeping the image's stored sticker
 * list (stickerState) in step with a sticker manager built over the layout's sticker container.
 * Views are built in onCreateView and onViewCreated, and init runs once in onActivityCreated; the
 * sticker registry, the presenter and the gesture interceptors are all wired there. Visibility
 * changes that arrive before init are held in pendingVisibility and replayed afterwards. Stored
 * stickers are restored into the info sticker view model on refreshStickers, and they are written
 * back from the manager when the scene is hidden. Tags are placed again whenever the preview's
 * render rect changes.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.asve.util.ThreadUtils
import com.ss.android.ugc.tools.sticker.handler.StickerHandler
import com.ss.android.ugc.aweme.editSticker.infosticker.InfoStickerPresenter
import com.ss.android.ugc.aweme.editSticker.infosticker.InfoStickerView
import com.ss.android.ugc.aweme.image.ImageItem
import com.ss.android.ugc.aweme.image.StickerItem
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF
import com.ss.android.ugc.sicily.publish.edit.sticker.StickerGestureListener
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagDisplay
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagViewHost
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagStickerView
import com.ss.android.ugc.sicily.publish.edit.ui.EditCallback
import com.ss.android.ugc.sicily.publish.edit.utils.StickerModelConverter
import com.ss.android.ugc.sicily.publish.edit.view.StickerItemView
import com.ss.android.ugc.tools.sticker.config.StickerContainerConfig
import com.ss.android.ugc.tools.sticker.container.StickerContainer
import com.ss.android.ugc.tools.sticker.core.BaseSticker
import com.ss.android.ugc.tools.sticker.gesture.StickerGestureInterceptor
import com.ss.android.ugc.tools.sticker.gesture2.GuidelineView
import com.ss.android.ugc.tools.sticker.gesture2.StickerRegistryGestureListener
import com.ss.android.ugc.tools.sticker.info.InfoStickerController
import com.ss.android.ugc.tools.sticker.info.InfoStickerListener
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel
import com.ss.android.ugc.tools.sticker.manager.StickerManager
import com.ss.android.ugc.tools.sticker.manager.StickerRegistry
import com.ss.android.vesdk.y

/**
 * One instance is created for each image; position is the image's index and is matched against tag
 * structs and passed to the tag API.
 */
class StickerEditFragment(private val position: Int, val stickerState: ImageItem, private val gestureBinder: com.bytedance.b.a.a.k, private val callbacks: EditCallback) : LazyScene(), com.bytedance.h.a_2, com.bytedance.jedi.arch.a_2, TagViewHost {
    private lateinit var rootView: ViewGroup
    private var hasInitialized: Boolean = false
    /**
     * Null means nothing is pending; it is set only while init has not run, and onActivityCreated
     * consumes and resets it.
     */
    private var pendingVisibility: Boolean? = null
    private var topView: View? = null
    private var bottomView: View? = null
    var stickerView: ImagePreviewView? = null
    private lateinit var stickerContainer: StickerContainer
    /**
     * Set by the first restore. It also gates the write-back, so an unrestored scene never clears
     * stickerState with an empty manager list.
     */
    private var isDataApplied: Boolean = false
    val editState: ImageEditContract by com.bytedance.b_2.a(this, ImageEditContract::class.java)
    private val editViewModel: PreviewView by com.bytedance.b_2.a(this, PreviewView::class.java)
    private val stickerViewModel: InfoStickerView by com.bytedance.b_2.a(this, InfoStickerView::class.java)
    private var isPreview: Boolean = true
    /**
     * Built on first access from stickerContainer, which is assigned in onViewCreated. Any earlier
     * access, including through isVisible, throws an uninitialized property exception. The manager
     * and its type handler are given the same 5.
     */
    val stickerController: StickerRegistry by lazy {
        StickerManager(stickerContainer, 5).apply {
            addHandler(StickerTypeHandler(5, ZeroIndexProvider))
        }
    }
    private val tagApi: TagDisplay? by com.bytedance.b_2.b(this, TagDisplay::class.java)
    /**
     * Lazy for the same reason as stickerController: it takes the container's gesture listener, so
     * it may only be touched once onViewCreated has run.
     */
    private val gestureDetector: com.bytedance.b.a.a.g by lazy {
        com.bytedance.b.a.a.g(200, null, stickerContainer.onGestureListener)
    }
    /**
     * Starts true, so the first gesture that shows the panel calls callbacks.show exactly once.
     * Later repeats are suppressed until a hide flips the flag back.
     */
    private var isPanelHidden: Boolean = true

    /**
     * Returns the image position this scene was created for.
     */
    override fun getTagCount(): Int = position

    override fun l(): com.bytedance.h.d_2 = com.bytedance.als.a.c_2.b(this)

    override fun getScaleRectF(): ScaleRectF = editState.scaleRect

    override fun getTagContainer(): View? = hostView

    override fun isVisible(): Boolean = stickerController.isVisible

    override fun onStart() {
        super.onStart()
    }

    override fun onShow() {
        // The detector is attached while the scene is shown and detached in onHide, so gestures
        // reach this page's stickers only.
        gestureBinder.a(gestureDetector)
    }

    override fun onHide() {
        // Sticker state is written back before the detector is removed, so stickerState holds the
        // latest layers whenever the page is hidden.
        applyStickerDataIfNeeded()
        gestureBinder.b(gestureDetector)
    }

    override fun onPause() {
        super.onPause()
        stickerView?.release()
    }

    /**
     * The preview view is inserted at child index 0, so it is drawn beneath every view inflated
     * from the layout. Its render-rect callback drives tag placement.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        rootView = inflater.inflate(R.layout.scene_sticker_edit_fragment, container, false) as ViewGroup
        stickerView = ImagePreviewView(container.context).apply {
            data = stickerState
            isPreview = this@StickerEditFragment.isPreview
            imageLoadSuccessListener = object : ImagePreviewView.RenderRectListener {
                override fun onRenderRectChanged(renderRect: RectF) {
                    this@StickerEditFragment.onRenderRectChanged(renderRect)
                }
            }
        }
        rootView.addView(stickerView, 0)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topView = rootView.findViewById<View>(R.id.background_top)
        bottomView = rootView.findViewById<View>(R.id.background_bottom)
        // This assignment must precede any use of stickerController or gestureDetector, because
        // both build from stickerContainer.
        stickerContainer = requireViewById(R.id.sticker_container) as StickerContainer
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init runs before the replay, because applyVisibility relies on the tag API and
        // stickerView being ready.
        init()
        pendingVisibility?.let {
            applyVisibility(it)
        }
        pendingVisibility = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (hasInitialized) {
            pendingVisibility = null
            applyVisibility(visible)
        } else {
            // Applied once the scene has been initialized
            pendingVisibility = visible
        }
    }

    /**
     * Idempotent: later calls return at once, so the registrations and the views added in
     * setupStickers happen only once.
     */
    private fun init() {
        if (hasInitialized) {
            return
        }
        hasInitialized = true
        setupAls()
        setupStickers()
    }

    private fun setupAls() {
        // Registers this scene's stickerController as the StickerRegistry instance. It then binds
        // InfoStickerView to an InfoStickerPresenter created by StickerEditProvider.
        com.bytedance.als.a.h.a(this) { holder ->
            holder.a(StickerRegistry::class.java, null, object : com.bytedance.h.h<Any>() {
                override fun b(host: com.bytedance.h.d_2): Any {
                    return stickerController
                }
            })
        }
        val builder = com.bytedance.als.a.b_2(com.bytedance.als.a.c_2.a(this))
        val logicMarker = com.bytedance.als.a.e()
        val logicContainer = builder.a
        logicContainer.b.a(InfoStickerPresenter::class.java, StickerEditProvider(logicMarker, this))
        logicContainer.a(InfoStickerView::class.java, InfoStickerPresenter::class.java)
        builder.a()
    }

    /**
     * Adds the item view to the root and a guideline view to the container. The interceptors are
     * then handed to the manager in list order: item handler, guidelines, registry listener, then
     * the panel show/hide listener.
     */
    private fun setupStickers() {
        val stickerItemView = StickerItemView(requireSceneContext())
        rootView.addView(stickerItemView)
        val guideLineView = GuidelineView(requireSceneContext())
        stickerContainer.addView(guideLineView)
        val stickerGestureInterceptor = StickerGestureListener({
            if (isPanelHidden) {
                callbacks.show()
                isPanelHidden = false
            }
        }, {
            if (!isPanelHidden) {
                callbacks.hide()
                isPanelHidden = true
            }
        })
        val interceptors = arrayListOf<StickerGestureInterceptor>(
                StickerHandler(stickerItemView),
                guideLineView,
                StickerRegistryGestureListener(stickerController),
                stickerGestureInterceptor
        )
        // The config reads editState.stickerIndex on demand. For info stickers, its callback
        // pushes the model index and layer into editState.veEditor and then calls y.a with that
        // editor.
        stickerController.applyConfig(StickerContainerConfig(interceptors, { editState.stickerIndex }, 0, { sticker: BaseSticker ->
            if (sticker is InfoStickerController) {
                editState.veEditor.b(sticker.model.index, sticker.layer)
                y.a(editState.veEditor)
            }
        }, stickerContainer))
    }

    fun refreshStickers() {
        applyStickerData()
    }

    /**
     * Runs once per scene because of isDataApplied. Types 0 and 11 go to the info list, 2 to the
     * text list and 12 to the interact list, and any other type is dropped. Only the info list is
     * handed to restoreStickers, after an ascending sort by subLayer; for example, subLayers 4 and
     * 1 are restored as 1 then 4.
     */
    private fun applyStickerData() {
        if (isDataApplied) {
            return
        }
        val textStickers = ArrayList<Any>()
        val infoStickers = ArrayList<InfoStickerModel>()
        val interactStickers = ArrayList<Any>()
        for (sticker in stickerState.stickerInfo.stickers) {
            // Types 0 and 11 are both restored as info stickers
            when (sticker.type) {
                0 -> infoStickers.add(StickerModelConverter.toInfoStickerModel(sticker))
                2 -> textStickers.add(StickerModelConverter.toTextStickerModel(sticker))
                11 -> infoStickers.add(StickerModelConverter.toInfoStickerModel(sticker))
                12 -> interactStickers.add(StickerModelConverter.toInteractStickerModel(sticker))
            }
        }
        infoStickers.sortWith(InfoStickerSubLayerComparator())
        stickerViewModel.restoreStickers(infoStickers, requireActivity())
        isDataApplied = true
    }

    /**
     * Rebuilds stickerState from every sticker the manager holds. Items are sorted by subLayer and
     * renumbered from 0. Worked example: info A at 7, text B at 2 and info C at 5 sort as B, C, A
     * and get subLayers 0, 1, 2; C then gets index 0 and A gets index 1.
     */
    fun applyStickerDataIfNeeded() {
        if (!isDataApplied) {
            return
        }
        val stickers = stickerState.stickerInfo.stickers
        stickers.clear()
        val result = StickerModelConverter.toStickerItems(stickerController.stickers)
                .sortedWith(StickerSubLayerComparator())
        result.forEachIndexed { layer, it ->
            it.subLayer = layer
        }
        // Info stickers get consecutive indexes in layer order
        var infoIndex = 0
        result.forEach { item ->
            val controller = stickerController.stickers.firstOrNull {
                it is InfoStickerController && it.model.stickerId == item.stickerId
            }
            if (controller != null) {
                (controller as InfoStickerController).model.index = infoIndex
                infoIndex++
            }
        }
        stickers.addAll(result)
        isDataApplied = true
    }

    fun adjustPanelHeights(guidelinePercent: Int, panelViewHeight: Int) {
        // Both bands get half of what the panel leaves. For example, 1000 and 400 give 300 px
        // each, and a panel taller than the first argument clamps the result to 0.
        var halfCanvasHeight = (guidelinePercent - panelViewHeight) * 0.5f

        if (halfCanvasHeight < 0) {
            halfCanvasHeight = 0f
        }
        val topParams = topView?.layoutParams?.apply {
            height = halfCanvasHeight.toInt()
        }
        // The params are assigned back so the view lays out again with the new height; when a view
        // is missing, nothing is changed.
        topView?.layoutParams = topParams
        val bottomParams = bottomView?.layoutParams?.apply {
            height = halfCanvasHeight.toInt()
        }
        bottomView?.layoutParams = bottomParams
    }

    /**
     * Returns when the scene view is gone or the render rect has zero width, meaning not yet
     * measured. A null stickerView passes this check. A render task is posted only for tags with a
     * struct whose imageIndex matches this page.
     */
    fun refreshTagRenders() {
        if (sceneView == null) {
            return
        }
        if (stickerView?.renderRect?.width() == 0f) {
            return
        }
        val tagViews = tagApi?.getTagViews() ?: return
        for (tagView in tagViews) {
            val struct = tagView.interactStickerStruct ?: continue
            if (struct.imageIndex == position) {
                ThreadUtils.post(TagRenderTask(tagView, this))
            }
        }
    }

    fun onPageSelected() {
    }

    fun onPageUnselected() {
    }

    fun hasStickers(): Boolean {
        // A null sticker list counts as no stickers.
        return stickerController.stickers?.isNotEmpty() ?: false
    }

    fun isEditing(): Boolean {
        return false
    }

    /**
     * Clears every layer for this page: the info view model, this position's tags, the stored list
     * and the manager, then dismisses the edit view model.
     */
    fun clearAllStickers() {
        stickerViewModel.clear()
        tagApi?.clearAllTag(position)
        stickerState.stickerInfo.stickers.clear()
        stickerController.clear()
        editViewModel.dismiss()
    }

    private fun placeholder() {
    }

    fun onRenderRectChanged(renderRect: RectF) {
        if (sceneView == null) {
            return
        }
        // A copy is passed, so later changes to the preview's rect do not alter what the tag API
        // holds. The host view must be a FrameLayout, or the cast throws.
        val rect = RectF(renderRect)
        tagApi?.let {
            it.postInit(rect, hostView as FrameLayout, position, hostExtra)
            it.refresh()
            refreshTagRenders()
        }
    }

    /**
     * Only showing does any work. It binds tags to this scene and, if the preview already has a
     * measured render rect, replays it so tags are placed without waiting for the next callback.
     */
    private fun applyVisibility(visible: Boolean) {
        if (visible) {
            tagApi?.bindScene(this, hostView as FrameLayout)
            stickerView.takeIf {
                it?.renderRect?.width() != 0f
            }?.let {
                onRenderRectChanged(it.renderRect)
            }
        }
    }

    /**
     * Updates the flag used when the preview is created and also pushes it to a preview that
     * already exists.
     */
    fun isPreview(value: Boolean) {
        isPreview = value
        stickerView?.isPreview = isPreview
    }

    /**
     * Supplies the InfoStickerPresenter. Its listener sends rotation, placement, scale and
     * translation to editState and cancels pending edit tasks on placement. A move dismisses the
     * edit view model, and visibility is observed through the edit callbacks.
     */
    private class StickerEditProvider(private val logicMarker: com.bytedance.als.a.e, private val fragment: StickerEditFragment) : com.bytedance.h.h<com.bytedance.als.g>() {
        override fun b(host: com.bytedance.h.d_2): com.bytedance.als.g {
            val container = fragment.l()
            val listener = object : InfoStickerListener {
                override val onRotation: (Int) -> Unit = { index ->
                    fragment.editState.rotation = index
                    fragment.placeholder()
                }
                override val onPlace: (Int, InfoStickerModel) -> Unit = { index, sticker ->
                    fragment.editViewModel.cancelPendingTask()
                    fragment.editState.addSticker(index, sticker.centerX, sticker.centerY)
                    fragment.placeholder()
                }
                override val onScale: (Int, Float) -> Unit = { index, scale ->
                    fragment.editState.setScale(index, scale)
                    fragment.placeholder()
                }
                override val onTranslate: (Int, Float) -> Unit = { index, translate ->
                    fragment.editState.translate(index, translate)
                    fragment.placeholder()
                }
                override val onMove: (Float, Float) -> Unit = { _, _ ->
                    fragment.editViewModel.dismiss()
                }
                override val observe: com.bytedance.als.h<Boolean>
                    get() = fragment.callbacks.observeVisible()
                override val clearTaskIfNeeded: () -> Unit
                    get() = {
                        fragment.editViewModel.cancelPendingTask()
                    }
            }
            return InfoStickerPresenter(container, listener)
        }
    }

    /**
     * Runs later on the thread ThreadUtils posts to. It returns early when the scene check on the
     * fragment holds; otherwise it renders using the preview's render rect as read at run time. A
     * null stickerView throws at that point.
     */
    private class TagRenderTask(private val tagView: TagStickerView, private val fragment: StickerEditFragment) : Function0<Unit> {
        override fun invoke() {
            if (com.bytedance.scene.ktx.a_2.a(fragment)) {
                return
            }
            fragment.tagApi?.renderTag(tagView, fragment, fragment.stickerView!!.renderRect)
        }
    }

    companion object
}

/**
 * Always yields 0. It is passed as the index supplier of the StickerTypeHandler in
 * stickerController.
 */
internal object ZeroIndexProvider : Function0<Int> {
    override fun invoke(): Int {
        return 0
    }
}

/**
 * Orders by StickerItem.subLayer, ascending. Any element that is not a StickerItem throws
 * ClassCastException.
 */
internal class StickerSubLayerComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as StickerItem).subLayer, (b as StickerItem).subLayer)
    }
}

/**
 * Same ordering for InfoStickerModel.subLayer, used to sort info stickers before they are
 * restored.
 */
internal class InfoStickerSubLayerComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as InfoStickerModel).subLayer, (b as InfoStickerModel).subLayer)
    }
}
