/*
 * Drives a ViewPager of per-image edit scenes and switches it between preview and edit looks.
 * setViewPager must run first, because showMediaList, pagerAdapter and the page handlers all read
 * the lateinit pager. When a page is selected, every other cached scene is hidden and the selected
 * one is shown. After that, showMedia runs for each item; it starts that item's pending asyncTask
 * and then clears it. onEnterPreview queues the current item's transformed temp bitmap for a
 * background JPEG save, and the continuation on the UI thread saves again if a newer bitmap
 * arrived meanwhile.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import bolts.Continuation
import bolts.Task
import com.bytedance.ApiLookup
import com.bytedance.lifecycle.AlsLogic
import com.bytedance.lifecycle.LifecycleLogic
import com.bytedance.gesture.layout.CardStackHost
import com.bytedance.host.Host
import com.bytedance.host.HostOwner
import com.bytedance.lighten.core.Lighten
import com.bytedance.scene.group.b_2
import com.ss.android.ugc.aweme.image.ImageItem
import com.ss.android.ugc.aweme.image.ImageSaveMode
import com.ss.android.ugc.aweme.utils.MainThreadHelper.postOnMainThread
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.ui.EditCallback
import com.ss.android.ugc.sicily.publish.edit.ui.adapter.ImagesEditPagerSceneAdapter
import com.ss.android.ugc.sicily.publish.edit.utils.MediaPathHelper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Callable

/**
 * Serves as its own PreviewView and, through getLogic, as its own AlsLogic. The constructor's
 * group, fetcher and callback are passed unchanged to the adapter built in showMediaList.
 */
