/*
 * Shows a video message as a sized cover image with play icon, time and progress views, and
 * reports share show and click events. initViews looks up the child views under contentView when
 * present, else under itemView. bind sizes the cover, fills missing local file paths from the
 * message attachments, loads the cover (a fixed placeholder for rip media) and stamps the upload
 * record's first display time for the user's own messages. onViewAttached may prepare the player
 * and preload the video through a helper chosen lazily by an experiment gate, then registers the
 * message with ChatManager. Most methods first defer to PatchProxy.proxy and return its result
 * when supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import bytedance.io.BdFileSystem
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.bytedance.im.core.model.Message2
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.PlayerManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.framework.log.AppLogger
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbEnabledGate2
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbSecondGate
import com.ss.android.ugc.aweme.im.sdk.abtest.ThresholdConfig
import com.ss.android.ugc.aweme.im.sdk.chat.ChatManager
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent
import com.ss.android.ugc.aweme.im.sdk.chat.net.UploadRecordManager
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.NetworkPreloadHelper
import com.ss.android.ugc.aweme.im.sdk.chat.net.progress.StoryVideoPreloadHelper
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatMediaUtils
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore
import com.ss.android.ugc.aweme.im.sdk.core.isRipMedia
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadConfig
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker
import com.ss.android.ugc.aweme.im.sdk.utils.ImageSizeHelper
import com.ss.android.ugc.aweme.im.sdk.widget.CircleProgressTextView
import com.ss.android.ugc.tools.utils.FileUtils2 as FileUtils

open class VideoMessageViewHolder(itemView: View, chatMode: Int) : BaseChatViewHolder<VideoContent>(itemView, chatMode) {

    private lateinit var coverContainer: FrameLayout
    private lateinit var coverView: ImageView
    private lateinit var coverImage: SmartImageView
    private lateinit var progressView: CircleProgressTextView
    private lateinit var timeView: TextView
    /**
     * Stays empty until the first trackEvent fills it with the current user id.
     */
    private var userId = ""
    /**
     * Built on the first tracked event. initTrackParams leaves it unchanged while it is non-null,
     * so it keeps the values read at that time.
     */
    var trackParams: MutableMap<String, String>? = null
    /**
     * Passed as the extra on each cover load. It defaults to the receive tag and can be replaced
     * through setEventTag.
     */
    private var eventTag: String = "IMVideoRecv"
    /**
     * The gate is read once, on first access. When it is on, a network helper is created for this
     * item's context; when it is off, the shared singleton helper is used.
     */
    private val preloadHelper: StoryVideoPreloadHelper by lazy {
        ImAbSecondGate.INSTANCE.isEnabled().let {
            if (it) {
                NetworkPreloadHelper.factory.create(itemView.context)
            } else {
                StoryVideoPreloadHelper.companion.getInstance()
            }
        }
    }

    fun getAnchorView(): View {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15822)
        if (result.isSupported) {
            return result.result as View
        }
        return coverImage
    }

    fun getImageView(): ImageView {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15819)
        if (result.isSupported) {
            return result.result as ImageView
        }
        return coverView
    }

    fun getProgressView(): CircleProgressTextView {
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15828)
        if (result.isSupported) {
            return result.result as CircleProgressTextView
        }
        return progressView
    }

    /**
     * Reports the show event only once both extraCallback and content are set, that is, after a
     * bind.
     */
    fun onShow() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15830).isSupported) {
            return
        }
        if (extraCallback != null && content != null) {
            trackEvent("chat_video_share_show")
        }
    }

    /**
     * Wraps the listener so that a click first reports the share click and then delegates. A null
     * listener leaves the focus container's click listener as it was.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        if (PatchProxy.proxy(arrayOf(onClickListener), this, changeQuickRedirect, false, 15817).isSupported) {
            return
        }
        super.setClickListener(onClickListener)
        if (onClickListener != null) {
            focusListener.setClickListener(View.OnClickListener {
                if (extraCallback != null && content != null) {
                    trackEvent("chat_video_share_click")
                }
                onClickListener.onClick(it)
            })
        }
    }

    private fun initTrackParams() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15816).isSupported) {
            return
        }
        if (trackParams == null) {
            trackParams = mutableMapOf<String, String>().apply {
                this["to_user_id"] = userId
                this["chat_type"] = if (isGroupMessage(extraCallback)) "group" else "private"
                this["conversation_id"] = extraCallback.conversationId
                // A video from the gallery is reported as "upload"; any other as "shoot".
                this["video_source"] = if (content.fromGallery) "upload" else "shoot"
                this["server_message_id"] = extraCallback.msgId.toString()
            }
        }
    }

    /**
     * For rip media, two fixed dimension resources are passed as the bounds. Otherwise the video's
     * own width and height are used. The result is applied only when it has at least two entries,
     * index 0 as width and index 1 as height. The cast assumes the cover sits in a FrameLayout.
     */
    private fun updateVideoSize(isXApp: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>(if (isXApp) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 15818).isSupported) {
            return
        }
        var params: ArrayList<Int>
        if (isXApp) {
            val res = itemView.resources
            val maxWidth = res.getDimensionPixelSize(2131165424)
            val minWidth = res.getDimensionPixelSize(2131165423)
            params = ImageSizeHelper.calculateImageSize(coverImage, maxWidth.toFloat(), minWidth.toFloat())
        } else {
            params = ImageSizeHelper.calculateImageSize(coverImage, content.width.toFloat(), content.height.toFloat())
        }
        if (params.size >= 2) {
            val layoutParams = coverImage.layoutParams as FrameLayout.LayoutParams
            val coverW = params[0]
            val coverH = params[1]
            layoutParams.width = coverW
            layoutParams.height = coverH
            coverImage.layoutParams = layoutParams
        }
    }

    override fun initViews() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15824).isSupported) {
            return
        }
        super.initViews()
        focusListener = ContentViewContainer.wrap(itemView.findViewById(R.id.privacy_policy_content))
        timeView = itemView.findViewById<TextView>(R.id.im_video_time)!!
        // Threshold views are set up only for the user's own messages and only in the contentView
        // layout, when ThresholdConfig is enabled.
        if (contentView != null) {
            coverContainer = contentView.findViewById<FrameLayout>(R.id.im_video_cover_container)!!
            coverView = contentView.findViewById<ImageView>(R.id.im_video_play)!!
            coverImage = contentView.findViewById<SmartImageView>(R.id.im_video_cover)!!
            progressView = contentView.findViewById<CircleProgressTextView>(R.id.im_video_progress)!!
            if (ThresholdConfig.INSTANCE.isEnabled() && isSelfMessage()) {
                setupThresholdViews()
            }
        } else {
            coverContainer = itemView.findViewById<FrameLayout>(R.id.im_video_cover_container)!!
            coverView = itemView.findViewById<ImageView>(R.id.im_video_play)!!
            coverImage = itemView.findViewById<SmartImageView>(R.id.im_video_cover)!!
            progressView = itemView.findViewById<CircleProgressTextView>(R.id.im_video_progress)!!
        }
    }

    /**
     * True only for a rip-media (XApp) video whose message state is valid. A null bodyContent
     * gives false.
     */
    fun shouldShow(message: Message2?, bodyContent: VideoContent?): Boolean {
        val result = PatchProxy.proxy(arrayOf(message, bodyContent), this, changeQuickRedirect, false, 15821)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val xAppShowNormal = bodyContent?.isXAppMsgVideo() == true && isMessageStateValid()
        return xAppShowNormal
    }

    override fun bind(message: Message2?, prevMessage: Message2?, bodyContent: VideoContent?, position: Int) {
        if (PatchProxy.proxy(arrayOf(message, prevMessage, bodyContent, position), this, changeQuickRedirect, false, 15825).isSupported) {
            return
        }
        super.bind(message, prevMessage, bodyContent, position)
        // A null message counts as not rip media.
        val isXApp = if (message != null) message.isRipMedia() else false
        updateVideoSize(isXApp)

        if (message != null && bodyContent != null) {
            // Each attachment fills one local path only if that path is currently empty, missing
            // on disk or unresolvable as a URI. Index 1 fills localVideo, index 2 fills
            // localPoster and index 0 fills localCheckPic. For example, if the poster file was
            // deleted, the index-2 attachment's localPath replaces localPoster, while a
            // still-valid localVideo is kept.
            if (message.attachments != null && message.attachments.size >= 3) {
                // Fill in local paths that are missing or no longer exist from the attachments
                for (attachment in message.attachments) {
                    if (attachment != null) {
                        if (!TextUtils.isEmpty(bodyContent.localVideo)
                                && FileUtils.checkFileExists(bodyContent.localVideo)
                                && BdFileSystem.isUriExists(AppContextManager.getApplicationContext(), Uri.parse(bodyContent.localVideo))
                                || attachment.index != 1) {
                            if (!TextUtils.isEmpty(bodyContent.localPoster)
                                    && FileUtils.checkFileExists(bodyContent.localPoster)
                                    && BdFileSystem.isUriExists(AppContextManager.getApplicationContext(), Uri.parse(bodyContent.localPoster))
                                    || attachment.index != 2) {
                                if ((TextUtils.isEmpty(bodyContent.localCheckPic)
                                                || !FileUtils.checkFileExists(bodyContent.localCheckPic)
                                                || !BdFileSystem.isUriExists(AppContextManager.getApplicationContext(), Uri.parse(bodyContent.localCheckPic)))
                                        && attachment.index == 0) {
                                    bodyContent.localCheckPic = attachment.localPath
                                }
                            } else {
                                bodyContent.localPoster = attachment.localPath
                            }
                        } else {
                            bodyContent.localVideo = attachment.localPath
                        }
                    }
                    if (!TextUtils.isEmpty(bodyContent.localVideo) && !TextUtils.isEmpty(bodyContent.localPoster)) {
                    }
                }
            }
            // Only non-rip videos get a cover URL model, built from the display poster with the
            // local poster. Rip media get null here and a placeholder below.
            val coverUrlModel = if (!isXApp) ChatMediaUtils.buildUrlModel(bodyContent.getDisplayPoster(), bodyContent.localPoster) else null
            AppLogger.log("storyVideo url size ${coverUrlModel?.urlList?.size ?: 0}")
            coverUrlModel?.urlList?.forEach {
                AppLogger.log("storyVideo url is $it")
            }
            val config = ImageLoadConfig(coverImage)
            // Rip media get a fixed background, rounded corners, a centred placeholder drawable
            // and a hidden play icon, and a media event is logged. The config width uses the
            // resource that updateVideoSize reads as maxWidth, and the height uses the one it
            // reads as minWidth.
            if (isXApp) {
                val resource = AppContextManager.getApplicationContext().resources
                coverContainer.setBackgroundResource(R.drawable.im_chat_rip_video_cover_bg)
                coverImage.hierarchy.run {
                    setBackgroundImage(resource.getDrawable(R.color.notice_tab_bar_bg))
                    setRoundingParams(com.facebook.drawee.generic.RoundingParams.fromCornersRadius(resource.getDimension(R.dimen.im_group_avatar_corner_radius)))
                    setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER)
                }
                config.height = resource.getDimension(2131165423).toInt()
                config.width = resource.getDimension(2131165424).toInt()
                coverImage.setImageURI(com.facebook.common.util.UriUtil.getUriForResourceId(R.drawable.im_chat_rip_media_image))
                coverView.visibility = View.GONE
                ImEventTracker.logMediaEvent("video", message.conversationShortId, isSelfMessage())
            } else {
                config.urlModel = coverUrlModel
            }
            config.autoRotate = ImSdkCore.getInstance().getProxy().userFrescoImPrivateCache()
            config.autoPlay = ImSdkCore.getInstance().getProxy().userFrescoImEncryptCache()
            config.setExtra(eventTag)
            ImFrescoHelper.displayWithLighten(config)
            // The second tag stores the cover image view itself on the focus container.
            focusListener.setTag(50331648, 29)
            focusListener.setTag(67108864, coverImage)
        }
        // For the user's own messages, the upload record's display time is set only on the first
        // bind; later binds keep that first timestamp. A null uuid is skipped.
        if (isSelfMessage() && message != null) {
            val uuid = message.uuid
            if (uuid != null) {
                val uploadInfo = UploadRecordManager.getRecord(uuid)
                if (uploadInfo.displayTime == null) {
                    uploadInfo.displayTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Always true and, unlike the other methods, not routed through PatchProxy.
     */
    fun isMediaItem(): Boolean {
       return true
    }

    @JvmName("setEventTag")
    fun setEventTag(tag: String) {
        if (PatchProxy.proxy(arrayOf(tag), this, changeQuickRedirect, false, 15814).isSupported) {
            return
        }
        eventTag = tag
    }

    /**
     * The user id is fetched only while userId is empty, so an empty result is fetched again on
     * the next event. The params are built after the id so that to_user_id is filled.
     */
    private fun trackEvent(event: String) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 15827).isSupported) {
            return
        }
        if (userId == "") {
            userId = com.ss.android.ugc.aweme.account.AccountServices.getUserService().getCurUserId()
        }
        initTrackParams()
        ImEventTracker.logEvent(event, trackParams, isSelfMessage())
    }

    /**
     * First access creates preloadHelper through its lazy initializer.
     */
    private fun getNetService(): StoryVideoPreloadHelper {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any?>(), this, changeQuickRedirect, false, 15829)
        if (result.isSupported) {
            return result.result as StoryVideoPreloadHelper
        }
        return preloadHelper
    }

    /**
     * Player preparation depends only on the gate. Preloading also needs a bound extraCallback and
     * content. ChatManager.addMessage runs on every attach, even when extraCallback is null.
     */
    override fun onViewAttached() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 15813).isSupported) {
            return
        }
        super.onViewAttached()
        if (ImAbEnabledGate2.INSTANCE.isEnabled()) {
            PlayerManager.get().prepare(getAnchorView().context)
        }
        if (ImAbEnabledGate2.INSTANCE.isEnabled() && extraCallback != null && content != null) {
            getNetService().preloadVideo(extraCallback, content)
        }
        ChatManager.addMessage(extraCallback)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
