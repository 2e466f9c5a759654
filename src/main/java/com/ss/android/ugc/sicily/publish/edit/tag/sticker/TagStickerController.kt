/*
 * Manages tag stickers laid over the images of an image-group editor. It creates TagStickerView
 * instances, adds them to per-image container views, and places each one from the normalized
 * position stored in its interact struct. Positions move both ways: layoutTagView turns the stored
 * ratios into pixels against a scale rect, and updateStickerStruct turns the view's current pixel
 * position back into ratios and writes them into the struct. The presenter supplies the current
 * image index, scale rect, container view and tag requests, and a panel callback checks total and
 * per-image limits before adding a tag. An inner gesture listener registered on a card stack sends
 * touches only to stickers on the current image and hides or restores the preview settings around
 * a drag.
 */
package com.ss.android.ugc.sicily.publish.edit.tag.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.gesture.layout.CardItem
import com.bytedance.gesture.layout.CardStackHost
import com.bytedance.host.Host
import com.ss.android.ugc.aweme.base.utils.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.preview.PreviewController
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.sicily.publish.R
import com.ss.android.ugc.sicily.publish.data.CreationModel
import com.ss.android.ugc.sicily.publish.edit.bean.ImageGroupFrameItem
import com.ss.android.ugc.sicily.publish.edit.bean.ImageGroupFramesViewModel
import com.ss.android.ugc.sicily.publish.edit.tag.TotalTagLimit
import com.ss.android.ugc.sicily.publish.edit.tag.PerImageTagLimit
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagListResponse
import com.ss.android.ugc.sicily.publish.edit.tag.api.TagEditor
import com.ss.android.ugc.sicily.publish.edit.tag.data.TagListData
import com.ss.android.ugc.sicily.publish.edit.tag.presenter.ResultCallback2
import com.ss.android.ugc.sicily.publish.edit.tag.widget.bubble.TagStickerView
import com.ss.android.ugc.sicily.publish.edit.tag.widget.panel.TagStickerPanel
import com.ss.android.ugc.sicily.publish.edit.ui.StickerEditController
import com.ss.android.ugc.sicily.publish.edit.ui.preview.StickerEditFragment
import com.ss.android.ugc.sicily.publish.edit.utils.StickerTrackUtils
import com.ss.android.ugc.sicily.publish.edit.view.BorderLine
import com.ss.android.ugc.sicily.publish.edit.view.StickerBaseView
import com.ss.android.ugc.sicily.publish.interact.InteractStickerUtils
import com.ss.android.ugc.sicily.publish.interact.NormalTrackTimeStamp
import com.ss.android.ugc.sicily.publish.utils.CustomToast
import com.ss.android.ugc.tools.sticker.util.DisplayUtilsKt.getScreenWidth
import com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.util.ListUtils2
import com.ss.android.ugc.tools.utils.gesture.MoveEvent
import com.ss.android.ugc.tools.utils.gesture.TouchEvent
import com.ss.android.ugc.sicily.gateway.sicily.TagInteractionStickerStruct
import java.util.HashMap
import java.util.LinkedList
import kotlin.math.min

/**
 * The context is used for toasts, the input method and screen size; hideKeyboard casts it to
 * Activity, so it must be an Activity when that is called.
 */
