/*
 * Shows one video or story message as a page of a RecyclerView and drives an AbstractPlayer for
 * it. bind fills the poster, sizes the container and picks one video source, which the player's
 * bindData callback later turns into a story URL, a local path or a fetched encrypted URL.
 * Callbacks from the player report play events, errors and render timing, while drag, pause,
 * fullscreen and tap callbacks start, stop or toggle playback and the play-icon overlay. The
 * holder's fields are shared across binds, and bind must set messageUuid and the source fields
 * before the player reads them.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder

import android.content.DialogInterface
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import bolts.Continuation
import bolts.Task
import bytedance.io.BdFileSystem
import com.bytedance.common.utility.UIUtils2
import com.bytedance.im.core.constants.ImEnum
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.common.EventReporter
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper
import com.ss.android.ugc.aweme.im.sdk.abtest.BitmaskFlags
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate2
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.EncryptedContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.ForwardStoryContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.StoryMessageContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig
import com.ss.android.ugc.aweme.im.sdk.msgdetail.model.MediaContent2
import com.ss.android.ugc.aweme.im.sdk.msgdetail.player.AbstractPlayer
import com.ss.android.ugc.aweme.im.sdk.msgdetail.player.AutoPlayData
import com.ss.android.ugc.aweme.im.sdk.msgdetail.player.ScrollPlayListener
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragState
import com.ss.android.ugc.aweme.im.sdk.perf.MediaRenderTracker
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils
import com.ss.android.ugc.aweme.im.sdk.videofileplay.EncryptedVideoApiManager
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView
import com.ss.android.ugc.aweme.utils.StringUtils
import com.ss.android.ugc.aweme.video.VideoConfig
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams

class VideoMessageViewHolder(
    itemView: View?,
    outerViewPager: RecyclerView?,
    playListener: ScrollPlayListener
) :
    AbstractMsgViewHolder(itemView, outerViewPager) {

    companion object {

        /**
         * Inflates the item layout without attaching it, since the RecyclerView attaches the
         * returned holder's view itself.
         */
        fun create(
            parent: ViewGroup,
            outerViewPager: RecyclerView?,
            playListener: ScrollPlayListener
        ): VideoMessageViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_link_video_message_item, parent, false)
            return VideoMessageViewHolder(itemView, outerViewPager, playListener)
        }
    }

    /**
     * Runs as the end action of the fade-out, so the icon ends up GONE and a later showOverlayIcon
     * sees it as not visible and plays its entrance again.
     */
    internal class ImageHideTask(private val imageView: ImageView) : Runnable {
        override fun run() {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Player tied to this holder: its position is the adapter position, and its callbacks feed
     * errors, play events and render timing back into the holder's views and reporting.
     */
    private val videoPlayer: AbstractPlayer = object : AbstractPlayer(context, playListener) {

        override val position: Int
            get() = adapterPosition

        // A source error shows the play-video error toast, brings back the play icon and reports a
        // failed render for this message.
        override fun onSourceChanged(error: String?) {
            val logMessage = "onError: $error"
            super.onSourceChanged(error)
            showError(R.string.im_error_playvideo)
        }

        // The prepare flag doubles as start or stop for reportPlayEvent, and the loading status
        // view is hidden either way.
        override fun onPrepareChanged(prepare: Boolean) {
            val logMessage = "onPlayStateSwitch: $prepare"
            super.onPrepareChanged(prepare)
            reportPlayEvent(prepare)
            statusView.hide()
        }

        // A playback error closes any running play session so its play_time is reported.
        override fun onPlaybackError() {
            super.onPlaybackError()
            reportPlayEvent(false)
        }

        // Restarts render timing for this message and passes along whether an encrypted play URL
        // was fetched for it.
        override fun onRecycle() {
            super.onRecycle()
            MediaRenderTracker.instance.startTiming(messageUuid)
            MediaRenderTracker.instance.setDown(messageUuid, playUrlReady)
        }

        // Once playback resumes, the poster is made transparent so the video surface shows; bind
        // and onRecycle set it back to opaque.
        override fun onPlaybackResumed() {
            super.onPlaybackResumed()
            posterView.alpha = 0f
        }
    }

    private lateinit var container: FrameLayout
    private lateinit var statusView: DmtStatusView
    private lateinit var posterView: RemoteImageView
    private lateinit var playIcon: ImageView
    private lateinit var messageUuid: String
    private var textureView : KeepSurfaceTextureView? = null

    // video source
    private var localVideoPath // stands for video source
            : String? = null
    private var storyDataUrl // stands for video source
            : String? = null
    private var videoModel: EncryptedContent? = null
    /**
     * True only after an encrypted play URL was fetched in the bindData callback; every bind
     * resets it.
     */
    private var playUrlReady = false

    /**
     * Content of the most recent bind, used to choose between the video and story paths and to
     * keep story messages out of the long-press menu.
     */
    private var message: Any? = null

    /**
     * Both the container and the content view toggle playback on tap, so taps outside the video
     * area also pause or resume.
     */
    override fun bindViews(itemView: View) {
        super.bindViews(itemView)
        container = findView(R.id.fl_video_container) as FrameLayout
        statusView = findView(R.id.im_status_view) as DmtStatusView
        posterView = findView(R.id.im_iv_poster_view) as RemoteImageView
        textureView = findView(R.id.im_video_view) as KeepSurfaceTextureView
        playIcon =
            findView(R.id.iv_play_icon) as ImageView
        playIcon.setVisibility(View.GONE)
        container.setOnClickListener(View.OnClickListener { updatePlaybackState() })
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                updatePlaybackState()
            }
        })
        statusView.setBuilder(DmtStatusView.Builder.createDefaultBuilder(context))
        // The long click is consumed when the flag check passes or the forward menu was shown;
        // otherwise it falls through.
        container.setOnLongClickListener(View.OnLongClickListener {
            BitmaskFlags.instance.hasFlagOne() || showLongPressMenu()
        })
    }

    /**
     * Looks up the texture view and binds it to the player as its surface, once per holder.
     */
    init {
        textureView = findView(R.id.im_video_view) as? KeepSurfaceTextureView
        videoPlayer.bindSurfaceView(textureView)
    }

    /**
     * Binding the same MediaContent2 instance again is skipped, so the running playback and
     * overlay state are kept.
     */
    override fun bind(mediaContent: MediaContent2<BaseContent>) {
        if (this.mediaContent === mediaContent) {
            return
        }
        super.bind(mediaContent)
        // Reset before the source is chosen, because only the encrypted-URL path sets it back to
        // true.
        playUrlReady = false
        message = mediaContent.content

        // Makes the poster opaque again, since onPlaybackResumed may have left it transparent for
        // an earlier message.
        posterView.setAlpha(1.0f)
        if (message is VideoContent) {
            bindVideoContent(mediaContent, message as VideoContent)
        } else if (StoryMessageHelper.isStoryMessage(message)) {
            bindStoryContent(mediaContent, message)
        }

        // Source priority: a non-empty story URL first, then a local path that exists, then an
        // encrypted video that has both a tosKey and a secretKey. Story binds clear the other two,
        // and video binds blank the story URL. For example, a video message whose local file is
        // gone but which has tosKey and secretKey takes the third branch.
        videoPlayer.bindData { builder: AutoPlayData, pipelineCallback: () -> Unit ->
            builder.mediaKey = messageUuid
            if (StringUtils.isNotEmpty(storyDataUrl)) {
                builder.remoteUrl = storyDataUrl
                playUrlReady = false
                pipelineCallback()
            } else if (StringUtils.isNotEmpty(localVideoPath) && isSourceAvailable(localVideoPath)) {
                builder.localUrl = localVideoPath
                playUrlReady = false
                pipelineCallback()
            } else if (videoModel != null && videoModel?.tosKey != null && videoModel?.secretKey != null) {
                builder.secretKey = videoModel?.secretKey
                // Two ways to fetch the play URL, picked by the gate: a direct callback, or a
                // bolts Task continued on the UI thread. Either way, only a non-null result sets
                // tosUrl, marks the URL as ready and resumes the pipeline.
                if(ImAbEnabledGate2.instance.isEnabled()){
                    EncryptedVideoApiManager.newGetVideoPlayInfo(videoModel!!.tosKey!!){
                        if (it == null){
                            builder.tosUrl = ""
                        }else{
                            builder.tosUrl = it.encryptedUrl?.playUrl
                            playUrlReady = true
                            pipelineCallback()
                        }
                    }
                }else{
                    val getUrlTask =
                        EncryptedVideoApiManager.fetchVideoPlayInfo(videoModel!!.tosKey!!)
                    getUrlTask?.continueWith(Continuation<VideoPlayInfo, Void> {
                        if (it == null || it.isCancelled || it.result == null) {
                            // 数据源获取失败，设置一条非法 url
                            builder.tosUrl = ""
                        } else {
                            builder.tosUrl = it.result?.encryptedUrl?.playUrl
                            playUrlReady = true
                            pipelineCallback()
                        }
                        null
                    }, Task.UI_THREAD_EXECUTOR)
                }

            }
        }
    }

    /**
     * When dragging settles, the idle state follows the play icon, which is visible only while
     * paused; during a drag it is always off.
     */
    override fun onStateChanged(state: DragState) {
        super.onStateChanged(state)
        if (state.isIdle) {
            setIdleState(playIcon.visibility == View.VISIBLE)
        } else {
            setIdleState(false)
        }
    }

    override fun reportFullscreenClick() {
        sendEvent("fullscreen_click")
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.pausePlayback()
    }

    /**
     * A drag start hides the play icon and asks the player to play if this page is the current
     * one.
     */
    override fun onDragStart() {
        hideOverlayIcon()
        videoPlayer.playIfCurrent()
    }

    override fun onFullScreen() {
        super.onFullScreen()
        videoPlayer.resumePlayback()
    }

    /**
     * togglePlayback returning false means playback is now paused, so the icon is shown; true
     * means it is playing, so the icon is hidden.
     */
    private fun updatePlaybackState() {
        if (!videoPlayer.togglePlayback()) {
            // pause playback
            setOverlayShown(false)
        } else {
            setOverlayShown(true)
        }
    }

    private fun hideOverlayIcon() {
        val imageView = playIcon
        if (imageView.visibility == View.VISIBLE && imageView != null) {
            imageView.animate()
                .alpha(0.0f)
                .setDuration(100)
                .withEndAction(ImageHideTask(imageView))
                .start()
        }
    }

    /**
     * Resets the poster and icon to their unbound look and releases the player, so a recycled
     * holder holds no decoder.
     */
    override fun onRecycle() {
        super.onRecycle()
        posterView.setAlpha(1.0f)
        playIcon.visibility = View.GONE
        videoPlayer.releasePlayer()
    }

    override fun onRestore() {
        super.onRestore()
        // report if last played
        if (playStartTime > 0) {
            reportPlayEvent(false)
        }
        videoPlayer.prepareAndPlay()
    }

    /**
     * Returns quietly when there is no content or generateSharePackage gives null; otherwise it
     * tags the extras with the forward origin and either the group id or the sender as author
     * before opening contact selection.
     */
    override fun forwardMessage() {
        val baseContent = mediaContent?.content ?: return
        val i = baseContent.generateSharePackage()
        i?: return

        i.extras.apply {
            putString("enter_method", "chat_forward")
            putString("enter_from", "fullscreen_long_press")
            putSerializable("share_cur_message", mediaContent!!.msg)
            val conversation = ConversationManager.getInstance().getConversationByConvId(mediaContent!!.msg.conversationId)
            if (conversation != null && conversation.isGroupChat) {
                putString("group_id", conversation.conversationId)
                putString("chat_type", "group")
            } else {
                putString("author_id",
                    mediaContent!!.msg.sender.toString())
                putString("chat_type", "private")
            }
            val contactChooseParams = ContactChooseParams.builder(1)
                .content(baseContent)
                .source("message_long_press")
                .sharePackage(i)
                .messageId(mediaContent!!.msg.msgId)
                .params
            RelationSelectActivity.start(context, contactChooseParams)
        }

    }

    /**
     * Returns false, so the long click is not consumed, when chat is unavailable, the content or
     * msg is missing, or the message is a story; otherwise it shows a one-item forward menu where
     * index 0 forwards.
     */
    private fun showLongPressMenu(): Boolean {
        if (!ChatAvailability.isAvailable || mediaContent?.content == null || mediaContent?.msg == null) return false

        return if (StoryMessageHelper.isStoryMessage(message)) {
            false
        } else {
            val dialog = AlertDialogHelper(context)
            val items = listOf(context.getString(R.string.im_forward)).toTypedArray()
            dialog.setItems(items) { dialog1: DialogInterface?, which: Int ->
                if (which == 0) {
                    forwardMessage()
                }
            }
            dialog.createAlertDialog()
            true
        }
    }

    /**
     * The icon starts at 2.5 times its size and shrinks to normal size while fading in over 100
     * ms; an icon already visible is left alone.
     */
    private fun showOverlayIcon() {
        if (playIcon.visibility != View.VISIBLE) {
            val imageView = playIcon
            imageView.scaleX = 2.5f
            imageView.scaleY = 2.5f
            imageView.visibility = View.VISIBLE
            imageView.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(100)
                .withEndAction(EmptyRunnable)
                .start()
        }
    }

    /**
     * The flag names the playing state, not the icon: true hides the icon and leaves idle off, and
     * false shows the icon and turns idle on.
     */
    private fun setOverlayShown(show: Boolean) {
        if (show) {
            hideOverlayIcon()
            setIdleState(false)
        } else {
            showOverlayIcon()
            setIdleState(true)
        }
    }

    /**
     * Story covers and sizes come from either story content type. Any other message type keeps
     * width and height at 0, so resizeContainer leaves the layout unchanged and the cover URL
     * stays null.
     */
    private fun bindStoryContent(mediaContent: MediaContent2<BaseContent>, message: Any?) {
        var width = 0
        var height = 0
        overlayView.visibility = View.GONE
        messageUuid = mediaContent.msg.uuid
        if (message == null) {
            return
        }
        var coverUrl: UrlModel? = null

        when (message) {
            is StoryMessageContent -> {
                width = message.storyContent.videoWidth
                height = message.storyContent.videoHeight
                coverUrl = message.storyContent.storyCover
            }
            is ForwardStoryContent -> {
                width = message.storyContent.videoWidth
                height = message.storyContent.videoHeight
                coverUrl = message.storyContent.storyCover
            }
        }

        resizeContainer(width, height)

        // The story URL is read from the message's local extras, and the local and encrypted
        // sources are cleared so bindData can only use this URL.
        storyDataUrl = mediaContent.msg.localExt["l:story_data_url"] as String?
        videoModel = null
        localVideoPath = null

        val cfg = ImageLoadConfig(posterView)
        cfg.urlModel = coverUrl
        cfg.autoRotate = ImSdkCore.getInstance().proxy.userFrescoImPrivateCache()
        cfg.autoPlay = ImSdkCore.getInstance().proxy.userFrescoImEncryptCache()
        ImFrescoHelper.displayWithFresco(cfg)
    }

    /**
     * fillMessage runs before width, height and the sources are read from the content. An empty
     * storyDataUrl makes bindData skip the story branch.
     */
    private fun bindVideoContent(mediaContent: MediaContent2<BaseContent>, message: VideoContent) {
        messageUuid = mediaContent.msg.uuid
        VideoContent.fillMessage(message, mediaContent.msg)
        resizeContainer(message.width, message.height)

        videoModel = message.video
        localVideoPath = message.localVideo
        overlayView.visibility = View.GONE

        storyDataUrl = ""

        // build image request
        val userPrivateCache = ImSdkCore.getInstance().proxy.userFrescoImPrivateCache()
        val userEncryptCache = ImSdkCore.getInstance().proxy.userFrescoImEncryptCache()
        val coverUrl = ChatMediaUtils.buildUrlModel(message.getDisplayPoster(), message.localPoster)

        // The medium poster's cached request is set as the load tag, while the full display poster
        // is the URL actually loaded.
        val cacheRequest = ImFrescoHelper.getCachedUrl(ChatMediaUtils.buildUrlModel(message.getDisplayPoster("medium"), message.localPoster), userPrivateCache, userEncryptCache)
        val cfg = ImageLoadConfig(posterView)
        cfg.urlModel = coverUrl
        cfg.autoPlay = userEncryptCache
        cfg.autoRotate = userPrivateCache
        cfg.tag = cacheRequest
        ImFrescoHelper.displayWithFresco(cfg)
    }


    /**
     * Besides the toast, this hides the status view, shows the play icon in its idle state, and
     * records a failed video render with the error text.
     */
    private fun showError(error: Int) {
        UIUtils2.showToast(AppContextManager.getApplicationContext(), context.getString(error))
        statusView.visibility = View.GONE
        setOverlayShown(false)

        MediaRenderTracker.instance.setLocalErrorMsg(messageUuid, context.getString(error))
        MediaRenderTracker.instance.reportTiming(messageUuid, "video", false)
    }

    /**
     * Keeps the video's aspect ratio at screen width. For example, a 720x1280 video on a
     * 1080-pixel-wide screen gives a height of 1080 * (1280 / 720) = 1920. Sizes of zero or less
     * return early, so there is no division by zero, and a missing activity, window manager or
     * display leaves the layout unchanged.
     */
    private fun resizeContainer(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) return
        val metrics = DisplayMetrics()
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val windowManager = activity.windowManager
            if (windowManager != null) {
                val defaultDisplay = windowManager.defaultDisplay
                if (defaultDisplay != null) {
                    defaultDisplay.getMetrics(metrics)
                    val lp = container.layoutParams
                    lp.height = (metrics.widthPixels * (videoHeight.toFloat() / videoWidth)).toInt()
                    container.layoutParams = lp
                }
            }
        }
    }

    /**
     * Start time of the current play session in milliseconds, 0 when none is open; reportPlayEvent
     * and onRestore use it to pair a start with its stop.
     */
    private var playStartTime = 0L

    /**
     * report event for video playback, eventName = video_play on start, play_time on stop
     */
    private fun reportPlayEvent(isStart: Boolean) {
        if (isStart) {
            playStartTime = System.currentTimeMillis()
        }
        // A stop with no recorded start reports nothing, which keeps repeated stop callbacks from
        // sending a duplicate play_time.
        if (!isStart && playStartTime < 1) return

        val eventName = if (isStart) "video_play" else "play_time"
        // build event
        val eventBuilder = EventParamsBuilder
            .create()
            .param("enter_from", "im_item_play_page")
            .param("from_user_id", mediaContent?.msg?.sender ?: "")
        if (!isStart){
            // For example, a start at 10000 ms and a stop at 13500 ms send a duration of "3500",
            // and the reset to 0 closes the session.
            eventBuilder.param("duration", (System.currentTimeMillis() - playStartTime).toString())
            playStartTime = 0
            }
        // group or private
        val type = if (mediaContent?.msg?.conversationType == ImEnum.ConversationType.GROUP) "group" else "private"
        EventReporter.report(eventName, eventBuilder.param("chat_type", type).params)
    }


    /**
     * Absolute paths are checked as video files; anything else is parsed as a URI and checked for
     * existence. An empty path fails either way.
     */
    private fun isSourceAvailable(path: String?): Boolean {
        return if (FileUtils.isAbsolutePath(path)) {
            !TextUtils.isEmpty(path) && VideoConfig.isVideoFile(path)
        } else {
            !TextUtils.isEmpty(path) && BdFileSystem.isUriExists(
                AppContextManager.getApplicationContext(), Uri.parse(path))
        }
    }

    /**
     * Logs a video action for the current message; mediaContent must have been bound first.
     */
    private fun sendEvent(action: String) {
        ChatLogUtils.logDownloadVideoToChat("message", mediaContent!!.msg, action)
    }

    /**
     * No-op end action for the icon's fade-in.
     */
    object EmptyRunnable : Runnable {
        override fun run() {

        }
    }
}
