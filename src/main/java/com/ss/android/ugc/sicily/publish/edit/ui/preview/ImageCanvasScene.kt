/*
 * Shows one album image on a SurfaceView through an editor session borrowed from VEImagePool, then
 * lays that image's stickers over it. bindItem records the item, index and callback, and runs
 * loadMediaItem on the UI or background executor; if setupSurface has not yet acquired a session,
 * it stores the request so setupSurface can replay it. When loading completes, onCanvasReady fits
 * the image to the canvas width, applies the stickers, and then on the main thread reports sizes
 * and runs the callback. The canvas size comes from a(width, height) and must be non-zero before
 * fit runs. The geometry helpers convert view coordinates for the editor by flipping y against
 * canvasHeight.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import bolts.Task
import com.bytedance.h.d_2
import com.ss.android.ugc.asve.c.MainThreadRunner
import com.ss.android.ugc.aweme.editSticker.text.template.TextTemplateStickerModel
import com.ss.android.ugc.aweme.image.ImageItem
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.app.AppContextHolder
import com.ss.android.ugc.sicily.common.utils.ApmReporter
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.VideoEditState
import com.ss.android.ugc.sicily.publish.edit.bean.ScaleRectF
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.util.JsonParamBuilder
import com.ss.android.ugc.sicily.publish.edit.preview.PreviewViewModel
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferCache
import com.ss.android.ugc.sicily.publish.edit.ui.ImageBufferData
import com.ss.android.ugc.sicily.publish.edit.ui.ImageEditingActivity
import com.ss.android.ugc.sicily.publish.edit.utils.StickerModelConverter
import com.ss.android.ugc.sicily.publish.edit.pool.VEImagePool
import com.ss.android.ugc.sicily.publish.edit.pool.VEImageWrap
import com.ss.android.ugc.sicily.publish.edit.viewmodel.EditState
import com.ss.android.ugc.sicily.publish.edit.viewmodel.EditViewModel
import com.ss.android.ugc.tools.sticker.info.InfoStickerModel
import com.ss.android.vesdk.ar
import com.ss.android.vesdk.y
import java.util.concurrent.Callable

/**
 * Scene that owns one preview canvas; the host passed in is returned unchanged by l().
 */
