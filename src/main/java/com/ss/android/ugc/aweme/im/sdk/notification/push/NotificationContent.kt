/*
 * Builds the model for an in-app notification banner from a single notice push, a live push or a
 * batch of notice pushes, and routes a tap on it to the matching screen. The companion factories
 * strip the <b> markup from each message's title and content and split out the sender's name. They
 * write the stripped text back onto the incoming message, then pass the pieces to the data class
 * constructor. Construction then builds an inner NoticeAction, which fixes reply permission, tap
 * and mute tips and an icon from the field values at that moment. Every method first offers its
 * call to PatchProxy with a redirect held in the companion, and runs its own body only when that
 * call reports no support.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push

import android.content.Context
import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.client.constants.ConversationType2
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatLiteSettings
import com.ss.android.ugc.aweme.im.sdk.abtest.ImHalfChatSettings
import com.ss.android.ugc.aweme.im.sdk.chat.ChatRoomActivity
import com.ss.android.ugc.aweme.im.sdk.chat.arrival.NotifyState
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerData
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt.getFormattedString
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt.getString
import imsaas.com.ss.android.ugc.aweme.im.service.model.ChatRoomParams
import imsaas.com.ss.android.ugc.aweme.im.service.model.LivePushMessage
import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter. Several fields are
 * var and can change later, but NoticeAction's tips are computed once, so a later userName change
 * does not reach actionMuteTips.
 */