class ImagesEditScene(
    private val sceneHost: Host,
    val sceneGroup: b_2,
    val imageFetcher: CardStackHost,
    val previewCallback: EditCallback
) : LifecycleLogic(), HostOwner, PreviewView {

    /**
     *   PreviewView
     */
    fun getHost(): PreviewView = this

    override fun getSceneHost(): Host = sceneHost

    /**
     * Set only in setViewPager; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pager: ViewPager
    /**
     * Created and registered on each setViewPager call, so calling it twice on the same pager adds
     * two listeners.
     */
    lateinit var pageListener: ViewPager.OnPageChangeListener

    /**
     * refresh and dismiss expect its first child to be the TextView that showToolbar adds. While
     * it is null, both leave the hint alone.
     */
    private var hintContainer: LinearLayout? = null
    /**
     * onEnterPreview indexes this with pager.currentItem, so it must keep the same order as the
     * adapter's pages.
     */
    private lateinit var items: List<ImageItem>
    private lateinit var dataModel: CreationModel

    override fun setViewPager(viewPager: ViewPager) {
        pager = viewPager
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Order matters: other scenes are hidden before the selected one is shown, so
            // afterwards only scenes at this position stay visible. The pending task of every item
            // runs, not only the selected one.
            override fun onPageSelected(position: Int) {
                pagerAdapter.selectedPosition = position
                deactivatePagesExcept(position)
                activatePagesAt(position)
                items.forEach { showMedia(it) }
                refreshPreviews()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Starting a drag always returns the pager to preview look.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    refresh()
                }
            }
        }
        viewPager.addOnPageChangeListener(pageListener)
    }

    override fun showToolbar(container: LinearLayout) {
        this.hintContainer = container

        val context = container.context
        // Added with no text; refresh and dismiss later fill it in as child 0.
        val textView = TextView(context).apply {
            textSize = 20f
            setTextColor(Color.WHITE)
        }
        container.addView(textView)
    }

    override fun showMediaList(mediaList: List<ImageItem>, data: CreationModel) {
        items = mediaList
        dataModel = data

        // Both caches are cleared before the new adapter is built, so its pages do not read images
        // cached earlier.
        Lighten.getCache().clearDiskCache()
        Lighten.getCache().clearMemoryCache()

        // The adapter gets a mutable copy of mediaList, but the callback looks items up by index
        // in the field. The scene is notified only if it still has a host when the presenter calls
        // back.
        pager.adapter = ImagesEditPagerSceneAdapter(mediaList.toMutableList(), sceneGroup, imageFetcher, previewCallback) { index, scene ->
            presenter.setCurrentEditImageBean(index to items[index]) {
                if (scene.sceneHost != null) {
                    scene.onCurrentMediaBeanChanged()
                }
            }
        }
        // ViewPager keeps one page on each side of the current page attached.
        pager.offscreenPageLimit = 1
    }

    /**
     * index is not used; only the list is swapped, in both the field and the adapter.
     */
    override fun showMediaListAt(
        mediaList: MutableList<ImageItem>,
        index: Int?
    ) {
        this.items = mediaList
        pagerAdapter.items = items
    }

    override fun showMedia(item: ImageItem) {
        // status trace; the text is built but not used
        "checkEditStatus: : ${item.editPath} : ${item.previewInfo.asyncTask?.name}"
        // PREVIEW_TO_BITMAP loads with show set to true, PREVIEW_TO_FILE with false, and
        // TEMP_BITMAP_TO_FILE saves the held temp bitmap. Null and any other mode do nothing.
        when (item.previewInfo.asyncTask) {
            ImageSaveMode.PREVIEW_TO_BITMAP -> {
                loadPreviewBitmap(item, true)
            }
            ImageSaveMode.PREVIEW_TO_FILE -> {
                loadPreviewBitmap(item)
            }
            ImageSaveMode.TEMP_BITMAP_TO_FILE -> {
                saveTempBitmap(item)
            }
            else -> {
            }
        }
        // Cleared right after dispatch, even when saveTempBitmap skipped because a save was
        // already running, so a later page change will not repeat it.
        item.previewInfo.asyncTask = null
    }

    /**
     * Stays true from construction until the first hideLoading, so showLoading leaves the pages
     * alone until then.
     */
    private var firstShow: Boolean = false
    init {
        firstShow = true
    }

    override fun getLogic(): AlsLogic = getHost()

    override fun showLoading() {
        if (!firstShow) {
            activatePagesAt(pager.currentItem)
        }
    }

    /**
     * Passing null hides every cached scene, the current one included.
     */
    override fun hideLoading() {
        deactivatePagesExcept(null)
        firstShow = false
    }

    /**
     * Gives null when no scene is cached for the current page.
     */
    override fun getCurrentScene(): StickerEditFragment? = pagerAdapter.sceneCache[pager.currentItem]

    /**
     *   util
     */

    fun getItems(): List<ImageItem> = items

    fun getDataModel(): CreationModel = dataModel

    /**
     * Looked up lazily on first use, with this object as owner.
     */
    val presenter: ImageEditContract by
    ApiLookup.lazyApi(this, ImageEditContract::class.java)

    /**
     * Casts on every read, so it throws if no adapter of this type is set yet; refresh and dismiss
     * check the type first instead.
     */
    val pagerAdapter: ImagesEditPagerSceneAdapter
        get() = pager.adapter as ImagesEditPagerSceneAdapter

    /**
     * Preview look: adapter items are activated, the background turns black and the hint reads
     * "preview".
     */
    override fun refresh() {
        if (pager.adapter is ImagesEditPagerSceneAdapter) {
            (pager.adapter as ImagesEditPagerSceneAdapter).activateItems()
        }
        pager.setBackgroundColor(Color.BLACK)
        hintContainer?.run {
            if (getChildAt(0) is TextView) {
                val textView = getChildAt(0) as TextView
                textView.text = "preview"
            }
        }
    }

    /**
     * Edit look, the reverse of refresh: items are deactivated, the background is transparent and
     * the hint reads "edit".
     */
    override fun dismiss() {
        if (pager.adapter is ImagesEditPagerSceneAdapter) {
            (pager.adapter as ImagesEditPagerSceneAdapter).deactivateItems()
        }
        pager.setBackgroundColor(Color.TRANSPARENT)
        hintContainer?.run {
            if (getChildAt(0) is TextView) {
                val textView = getChildAt(0) as TextView
                textView.text = "edit"
            }
        }
    }

    override fun onEnterPreview() {
        if (items.isEmpty()) {
            return
        }
        val item = items[pager.currentItem]
        // transformBitmap may return the same bitmap or a new one. For example, with old A: if it
        // returns B, A becomes peekBmp and is recycled; if it returns A, nothing is recycled.
        val temp = presenter.transformBitmap(item.previewInfo.tempBmp)
        val peekBmp = if (item.previewInfo.tempBmp != null && item.previewInfo.tempBmp != temp) {
            item.previewInfo.tempBmp
        } else null
        item.previewInfo.tempBmp = temp
        item.previewInfo.asyncTask = ImageSaveMode.TEMP_BITMAP_TO_FILE
        // Only the current page reloads now, and only when its sticker view still shows this item.
        pagerAdapter.sceneCache[pager.currentItem]?.run {
            this.stickerView?.run {
                if (data == item) {
                    loadPreview()
                }
            }
        }
        // Recycled only after tempBmp points at the new bitmap and the current view has reloaded.
        peekBmp?.recycle()
    }

    private fun activatePagesAt(position: Int) {
        pagerAdapter.sceneCache.forEach { (_, scene) ->
            if (scene.position == position && !scene.visible) {
                scene.setVisible(true)
            }
        }
    }

    private fun saveTempBitmap(item: ImageItem) {
        // isTempBmpSaving stops a second save of the same item while one is running. The
        // continuation clears the flag and drops tempBmp once that bitmap has been saved.
        if (item.previewInfo.tempBmp != null && !item.previewInfo.isTempBmpSaving) {
            item.previewInfo.isTempBmpSaving = true
            // Kept so the continuation can tell whether tempBmp was replaced while this save ran.
            val savedBmp = item.previewInfo.tempBmp
            Task.callInBackground(object : Callable<Unit> {
                override fun call() {
                    val originFilePath = item.originalImageInfo.originFilePathBeforeCheck
                    // The original file name without its extension must be a decimal number; for
                    // example, "3.jpg" gives 3. Any other name makes parseInt throw, which faults
                    // the task.
                    val index = Integer.parseInt(File(originFilePath).nameWithoutExtension)
                    val file = MediaPathHelper.createPreviewFile(
                        getDataModel().editContextModel.creationId,
                        index,
                        originFilePath
                    )

                    // Saved as JPEG at quality 25. check throws if saveBitmap returns false, which
                    // faults the task so that tempBmp is kept.
                    check(saveBitmap(savedBmp, file.parent!!, file.name, Bitmap.CompressFormat.JPEG, 25))
                    System.currentTimeMillis()
                    // previewPath is set on the background thread, and then the cached image for
                    // that file URI is evicted so the new file is loaded.
                    item.previewInfo.previewPath = file.absolutePath
                    Lighten.getCache().evictFromCache(Uri.fromFile(File(item.previewInfo.previewPath)))
                }
            }).continueWith(object : Continuation<Unit, Unit> {
                // Runs on the UI thread whether the call succeeded or faulted.
                override fun then(task: Task<Unit>) {
                    item.previewInfo.run {
                        isTempBmpSaving = false
                        // tempBmp is dropped only after a successful save of this same bitmap.
                        if (!task.isFaulted && tempBmp === savedBmp) {
                            tempBmp = null
                        }
                    }
                    // For example, if A is being saved and B arrives meanwhile, this call saves B
                    // next.
                    if (item.previewInfo.tempBmp != null && item.previewInfo.tempBmp !== savedBmp) {
                        saveTempBitmap(item)
                    }
                    refreshPreviews()
                }
            }, Task.UI_THREAD_EXECUTOR)
        }
    }

    /**
     * Returns true only when the stream opened and compress and flush threw nothing; compress's
     * own Boolean result is not checked.
     */
    fun saveBitmap(
        bitmap: Bitmap?,
        dir: String,
        fileName: String,
        format: Bitmap.CompressFormat,
        quality: Int
    ): Boolean {
        // Returns false without writing unless external storage is MEDIA_MOUNTED, whatever dir is.
        val sdStatus: String = Environment.getExternalStorageState()
        if (sdStatus != Environment.MEDIA_MOUNTED) {
            return false
        }
        var os: FileOutputStream?
        var file = File(dir)
        // The mkdirs result is not checked; if it fails, createNewFile or opening the stream then
        // fails and false is returned.
        if (!file.exists()) {
            file.mkdirs()
        }
        val filePath = "$file/$fileName"
        file = File(filePath)
        // An existing file is kept and overwritten by the stream.
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
                return false
            }
        }
        var ret = false
        os = null
        try {
            os = FileOutputStream(file)
            // A null bitmap throws here; the exception is caught and the method returns false.
            bitmap!!.compress(format, quality, os)
            os.flush()
            ret = true
        } catch (e: Exception) {
        } finally {
            // Errors on close are swallowed, so a ret already set to true stays true.
            try {
                if (os != null) {
                    os.close()
                }
            } catch (e: Exception) {
            }

        }
        return ret
    }

    /**
     * null hides every scene; otherwise scenes at except keep their current visibility.
     */
    private fun deactivatePagesExcept(except: Int?) {
        pagerAdapter.sceneCache.forEach { (_, scene) ->
            if (except == null || scene.position != except) {
                if (scene.visible) {
                    scene.setVisible(false)
                }
            }
        }
    }

    private fun loadPreviewBitmap(item: ImageItem, show: Boolean = false) {
        // The loaded bitmap becomes the item's tempBmp. Every cached StickerEditFragment whose
        // sticker view shows this item then reloads its preview.
        presenter.loadMedia(item, show) { bitmap ->
            item.previewInfo.tempBmp = bitmap

            val fetchScene = pagerAdapter.sceneCache.filter {
                it.value is StickerEditFragment && (it.value as StickerEditFragment).stickerView != null &&
                    (it.value as StickerEditFragment).stickerView?.data == item
            }

            // Each reload is posted to the main thread separately.
            fetchScene.forEach {
                postOnMainThread {
                    (it.value as StickerEditFragment).stickerView?.loadPreview()
                }
            }
        }
    }

    private fun refreshPreviews() {
    }
}
