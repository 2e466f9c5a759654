/*
 * Connects the detail page's interaction stickers to a shared LiveEventViewModel. When the item
 * changes or a refresh fires, it posts the video's interaction stickers and a fresh StickerParams
 * holding a layout callback and a click listener. Page visibility, touch-down and touch-move
 * events post a dismiss key to the same model, and duration values are forwarded as a position.
 * The layout callback sizes the sticker layer to match the sticker container when it is called,
 * and sticker clicks drive the paused and visible state on the detail event model.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.sticker

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.arguments.Countable
import com.ss.android.ugc.aweme.view.ViewModelHolder
import com.ss.android.ugc.sicily.base.LiveEventViewModel
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt.isDeleted
import com.ss.android.ugc.sicily.common.utils.sticker.LayoutCallback
import com.ss.android.ugc.sicily.common.utils.sticker.StickerListener
import com.ss.android.ugc.sicily.common.utils.params.StickerParams
import com.ss.android.ugc.sicily.gateway.sicily.InteractionStickerStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct
import com.ss.android.ugc.sicily.gateway.sicily.SicilyVideo
import com.ss.android.ugc.sicily.R
import com.ss.android.ugc.sicily.video.viewmodel.VideoActionViewModel
import com.ss.android.ugc.sicily.video.viewmodel.VideoEventViewModel
import com.ss.android.ugc.sicily.video.viewmodel.VideoPlayerViewModel
import com.ss.android.ugc.sicily.video.ui.quick.detail.BaseDetailFragment

/**
 * 详情页互动贴纸
 */
class InteractionStickerDelegate : BaseDetailFragment() {
    /**
     * With LazyThreadSafetyMode.NONE there is no synchronization, so the first access to each of
     * these must not happen on two threads at once.
     */
    private val stickerViewModel: LiveEventViewModel by lazy(LazyThreadSafetyMode.NONE) { componentProvider.getFragmentViewModel(LiveEventViewModel::class.java) }
    private val videoViewModel: VideoPlayerViewModel by lazy(LazyThreadSafetyMode.NONE) { componentProvider.getViewModel(VideoPlayerViewModel::class.java) }
    private val playerViewModel: VideoActionViewModel by lazy(LazyThreadSafetyMode.NONE) { componentProvider.getViewModel(VideoActionViewModel::class.java) }

    private lateinit var stickerView: View
    /**
     * This stays null when there is no item or the item is deleted, and then the posted sticker
     * list is null too.
     */
    private var video: SicilyVideo? = null

    override fun bindObservers() {
        // Each refresh builds and posts a new StickerParams, so observers always receive callbacks
        // created by this fragment.
        playerViewModel.refreshLiveData.observe(lifecycleOwner, Observer {
            registerStickerData()
        })

        initViewModel.pageVisibleEvent.observe(lifecycleOwner, Observer {
            // The page shown or hidden, touch down and touch move all post the same dismiss key
            // with 0, so any of them closes an open interaction window.
            dismissStickerViewModel.putValue("interact_dismiss_window", 0)
        })

        initViewModel.touchMoveEvent.observe(lifecycleOwner, Observer {
            dismissStickerViewModel.putValue("interact_dismiss_window", 0)
        })

        initViewModel.touchDownEvent.observe(lifecycleOwner, Observer {
            dismissStickerViewModel.putValue("interact_dismiss_window", 0)
        })

        initViewModel.durationEvent.observe(lifecycleOwner, Observer {
            // The duration event's value is forwarded unchanged under the position key.
            dismissStickerViewModel.putValue("video_data_position", it)
        })
    }

    override fun initViews(componentProvider: Countable) {
        stickerView = findView(R.id.vgStickerModule)
    }

    override fun onSicilyChanged(sicilyStruct: SicilyStruct?) {
        // isDeleted runs before the null check, so it is handed the struct even when it is null.
        video = if (isDeleted(sicilyStruct) || sicilyStruct == null) null else sicilyStruct.video

        // 互动装饰
        stickerViewModel.putValue("interact_sticker_sicily_data", video?.interactionStickers)

        // The params are posted after the sticker list, so for a new item the data key is updated
        // before the layout callback and listener arrive.
        registerStickerData()
    }

    private fun registerStickerData() {
        val stickerParams = StickerParams()
        stickerParams.layoutCallback = createLayoutCallback()
        stickerParams.listener = createInteractionListener()
        stickerViewModel.putValue("interact_sticker_data", stickerParams)
    }

    private fun createLayoutCallback(): LayoutCallback {
        return object : LayoutCallback {
            override fun getLayout(): LayoutCallback.LayoutResult {
                // The sizes are read when the callback is called, so a container that has not been
                // measured yet gives 0 x 0.
                val targetView = findView(R.id.vgStickerContainer) as ViewGroup
                val targetViewWidth = targetView.measuredWidth
                val targetViewHeight = targetView.measuredHeight
                // Margins fall back to 0 when the container's layout params carry no margins.
                val leftMargin = when (val params = targetView.layoutParams) {
                    is ViewGroup.MarginLayoutParams -> params.leftMargin
                    else -> 0
                }

                val topMargin = when (val params = targetView.layoutParams) {
                    is ViewGroup.MarginLayoutParams -> params.topMargin
                    else -> 0
                }

                val bottomMargin = when (val params = targetView.layoutParams) {
                    is ViewGroup.MarginLayoutParams -> params.bottomMargin
                    else -> 0
                }

                // 贴纸层与容器保持同样的尺寸和边距
                return LayoutCallback.LayoutResult(targetViewWidth, targetViewHeight).also {
                    it.leftMargin = leftMargin
                    it.topMargin = topMargin
                }.also {
                    // The cast requires the sticker view's parent to give it MarginLayoutParams.
                    // Assigning them back to layoutParams requests a new layout.
                    val layoutParams = stickerView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = targetViewWidth
                    layoutParams.height = targetViewHeight
                    layoutParams.leftMargin = leftMargin
                    layoutParams.topMargin = topMargin
                    layoutParams.bottomMargin = bottomMargin
                    stickerView.layoutParams = layoutParams
                }
            }
        }
    }

    private fun createInteractionListener(): StickerListener {
        return object : StickerListener {
            override fun onStickerTouch(index: Int, ev: MotionEvent?) {
            }

            override fun onStickerClick(index: Int, view: View?, x: Float, y: Float, data: InteractionStickerStruct?, byUser: Boolean) {
                // A click with byUser true marks playback paused and posts false for visibility. A
                // click with byUser false marks it not paused and posts true.
                playerState.isPaused = byUser
                playerState.visibleEvent.setValue(byUser.not())
            }

            override fun onStickerTouchUp(index: Int, ev: MotionEvent?) {
            }

            override fun onStickerStateChanged(id: Int, isRendered: Boolean) {
            }
        }
    }

    /**
     * This reads helper again on each access and is only used inside the lazy view-model lookups
     * above.
     */
    private val componentProvider: ViewModelHolder
        get() = helper

    private val initViewModel: VideoEventViewModel
        get() = getDetailViewModel()

    /**
     * initViewModel and playerState both come from getDetailViewModel(). One name is used for the
     * incoming events and the other for writing player state.
     */
    private val playerState: VideoEventViewModel
        get() = getDetailViewModel()

    /**
     * This is an alias, so the dismiss and position keys go to the same LiveEventViewModel as the
     * sticker data.
     */
    private val dismissStickerViewModel: LiveEventViewModel
        get() = stickerViewModel

    companion object
}