data class NotificationContent(
    // 通知类型
    var type: Int = 0,

    // 会话类型
    val conversationType: Int? = null,

    // 会话 ID
    val conversationId: String? = null,

    // 消息类型
    val messageType: Int? = null,

    // IM 消息文本内容
    val baseContent: BaseContent? = null,

    // IM 消息扩展信息
    val msgExt: Map<String?, String?>? = null,

    // 私信头像
    val avatar: UrlModel? = null,

    // 非私信头像
    val avatarUrl: String? = null,

    // 会话名称
    var userName: String? = null,

    // 标题
    var title: String? = null,

    // 副标题
    var secondTitle: String? = null,

    // 描述
    var description: CharSequence? = null,

    // 备用内容
    var firstDescription: String? = null,

    // 通知跳转链接
    val schema: String? = null,

    // 主播 ID
    val anchorId: Long? = null,

    // 主播类型
    val anchorType: Int? = null,

    // 是否聚合
    val isAssemble: Boolean = false,

    // 个人聚合: 头像列表
    val pushAssembleAvatarUrl: List<String?>? = null,

    // 通知消息数目
    val msgNumber: Int? = 0,

    // 消息类型
    val pushType: String? = null,

    // 消息来源 uid
    val fromUserId: String? = "",

    // 关联作品 ID
    val aId: String? = null,

    // 用于评论回复的 commentId
    val commentId: String? = "",

    val parentCommentId: String? = "",

    val commentLevel: Int? = 0,

    val fromSecUid: String? = null,

    // 推送功能 action
    var noticeUserAction: NoticeAction? = null,

    // 该通知包含的 uid 集合
    val userSet: HashSet<String>? = null,

    // 是否同一个人的推送
    val isSameUserPush: Boolean? = false,

    val isLivePush: Boolean = false,

    var newMessageArriveMetrics: NotifyState? = null,

    var needReportMetrics: Boolean = false,

    var sourceType: String? = null

) : BannerData() {

    /**
     * Runs after all constructor properties are assigned, so the NoticeAction built here sees
     * their final values. Any noticeUserAction passed to the constructor or through copy() is
     * replaced, so the field is non-null right after construction, which the !! reads in the
     * accessors below rely on.
     */
    init {
        noticeUserAction = NoticeAction()
    }

    /**
     * As an inner class it holds a reference to its NotificationContent and reads conversationId,
     * conversationType, pushType, isAssemble and userName while its initializers and init block
     * run. canReply is true for an IM message push or a comment/at notice, but never for an
     * assembled one.
     */
    inner class NoticeAction : Serializable {

        /**
         * im/msg类型消息推送标志
         */
        val isImMsgPush =
            !TextUtils.isEmpty(conversationId)
                    && conversationType != null

        /**
         * 通知类推送是否可回复
         */
        val canNoticePushReply =
            NoticeTextHelper.INSTANCE.isCommentOrAtType(pushType)

        /**
         * 是否可回复判断
         */
        val canReply =
            (isImMsgPush || canNoticePushReply)
                    && !isAssemble

        /**
         * 点击通知的文案提示
         */
        var actionClickTips: String = ""

        /**
         * 屏蔽时显示的文案
         */
        var actionMuteTips: String = ""

        /**
         * 通知的静态图标资源
         */
        var noticeStaticDrawable: Int? = null

        /**
         * Tips are chosen by precedence: an assembled push wins over an IM message push, which
         * wins over the pushType switch, so an assembled IM push gets the assembled click tip and
         * an empty mute tip.
         */
        init {
            if (isAssemble) {
                actionClickTips = getString(2131756729)
                actionMuteTips = ""
            } else if (isImMsgPush) {
                actionClickTips = getString(2131756730)
                // userName, as set in the constructor, is the format argument; both fromLivePush
                // and buildNoticeContent supply a userName.
                actionMuteTips = getFormattedString(2131756748, userName)
            } else {
                // Only "2", "3", "4", "6", "9" and "inapp_push" set a static icon. "1" and "7" set
                // only a click tip, and a null or unlisted pushType leaves both tips empty and the
                // icon null.
                when (pushType) {
                    "1" -> {
                        actionClickTips = getString(2131756729)
                    }
                    "2" -> {
                        actionClickTips = getString(2131756730)
                        actionMuteTips = getString(2131756749)
                        noticeStaticDrawable = 2131231503
                    }
                    "3" -> {
                        actionClickTips = getString(2131756729)
                        actionMuteTips = getString(2131756750)
                        noticeStaticDrawable = 2131231505
                    }
                    "4" -> {
                        actionClickTips = getString(2131756730)
                        actionMuteTips = getFormattedString(2131756751, userName)
                        noticeStaticDrawable = 2131231502
                    }
                    "6" -> {
                        actionClickTips = getString(2131756729)
                        actionMuteTips = getFormattedString(2131756752, userName)
                        noticeStaticDrawable = 2131231506
                    }
                    "7" -> {
                        actionClickTips = getString(2131756729)
                    }
                    "9", "inapp_push" -> {
                        actionClickTips = getString(2131756729)
                        // In this branch the mute tip reuses the same resource as the click tip.
                        actionMuteTips = getString(2131756729)
                        noticeStaticDrawable = 2131231504
                    }
                    else -> {
                        // Empty strings match the declared defaults; the icon stays null.
                        actionClickTips = ""
                        actionMuteTips = ""
                    }
                }
            }
        }
    }

    /**
     * Returns the click tip computed when NoticeAction was built; the !! throws
     * NullPointerException if noticeUserAction has since been set to null.
     */
    fun getNoticeUserActionClickTips(): String {
        // When the proxy result reports isSupported, its result is returned in place of the method
        // body. Each method passes its own argument array and its own number to the proxy.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24496)
        if (result.isSupported) {
            return result.result as String
        }
        return noticeUserAction!!.actionClickTips
    }

    /**
     * fromNoticeList sets isAssemble for every multi-sender batch, and for a single sender unless
     * eventType is "7", so none of those contents can be replied to.
     */
    fun canReply(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24501)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return noticeUserAction!!.canReply
    }

    /**
     * The type test is NoticeTextHelper's, applied to the raw pushType string, which may be null.
     */
    fun isCommentPush(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24491)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return NoticeTextHelper.INSTANCE.isCommentType(pushType)
    }

    /**
     * Only conversationType is compared. None of the companion factories set conversationType, so
     * nothing they build counts as a group chat.
     */
    fun isGroupChat(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24500)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return conversationType == ConversationType2.GROUP_CHAT
    }

    /**
     * Unlike isImPush, this also requires a non-empty conversationId and accepts any non-null
     * conversationType.
     */
    fun isImMsgPush(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24497)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return noticeUserAction!!.isImMsgPush
    }

    /**
     * True only for ConversationType2's single and group chat values; conversationId is not
     * checked.
     */
    fun isImPush(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24503)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return conversationType == ConversationType2.GROUP_CHAT || conversationType == ConversationType2.SINGLE_CHAT
    }

    fun isMentionPush(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24498)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return NoticeTextHelper.INSTANCE.isAtType(pushType)
    }

    /**
     * The result is NoticeTextHelper's isUnsupportedType test on pushType.
     */
    fun isNoticePush(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 24494)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return NoticeTextHelper.INSTANCE.isUnsupportedType(pushType)
    }

    /**
     * from matters only when it equals 8. Together with type 15 or the lite half-chat setting,
     * that value selects half chat and the push_quickchat enter-from.
     */
    fun enterCurrentConversation(context: Context, from: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context, from),
                this,
                changeQuickRedirect,
                false,
                24504
            ).isSupported
        ) {
            return
        }
        // Routes on the notification type code, not on conversationType. Code 4 opens the live
        // schema, the listed codes do nothing on tap, and every other code tries to open the chat
        // room.
        when (type) {
            4 -> {
                ImSdkCore.getInstance().getProxy()?.getLiveProxy()
                // Nothing opens when the SDK proxy is null.
                val imService2 = ImSdkCore.getInstance().getProxy()
                imService2?.openLiveUrl(context, schema)
            }
            // 这些类型点击后不进入会话
            6, 7, 8, 9, 10, 12, 14, 16, 100 -> {
            }
            11, 13 ->
                if (aId != null && schema != null) {
                    ImSdkCore.getInstance().getProxy()
                }
            else -> {
                if (isAssemble) {
                    ImHalfChatSettings.instance.isHalfChatEnabled()
                }
                // This local type shadows the property, which is why the half-chat test below uses
                // this.type.
                val type = conversationType
                // A content without conversationType opens nothing. That includes every content
                // built by the companion factories.
                if (type != null) {
                    val enterFrom: String
                    var useHalfChat = false
                    // Example: type 15 tapped with from 8 opens half chat with enterFrom
                    // "push_quickchat". Type 15 tapped with from 3 uses the proxy's inner-push
                    // enter-from, or "others" when the proxy or its value is null.
                    if ((this.type == 15 || ImHalfChatLiteSettings.instance.isEnabled) && from == 8) {
                        enterFrom = "push_quickchat"
                        useHalfChat = true
                    } else {
                        val imService2 = ImSdkCore.getInstance().getProxy()
                        enterFrom = imService2?.getInnerPushEnterFrom() ?: "others"
                    }
                    // The user is looked up in IMUserCache by the conversation index and by the
                    // sec uid derived from conversationId. If the cache returns null, no chat room
                    // starts.
                    if (type == ConversationType2.SINGLE_CHAT) {
                        // 展示普通聊天界面
                        val user = IMUserCache.getUser(
                            ConversationMemberManager.getConversationIndex(conversationId).toString(),
                            ImCoreUtils.getSecUidByConversationId(conversationId),
                            "Notice-enterCurrentConversation"
                        )
                        user?.let {
                            ChatRoomActivity.start(
                                ChatRoomParams
                                    .newBuilder(context, it)
                                    .setEnterFromType(11).setFollowStatus(it.followStatus)
                                    .setEnterMethod("inner_push").setEnterFrom(enterFrom)
                                    .setHalfChat(useHalfChat)
                                    .params
                            )
                        }
                    } else if (type == ConversationType2.GROUP_CHAT) {
                        // A group chat needs no user lookup; the builder receives 3 and the
                        // conversationId directly.
                        ChatRoomActivity.start(
                            ChatRoomParams
                                .newBuilder(context, 3, conversationId)
                                .setEnterFromType(11).setEnterMethod("inner_push")
                                .setEnterFrom(enterFrom)
                                .setHalfChat(useHalfChat).params
                        )
                    }
                }
            }
        }
    }

    companion object {

        /**
         * This redirect is passed by every instance method's PatchProxy call, while companion
         * functions pass companionChangeQuickRedirect. Both start as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var companionChangeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Keeps only the sender's name, split off as buildNoticeContent does: for type "7" the text
         * before the first "<b>" ("name<b> liked</b>" becomes "name"), for other types the text
         * before the first "</b>" ("<b>name</b> liked" becomes "name"). Null stays null, and text
         * lacking either tag is returned unchanged.
         */
        private fun stripBoldTags(text: String?, inAppPushType: String?): String? {
            val result = PatchProxy.proxy(arrayOf<Any?>(text, inAppPushType), this, companionChangeQuickRedirect, false, 24484)
            if (result.isSupported) {
                return result.result as String?
            }
            // The kept name is trimmed, while buildNoticeContent keeps its split parts untrimmed.
            return text?.let {
                if (text.contains("<b>") && text.contains("</b>")) {
                    if (inAppPushType == "7") {
                        text.replace("</b>", "").split("<b>").first().trim()
                    } else {
                        text.replace("<b>", "").split("</b>").first().trim()
                    }
                } else {
                    text
                }
            }
        }

        fun fromNoticePush(`object`: NoticePushMessage?): NotificationContent? {
            val result = PatchProxy.proxy(arrayOf<Any?>(`object`), this, companionChangeQuickRedirect, false, 24488)
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            // Returns null when the message is null or its content, title or open URL is empty.
            // TextUtils.isEmpty treats null as empty, so the safe calls ahead of the null check
            // already reject a null message.
            if (TextUtils.isEmpty(`object`?.getContent()) || TextUtils.isEmpty(`object`?.getTitle())
                || TextUtils.isEmpty(`object`?.getOpenUrl()) || `object` == null
            ) {
                return null
            }
            // A null in-app push type or the code "0" also yields null.
            val inAppPushType = `object`.getInAppPushType() ?: return null
            if (`object`.getInAppPushType() == "0") {
                return null
            }
            // The title is written back onto the message with every <b> removed, so the caller's
            // object changes. source is the text before the first </b>. For example, "<b>Ann</b>
            // liked you" gives the title "Ann</b> liked you" and the source "Ann", and a title
            // without </b> gives the whole title.
            `object`.title = `object`.getTitle()?.replace("<b>", "")
            val source = `object`.getTitle()?.split("</b>")?.first() ?: ""

            // The content likewise loses <b> but keeps </b>, and that text becomes the
            // description.
            `object`.content = `object`.getContent()?.replace("<b>", "")
            `object`.getContent()?.split("</b>")?.first()

            // The type comes from NoticeTextHelper.getTypeCode and decides which branch
            // enterCurrentConversation takes; isAssemble stays false.
            return NotificationContent(
                NoticeTextHelper.INSTANCE.getTypeCode(inAppPushType),
                avatarUrl = `object`.getImageUrl(),
                userName = source,
                title = NoticeTextHelper.INSTANCE.appendPushContent(`object`, source, false),
                description = `object`.getContent(),
                schema = `object`.getOpenUrl(),
                pushType = `object`.getInAppPushType(),
                aId = `object`.getItemId(),
                commentId = `object`.getCommentId(),
                parentCommentId = `object`.getExtra()?.getParentCommentId(),
                commentLevel = `object`.getExtra()?.getCommentLevel(),
                sourceType = `object`.getSourceType()
            )
        }

        fun fromLivePush(`object`: LivePushMessage, eventType: String?): NotificationContent? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(`object`, eventType),
                this,
                companionChangeQuickRedirect,
                false,
                24485
            )
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            // The type code sets the tap route: 4 opens the live schema in
            // enterCurrentConversation, while 14 and 16 sit in its no-op list. request_page and
            // anchor_type are appended to the schema with "&". For example, schema "s?x=1", page
            // "home" and anchor type 0 give "s?x=1&request_page=home&anchor_type=old"; any other
            // anchor type gives "new".
            return NotificationContent(
                when {
                    TextUtils.equals(eventType, "hotvideo_push") -> 14
                    TextUtils.equals(eventType, "live_video_preview") -> 16
                    else -> 4
                },
                schema = "${`object`.getSchema()}&request_page=${NoticePushManager.INSTANCE.getCurrentPageName()}&anchor_type=${if (`object`.getAnchorType() == 0) "old" else "new"}",
                userName = `object`.getNickname(),
                title = `object`.getNickname(),
                description = `object`.getText(),
                avatar = `object`.getAvatar(),
                anchorId = `object`.getAnchorId(),
                anchorType = `object`.getAnchorType(),
                isLivePush = true
            )
        }

        fun fromNotice(
            `object`: NoticePushMessage? = null,
            showMsg: Boolean = false
        ): NotificationContent? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(`object`, showMsg),
                this,
                companionChangeQuickRedirect,
                false,
                24479
            )
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            // A single notice is never marked assembled: sameUser is fixed to false, and showMsg
            // is passed through and stored as isSameUserPush.
            return fromNoticeFlags(
                `object`,
                showMsg,
                false
            )
        }

        fun fromNoticeList(
            pushMessages: List<NoticePushMessage>,
            eventType: String?
        ): NotificationContent? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(pushMessages, eventType),
                this,
                companionChangeQuickRedirect,
                false,
                24489
            )
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            // users collects distinct sender uids. A message with a null fromUid counts toward
            // neither users nor latest1 and latest2.
            val users = HashSet<String>()
            var latest1: NoticePushMessage? = null
            var latest2: NoticePushMessage? = null
            var sameType = true
            var dataType: String? = null

            // Walks from the last element to the first. latest1 is the sender of the last message
            // that has a uid, and latest2 is the next distinct sender before it. sameType turns
            // false once any pushType differs from the first non-null one seen from the end.
            pushMessages.reversed().forEach {
                if (dataType != null && dataType != it.getPushType()) {
                    sameType = false
                } else {
                    dataType = it.getPushType()
                }

                it.getFromUid()?.let { uid ->
                    if (!users.contains(uid)) {
                        users.add(uid)

                        if (latest1 == null) {
                            latest1 = it
                        } else if (latest2 == null) {
                            latest2 = it
                        }

                        users.add(uid)
                    }
                }
            }

            // Branches on the number of distinct senders, not on the number of messages.
            return when {
                users.size == 1 -> {
                    // With one sender, showMsg is true when more than one message came in, or for
                    // eventType "3" with mixed push types. sameUser, stored as isAssemble, is true
                    // unless eventType is "7". E.g. three messages from one uid with eventType "2"
                    // give showMsg true and an assembled content.
                    fromNoticeFlags(latest1, pushMessages.size != 1 || (eventType == "3" && !sameType), eventType != "7")
                }
                else -> {
                    // The names are the stripped titles of latest1 and latest2, joined by 、. With
                    // no sender at all (an empty list or no uids), both are null, and the string
                    // template writes each as "null".
                    val shortDescription = "${stripBoldTags(latest1?.getTitle(), latest1?.getInAppPushType())}、${stripBoldTags(latest2?.getTitle(), latest2?.getInAppPushType())}"

                    // Exactly two senders give the bare action text. Three or more prefix it with
                    // 等人, so "Ann、Bob" is followed by "等人" and the action text.
                    val fullDescription = when {
                        users.size == 2 -> NoticeTextHelper.INSTANCE.getActionText(latest1?.getInAppPushType())
                        else -> "等人${NoticeTextHelper.INSTANCE.getActionText(latest1?.getInAppPushType())}"
                    }

                    val firstDescription: String = NoticeTextHelper.INSTANCE.getHintText(latest1?.getInAppPushType())

                    // Type 10 is in enterCurrentConversation's no-op list. The avatar list always
                    // has two entries, taken from the two latest senders, and either may be null.
                    NotificationContent(
                        10,
                        userName = shortDescription,
                        title = shortDescription,
                        secondTitle = fullDescription,
                        description = firstDescription,
                        isAssemble = true,
                        pushAssembleAvatarUrl = listOf(latest1?.getImageUrl(), latest2?.getImageUrl()),
                        schema = latest1?.getOpenUrl(),
                        pushType = latest1?.getInAppPushType(),
                        sourceType = latest1?.getSourceType(),
                        userSet = users
                    )
                }
            }
        }

        private fun fromNoticeFlags(
            `object`: NoticePushMessage?,
            showMsg: Boolean,
            sameUser: Boolean
        ): NotificationContent? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(`object`, showMsg, sameUser),
                this,
                companionChangeQuickRedirect,
                false,
                24480
            )
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            return buildNoticeContent(
                `object`,
                showMsg,
                sameUser
            )
        }

        private fun buildNoticeContent(
            `object`: NoticePushMessage?,
            showMsg: Boolean,
            sameUser: Boolean
        ): NotificationContent? {
            val result = PatchProxy.proxy(
                arrayOf<Any?>(
                    `object`,
                    showMsg,
                    sameUser
                ),
                this,
                companionChangeQuickRedirect,
                false,
                24486
            )
            if (result.isSupported) {
                return result.result as NotificationContent?
            }
            // Returns null for a null message, a null in-app push type or the code "0". Unlike
            // fromNoticePush, empty title, content or URL are not rejected here.
            return if (`object` != null) {
                if (`object`.getInAppPushType() == null) {
                    null
                } else if (`object`.getInAppPushType() == "0") {
                    null
                } else {
                    // 去掉推送文案中的 <b></b> 标签并按标签拆分
                    val hasBoldTag = `object`.getContent()?.contains("<b>")
                    // hasBoldTag is null when the content is null, and the != false test below
                    // treats null like true. The message's content is overwritten without <b> and
                    // then split on </b>.
                    `object`.content = `object`.getContent()?.replace("<b>", "")
                    val contentSplit = `object`.getContent()?.split("</b>")
                    // contentBefore is the part before </b>. The exception is when getPushContent,
                    // given the part after </b> (or "" unless there are exactly two parts),
                    // returns the string resource checked below; then that string is used. For
                    // example, "<b>Ann</b>: hi" gives "Ann".
                    val contentBefore = if (hasBoldTag != false) {
                        val pushContent = NoticeTextHelper.INSTANCE.getPushContent(
                            `object`,
                            if (contentSplit != null && contentSplit.size == 2) contentSplit[1] else "",
                            showMsg
                        )?.trim()
                        if (TextUtils.equals(pushContent, getString(2131756735))) {
                            getString(2131756735)
                        } else if (contentSplit != null) {
                            contentSplit[0]
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }

                    // Without <b>, this is the first split part, which is the whole content when
                    // it has no </b> either. With <b> and exactly one </b>, it is the text after
                    // that tag (": hi" in the example). Otherwise it is "", e.g. when there are
                    // two </b> tags.
                    val contentAfter =
                        if (hasBoldTag == false && contentSplit != null && contentSplit.isNotEmpty()) {
                            contentSplit[0]
                        } else if (contentSplit != null && contentSplit.size == 2) {
                            contentSplit[1]
                        } else {
                            ""
                        }

                    // Type "7" titles put the name before <b>; other types put it inside <b>…</b>.
                    // Both "Ann<b> liked</b>" and "<b>Ann</b> liked" give first "Ann" and second "
                    // liked", untrimmed. The stripped title is written back onto the message.
                    val splits = if (`object`.getInAppPushType() == "7") {
                        `object`.title = `object`.getTitle()?.replace("</b>", "")
                        `object`.getTitle()?.split("<b>")
                    } else {
                        `object`.title = `object`.getTitle()?.replace("<b>", "")
                        `object`.getTitle()?.split("</b>")
                    }

                    // first is "" only when the title is null, because split always returns at
                    // least one element.
                    val first = if (splits != null && splits.isNotEmpty()) {
                        splits[0]
                    } else {
                        ""
                    }

                    // second needs exactly two parts, so a title carrying two closing tags leaves
                    // it empty.
                    val second = if (splits != null && splits.size == 2) {
                        splits[1]
                    } else {
                        ""
                    }

                    // isAssemble takes sameUser and isSameUserPush takes showMsg; fromUserId falls
                    // back to "" for a null uid.
                    NotificationContent(
                        type = NoticeTextHelper.INSTANCE.getTypeCode(`object`.getInAppPushType()),
                        avatarUrl = `object`.getImageUrl(),
                        userName = first,
                        title = NoticeTextHelper.INSTANCE.appendPushContent(`object`, first, showMsg),
                        secondTitle = second,
                        description = contentAfter,
                        firstDescription = contentBefore,
                        schema = `object`.getOpenUrl(),
                        isAssemble = sameUser,
                        pushType = `object`.getInAppPushType(),
                        fromUserId = `object`.getFromUid() ?: "",
                        aId = `object`.getItemId(),
                        commentId = `object`.getCommentId(),
                        parentCommentId = `object`.getExtra()?.getParentCommentId(),
                        commentLevel = `object`.getExtra()?.getCommentLevel(),
                        fromSecUid = `object`.getFromSecUid(),
                        isSameUserPush = showMsg,
                        sourceType = `object`.getSourceType()
                    )
                }
            } else {
                null
            }
        }
    }
}
