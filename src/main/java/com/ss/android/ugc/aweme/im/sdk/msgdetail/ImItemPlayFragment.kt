/*
 * Shows a horizontally paged, full-screen media browser for chat messages inside a DragView that
 * can be dragged or animated back to a thumbnail rectangle. onCreate parses the arguments into
 * DetailParams, takes the MessageDetailViewModel for the host activity and initializes it.
 * onViewCreated subscribes to the view model's list results, then initViews builds the pager and
 * requests the first refresh. When scrolling settles, the fragment picks the current item, rebinds
 * the input view and control bar to its message and retargets the DragView rectangle. DragView
 * callbacks update exitRequested and pendingRefresh, toggle the bars and forward numbered
 * DragState codes to the view model.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ies.ugc.aha.util.AhaUtil
import com.bytedance.im.core.client.constants.ConversationType2
import com.bytedance.im.core.model.Message2
import com.bytedance.im.sugar.input.InputAdjustHelper
import com.gyf.barlibrary.BarHide
import com.gyf.barlibrary.ImmersionBar
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder
import com.ss.android.ugc.aweme.base.fragment.BaseFragment
import com.ss.android.ugc.aweme.common.EventReporter
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags
import com.ss.android.ugc.aweme.im.sdk.abtest.FeatureToggle
import com.ss.android.ugc.aweme.im.sdk.arch.createPageLoadCallback
import com.ss.android.ugc.aweme.im.sdk.arch.listSubscribe
import com.ss.android.ugc.aweme.im.sdk.chat.ChatBackHandler
import com.ss.android.ugc.aweme.im.sdk.chat.input.gallery.GalleryMessages
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent
import com.ss.android.ugc.aweme.im.sdk.msgdetail.adapter.MsgDetailAdapter
import com.ss.android.ugc.aweme.im.sdk.msgdetail.input.MediaBrowserInputView
import com.ss.android.ugc.aweme.im.sdk.msgdetail.player.ScrollPlayListener
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DismissListener
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragState
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.MessageDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils
import com.ss.android.ugc.aweme.im.sdk.widget.DragView

/**
 * Acts as the DragView state listener, the adapter's paging listener and the dismiss target for
 * back presses and the close button.
 */
