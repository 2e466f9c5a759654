/*
 * Shows one video or story message as a page of a message-detail RecyclerView: it loads the cover
 * image and plays the video on a TextureView through VideoFilePlayer2. bind hands off to
 * bindVideoMessage or bindStoryMessage, which fill the shared source fields remoteVideoUrl,
 * localVideoPath and videoModel. Playback starts from onSurfaceTextureAvailable or from a tap
 * through togglePlayback. playVideoModel then tries those sources in turn and, as a last resort,
 * fetches a play URL for encrypted content. Player callbacks drive the status view, cover alpha,
 * play icon and touch state, and report play-time events. Each method first passes its arguments
 * and a number to PatchProxy.proxy and, when that reports isSupported, skips its body and returns
 * the proxied result if it has one.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.viewholder

import android.content.DialogInterface
import android.graphics.SurfaceTexture
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import bolts.Continuation
import bolts.Task
import bytedance.io.BdFileSystem
import com.bytedance.common.utility.UIUtils2
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.client.constants.ConversationType2
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.common.EventReporter
import com.ss.android.ugc.aweme.common.d.AlertDialogHelper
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
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.DragState
import com.ss.android.ugc.aweme.im.sdk.msgdetail.viewmodel.MessageDetailViewModel
import com.ss.android.ugc.aweme.im.sdk.perf.MediaRenderTracker
import com.ss.android.ugc.aweme.im.sdk.relations.RelationSelectActivity
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper
import com.ss.android.ugc.aweme.im.sdk.utils.ChatLogUtils
import com.ss.android.ugc.aweme.im.sdk.utils.FileUtils
import com.ss.android.ugc.aweme.im.sdk.videofileplay.EncryptedVideoApiManager
import com.ss.android.ugc.aweme.im.sdk.videofileplay.VideoFilePlayer2
import com.ss.android.ugc.aweme.im.sdk.videofileplay.model.VideoPlayInfo
import com.ss.android.ugc.aweme.im.sdk.videofileplay.widget.KeepSurfaceTextureView
import com.ss.android.ugc.aweme.im.service.log.ImLog
import com.ss.android.ugc.aweme.sharer.ui.SharePackage
import com.ss.android.ugc.aweme.video.VideoConfig
import imsaas.com.ss.android.ugc.aweme.im.service.model.ContactChooseParams

/**
 * Registers itself both as the surface listener of its own TextureView and as the player's
 * listener, so surface lifecycle and playback events both arrive as the overrides below.
 */
open class MessageVideoViewHolder constructor(itemView: View, recyclerView: RecyclerView) : AbstractMsgViewHolder(itemView, recyclerView), TextureView.SurfaceTextureListener, VideoFilePlayer2.Listener {