class TagStickerController(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private val publishData: CreationModel,
        private val callback: Host
) : StickerEditController() {
    private var previewController: PreviewController? = null
    private var presenter: TagEditor<TagListData, TagListResponse>? = null
    /**
     * Set by onScroll when a current-image sticker consumes a scroll, and cleared in onUp after
     * that sticker's struct is updated.
     */
    private var needsRelayout = false//拖动过标签后置为 true
    /**
     * Looked up by the current container in createTagSticker so a new sticker can be given that
     * container's border line before it is added.
     */
    private val borderLines = HashMap<FrameLayout, BorderLine>()//key: 容器布局, value: 对应的 BorderLine
    /**
     * The panel's callback gets the chosen tag struct. The total check uses >= on existing tags,
     * while the per-image check uses > because countMatchingTags already counts the tag about to
     * be added: with a per-image max of 5, four existing tags give 5, which passes, and five give
     * 6, which shows the toast.
     */
    val panel: TagStickerPanel by lazy {//延迟创建
        TagStickerPanel(
                context, this, callback
        ) {
            when {
                countTagViews() >= TotalTagLimit.getMaxCountTotal() -> {//标签总数超过最大值
                    context.let {
                        val prompt = it.getString(R.string.tag_total_count_exceed_prompt)
                        // The limit is formatted into the prompt string so the toast shows the
                        // actual maximum.
                        CustomToast.makeLongText(it, String.format(prompt, TotalTagLimit.getMaxCountTotal())).show()
                    }
                }
                countMatchingTags() > PerImageTagLimit.getMaxCountPerImage() -> {//每张图标签总数超过最大值
                    context.let {
                        val prompt = it.getString(R.string.tag_each_count_exceed_prompt)
                        CustomToast.makeLongText(it, String.format(prompt, PerImageTagLimit.getMaxCountPerImage())).show()
                    }
                }
                else -> addTagSticker(it)//添加标签
            }
        }
    }
    /**
     * Recommended-tag responses keyed by the current image uri from currentTagName; cacheTag
     * stores only the first non-empty response per key.
     */
    private val cachedTags = HashMap<String, TagListResponse>()
    /**
     * Starts true; showPreviewOnce and setPreviewHidden each act only when this flag changes, so
     * repeated calls do not call showSetting again.
     */
    private var previewShown = true
    /**
     * Reads the presenter's maxCount as the selected image index; it is null when no presenter is
     * set.
     */
    val currentImageIndex: Int?//当前选中的图片序号
        get() = presenter?.maxCount
    val tagViewsList: List<TagStickerView>? //所有标签View列表
        get() {
            // Returns a copy of stickerViews. The as? cast cannot check element types at runtime,
            // so it yields a list, not null, whenever the copy succeeds.
            return stickerViews.toList() as? List<TagStickerView>
        }
    val currentTagName: String//当前图片的 uri, 用作标签缓存的 key
        get() {
            // Returns "" when the frame list is null or empty, the index is null, or the index is
            // out of range (three frames with index 3 gives ""). cacheTag and prefetchRecommendTag
            // skip empty keys.
            val allTags = tagBean.frames.value as List<ImageGroupFrameItem>?
            if (ListUtils2.isEmpty(allTags)) {
                return ""
            }
            return currentImageIndex.let {
                when {
                    it == null -> ""
                    it >= allTags!!.size -> ""
                    else -> allTags!![it].uri
                }
            }
        }
    /**
     * Activity-scoped ViewModel, so every component using the same activity sees the same frames;
     * stickerContext must be a FragmentActivity or the cast throws.
     */
    private val tagBean: ImageGroupFramesViewModel by lazy {//延迟创建ImageGroupFramesViewModel
        ViewModelProviders.of(stickerContext as FragmentActivity).get(ImageGroupFramesViewModel::class.java)
    }

    /**
     * Every sticker made through this controller is a TagStickerView that holds this controller
     * and the publish data, which is why the rest of the class casts stickers to TagStickerView.
     */
    override fun createStickerView(context: Context): StickerBaseView {
        return TagStickerView(context, null, 0, this, publishData)
    }

    /**
     * 添加一个带锚点的Tag标签
     */
    fun addTagSticker(struct: TagInteractionStickerStruct) {
        // createTagSticker works on currentSticker, so the new sticker has to be created first.
        createSticker(false)
        createTagSticker(struct)
    }

    /**
     * 由外部传递进来的 list, 依次创建并展示
     */
    fun setInteractStructs(list: List<InteractStickerStruct>) {
        // Existing tags are removed first, so calling this again replaces the list instead of
        // stacking duplicates.
        removeAllTagViews()
        list.forEach {
            createSticker(false)
            (currentSticker as TagStickerView).setInteractStruct(it)
        }
    }

    fun attachTagView(tagView: TagStickerView, frameItem: StickerEditFragment) {
        // If the fragment's view is not a ViewGroup, nothing is attached; attachTagViewToGroup
        // instead casts without a check and throws.
        val rootView = frameItem.view as? ViewGroup
        rootView?.let {
            if (tagView.parent != null) {//可能存在复用，需要先从原来的父View上将其移除，才能加到新的Parent上
                (tagView.parent as ViewGroup).removeView(tagView)
            }
            // The border line is handed over before the view is added so the sticker can use it as
            // soon as it is laid out.
            snapHelper?.let { tagView.setBorderLine(it) }
            rootView.addView(tagView)
            layoutTagView(tagView, frameItem.scaleRectF)
        }
    }

    /**
     * Same steps as attachTagView, but the caller supplies the layout rect instead of the
     * fragment's scaleRectF.
     */
    fun attachTagViewToGroup(tagView: TagStickerView, frameItem: StickerEditFragment, rectF: RectF) {
        val rootView = frameItem.view as ViewGroup
        tagView.also {
            if (tagView.parent != null) {//可能存在复用，需要先从原来的父View上将其移除，才能加到新的Parent上
                (tagView.parent as ViewGroup).removeView(tagView)
            }
            snapHelper?.let { brd ->
                tagView.setBorderLine(brd)
            }
            // add tagView
            rootView.addView(tagView)
            layoutTagView(tagView, rectF)
        }
    }

    /**
     * Places the view so its anchor point sits on the normalized position from its struct, mapped
     * into rectF, or into the full screen when rectF is null.
     */
    fun layoutTagView(tagView: TagStickerView, rectF: RectF?) {
        val borderLine = InteractStickerUtils.getTrackTimeStamp(tagView.interactStickerStruct)//获取位置信息
        //尚未 measure 时先手动 measure
        if (tagView.measuredHeight == 0) {
            // AT_MOST screen bounds give the view a size no larger than the screen, so
            // tagAnchorPoint can be read below.
            tagView.measure(
                    View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenHeight(context), View.MeasureSpec.AT_MOST)
            )
        }

        val offset = tagView.tagAnchorPoint//锚点偏移
        val relPointF = PointF(borderLine.x, borderLine.y)//获取该时间戳的XY值
        val pixelPointF = convertToPixel(relPointF, tagView, rectF)//转换为像素坐标
        val offsetX = offset.x
        val offsetY = offset.y
        // Example: rect left 0 and width 1080 with stored x 0.5 gives pixel x 540; an anchor
        // offset of 30 puts contentView.x at 510, so the anchor lands on 540.
        tagView.contentView.x = pixelPointF.x - offsetX
        tagView.contentView.y = pixelPointF.y - offsetY
        tagView.contentView.invalidate()
        // Lets the view react to the new content position after it is set.
        tagView.onContentMoved()
    }

    fun setPresenter(tagEditor: TagEditor<TagListData, TagListResponse>?) {
        presenter = tagEditor
        // This controller is registered as the presenter's listener, so a null presenter leaves no
        // listener set.
        presenter?.setListener(this)
    }

    fun setPreview(controller: PreviewController) {
        previewController = controller
    }

    fun showEditor(text: EditText, s: String) {
        text.apply {
            // setSelection moves the cursor to the end of the shortened text before the keyboard
            // is requested.
            val shortText = s.substring(0, min(s.length, 15))//最多截取 15 个字符
            setText(shortText)//放入编辑框
            setSelection(shortText.length)
            requestFocus()
        }
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(text
                , InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * 显示边框
     */
    fun showBorderLine(frameRectF: RectF, isSelected: Boolean = false) {
        //统一刷新当前TagSticker状态
        refreshCurrentSticker()
        // A local copy keeps the null check valid for the rest of the method.
        val p = presenter
        // Without a presenter or its view, neither the container nor the border is
        // changed.
        if (p == null || p.view == null) return
        // The presenter's view becomes the container; it must be a FrameLayout or the cast throws.
        container = p.view as FrameLayout
        // 更新 sticker 的 borderLine
        snapHelper = BorderLine(stickerContext, frameRectF, offsetX)
        stickerViews.forEach {
            (it as TagStickerView).setBorderLine(snapHelper)
        }
        // remove 旧的边框
        container.removeView(snapHelper)
        // addView appends, so the border is drawn above the container's other children.
        container.addView(snapHelper)
    }

    fun setContainer(fl: FrameLayout) {
        container = fl
    }

    /**
     * 刷新边框
     *
     * @see showBorderLine
     */
    fun refreshBorderLine(frameRectF: RectF, container: FrameLayout, index: Int, isSelectedItem: Boolean) {
        //统一刷新当前TagSticker状态
        refreshCurrentSticker()

        // 选中当前图片时,重新创建边框
        var typical = currentImageIndex
        // The border is rebuilt only for the selected item of the current image; otherwise the
        // previous snapHelper is reused.
        if (typical != null && typical == index && isSelectedItem) {
            snapHelper = BorderLine(stickerContext, frameRectF, offsetX)
        }
        if (snapHelper != null) {
            stickerViews.forEach {
                val index1 = (it as TagStickerView).position
                // Only stickers whose position equals this image index get the border, so tags on
                // other images keep theirs.
                if (index1 != null && index1 == index && isSelectedItem) {
                    it.setBorderLine(snapHelper)
                }
            }
            typical = currentImageIndex
            // The border is re-added to the given container only when this index is the current,
            // selected image.
            if (typical != null && typical == index && isSelectedItem) {
                container.let {
                    // remove 旧的边框
                    it.removeView(snapHelper)
                    it.addView(snapHelper)
                }
            }
        }
    }

    /**
     * 将内部手势监听注册到 CardStackHost
     */
    fun attachCardStack(cardStackHost: CardStackHost?) {
        cardStackHost?.let {
            // Each call adds a new card holding a fresh TagGestureListener; a null host does
            // nothing.
            val cardItem = CardItem(300
                    , null
                    , TagGestureListener()
            )
            it.addCard(cardItem)
        }
    }

    /**
     * 加载 Tag, 供外部调用
     */
    fun loadTags(isRefresh: Boolean, callback: ResultCallback2<TagListData>) {
        // Without a presenter nothing is requested and the callback is never invoked; the same
        // holds for the other request methods here.
        presenter?.loadUsers(isRefresh, callback)
    }

    /**
     * 请求推荐标签
     */
    fun requestWithCallback(callback: ResultCallback2<TagListResponse>) {
        // Searches with an empty keyword under the "recommend" scope to get recommended tags.
        presenter?.searchProducts("", "recommend", callback)
    }

    /**
     * 添加生命周期观察者
     */
    fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    /**
     * 加载 Tag(搜索关键字), 供外部调用
     */
    fun loadTagsByKeyword(keyword: String, isRefresh: Boolean, callback: ResultCallback2<TagListData>) {
        presenter?.searchUsers(keyword, isRefresh, callback)
    }

    override fun bindDeleteView(): InteractStickerStruct? {
        // Builds a new struct through buildStickerStruct with argument 19; createTagSticker then
        // fills in its image index and tag data.
        return super.buildStickerStruct(19)
    }

    /**
     * 更新运营组件坐标
     *
     * @param view 编辑单位, 因为 [TagStickerController] 中添加是 [TagStickerView], 所以可以直接强转
     * @param struct 运营组件数据
     * @return 更新后的运营组件数据
     */
    override fun updateStickerStruct(view: StickerBaseView, struct: InteractStickerStruct): InteractStickerStruct {
        val borderLineList = LinkedList<NormalTrackTimeStamp>()
        val borderLineBean = NormalTrackTimeStamp()
        val tagView = view as TagStickerView
        val offSet = tagView.tagAnchorPoint
        val offsetX = offSet.x
        val offsetY = offSet.y
        // The pixel point is currentSticker's content position plus the anchor offset of view.
        // Example: contentView.x 510 plus offset 30 gives 540, which becomes 0.5 in a rect at left
        // 0 with width 1080.
        val pixelX = currentSticker!!.contentView.x + offsetX
        val pixelY = currentSticker!!.contentView.y + offsetY
        val pixelPoint = PointF(pixelX, pixelY)//获取当前 sticker contentView 的XY值
        val relPointF = convertToNormalized(pixelPoint, tagView)
        borderLineBean.setX(relPointF.x)
        borderLineBean.setY(relPointF.y)
        //设置宽高
        val contentWidth = tagView.contentViewWidth//获取该contentView的宽
        val contentHeight = tagView.contentViewHeight
        // Width and height go through the same conversion, so they are stored as ratios of the
        // container too.
        val relPointWH = convertToNormalized(PointF(contentWidth, contentHeight), tagView)
        //取相对值
        borderLineBean.setWidth(relPointWH.x)
        borderLineBean.setHeight(relPointWH.y)
        borderLineList.add(borderLineBean)
        // The struct receives a list holding this one timestamp, carrying position and size.
        StickerTrackUtils.updateTrackList(struct, borderLineList)
        return struct
    }

    /**
     * Maps pixels to container ratios using the presenter's scale rect, or the full screen with
     * origin 0 when there is none. Example: left 100, width 800, x 500 gives (500-100)/800 = 0.5,
     * which clampRatio then bounds.
     */
    fun convertToNormalized(pointF: PointF, tagView: TagStickerView): PointF {
        val p = PointF()
        val rectF = presenter?.scaleRectF
        val containerW = rectF?.width() ?: ScreenUtils.getScreenWidth(tagView.context).toFloat()
        val containerH = rectF?.height() ?: ScreenUtils.getScreenHeight(tagView.context).toFloat()
        val x = (pointF.x - (rectF?.left ?: 0f)) / containerW
        val y = (pointF.y - (rectF?.top ?: 0f)) / containerH
        p.set(
                StickerEditController.clampRatio(x),
                StickerEditController.clampRatio(y)
        )
        return p
    }

    /**
     * Inverse of convertToNormalized against the given rect: 0.5 with left 100 and width 800 gives
     * 500. Results are truncated to Int.
     */
    fun convertToPixel(pointF: PointF, tagView: TagStickerView, rectF: RectF?): Point {
        val p = Point()
        val containerW = rectF?.width() ?: ScreenUtils.getScreenWidth(tagView.context).toFloat()
        val containerH = rectF?.height() ?: ScreenUtils.getScreenHeight(tagView.context).toFloat()
        val x = containerW * pointF.x + (rectF?.left ?: 0f)
        val y = containerH * pointF.y + (rectF?.top ?: 0f)
        p.set(
                x.toInt(),
                y.toInt()
        )
        return p
    }

    /**
     * 缓存标签
     */
    fun cacheTag(data: TagListResponse) {
        val key = currentTagName
        if (TextUtils.isEmpty(key)) {
            return
        }
        // Empty responses are never cached, and an existing entry is never replaced.
        if (data.tagList.isNotEmpty() && !cachedTags.containsKey(key)) {
            cachedTags[key] = data
        }
    }

    /**
     * 移除指定图片上的标签
     *
     * @param graphIndex 图片序号
     */
    fun refreshTagsByImageIndex(graphIndex: Int) {
        // Iterates the copy from tagViewsList, so removeSticker can change stickerViews during the
        // loop. Stickers without a struct or image index are kept.
        tagViewsList?.forEach {
            it.interactStickerStruct?.let { s ->
                s.imageIndex?.let { index ->
                    if (index == graphIndex) {
                        removeSticker(it)
                    }
                }
            }
        }
    }

    /**
     * 收集所有标签的运营组件数据
     */
    fun collectInteractStructs(): List<InteractStickerStruct> {
        // Stickers without a struct are dropped from the result.
        return stickerViews.map {
            (it as TagStickerView).interactStickerStruct
        }.filterNotNull()
    }

    /**
     * 移除所有标签View
     */
    fun removeAllTagViews() {
        // Each view is removed from its parent before the list is cleared, so no orphaned views
        // stay on screen.
        stickerViews.forEach {
            if (it != null && it.parent != null) {
                (it.parent as FrameLayout).removeView(it)
            }
        }
        stickerViews.clear()
    }

    fun showPanel() {
        // Restores the preview settings, if hidden, before the panel is shown.
        showPreviewOnce()
        panel.onPanelShown()
    }

    /**
     * Requests recommendations only for a known image that has no cached entry; errors are
     * ignored, so a failure leaves the cache empty and the next dismiss tries again.
     */
    private fun prefetchRecommendTag() {
        val key = currentTagName
        if (!TextUtils.isEmpty(key) && !cachedTags.containsKey(key)) {
            requestWithCallback(object : ResultCallback2<TagListResponse> {
                override fun onSuccess(data: TagListResponse) {
                    cacheTag(data)
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                }
            })
        }
    }

    private fun showPreviewOnce() {
        if (previewShown) {
            return
        }
        previewShown = true
        // Restores the preview settings once, after they were hidden by setPreviewHidden.
        previewController?.showSetting(true, false, true)
    }

    fun dismissPanel() {
        // Refreshes the sticker state and marks the preview hidden without animation before hiding
        // the panel, then prefetches for the image now shown.
        refreshCurrentSticker()
        setPreviewHidden(false)
        panel.onPanelHidden()
        //预取推荐标签
        prefetchRecommendTag()
    }

    fun hideKeyboard() {
        (context.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager)?.
                hideSoftInputFromWindow(
                        (context as Activity).window.decorView.getWindowToken()
                        , 0
                )
    }

    /**
     * 计算已添加的 Tag 数量
     */
    fun countTagViews(): Int {
        // Counts tags on all images, which is what the total limit check uses.
        return stickerViews.count {
            it is TagStickerView
        }
    }

    private fun isCurrentTag(view: View): Boolean {
        // Compares nullable values, so a view whose position is null also matches when there is no
        // current index.
        return currentImageIndex == (view as? TagStickerView)?.position
    }

    private fun setPreviewHidden(showAnim: Boolean) {
        if (!previewShown) {
            return
        }
        previewShown = false
        // Hides the preview settings once per hide/show cycle, then refreshes the current sticker.
        previewController?.showSetting(false, showAnim, false)
        refreshCurrentSticker()
    }

    /**
     * 计算当前选中的图片中含有的 Tag 数量(包含即将添加的一个)
     */
    fun countMatchingTags(): Int {
        // Starts at 1 to include the tag about to be added.
        var count = 1
        stickerViews.forEach {
            if (it is TagStickerView && it.interactStickerStruct.imageIndex == currentImageIndex) {
                count++
            }
        }
        return count
    }

    private fun createTagSticker(struct: TagInteractionStickerStruct) {
        // Adds the newly created currentSticker to the active container, with that container's
        // border line if one is mapped.
        container.let { c ->
            borderLines[c]?.let {
                (currentSticker as TagStickerView).setBorderLine(it)
            }
            c.addView(currentSticker)
        }
        // Fills the new struct with the current image index and the chosen tag, then binds it to
        // the view.
        bindDeleteView()?.let {
            it.imageIndex = currentImageIndex
            it.tagInteraction = struct
            (currentSticker as? TagStickerView)?.setInteractStruct(it)
        }
        // A presenter with a non-null scale rect is required here; the !! below throws otherwise.
        val rectF = presenter?.scaleRectF
        //水平居中视图
        (currentSticker as? TagStickerView)?.centerTagAt((getScreenWidth()
                / 2f), rectF!!.top + (rectF.height() / 2)) {
            //更新运营组件
            updateStickerStruct(currentSticker!!, (currentSticker as TagStickerView).interactStickerStruct)
        }
    }

    private fun handleTagType(tagView: TagStickerView) {
        when (tagView.interactStickerStruct.tagInteraction.type?.value) {
            1 -> {
                tagView.interactStickerStruct
            }
            2 -> {
                tagView.interactStickerStruct
            }
            3 -> {
                tagView.interactStickerStruct
            }
            4 -> {
                tagView.interactStickerStruct
            }
            5 -> {
                tagView.interactStickerStruct
            }
        }
    }

    override fun supportMultiSticker(): Boolean {
        return true
    }

    /**
     * Each handler returns false when disabled; otherwise it offers the event to stickers on the
     * current image in list order and stops at the first one that consumes it.
     */
    inner class TagGestureListener : GestureListener() {

        private var hasPendingTouch = false

        override fun onDown(event: MotionEvent): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                // 只处理当前图片上的 sticker
                if (isCurrentTag(it) && it.onDown(event)) {
                    // The touched sticker becomes current, and the presenter's host is told a tag
                    // was selected.
                    currentSticker = it
                    presenter?.host?.onTagSelected()
                    return true
                }
            }
            return false
        }

        override fun onSingleTap(event: MotionEvent): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                // 只处理当前图片上的 sticker
                if (isCurrentTag(it) && it.onSingleTap(event)) {
                    return true
                }
            }
            return false
        }

        override fun onUp(event: MotionEvent): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                if (isCurrentTag(it) && it.onUp(event)) {
                    if (it is TagStickerView) {
                        // When a drag ends, the sticker's final position is written back into its
                        // struct before the preview is restored.
                        updateStickerStruct(it, it.interactStickerStruct)
                        if (needsRelayout) {
                            handleTagType(it)
                            needsRelayout = false
                        }
                        if (hasPendingTouch) {
                            hasPendingTouch = false
                        }
                    }
                    showPreviewOnce()
                    return true
                }
            }
            return false
        }

        override fun onTouch(detector: TouchEvent): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                // 首先判断是否是当前的 sticker
                if (isCurrentTag(it)) {
                    // Runs for every current-image sticker before it is offered the touch, even
                    // when none consumes it.
                    refreshCurrentSticker()
                    if (it.onTouch(detector) || it.inGesture) {
                        // 隐藏预览
                        setPreviewHidden(true)
                        hasPendingTouch = true
                        return true
                    }
                }
            }
            return false
        }

        override fun onTouchBegin(detector: TouchEvent, distanceX: Float, distanceY: Float): Boolean {
            // Also declines when there is no container.
            if (container == null || !enabled) return false
            stickerViews.forEach {
                // 首先判断是否是当前的 sticker
                if (isCurrentTag(it) && (it.onTouchMove(detector, distanceX, distanceY) || it.inGesture)) {
                    return true
                }
            }
            return false
        }

        override fun onFling(
                e1: MotionEvent,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
        ): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                if (isCurrentTag(it) && it.onFling(e1, e2, velocityX, velocityY)) {
                    return true
                }
            }
            return false
        }

        override fun onScroll(
                originEvent: MotionEvent,
                motionEvent: MotionEvent,
                distanceX: Float,
                distanceY: Float
        ): Boolean {
            if (!enabled) return false
            stickerViews.forEach {
                if (isCurrentTag(it) && it.onScroll(originEvent, motionEvent, distanceX, distanceY)) {
                    // Marks that a tag was dragged, so onUp handles it once the gesture ends.
                    needsRelayout = true
                    return true
                }
            }
            return false
        }

        /**
         * Move and scale events are never consumed, so tags cannot be scaled or rotated through
         * this listener.
         */
        override fun onMoveEvent(detector: MoveEvent): Boolean {
            return false
        }

        override fun onScaleChange(scale: Float): Boolean {
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return false
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            return false
        }
    }

    companion object
}