class ImItemPlayFragment : BaseFragment(), ChatBackHandler, MsgDetailAdapter.AdapterListener,
    DismissListener, DragView.DragStateListener {

  /**
   * dragView, adapter and messageList are assigned in initViews, presenter in onCreate and
   * detailParams in initArguments; reading any of them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var dragView: DragView
  lateinit var adapter: MsgDetailAdapter
  lateinit var presenter: MessageDetailViewModel
  lateinit var detailParams: DetailParams
  lateinit var messageList: RecyclerView

  /**
   * 当前item
   */
  var currentItem: MediaContent2<BaseContent>? = null

  /**
   * 退出时设置的标记
   */
  var exitRequested = false

  /**
   * 标记可能是需要刷新
   */
  var pendingRefresh = false

  /**
   * Captured when the fragment object is constructed; onDestroy reports the elapsed milliseconds
   * as the page duration.
   */
  private val startTime = System.currentTimeMillis();

  /**
   * 懒加载
   */
  val inputView: MediaBrowserInputView? by lazy {
    // Being lazy, the lookup and setHadNavigation run only once, and the first result is kept,
    // including null.
    if (!isReady()) null else view?.findViewById<MediaBrowserInputView>(
        R.id.sdk_media_browser_input_view)
        ?.apply { setHadNavigation(detailParams.hadNavigation) }
  }

  /**
   * The click listeners and touch-area expansion are set up once, on first access to the bar.
   */
  private val controlBar: ViewGroup? by lazy {
    if (!isReady()) null else view?.findViewById<ViewGroup>(R.id.sdk_media_browser_controller_bar)
        ?.run {
          findViewById<ImageView>(R.id.sdk_media_browser_close)?.setOnClickListener { onDismiss() }
          // Hides the input bubble before the adapter handles the view-on-story click.
          findViewById<ImageView>(R.id.sdk_media_browser_view_on_story)?.setOnClickListener {
            inputView?.hideBubble()
            adapter.onViewOnStoryClick()
          }
          AhaUtil.viewHelper().apply {
            val passiveMarginPadding = dp2px(16f)
            // Both buttons get the same dp2px(16f) values, negative for the first two offsets and
            // positive for the last two.
            expandTouchArea(findViewById<ImageView>(R.id.sdk_media_browser_close),
                -passiveMarginPadding, -passiveMarginPadding, passiveMarginPadding,
                passiveMarginPadding)
            expandTouchArea(findViewById<ImageView>(R.id.sdk_media_browser_view_on_story),
                -passiveMarginPadding, -passiveMarginPadding, passiveMarginPadding,
                passiveMarginPadding)
          }
          // run returns the bar itself, so the lazy value is the ViewGroup and not the result of
          // the helper block.
          this
        }
  }

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      // 0 and 1 are RecyclerView's idle and dragging states. Dragging the DragView is disabled
      // while the pager is being swiped and re-enabled once it is idle, and the current item is
      // only recomputed after the snap has settled.
      if (newState == 0) {
        dragView.setCanDrag(true)
        updateCurrentItem()
      } else if (newState == 1) {
        dragView.setCanDrag(false)
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // A positive dx turns dragging off, but a negative dx never turns it back on; only the idle
      // state does that.
      if (dx > 0) {
        dragView.setCanDrag(false)
      }
    }
  }

  /**
   * Builds a centred 400px-wide rectangle with the screen's aspect ratio. For a 1080x1920 screen
   * the ratio is about 1.778, the height is 711, x is 340 and y is 604. If there is no activity,
   * the metrics stay 0, the ratio is NaN, the height becomes 0 and x is clamped from -200 to 0.
   */
  val defaultViewInfo: DragView.IViewInfo
    get() {
      val displayMetrics = DisplayMetrics()
      activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
      val screenHeight = displayMetrics.heightPixels
      val screenWidth = displayMetrics.widthPixels
      val width = 400
      val aspectRatio = screenHeight * 1f / screenWidth
      val height = (width * aspectRatio).toInt()
      val x = (screenWidth - width) / 2
      val y = (screenHeight - height) / 2
      val radius = 20f
      // The constructor takes height before width.
      return DragView.IViewInfo(Math.max(x, 0), Math.max(y, 0),
          height, width, radius, aspectRatio)
    }

  private fun initArguments() {
    detailParams = DetailParams().parse(arguments)
  }

  private fun subscribeData() {
    // Only the first list is handled here; the Boolean parameter is ignored. With the toggle on,
    // the matching index is found in the new data and the list scrolls there at once. With the
    // toggle off, the scroll is delegated to scrollToCurrentItem, which defers it.
    val refresh =
        { data: MutableList<MediaContent2<BaseContent>>?, refresh: Boolean ->
          "refresh onSuccess: ${data?.size}"
          if (FeatureToggle.INSTANCE.isEnabled()) {
            // 匹配 Message & MsgType
            var matchedPosition = -1
            // A match needs both the same uuid and the same msgType as startMessage. The loop does
            // not break, so the last match wins.
            data?.forEachIndexed { index, it ->

              if (it.msg.uuid == detailParams.startMessage?.uuid) {
                val current = detailParams.startMessage
                if (current != null && it.msg.msgType == current.msgType) {
                  matchedPosition = index
                }
              }
            }

            adapter.setData(data, true)

            // 定位到 matchedPosition
            if (matchedPosition >= 0) {
              messageList.scrollToPosition(matchedPosition)
            }
          } else {
            adapter.setData(data, true)
            scrollToCurrentItem()
          }
        }
    // Pages after the first are appended, and the adapter gets the has-next flag.
    val loadLatest =
        { data: MutableList<MediaContent2<BaseContent>>?, next: Boolean ->
          "loadLatest onSuccess: ${data?.size}"
          adapter.appendData(data, next)
        }
    // Failure handling is attached only to later pages; the initial refresh callback is given no
    // failure handler.
    val error = { it: Throwable ->
      adapter.onLoadFailed()
    }
    presenter.listSubscribe(this@ImItemPlayFragment,
        createPageLoadCallback(success = refresh),
        loadLatest = createPageLoadCallback(
            success = loadLatest,
            failure = error))
  }

  private fun scrollToCurrentItem() {
    val currentMessage = detailParams.startMessage ?: return
    // Posted, so the search runs on a later pass of the main loop over whatever data the adapter
    // then holds. The first entry matching on both uuid and msgType is used.
    messageList.post {
      val data = adapter.getData()
      var position = -1
      for (i in 0 until data.size) {
        if (data[i].msg.uuid == currentMessage.uuid && data[i].msg.msgType == currentMessage.msgType) {
          position = i
          break
        }
      }
      if (position >= 0) {
        messageList.scrollToPosition(position)
      }
    }
  }

  /**
   * Hides both bars and reports state 6 before leaving. The fragment removes itself when embedded
   * in another activity and finishes MediaBrowserActivity otherwise.
   */
  override fun closeFragment() {
    updateButtons(false)
    notifyState(6)

    if (activity !is MediaBrowserActivity) {
      fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    } else {
      activity?.finish()
    }
  }

  /**
   * Skips the request while a load is running, so repeated end-of-list callbacks do not start
   * parallel loads.
   */
  override fun onLoadMore() {
    if (!presenter.isLoading()) {
      presenter.loadMore()
    }
  }

  /**
   * Always reports the back press as consumed and routes it through the dismiss animation.
   */
  fun handleBack(): Boolean {
    onDismiss()
    return true
  }

  /**
   * exitRequested is set by onExitFullscreen and onSlideStart, so a second dismiss during an exit
   * does not restart it. Only onRestoreState clears it.
   */
  override fun onDismiss() {
    if (!exitRequested) {
      dragView.exit()
    }
  }

  override fun onPause() {
    super.onPause()
    presenter.onViewPause()
  }

  override fun onStart() {
    super.onStart()
    presenter.onViewStart()
  }

  override fun onStop() {
    super.onStop()
    presenter.onViewStop()
  }

  override fun hasPrevious(): Boolean {
    return adapter.hasPrevious()
  }

  override fun hasNext(): Boolean {
    return adapter.hasNext()
  }

  override fun hasCurrent(): Boolean {
    return adapter.hasCurrent()
  }

  /**
   * The state codes sent through notifyState are 0 restore, 1 enter fullscreen, 2 exit fullscreen,
   * 3 slide start, 4 drag start, 5 drag animation and 6 close.
   */
  override fun onEnterFullscreen() {
    refreshState()
    notifyState(1)
  }

  override fun onExitFullscreen() {
    exitRequested = true
    updateButtons(false)
    notifyState(2)
  }

  override fun onSlideStart() {
    exitRequested = true
    notifyState(3)
  }

  /**
   * 开始拖动
   */
  override fun onDragStart() {
    notifyState(4)
  }

  /**
   * 用于支持加载的状态判断
   */
  override fun hasMoreContent(): Boolean {
    return adapter.hasMore()
  }

  /**
   * Hides the bars and marks them for restoring; onPageShown re-applies them only once per hide.
   */
  override fun onPageHidden() {
    pendingRefresh = true
    updateButtons(false)
  }

  override fun onPageShown() {
    if (pendingRefresh) {
      pendingRefresh = false
      refreshState()
    }
  }

  /**
   * Clears exitRequested so that onDismiss can start a new exit, then re-applies the bar
   * visibility.
   */
  override fun onRestoreState(enterWithAnimation: Boolean) {
    if (enterWithAnimation) {
      EnterAnimationHelper.onEnterWithAnimation()
    }
    exitRequested = false
    refreshState()
    notifyState(0)
  }

  /**
   * Compares with equals and returns early when the item has not changed, so rebinding and
   * retargeting happen only on a real page change.
   */
  private fun updateCurrentItem() {
    val it = adapter.getCurrentItem()
    if (it == currentItem) {
      return
    }

    currentItem = it

    // Binds as not selected. The third argument is true only when the content is a VideoContent
    // flagged isXAppMsgVideo.
    currentItem?.msg?.let { msg ->
      bindMessage(msg, false, (currentItem?.content as? VideoContent)?.isXAppMsgVideo == true)
    }

    if (it == null) {
      return
    }
    // Items whose message index is null keep the previous DragView rectangle.
    val messageId = it.msg?.index ?: return
    var viewInfo: DragView.IViewInfo? = null
    if (detailParams.viewInfos != null) {
      // The last viewInfos entry matching this message index wins. If none matches, or there is no
      // list, the centred default rectangle is used.
      detailParams.viewInfos?.forEach {
        if (messageId == it.messageId && it.viewInfo != null) {
          viewInfo = it.viewInfo
        }
      }
      if (viewInfo == null) {
        viewInfo = defaultViewInfo
      }
    } else {
      viewInfo = defaultViewInfo
    }
    if (viewInfo != null) {
      dragView.updateViewInfo(viewInfo!!)
    }
  }

  /**
   * An initial isXAppMsgVideo flag makes the media count as displayable. Otherwise the current
   * item must be a flagged video, or a story message; startMessage is checked when there is no
   * current item yet.
   */
  fun isMediaDisplayable(): Boolean {
    if (!detailParams.isXAppMsgVideo) {
      val displayableType = (currentItem?.content as? VideoContent)?.isXAppMsgVideo == true
          || StoryMessageHelper.isStoryMessage(currentItem?.msg ?: detailParams.startMessage)
      if (!displayableType) {
        return false
      }
    }
    if (currentItem != null) {
      // Once a current item exists, the initial flag is cleared, so later checks depend only on
      // the item being shown.
      detailParams.isXAppMsgVideo = false
    }
    return true
  }

  /**
   * When embedded, back always dismisses through the drag exit. Otherwise the ChatBackHandler
   * default decides.
   */
  override fun handleBackPress(): Boolean {
    if (isEmbedded()) {
      onDismiss()
      return true
    }
    return super<ChatBackHandler>.handleBackPress()
  }

  /**
   * Embedded means the toggle is on and the host is not MediaBrowserActivity; status-bar handling
   * and keyboard adjustment only apply in this mode.
   */
  fun isEmbedded() =
      FeatureToggle.INSTANCE.isEnabled() && activity !is MediaBrowserActivity

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Has to run first, because both the enter event and the view model initialization read
    // detailParams.
    initArguments()

    EventReporter.report("enter_im_item_play_page", EventParamsBuilder.newBuilder()
        .appendParam("enter_from", "im_item_play_page")
        .appendParam("enter_method", "click_message")
        .appendParam("conversation_id", detailParams.conversationId)
        .appendParam("chat_type",
            if (detailParams.startMessage?.conversationType == ConversationType2.GROUP_CHAT) "group" else "private")
        .params);

    // activity!! throws if the fragment is not attached.
    presenter = MessageDetailViewModel.Companion.get(activity!!)
    presenter.initialize(detailParams, defaultViewInfo)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View =
      inflater.inflate(R.layout.item_layout_drag_view, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registers the result callbacks before initViews calls refreshMessages. The callbacks use
    // adapter and messageList, which initViews assigns.
    subscribeData()
    initViews(view)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only result code 7 carrying a non-empty conversation_id is acted on. The gallery messages
    // are sent, and the browser closes without a transition animation.
    if (resultCode == 7 && data != null) {
      val conversationId = data.getStringExtra("conversation_id")
      if (!TextUtils.isEmpty(conversationId)) {
        GalleryMessages.sendFromIntent(conversationId, data)
        if (activity !is MediaBrowserActivity) {
          fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        } else {
          activity?.overridePendingTransition(0, 0)
          activity?.finish()
        }
      }
    }
  }

  /**
   * Reported as state 5 on every frame of the drag animation.
   */
  override fun onDragAnimation(animation: ValueAnimator?) {
    notifyState(5)
  }

  fun initViews(view: View) {
    dragView = view.findViewById<DragView>(R.id.drag_view)!!
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.item_detail_play_page, dragView, false).apply {
          messageList = findViewById<RecyclerView>(R.id.message_list)!!
        }
    // Starts from the default rectangle and uses the last viewInfos entry whose messageId equals
    // the start message index.
    var viewInfo = defaultViewInfo
    if (detailParams.viewInfos != null) {
      detailParams.viewInfos?.forEach {
        // Elvis binds tighter than ==, so a missing startMessage compares -1L against each
        // messageId.
        if (detailParams.startMessage?.index ?: -1L == it.messageId && it.viewInfo != null) {
          viewInfo = it.viewInfo!!
        }
      }
    }
    dragView.bindContent(contentView, contentView, viewInfo)
    dragView.setFullScreenWindow(true)
    dragView.setDragStateListener(this)

    // The snap helper makes each fling settle on one page. The same helper and layout manager are
    // shared with ScrollPlayListener, so playback follows the snapped item.
    val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val streamScrollListener = ScrollPlayListener(snapHelper, layoutManager)
    adapter = MsgDetailAdapter(this, messageList, streamScrollListener)

    messageList.apply {
      this.layoutManager = layoutManager
      adapter = this@ImItemPlayFragment.adapter
      setItemViewCacheSize(2)
      addOnScrollListener(scrollListener)
      addOnScrollListener(streamScrollListener)
    }

    // Attached after the layout manager and adapter are set on the list.
    snapHelper.attachToRecyclerView(messageList)

    presenter.observeBackEvents(this, this)
    // Triggers the refresh callback registered in subscribeData.
    presenter.refreshMessages()
    val msg = detailParams.startMessage
    if (msg != null) {
      // The start message is bound as selected, which skips the input-view visibility step inside
      // bindMessage.
      bindMessage(msg, true, detailParams.isXAppMsgVideo)
    }

    if (isEmbedded()) {
      InputAdjustHelper.attach(activity, contentView)
    }
  }

  /**
   * Returns without changes unless isReady holds. The view-on-story button is visible only for
   * story messages that isStoryMessageForDisplay rejects.
   */
  fun bindMessage(msg: Message2, isSelected: Boolean, isStorySupported: Boolean) {
    // Control correspond visibility on the basis of message's type
    if (!isReady()) return
    inputView?.bindMessage(msg, isSelected)
    controlBar?.findViewById<ImageView>(R.id.sdk_media_browser_view_on_story)?.visibility =
        if (!StoryMessageHelper.isStoryMessage(msg) || StoryMessageHelper.isStoryMessageForDisplay(msg)) View.INVISIBLE else View.VISIBLE
    if (!isSelected) {
      // The input view is shown only when the message is not selected, its status is 2 or 5, it is
      // not a story message and isStorySupported is false. Every other case hides it.
      if ((msg.msgStatus == 2 || msg.msgStatus == 5) && !StoryMessageHelper.isStoryMessage(msg)) {
        if (isStorySupported) {
          updateInputView(false)
        } else {
          updateInputView(true)
        }
      } else {
        updateInputView(false)
      }
    }
    val isOnGroupChat = msg.conversationType == ConversationType2.GROUP_CHAT
    // For the user's own messages both sender labels are cleared. For other messages, a missing
    // sender or display name gives an empty name, and the channel label is chosen by group or
    // private conversation.
    if (msg.isSelf) {
      controlBar?.findViewById<DmtTextView>(R.id.sdk_media_browser_from_user)?.text = ""
      controlBar?.findViewById<DmtTextView>(R.id.sdk_media_browser_channel_type)?.text = ""
    } else {
      var userName = ""
      val sender = MessageUtils.getSender(msg)
      if (sender != null) {
        userName = sender.displayName ?: ""
      }
      controlBar?.findViewById<DmtTextView>(R.id.sdk_media_browser_from_user)?.text = userName

      controlBar?.findViewById<DmtTextView>(R.id.sdk_media_browser_channel_type)?.setText(
          if (isOnGroupChat)
            R.string.aweme_im_share_to_group_btn
          else
            R.string.aweme_im_share_to_user_btn)
    }
  }

  private fun updateButtons(show: Boolean) {
    updateInputView(show)
    updateControlBar(show)
  }

  /**
   * Every visibility change is skipped while isReady is false, so the lazy views are not looked up
   * then.
   */
  private fun updateInputView(show: Boolean) {
    if (!isReady()) return
    applyVisibility(inputView, show)
  }

  private fun updateControlBar(show: Boolean) {
    if (!isReady()) return
    applyVisibility(controlBar, show)
  }

  private fun applyVisibility(view: View?, show: Boolean) {
    MsgDetailUtils.setVisible(view, show)
  }

  /**
   * Exposes the inherited toString, because the override below replaces it and describeFragment
   * still needs it.
   */
  fun defaultToString(): String = super.toString()
  override fun toString(): String = ImItemPlayFragment.describeFragment(this)

  /**
   * Passes the DragView's full size with each state code to the view model. When embedded, state 1
   * hides the status bar and state 4 shows the bars again.
   */
  private fun notifyState(stateCode: Int) {
    val width = dragView.fullWidth
    val height = dragView.fullHeight
    val state = DragState(stateCode, width, height)
    presenter.registerDetailListener(state)
    if (isEmbedded()) {
      when (stateCode) {
        1 -> ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).c()
        4 -> ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).c()
      }
    }
  }

  /**
   * Every bind and visibility path depends on this check: the flag must be set and there must be a
   * start message.
   */
  private fun isReady(): Boolean {
    return BitmaskFlags.instance.hasFlagOne() && detailParams.startMessage != null
  }

  /**
   * Displayable media shows only the control bar; anything else shows both bars.
   */
  private fun refreshState() {
    if (isMediaDisplayable()) {
      updateInputView(false)
      updateControlBar(true)
    } else {
      updateButtons(true)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The duration is measured in milliseconds from object construction, not from onCreate.
    EventReporter.report("exit_im_item_play_page", EventParamsBuilder.newBuilder().appendParam("duration",
        "${(System.currentTimeMillis() - startTime).toString()}").params)
    presenter.onViewDestroy()
  }

  /**
   * Reports the class names of the fragment and its activity, with "null" when detached, plus the
   * inherited toString.
   */
  companion object {
    @JvmStatic
    fun describeFragment(fragment: ImItemPlayFragment) =
        "fragment(${fragment.javaClass.name}), activity(${fragment.activity?.javaClass?.name
            ?: "null"}), toString(${fragment.defaultToString()})"
  }
}