    /**
     * The lateinit view fields that every other method reads are assigned only here, so reading
     * them before this runs throws UninitializedPropertyAccessException.
     */
    override fun initViews(itemView: View) {
        if (!PatchProxy.proxy(arrayOf(itemView), this, changeQuickRedirect, false, 24145).isSupported) {
            super.initViews(itemView)
            this.controlView = findView(R.id.a43)
            // containerView and videoContainer resolve the same id, so they are one view, kept as
            // a plain View for the long-press listener and as a FrameLayout for setVideoSize.
            this.containerView = findView(R.id.a_z)
            this.videoContainer = findView(R.id.a_z) as FrameLayout
            this.statusView = findView(R.id.xm) as DmtStatusView
            this.coverImage = findView(R.id.f2) as RemoteImageView
            this.textureView = findView(R.id.anx) as KeepSurfaceTextureView
            this.playIcon = findView(R.id.o0) as ImageView
            // A visible play icon is the "idle" signal that togglePlayback, showPlayIcon and
            // onStateChanged all test, so the item starts out idle.
            this.playIcon.visibility = View.VISIBLE
            this.playIcon.alpha = 1.0f
            // This makes onSurfaceTextureAvailable the point where the player receives its surface
            // and an automatic start is attempted.
            this.textureView.setSurfaceTextureListener(this)
            // controlView, videoContainer and the content view all call the same togglePlayback,
            // so a tap anywhere on the item toggles.
            this.controlView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24105).isSupported) {
                        togglePlayback()
                    }
                }
            })
            this.videoContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24106).isSupported) {
                        togglePlayback()
                    }
                }
            })
            getContentView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24107).isSupported) {
                        togglePlayback()
                    }
                }
            })
            this.statusView.setBuilder(DmtStatusView.Builder.createDefault(getContext()))
            this.player = VideoFilePlayer2(AppContextManager.getApplicationContext())
            this.player?.updateIntervalMs = 1000
            // Routes onPlayStateSwitch, onPlayError and the other VideoFilePlayer2.Listener
            // callbacks to this holder; onRestore clears the listener again before it releases the
            // player.
            this.player!!.listener = this
            // The long-press menu is attached only to writable conversations, so in read-only mode
            // a long press on these views does nothing.
            if (!isReadOnly()) {
                this.controlView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(view: View): Boolean {
                        val proxy = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24108)
                        if (proxy.isSupported) {
                            return proxy.result as Boolean
                        }
                        return showLongPressMenu()
                    }
                })
                this.containerView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(view: View): Boolean {
                        val proxy = PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 24109)
                        if (proxy.isSupported) {
                            return proxy.result as Boolean
                        }
                        return showLongPressMenu()
                    }
                })
            }
        }
    }

    /**
     * The identity check makes rebinding the same MediaContent2 instance a no-op, so the cover and
     * source fields are not reset. autoPlay goes back to true on every new bind. Content that is
     * neither a VideoContent nor a story message only passes through super.bind, and the source
     * fields keep the values they already had.
     */
    override fun bind(data: MediaContent2<BaseContent>) {
        if (!PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 24149).isSupported && this.mediaContent !== data) {
            super.bind(data)
            this.content = data.content
            val body = this.content
            this.autoPlay = true
            if (body is VideoContent) {
                bindVideoMessage(data, body)
            } else if (StoryMessageHelper.isStoryMessage(body)) {
                bindStoryMessage(data, body)
            }
        }
    }

    /**
     * remoteVideoUrl is set to an empty string, which makes playVideoModel skip its remote branch
     * (length 0). A video message is therefore played from localVideo if that is available, and
     * otherwise from the encrypted keys in body.video.
     */
    open fun bindVideoMessage(data: MediaContent2<BaseContent>, body: VideoContent) {
        if (!PatchProxy.proxy(arrayOf(data, body), this, changeQuickRedirect, false, 24132).isSupported) {
            this.messageUuid = data.msg.uuid
            VideoContent.Companion.bindMessage(body, data.msg)
            setVideoSize(body.width, body.height)
            this.remoteVideoUrl = ""
            this.videoModel = body.video
            this.localVideoPath = body.localVideo
            this.coverImage.alpha = 1.0f
            this.playIcon.visibility = View.VISIBLE
            getOverlayView().visibility = View.GONE
            // The cover shows the default display poster, but the cache key is computed from the
            // "medium" poster, with the same private and encrypt cache flags.
            val coverImageModel = ChatMediaUtils.buildUrlModel(body.getDisplayPoster(), body.localPoster)
            val privateCacheEnabled = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache()
            val encryptCacheEnabled = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache()
            val cacheKey = ImFrescoHelper.getCachedUrl(ChatMediaUtils.buildUrlModel(body.getDisplayPoster("medium"), body.localPoster), privateCacheEnabled, encryptCacheEnabled)
            val config = ImageLoadConfig(this.coverImage)
            config.imageModel = coverImageModel
            config.usePrivateCache = privateCacheEnabled
            config.useEncryptCache = encryptCacheEnabled
            config.cacheKey = cacheKey
            ImFrescoHelper.displayWithFresco(config)
        }
    }

    override fun onDragEnd() {
    }

    /**
     * Touch is disabled while a drag is under way. When the drag returns to idle, touch is
     * re-enabled only if the play icon is visible, so a playing or loading item stays
     * non-touchable.
     */
    override fun onStateChanged(state: DragState) {
        if (!PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 24166).isSupported) {
            super.onStateChanged(state)
            if (state.isIdle()) {
                setTouchEnabled(this.playIcon.visibility == View.VISIBLE)
            } else {
                setTouchEnabled(false)
            }
        }
    }

    override fun onPlayError(message: String) {
        // The error text is dropped. The user sees the generic failure string, and
        // showErrorResource also hides the spinner and brings back the play icon.
        if (!PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 24124).isSupported) {
            val str = "onError: " + message
            showErrorResource(R.string.nz6)
        }
    }

    override fun onSizeChanged(width: Int, height: Int) {
        if (!PatchProxy.proxy(arrayOf(width, height), this, changeQuickRedirect, false, 24144).isSupported) {
        }
    }

    /**
     * Snapshots the player's state into playing. A missing player counts as not playing.
     * forwardMessage calls this before it opens the contact picker.
     */
    private fun refreshPlayingState() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24125).isSupported) {
            val currentPlayer: VideoFilePlayer2? = this.player
            this.playing = currentPlayer != null && currentPlayer.isPlaying()
        }
    }

    /**
     * Open so that subclasses can replace it. togglePlayback calls it when the icon is visible but
     * a playback has already started since the last bind.
     */
    open fun resumePlayback() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24118).isSupported) {
            this.player?.stop()
        }
    }

    override fun onPlayPrepared() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24119).isSupported) {
        }
    }

    override fun onPlayCompleted() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24172).isSupported) {
        }
    }

    /**
     * Goes through trackClick, which dereferences mediaContent with !!, so this must not fire on
     * an unbound holder.
     */
    override fun onFullscreenClick() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24154).isSupported) {
            trackClick("fullscreen_click")
        }
    }

    /**
     * showOverlay(false) brings back the play icon, if the player is not playing, and re-enables
     * touch.
     */
    override fun hideControls() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24120).isSupported) {
            showOverlay(false)
        }
    }

    override fun onPause() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24171).isSupported) {
            super.onPause()
            this.player?.resume()
        }
    }

    override fun onDragStart() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24141).isSupported) {
            super.onDragStart()
        }
    }

    override fun onFullScreen() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24115).isSupported) {
            super.onFullScreen()
            this.player?.resume()
        }
    }

    fun getStatusView(): DmtStatusView {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24146)
        return if (proxy.isSupported) proxy.result as DmtStatusView else this.statusView
    }

    fun getCoverImage(): RemoteImageView {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24133)
        return if (proxy.isSupported) proxy.result as RemoteImageView else this.coverImage
    }

    /**
     * Clears any loading or error state from the status view without touching the overlay or the
     * icon.
     */
    override fun hideStatus() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24162).isSupported) {
            this.statusView.reset()
        }
    }

    /**
     * An open play-time session is closed first, so that play_time gets its duration. The listener
     * is cleared before release so that any callback the player raises from here on no longer
     * reaches this holder.
     */
    override fun onRestore() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24155).isSupported) {
            super.onRestore()
            if (this.playStartTime > 0) {
                trackPlayTime(false)
            }
            this.player?.listener = null
            this.player?.release()
        }
    }

    /**
     * A visible icon means idle. While autoPlay is still true (no playback has started since
     * bind), the video starts immediately only if the surface exists. pendingPlay is set in either
     * case, so onSurfaceTextureAvailable can start it later inside the detail page. The loading
     * state and overlay show at once. With the icon hidden, the tap instead calls player.resume(),
     * resets the status, drops any pending start and restores the icon.
     */
    private fun togglePlayback() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24158).isSupported) {
            if (this.playIcon.visibility == View.VISIBLE) {
                if (this.autoPlay) {
                    if (this.textureView.isSurfaceAvailable) {
                        MediaRenderTracker.startTiming(this.messageUuid)
                        playVideoModel(this.videoModel)
                    }
                    this.pendingPlay = true
                    this.statusView.showLoading()
                    showOverlay(true)
                    return
                }
                resumePlayback()
                return
            }
            this.player?.resume()
            this.statusView.reset()
            this.pendingPlay = false
            showOverlay(false)
        }
    }

    /**
     * Fades the icon out over 100 ms, then HideViewRunnable sets it GONE. The alpha is left at 0,
     * which is the starting alpha for the fade-in in showPlayIcon.
     */
    private fun hideCoverIcon() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24135).isSupported) {
            val icon = this.playIcon
            if (this.playIcon.visibility == View.VISIBLE) {
                icon.animate().alpha(0.0f).setDuration(100).withEndAction(HideViewRunnable(icon)).start()
            }
        }
    }

    /**
     * Acts only when the icon is not visible and the player is not playing. It then pops the icon
     * in from 2.5x scale and from its current alpha up to 1 over 100 ms.
     */
    fun showPlayIcon() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24142).isSupported && this.playIcon.visibility != View.VISIBLE) {
            val isPlaying: Boolean
            val currentPlayer: VideoFilePlayer2? = this.player
            if (currentPlayer == null) {
                isPlaying = false
            } else {
                isPlaying = currentPlayer.isPlaying()
            }
            if (!isPlaying) {
                this.playIcon.setScaleX(2.5f)
                this.playIcon.setScaleY(2.5f)
                this.playIcon.setVisibility(View.VISIBLE)
                this.playIcon.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(100).withEndAction(NoOpRunnable).start()
            }
        }
    }

    /**
     * Returns false, so the long press is not consumed, when chat is unavailable, when there is no
     * content or message, or for story messages. Otherwise it shows a one-item dialog whose item 0
     * forwards the message, and returns true.
     */
    open fun showLongPressMenu(): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24137)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        if (!chatAvailability.isChatAvailable()) {
            return false
        }
        if (mediaContent?.content == null || mediaContent?.msg == null) {
            return false
        }
        if (StoryMessageHelper.isStoryMessage(this.content)) {
            return false
        }
        val dialogHelper = AlertDialogHelper(getContext())
        dialogHelper.setItems(arrayOf(getContext().getString(R.string.bqc)), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                if (!PatchProxy.proxy(arrayOf(dialog, which), this, changeQuickRedirect, false, 24113).isSupported) {
                    if (which == 0) {
                        forwardMessage()
                    }
                }
            }
        })
        dialogHelper.createAlertDialog()
        return true
    }

    /**
     * A null content or a null share package makes this do nothing. The chat type comes from a
     * conversation lookup. A missing conversation is treated like a private chat, and the sender
     * goes into author_id. For example, a group conversation puts its conversationId into group_id
     * with chat_type "group".
     */
    override fun forwardMessage() {
        if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24139).isSupported) {
            refreshPlayingState()
            val detail = mediaContent
            if (detail != null) {
                val messageContent = detail.content as BaseContent?
                if (messageContent != null) {
                    val sharePackage: SharePackage? = messageContent.generateSharePackage()
                    if (sharePackage != null) {
                        val extras = sharePackage.extras
                        extras.putString("enter_method", "chat_forward")
                        extras.putString("enter_from", "fullscreen_long_press")
                        extras.putSerializable("share_cur_message", mediaContent!!.msg)
                        val conversation = ConversationManager.getInstance().getConversationByConvId(mediaContent!!.msg.conversationId)
                        if (conversation != null && conversation.isGroupChat) {
                            extras.putString("group_id", conversation.conversationId)
                            extras.putString("chat_type", "group")
                        } else {
                            extras.putString("author_id", mediaContent!!.msg.sender.toString())
                            extras.putString("chat_type", "private")
                        }
                        val builder = ContactChooseParams.builder(1).setContent(messageContent).setEnterMethod("message_long_press").setSharePackage(sharePackage)
                        val params = builder.setMsgId(mediaContent!!.msg.msgId).params
                        RelationSelectActivity.start(getContext(), params)
                    }
                }
            }
        }
    }

    private fun playRemoteUrl(url: String) {
        if (!PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 24164).isSupported) {
            val currentPlayer = this.player
            if (currentPlayer != null) {
                // messageUuid serves as the player's session id. It is the same id that
                // MediaRenderTracker uses for its timings.
                currentPlayer.playWithSession(this.messageUuid, url)
                currentPlayer.stop()
            }
        }
    }

    override fun onBufferingChanged(buffering: Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>(if (buffering) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24150).isSupported) {
        }
    }

    /**
     * mediaContent!! throws if the holder has no bound content.
     */
    private fun trackClick(enterFrom: String) {
        if (!PatchProxy.proxy(arrayOf(enterFrom), this, changeQuickRedirect, false, 24126).isSupported) {
            ChatLogUtils.logDownloadVideoToChat("message", mediaContent!!.msg, enterFrom)
        }
    }

    private fun playLocalFile(path: String) {
        if (!PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 24114).isSupported) {
            this.player?.playNewSession(this.messageUuid, path)
            this.player?.stop()
        }
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    /**
     * Makes the cover opaque again so it covers the area once the surface is gone. Returning true
     * tells TextureView it may release the SurfaceTexture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(surface), this, changeQuickRedirect, false, 24131)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        this.coverImage.alpha = 1.0f
        return true
    }

    /**
     * The sources are tried in a fixed order: a non-empty remoteVideoUrl, then a playable
     * localVideoPath, then encrypted content that has both tosKey and secretKey, and otherwise an
     * error. For example, a story message with no stored URL has null local and encrypted fields,
     * so it ends in the error toast. Only the fetch path marks MediaRenderTracker.setDown with
     * true.
     */
    private fun playVideoModel(encryptedContent: EncryptedContent?) {
        if (!PatchProxy.proxy(arrayOf(encryptedContent), this, changeQuickRedirect, false, 24148).isSupported) {
            val remoteUrl: String? = this.remoteVideoUrl
            if (remoteUrl != null && remoteUrl.length != 0) {
                MediaRenderTracker.setDown(this.messageUuid, false)
                playRemoteUrl(remoteUrl)
            } else if (isLocalFileAvailable(this.localVideoPath)) {
                MediaRenderTracker.setDown(this.messageUuid, false)
                playLocalFile(this.localVideoPath!!)
            } else if (encryptedContent != null && encryptedContent.tosKey != null && encryptedContent.secretKey != null) {
                MediaRenderTracker.setDown(this.messageUuid, true)
                fetchVideoUrl(encryptedContent.tosKey!!, encryptedContent.secretKey!!)
            } else {
                showErrorResource(R.string.nz6)
            }
        }
    }

    /**
     * Besides the toast, this hides the status view, restores the icon and touch, and records the
     * message as a failed "video" render for this messageUuid.
     */
    private fun showErrorResource(resId: Int) {
        if (!PatchProxy.proxy(arrayOf(resId), this, changeQuickRedirect, false, 24165).isSupported) {
            UIUtils2.showToast(AppContextManager.getApplicationContext(), getContext().getString(resId))
            this.statusView.setVisibility(View.GONE)
            showOverlay(false)
            MediaRenderTracker.setLocalErrorMsg(this.messageUuid, getContext().getString(resId))
            MediaRenderTracker.reportTiming(this.messageUuid, "video", false)
        }
    }

    /**
     * Null or empty input returns false in both branches, because TextUtils.isEmpty is checked
     * before the path is used. A path that FileUtils does not call absolute is parsed as a Uri and
     * must exist according to BdFileSystem. An absolute path must pass VideoConfig.isPlayable.
     */
    private fun isLocalFileAvailable(path: String?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 24134)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        var available = false
        if (!FileUtils.isAbsolutePath(path)) {
            if (!(TextUtils.isEmpty(path) || !BdFileSystem.isUriExists(AppContextManager.getApplicationContext(), Uri.parse(path)))) {
                available = true
            }
            return available
        }
        var unavailable = false
        if (TextUtils.isEmpty(path) || !VideoConfig.isPlayable(path!!)) {
            unavailable = true
        }
        return !unavailable
    }

    /**
     * true is the playing or loading mode: the icon fades out and touch is disabled. false
     * restores the icon (only if the player is not playing) and re-enables touch.
     */
    fun showOverlay(show: Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>(if (show) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24151).isSupported) {
            if (show) {
                hideCoverIcon()
                setTouchEnabled(false)
                return
            }
            showPlayIcon()
            setTouchEnabled(true)
        }
    }

    /**
     * A start call records the time and reports video_play. A stop call reports play_time only if
     * a start was recorded. It then resets playStartTime to 0 so that a second stop reports
     * nothing. For example, a start at 10000 ms and a stop at 13500 ms send a duration of "3500".
     * from_user_id falls back to an empty string when there is no message.
     */
    fun trackPlayTime(isStart: Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>(if (isStart) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24159).isSupported) {
            if (isStart) {
                this.playStartTime = System.currentTimeMillis()
            }
            if (!isStart && this.playStartTime < 1L) {
                return
            }
            val eventName: String = if (isStart) "video_play" else "play_time"
            val builder = EventParamsBuilder.create().addParam("enter_from", "im_item_play_page")
            val senderMessage = mediaContent?.msg
            val fromUserId: Any = if (senderMessage != null) senderMessage.sender else ""
            val params = builder.addParam("from_user_id", fromUserId)
            if (!isStart) {
                params.addParam("duration", (System.currentTimeMillis() - this.playStartTime).toString())
                this.playStartTime = 0
            }
            val conversationMessage = mediaContent?.msg
            val chatType: String
            if (conversationMessage != null && conversationMessage.conversationType == ConversationType2.GROUP) {
                chatType = "group"
            } else {
                chatType = "private"
            }
            EventReporter.report(eventName, params.addParam("chat_type", chatType).params)
        }
    }

    /**
     * When playback begins, the cover alpha drops to 0 so the texture shows through. The pending
     * start is consumed, and autoPlay becomes false, so later taps on a visible icon go to
     * resumePlayback. Timing also starts. When playback stops, the play-time event is sent and the
     * icon comes back.
     */
    override fun onPlayStateSwitch(isPlaying: Boolean) {
        if (!PatchProxy.proxy(arrayOf<Any?>(if (isPlaying) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 24163).isSupported) {
            val str = "onPlayStateSwitch: " + isPlaying
            if (isPlaying) {
                this.statusView.reset()
                this.coverImage.alpha = 0.0f
                this.pendingPlay = false
                this.autoPlay = false
                trackPlayTime(true)
                showOverlay(true)
                return
            }
            trackPlayTime(false)
            this.statusView.reset()
            showOverlay(false)
        }
    }

    /**
     * A null body sets only the overlay and messageUuid. Story types other than the two handled
     * yield 0x0, which setVideoSize ignores. The play URL is read from the message's local
     * extension. If that entry is missing, playVideoModel finds no source, because the local and
     * encrypted fields are cleared here.
     */
    private fun bindStoryMessage(data: MediaContent2<BaseContent>, body: Any?) {
        if (!PatchProxy.proxy(arrayOf(data, body), this, changeQuickRedirect, false, 24136).isSupported) {
            getOverlayView().visibility = View.GONE
            this.messageUuid = data.msg.uuid
            if (body != null) {
                var coverModel: UrlModel? = null
                val width: Int
                val height: Int
                if (body is StoryMessageContent) {
                    width = body.storyContent.videoWidth
                    height = body.storyContent.videoHeight
                    coverModel = body.storyContent.storyCover
                } else if (body is ForwardStoryContent) {
                    width = body.storyContent.videoWidth
                    height = body.storyContent.videoHeight
                    coverModel = body.storyContent.storyCover
                } else {
                    width = 0
                    height = 0
                }
                setVideoSize(width, height)
                this.remoteVideoUrl = data.msg.localExt["l:story_data_url"] as String?
                this.videoModel = null
                this.localVideoPath = null
                this.coverImage.alpha = 1.0f
                this.playIcon.visibility = View.VISIBLE
                val config = ImageLoadConfig(this.coverImage)
                config.imageModel = coverModel
                config.usePrivateCache = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache()
                config.useEncryptCache = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache()
                ImFrescoHelper.displayWithFresco(config)
            }
        }
    }

    /**
     * The secret key is handed to the player through setDataSource before the session is started
     * with the URL.
     */
    private fun playEncrypted(url: String, secretKey: String) {
        if (!PatchProxy.proxy(arrayOf(url, secretKey), this, changeQuickRedirect, false, 24123).isSupported) {
            this.player?.setDataSource(secretKey)
            this.player?.playWithSession(this.messageUuid, url)
            this.player?.stop()
        }
    }

    /**
     * The container height is the screen width times height/width. For example, a 720x1280 video
     * on a 1080-pixel-wide screen gets 1080 * (1280/720) = 1920 px. A non-positive dimension, or a
     * missing activity, window manager or display, leaves the layout unchanged.
     */
    open fun setVideoSize(width: Int, height: Int) {
        if (!PatchProxy.proxy(arrayOf(width, height), this, changeQuickRedirect, false, 24169).isSupported) {
            if (width > 0 && height > 0) {
                val dm = DisplayMetrics()
                val activity = getActivity()
                if (activity != null) {
                    val windowManager = activity.windowManager
                    if (windowManager != null) {
                        val defaultDisplay = windowManager.defaultDisplay
                        if (defaultDisplay != null) {
                            defaultDisplay.getMetrics(dm)
                            val layoutParams = this.videoContainer.getLayoutParams()
                            layoutParams.height = (dm.widthPixels.toFloat() * (height.toFloat() / width)).toInt()
                            this.videoContainer.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }

    override fun onLayoutChanged(width: Int, height: Int) {
        if (!PatchProxy.proxy(arrayOf(width, height), this, changeQuickRedirect, false, 24143).isSupported) {
        }
    }

    /**
     * The player gets the new surface every time one appears. getActivity()!! throws if the holder
     * is detached from an activity.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (!PatchProxy.proxy(arrayOf(surface, width, height), this, changeQuickRedirect, false, 24138).isSupported) {
            val str = "onSurfaceTextureAvailable: " + width + ", " + height
            this.coverImage.alpha = 1.0f
            if (this.textureView.isSurfaceAvailable) {
                this.player?.setSurface(this.textureView.surface)
                if (!this.isInDetailPage || !this.pendingPlay) {
                    // Only start on its own when this message is the one the detail page was opened with
                    val pendingIndex = MessageDetailViewModel.get(getActivity()!!).startIndex
                    val pendingMessage = this.mediaContent?.msg
                    if (pendingMessage == null || pendingIndex != pendingMessage.index) {
                        return
                    }
                }
                // The page's start message consumes startIndex by resetting it to -1. For example,
                // if the page opens at index 5, the holder for index 5 shows loading and plays
                // once, and any later surface for index 5 or 6 returns early unless a tap left
                // pendingPlay set.
                val startIndex = MessageDetailViewModel.get(getActivity()!!).startIndex
                val message = this.mediaContent?.msg
                if (message != null && startIndex == message.index) {
                    MessageDetailViewModel.get(getActivity()!!).startIndex = -1L
                    this.statusView.showLoading()
                    showOverlay(true)
                }
                MediaRenderTracker.startTiming(this.messageUuid)
                playVideoModel(this.videoModel)
            } else {
                showErrorResource(R.string.nz6)
            }
        }
    }

    /**
     * The fetched play URL is stored in localVideoPath and played with the secret key.
     * onVideoModelReady fires only after playback was started. A missing encryptedUrl or playUrl
     * ends in the generic error.
     */
    private fun loadVideoUrl(info: VideoPlayInfo, secretKey: String) {
        if (!PatchProxy.proxy(arrayOf(info, secretKey), this, changeQuickRedirect, false, 24116).isSupported) {
            val encryptedUrl = info.encryptedUrl
            this.localVideoPath = if (encryptedUrl != null) encryptedUrl.playUrl else null
            val playUrl = this.localVideoPath
            if (playUrl != null) {
                playEncrypted(playUrl, secretKey)
                onVideoModelReady(info)
                return
            }
            showErrorResource(R.string.nz6)
        }
    }

    /**
     * An open hook that receives the fetched play info once playback has begun. It is empty here.
     */
    open fun onVideoModelReady(info: VideoPlayInfo) {
    }

    /**
     * ImAbEnabledGate2 chooses between the callback-based getVideoPlayInfo and the bolts Task
     * fetchVideoPlayInfo. A null info from either path shows g45. If fetchVideoPlayInfo returns
     * null, nothing further happens here.
     */
    private fun fetchVideoUrl(tosKey: String, secretKey: String) {
        if (!PatchProxy.proxy(arrayOf(tosKey, secretKey), this, changeQuickRedirect, false, 24153).isSupported) {
            if (ImAbEnabledGate2.isEnabled()) {
                EncryptedVideoApiManager.getVideoPlayInfo(tosKey) { info: VideoPlayInfo? ->
                    if (!PatchProxy.proxy(arrayOf(info), this, changeQuickRedirect, false, 24110).isSupported) {
                        if (info == null) {
                            showErrorResource(R.string.g45)
                        } else {
                            loadVideoUrl(info, secretKey)
                        }
                    }
                }
            } else {
                val task: Task<VideoPlayInfo>? = EncryptedVideoApiManager.fetchVideoPlayInfo(tosKey)
                if (task != null) {
                    task.continueWith(object : Continuation<VideoPlayInfo, Void> {
                        override fun then(resultTask: Task<VideoPlayInfo>?): Void? {
                            val proxy = PatchProxy.proxy(arrayOf(resultTask), this, changeQuickRedirect, false, 24111)
                            if (proxy.isSupported) {
                                return proxy.result as Void?
                            }
                            // The result is read when the task is not faulted, or when it is
                            // faulted but still holds a result. A null task, or a faulted one with
                            // no result, shows the g45 error.
                            if (resultTask != null && (!resultTask.isFaulted() || resultTask.getResult() != null)) {
                                val info: VideoPlayInfo? = resultTask.getResult()
                                if (info != null) {
                                    loadVideoUrl(info, secretKey)
                                    return null
                                }
                                ImLog.logInfo("VideoViewHolder", "getVideoUrlByNewApi " + resultTask.getResult())
                                showErrorResource(R.string.g45)
                            } else {
                                showErrorResource(R.string.g45)
                            }
                            return null
                        }
                    }, Task.UI_THREAD_EXECUTOR)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Inflates with attachToRoot false, which leaves attaching the view to the RecyclerView.
         */
        fun createViewHolder(parent: ViewGroup, recyclerView: RecyclerView): MessageVideoViewHolder {
            val proxy = PatchProxy.proxy(arrayOf(parent, recyclerView), this, changeQuickRedirect, false, 24103)
            if (proxy.isSupported) {
                return proxy.result as MessageVideoViewHolder
            }
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3, parent, false)
            return MessageVideoViewHolder(view, recyclerView)
        }
    }

    private lateinit var videoContainer: FrameLayout

    private lateinit var statusView: DmtStatusView

    private lateinit var coverImage: RemoteImageView

    private lateinit var textureView: KeepSurfaceTextureView

    private lateinit var playIcon: ImageView

    private lateinit var controlView: View

    private lateinit var containerView: View

    /**
     * A local file path or content URI from the message. loadVideoUrl overwrites it with a fetched
     * play URL.
     */
    private var localVideoPath: String? = null

    /**
     * Set only for story messages. For video messages it is an empty string, so the remote branch
     * is skipped.
     */
    private var remoteVideoUrl: String? = null

    /**
     * Holds tosKey and secretKey for the fetch path. It is null for story messages.
     */
    private var videoModel: EncryptedContent? = null

    private var player: VideoFilePlayer2? = null

    /**
     * 0 means no play-time session is being timed. trackPlayTime treats values below 1 as unset.
     */
    private var playStartTime: Long = 0

    private var playing: Boolean = false

    /**
     * The key used for player sessions and for every MediaRenderTracker call.
     */
    private var messageUuid: String? = null

    /**
     * Set by a tap made before playback begins. It lets onSurfaceTextureAvailable start the video
     * inside the detail page, and it is cleared when playback starts or when the tap toggles off.
     */
    private var pendingPlay: Boolean = false

    private var content: Any? = null

    /**
     * true from each bind until the first onPlayStateSwitch(true). It decides which branch a tap
     * on a visible icon takes in togglePlayback.
     */
    private var autoPlay: Boolean = true

    /**
     * The end action for the fade-in in showPlayIcon. Nothing remains to do once the animation
     * ends.
     */
    private object NoOpRunnable : Runnable {
        override fun run() {
        }
    }

    /**
     * Runs after the fade-out in hideCoverIcon and makes the icon GONE. The icon's alpha stays at
     * 0.
     */
    private class HideViewRunnable constructor(private val imageView: ImageView) : Runnable {
        override fun run() {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24104).isSupported) {
                imageView.visibility = View.GONE
            }
        }
    }
}