class ImageCanvasScene(
    publishData: CreationModel,
    resourceLoader: com.bytedance.b.a.a.k,
    host: d_2) : com.bytedance.scene.group.b_2(), com.bytedance.h.a_2, com.bytedance.jedi.arch.a_2, ar.a_2 {
    override fun l(): d_2 {
        return this.host
    }

    val publishData: CreationModel

    /**
     * Key used both to acquire and to release the pooled editor session; empty when the activity
     * is not an ImageEditingActivity or has no session id.
     */
    val activityPath: String by lazy {
        (activity as? ImageEditingActivity)?.sessionId ?: ""
    }
    private var currentItem: ImageItem? = null
    /**
     * Album index of the shown image; stays -1 until bindItem runs, and observers compare incoming
     * event indices against it.
     */
    private var currentIndex : Int = -1

    var padding = intArrayOf(0, 0, 0, 0)
    var canvasRect: RectF? = null
    var orientation = 0
    private var rootView: ViewGroup? = null
    private var surfaceView: SurfaceView? = null
    private val previewModel = com.bytedance.b_2.a(this, PreviewViewModel::class.java)

    private val editViewModel by lazy(LazyThreadSafetyMode.NONE) {
        com.bytedance.jedi.arch.r.a(com.bytedance.scene.ktx.a_2.c(this)).a(EditViewModel::class.java)
    }
    private val canvasViewModel by com.bytedance.b_2.a(this, PreviewView::class.java)

    /**
     * Copied from the session's firstUse flag in setupSurface and cleared on the first load, so
     * only one load takes the first-use branch.
     */
    private var needsInit = true
    lateinit var editor : y
    var editSession: VEImageWrap? = null
    /**
     * Image height after fit scales it, passed with canvasHeight to onCanvasSizeChanged.
     */
    var renderedHeight = 0

    private val resourceLoader: com.bytedance.b.a.a.k
    /**
     * Stays false until the first D() call, so editor.a() runs only from the second call on.
     */
    private var wasResumed = false
    /**
     * Set when an adjustment result reloads the image, and cleared after onCanvasReady has
     * notified both view models.
     */
    private var needsReload = false
    private var isLooping = false
    private var canvasWidth = 0
    private var canvasHeight = 0
    private val host: d_2
    /**
     * Callback of the latest bindItem; a finished load whose callback differs from it is ignored
     * as stale.
     */
    private var lastCallback: (() -> Unit)? = null
    /**
     * Callback kept while no editor session exists, replayed by setupSurface.
     */
    private var pendingCallback: (() -> Unit)? = null
    private var hasPendingEdit = false
    private var hasReportedRender = false

    init {
        this.resourceLoader = resourceLoader
        this.publishData = publishData
        this.host = host
    }

    companion object

    override fun e(bundle: Bundle?) {
        super.e(bundle)
        bindObservers()
    }

    private fun bindObservers() {
        // Replaces the current item's file path and adjust info with the result, then reloads with
        // the last callback; results for other indices, or with a null a() or no current item, are
        // dropped.
        a(getEditViewModel(), EditState::imageAdjustResult) { _, value ->
            value?.b?.let { (index, path, info) ->
                if (index == currentIndex) {
                    if (value.a() == null)
                        return@let
                    if (currentItem == null)
                        return@let
                    // only the image shown by this scene is updated
                    currentItem!!.originalImageInfo.filePath = path
                    currentItem!!.imageAdjustInfo = info
                    needsReload = true
                    loadMediaItem(currentItem!!, lastCallback)
                }
            }

        }

        // Refreshes stickers only when the event's index equals the shown index.
        a(getEditViewModel(), EditState::stickerRefreshEvent) { _, value ->
            value?.b?.let {
                if(currentIndex == it){
                   getCanvasViewModel().bind()?.refresh()
                }
            }
        }

        // Answers any size request with the size last received in a(width, height), which is 0x0
        // before the surface reports it.
        a(getEditViewModel(), EditState::surfaceSizeRequest) { _, _ -> getEditViewModel().updateSurfaceSize(Pair(canvasWidth.toFloat(),canvasHeight.toFloat()))}
    }

    private fun getEditViewModel(): EditViewModel {
        return editViewModel
    }
    private fun getCanvasViewModel(): PreviewView {
        return canvasViewModel
    }

    private fun getEditorItemOf(path: String): ImageBufferData {
        return ImageBufferCache.getBufferData(path)
    }

    private fun isEditCached(path: String): Boolean {
        return ImageBufferCache.isCached(path)
    }

    private fun hashEditPath(path: String): Int {
        return com.bytedance.common.utility.b_2.a(path)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        rootView = inflater.inflate(R.layout.ve_image_preview, container, false) as ViewGroup
        surfaceView = rootView?.findViewById(R.id.canvas)
        // The session and editor are bound here, so every editor use depends on onCreateView
        // having run.
        setupSurface(surfaceView!!)
        return rootView!!
    }

    private fun setupSurface(surfaceView: SurfaceView) {
        // A session is borrowed from the pool per activityPath and returned in s().
        editSession = VEImagePool.acquire(activityPath)
        isLooping = editSession?.firstEnterLoad ?: false
        editSession?.let{
            editor = it.veImage
            editor.a(surfaceView, this)
            needsInit = it.firstUse
        }
        // Replays a bindItem that arrived before the session existed, using the stored index and
        // pending callback on the UI thread path.
        if(hasPendingEdit){
            currentItem?.let {
                bindItem(it,currentIndex,false,pendingCallback)
            }
            hasPendingEdit = false
        }
    }

    /**
     * Records the request first, so a late completion from an earlier bind sees a different
     * lastCallback and skips onCanvasReady.
     */
    fun bindItem(image: ImageItem, currentlyShownIndex: Int, skipCache: Boolean, callback: (() -> Unit)?) {
        currentItem = image
        this.currentIndex = currentlyShownIndex
        lastCallback = callback
        // without an editor session the load is postponed until the surface is set up
        if (editSession == null) {
            hasPendingEdit = true
            pendingCallback = callback
            return
        }
        // skipCache only chooses the executor: true loads on the UI thread, false on a background
        // thread.
        Task.call(Callable {
            loadMediaItem(image, callback)
        }, if (skipCache) Task.UI_THREAD_EXECUTOR else Task.BACKGROUND_EXECUTOR)
    }

    /**
     * Builds the rect from loadEditRect's a and c points and its i value; without an editor or
     * rect it is all zeros, so width and height are 0 too.
     */
    fun getScaledRect(): ScaleRectF {
        return loadEditRect()?.run {
            ScaleRectF(a.a, a.b, c.a, c.b, i)
        } ?: ScaleRectF(0f, 0f, 0f, 0f, 0f)
    }

    private fun loadMediaItem(item: ImageItem, callback: (() -> Unit)?) {
        val editPath = item.editPath
        // orientation is set to the hash of the edit path and passed to the editor with it.
        orientation = hashEditPath(editPath)
        // First-use loads complete through y.c_2 and later loads through y.d_2; within each, a
        // cached path passes the cached buffer path and size, and an uncached one passes only the
        // edit path.
        if (needsInit) {
            needsInit = false
            if (!isEditCached(editPath)) {
                editor.a(editPath, orientation, object : y.c_2 {
                    override fun af_() {
                        if (callback == lastCallback) {
                            onCanvasReady(callback)
                        }
                    }
                })
            } else {
                val normSize = getEditorItemOf(editPath)
                editor.a(normSize.bufferPath, editPath, normSize.width, normSize.height, orientation, object : y.c_2 {
                    override fun af_() {
                        if (callback == lastCallback) {
                            onCanvasReady(callback)
                        }
                    }
                })
            }
        } else {
            if (!isEditCached(editPath)) {
                editor.a(item.editPath, orientation, object : y.d_2 {
                    override fun ag_() {
                        if (callback == lastCallback) {
                            onCanvasReady(callback)
                        }
                    }
                })
            } else {
                val normSize = getEditorItemOf(editPath)
                editor.a(normSize.bufferPath, editPath, normSize.width, normSize.height, orientation, object : y.d_2 {
                    override fun ag_() {
                        if (callback == lastCallback) {
                            onCanvasReady(callback)
                        }
                    }

                })
            }
        }
    }

    /**
     * Both early returns skip the callback, so a caller waiting on it is not notified when the
     * scene has no activity or view.
     */
    private fun onCanvasReady(callback: (() -> Unit)?) {
        if (activity == null)
            return
        // The render time is reported at most once per scene, and only when index 0 is shown.
        if (currentIndex == 0 && !hasReportedRender) {
            reportRenderTime()
            hasReportedRender = true
        }
        if (view == null){
            return
        }
        // Zero padding makes canvasRect the full canvas, which fit then uses as the target; it
        // stays null while the canvas size is 0.
        setPadding(0, 0, 0, 0)
        fit(ScaleMode.FIT_WIDTH, 0f, canvasRect, false, null, false)

        applyStickers(false)
        editor.e()
        // The reload notices and size report go to the main thread; needsReload is cleared only
        // after both view models see it, and the callback runs last.
        MainThreadRunner.runOnMainThread {
            notifySize()
            if (needsReload) {
                getEditViewModel().notifyImageReloaded()
            }

            if (needsReload) {
                getCanvasViewModel().onImageReloaded()
                getCanvasViewModel().bind()?.updateImageRect(getScaledRect())
            }
            needsReload = false
            callback?.invoke()
        }
    }


    /**
     * Each sticker's veIndex is overwritten with the index returned for its type; types other than
     * 0, 11 and 12 are left as they are.
     */
    private fun applyStickers(flush: Boolean) {
        // The lookup is skipped when currentIndex is at or past the album size.
        if (currentIndex < publishData.imageAlbumData.imageAlbumItems.size) {
            val item: ImageItem = publishData.imageAlbumData.imageAlbumItems[currentIndex]
            for (model in item.stickerInfo.stickers) {
                when (model.type) {
                    0 -> {
                        model.veIndex = addSticker(StickerModelConverter.toInfoStickerModel(model))
                    }
                    11 -> {
                        model.veIndex = updateSticker(StickerModelConverter.toInfoStickerModel(model))
                    }
                    12 -> {
                        model.veIndex = placeTextTemplate(StickerModelConverter.toTextTemplateModel(model))
                    }
                }
            }
        }
        if (flush) {
            editor.e()
            editor.a()
        }
    }

    /**
     * Fits the current editor rect into moveRect: it scales by computeScale, moves the rect's
     * centre onto moveRect's centre, and rotates about that point.
     */
    private fun fit(mode: ScaleMode, rotation: Float, moveRect: RectF?, forceRefresh: Boolean, onRender: RenderCallback?, pushToEditor: Boolean) {
        // Reached only after a(width, height) has reported a non-zero size; otherwise it throws.
        if (canvasWidth == 0 || canvasHeight == 0) {
            throw RuntimeException("surface's width/height can not be 0")
        }

        val displayRect = getScaledRect()

        // At 90 or 270 degrees the rect is rotated about its centre, so width and height swap
        // before the scale is computed.
        if (Math.abs(rotation % 180) == 90f) {
            val degToMatrixRotation = Matrix()
            degToMatrixRotation.setRotate(rotation, displayRect.centerX(), displayRect.centerY())
            degToMatrixRotation.mapRect(displayRect)
        }

        val scale = computeScale(displayRect, moveRect!!, mode)
        applyTransform(scale, rotation, displayRect.centerX(), displayRect.centerY(),
                moveRect.centerX() - displayRect.centerX(),
                moveRect.centerY() - displayRect.centerY(), forceRefresh, onRender,
                pushToEditor)

        // The item's size is read back from the editor after the transform, not computed from the
        // scale.
        currentItem?.width = getScaledRect().width().toInt()
        currentItem?.height = getScaledRect().height().toInt()

        // For example, a rect 500 high at scale 2.16 gives renderedHeight 1080.
        renderedHeight = (displayRect.height() * scale).toInt()
    }

    /**
     * For example, with src 1000x500 and dst 1080x1920, FIT_WIDTH and PHOTO_TEXT give 1080/1000 =
     * 1.08; FIT_CENTER also uses width (ratio 0.5625 < 2) giving 1.08; CENTER_CROP uses height,
     * 1920/500 = 3.84.
     */
    private fun computeScale(src: RectF, dst: RectF, mode: ScaleMode): Float {
        val ratioSrc: Float = src.width() / src.height()
        val ratioDst: Float = dst.width() / dst.height()
        return if (mode === ScaleMode.PHOTO_TEXT || mode === ScaleMode.FIT_WIDTH) {
            dst.width() / src.width()
        } else {
            if ((ratioDst > ratioSrc) == (mode === ScaleMode.FIT_CENTER)) {
                dst.height() / src.height()
            } else {
                dst.width() / src.width()
            }
        }

    }

    /**
     * Returns the given bitmap only when editor.a(bitmap) yields 0; otherwise, or for null input,
     * it returns editor.d().
     */
    fun processBitmap(bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            val rotateResult = editor.a(bitmap)
            if (rotateResult != null && rotateResult.toInt() == 0) bitmap else editor.d()
        } else {
            editor.d()
        }
    }

    /**
     * Translate runs first, so rotate and scale use the pivot shifted by the same dx and dy.
     */
    private fun applyTransform(scale: Float, rotation: Float, pivotX: Float, pivotY: Float, dx: Float, dy: Float, forceRefresh: Boolean, onRender: RenderCallback?, pushToEditor: Boolean) {
        translateCanvas(dx, dy)
        rotateCanvas(
                rotation,
                pivotX + dx,
                pivotY + dy)
        scaleCanvas(
                scale,
                pivotX + dx,
                pivotY + dy)
        if (pushToEditor) {
            editor.a()
        }
    }

    /**
     * The angle is negated and pivot y is converted to canvasHeight minus y before reaching the
     * editor.
     */
    private fun rotateCanvas(angle: Float, pivotX: Float, pivotY: Float) {
        editor.a("rotation",
                -angle, pivotX, canvasHeight.toFloat() - pivotY)
    }

    private fun scaleCanvas(scale: Float, pivotX: Float, pivotY: Float) {
        editor.a(
                "scale", scale, scale, pivotX,  canvasHeight.toFloat() - pivotY)
    }

    /**
     * dy is negated, in line with the y flip used for the pivots.
     */
    private fun translateCanvas(dx: Float, dy: Float) {
        editor.a("translate",
                dx,  -dy)
    }

    /**
     * Converts a view point into a fraction of the image, measured from its centred left/top edge.
     * Example: canvasWidth 1080, image width 900 and x 540 give (540 - 90) / 900 = 0.5.
     */
    fun moveSticker(index: Int, x: Float, y: Float) {
        val adjustedX = (x - (canvasWidth - getScaledRect().width()) * .5f) / getScaledRect().width()
        val adjustedY = (y - (canvasHeight - getScaledRect().height()) * .5f) / getScaledRect().height()
        editor.b(
                index,adjustedX, adjustedY)
        editor.e()
        editor.a()
    }

    fun selectSticker(index: Int) {
        editor.a(index)
        editor.e()
        editor.a()
    }

    fun setStickerRotation(index: Int, angle: Float) {
        editor.b(index, angle)
    }

    fun setStickerScale(index: Int, scale: Float) {
        editor.a(index, scale)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun L() {
        super.L()
    }

    override fun D() {
        super.D()
        if(wasResumed){
            editor.a()
        }
        wasResumed = true
    }

    /**
     * The array is stored at once, but canvasRect is only rebuilt once the canvas size is known,
     * so with a zero size the previous canvasRect is kept.
     */
    private fun setPadding(l: Int, t: Int, r: Int, b: Int) {
        padding = intArrayOf(l, t, r, b)
        if (canvasWidth != 0 && canvasHeight != 0) {
            canvasRect = RectF(
                    l.toFloat(), t.toFloat(),
                    (canvasWidth - r).toFloat(),
                    (canvasHeight - b).toFloat())
        }
    }

    /**
     * The index returned by the editor is stored on the model before placement and is also
     * returned.
     */
    private fun addSticker(model: InfoStickerModel): Int {
        model.index = editor.a(model.path, model.extras)
        addSticker(model, model.index)
        return model.index
    }

    private fun addSticker(model: InfoStickerModel, index: Int) {
        model.index = index
        // Uses the same centred-fraction conversion as moveSticker, then applies scale, rotation
        // and sub-layer at that index.
        val scaleFactorX = (model.centerX - (canvasWidth - getScaledRect().width()) * .5f) * 1f / getScaledRect().width()
        val scaleFactorY = (model.centerY - (canvasHeight - getScaledRect().height()) * .5f) * 1f / getScaledRect().height()
        editor.b(
                model.index, scaleFactorX, scaleFactorY)
        editor.a(
                model.index, model.scale)
        editor.b(
                model.index, model.rotation)
        editor.b(
                model.index, model.subLayer)
    }

    /**
     * A negative index is returned without setting it on the model, applying params or updating
     * the layer.
     */
    private fun placeTextTemplate(model: TextTemplateStickerModel): Int {
        val index = editor.a(model.path, model.dependResJsonString)
        if(index >= 0) {
            model.index = index
            val param = model.toTextTemplateParam()
            editor.a(
                    index, param.toJsonString())
            VideoEditState.updateLayer(model.layer)
        }
        return index
    }

    /**
     * Position and size are passed as fractions of the scaled rect; a null result becomes -1, and
     * only non-negative indices get placed.
     */
    private fun updateSticker(model: InfoStickerModel): Int {
        val result = editor.b(
                model.path, model.centerX / getScaledRect().width(), model.centerY / getScaledRect().height(),
                model.width / getScaledRect().width(), model.height / getScaledRect().height())
        val index = result ?: -1
        if (index >= 0) {
            addSticker(model, index)
        }
        return index
    }

    override fun a(p0: SurfaceHolder) {
    }

    override fun U() {
    }

    private fun notifySize() {
        getCanvasViewModel().bind()?.onCanvasSizeChanged(canvasHeight, renderedHeight)
    }

    /**
     * Records the surface size that fit, setPadding and the coordinate flips depend on, and
     * mirrors it to the monitor and publishData.
     */
    override fun a(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        VideoTagPlayFirstFrameMonitor.setCanvasHeight(canvasHeight)
        VideoTagPlayFirstFrameMonitor.setCanvasWidth(canvasWidth)
        publishData.mVideoCanvasWidth = width
        publishData.mVideoCanvasHeight = height
    }

    // re-orders the corner points so that they follow the rect's rotation in quarter turns
    private fun rotateEditRect(rect: com.ss.android.vesdk.bean.a_2): com.ss.android.vesdk.bean.a_2 {
        // For example, i = -270 gives -3 % 4 = -3, then +4 = 1 quarter turn; 450 gives 5 % 4 = 1.
        var quarterTurns = (rect.i / 90 % 4).toInt()
        if (quarterTurns < 0) {
            quarterTurns += 4
        }
        when (quarterTurns) {
            1 -> {
                val xLeftTop = rect.a
                val xLB = rect.h
                val xPivot = rect.f.a
                rect.a = rect.d
                rect.d = rect.c
                rect.c = rect.b
                rect.b = xLeftTop
                rect.h = rect.g
                rect.g = xLB
                rect.f.a = rect.f.b
                rect.f.b = xPivot
            }
            // A half turn swaps a with c and b with d and leaves h, g and f unchanged.
            2 -> {
                val left = rect.a
                val top = rect.b
                rect.a = rect.c
                rect.c = left
                rect.b = rect.d
                rect.d = top
            }
            3 -> {
                val xLeftTop = rect.a
                val xLB = rect.h
                val xPivot = rect.f.a
                rect.a = rect.b
                rect.b = rect.c
                rect.c = rect.d
                rect.d = xLeftTop
                rect.h = rect.g
                rect.g = xLB
                rect.f.a = rect.f.b
                rect.f.b = xPivot
            }
        }
        return rect
    }

    private fun loadEditRect(): com.ss.android.vesdk.bean.a_2? {
        // Returns null until setupSurface has assigned the editor.
        if (!::editor.isInitialized) return null
        val editRect = editor.a()
        if (editRect != null) {
            // rotate according to 'rot' of edit rect
            rotateEditRect(editRect)
            // Each listed point's y is flipped against canvasHeight, e.g. 300 on a 1920 canvas
            // becomes 1620, and the angle changes sign to match.
            editRect.a.b = canvasHeight - editRect.a.b
            editRect.b.b = canvasHeight - editRect.b.b
            editRect.d.b = canvasHeight - editRect.d.b
            editRect.c.b = canvasHeight - editRect.c.b
            editRect.e.b = canvasHeight - editRect.e.b
            editRect.i = -editRect.i
            return editRect
        }
        return null
    }

    /**
     * Centres the image on the screen, e.g. screen 1920 and image 1200 give 360; a missing,
     * non-positive or taller-than-screen image gives 0.
     */
    fun getTopOffset(): Int {
        val canvasHeight = ScreenUtils.getScreenHeight(AppContextHolder.getContext())
        val imageHeight = editor.a()?.g?.toInt() ?: 0
        if (imageHeight <= 0 || canvasHeight <= 0 || canvasHeight < imageHeight) {
            return 0
        }
        return (canvasHeight - imageHeight) / 2
    }

    /**
     * Returns the session to the pool under the same key used to acquire it, then detaches the
     * surface view from its parent.
     */
    override fun s() {
        super.s()
        editor.b()
        editSession?.let {
            VEImagePool.release(activityPath,it)
        }
        val parent = surfaceView?.parent as ViewGroup
        parent.removeView(surfaceView)
    }

    private fun reportRenderTime(){
       // Both values come from the launching intent and default to 0 when the activity or intent
       // is missing.
       val coldStartTime =  if(activity != null && activity.intent != null )
           activity.intent.getLongExtra("extra_start_enter_edit_page", 0) else 0L
        val compileTime = if(activity != null && activity.intent != null)
            activity.intent.getLongExtra("extra_import_compile_cost_time", 0)  else 0L
        val startTime = coldStartTime
        val endTime =  System.currentTimeMillis()
        val diffTime =  endTime - startTime
        // The event is sent only when a start time was passed, so diffTime is measured from a real
        // start.
        if(coldStartTime > 0){
            ApmReporter.instance.reportEvent("sicily_edit_page_render_time", null, null, JsonParamBuilder.create().put("totaltime",diffTime).put("process_time",compileTime).put("is_fast_import",publishData.editImportModel.isFastImportForLog).put("segment_count",publishData.segmentCounts()).toJsonObject())
        }
    }

    /**
     * computeScale gives FIT_WIDTH and PHOTO_TEXT the same width ratio; the other two choose by
     * aspect ratio.
     */
    enum class ScaleMode {
        FIT_CENTER, CENTER_CROP, PHOTO_TEXT,
        FIT_WIDTH
    }

    interface RenderCallback
}
