/*
 * Builds and reads the reference data used when one chat message replies to or quotes another.
 * buildReferenceInfo wraps a message into a ReferenceInfo, and its hint JSON comes from
 * ImServiceDelegate. buildRefMsgHint starts from fillRefHint, which takes a nickname from group
 * membership or the user cache and a short preview chosen by message type, then attaches typed
 * content and a scene type. On the read side, parseRefMsgContent turns raw JSON back into typed
 * content, and the text helpers map statuses and reply types to labels. Most other helpers are
 * predicates over msgType, referenceInfo and string flags kept in ext, localExt and
 * propertyItemListMap.
 */
@file:JvmName("ReferenceMessageHelper")

package com.ss.android.ugc.aweme.im.sdk.core

import com.bytedance.im.core.client.ImClient
import com.bytedance.im.core.model.Message2
import com.bytedance.im.core.proto.MessageStatus
import com.bytedance.im.core.proto.ReferenceInfo
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.im.ImServiceDelegate
import com.ss.android.ugc.aweme.im.sdk.abtest.ImSpecialUserIds
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils
import com.ss.android.ugc.aweme.im.sdk.chat.model.AtFriendInteractContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.CouponInfo
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.story.StoryMessageHelper
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper

/**
 * Shared accessor for decoded message content; callers cast it with `as?`, so content of an
 * unexpected class becomes null instead of throwing.
 */
private fun Message2.content(): BaseContent? = MessageContentUtils.content(this)

/**
 * Only version 1 passes; a null hint or any other version gives false. buildRefMsgHint sets 1 for
 * the types it handles and 0 for the rest.
 */
fun isHintVersionOne(hint: RefMsgHint?): Boolean {
        return hint?.version == 1
}

/**
 * Nickname "Ann" with content "hi" yields "Ann: hi".
 */
val RefMsgHint.hintNicknameText: String
        get() = nickname + ": " + content

/**
 * Same shape as hintNicknameText, but the part after the colon comes from getRefContentTitle
 * instead of content.
 */
val RefMsgHint.hintTitleText: String
        get() = nickname + ": " + getRefContentTitle()

/**
 * Needs both msgType 83 and RefContent content; content of any other class returns false rather
 * than failing the cast.
 */
fun isMentionRef(message: Message2): Boolean {
        if (message.msgType != 83) return false
        val refContent = message.content() as? RefContent ?: return false
        return refContent.isMentionRefContent()
}

fun isReferencingText(message: Message2): Boolean {
        val refMsgType = message.referenceInfo?.ref_message_type ?: return false
        return refMsgType == 7L
}

/**
 * Compares the referenced type, a Long, against the ids set held by ImSpecialUserIds; a message
 * with no referenceInfo is unsupported.
 */
fun isRefTypeSupported(message: Message2): Boolean {
        val referenceInfo = message.referenceInfo ?: return false
        return referenceInfo.ref_message_type in ImSpecialUserIds.INSTANCE.ids
}

/**
 * Only the exact string "1" counts; a null message or a missing key gives false.
 */
fun isVisibleHint(message: Message2?) = message?.let { it.ext["visible_code"] == "1" } ?: false

/**
 * The receivers are nullable, so these can be read on a null message and then return false.
 */
val Message2?.isHintTypeOne: Boolean get() = this != null && this.ext["a:hint_type"] == "1"
val Message2?.isHintTypeTwo: Boolean get() = this != null && this.ext["a:hint_type"] == "2"

// Falls back to 5 when no valid coupon status is stored locally.
val Message2?.couponStatus: Int get() = this?.let { it.localExt["coupon_status"]?.toIntOrNull() } ?: 5

// A coupon message is one whose content reads as a coupon card.
fun isCouponMessage(message: Message2?): Boolean = message?.content() is CouponInfo

fun isSpecialTipMsg(message: Message2?): Boolean {
    return message?.msgType == 509;
}

/**
 * False for story messages flagged for display and for type 509 tips; everything else is
 * displayable.
 */
fun isDisplayable(message: Message2): Boolean {
    return StoryMessageHelper.isStoryMessageForDisplay(message).not() && isSpecialTipMsg(message).not()
}

val Message2.shouldShowOeMsg: Boolean
get() {
    return this.isOeStateOpen() && !this.hasOeActionTwo()
}

/**
 * A missing key counts as closed, while any stored value other than "2" counts as open.
 */
fun Message2.isOeStateOpen(): Boolean {
    val ext = this.ext ?: return false
    return if (ext.containsKey("a:oe_state")) {
        ext["a:oe_state"] != "2"
    } else {
        false
    }
}

fun Message2.isRipMedia() = ext["a:s_rip_media"] == "1"

fun isRefContentMsg(message: Message2): Boolean {
    return message.msgType == 83;
}

/**
 * The message itself must be type 7, and its referenced message type must be 8 or 77, the same
 * pair that isShareMsg checks on a message directly.
 */
fun isRefToShareMsg(message: Message2): Boolean {
    if (message.msgType != 7) {
        return false
    }
    val referenceInfo = message.referenceInfo ?: return false
    val refMsgType = referenceInfo.ref_message_type.toInt()
    return refMsgType == 8 || refMsgType == 77
}

/**
 * Each property key maps to a list of items. The list under "a:oe_action" is scanned for an item
 * whose own key and value match, and the first match returns true.
 */
fun Message2.hasOeActionTwo(): Boolean {
    val property = this.propertyItemListMap ?: return false
    if (!property.containsKey("a:oe_action")) return false
    property["a:oe_action"]?.forEach {
        if ("a:oe_action" == it.key && "2" == it.value) {
            return true
        }
    }
    return false
}

fun Message2.isShareMsg(): Boolean {
    return msgType == 8 || msgType == 77
}

/**
 * Examples: msgId 10 with status 2 gives true, msgId 0 with status 2 gives false, and status 5
 * gives true whatever the id.
 */
fun isAvailableMsg(message: Message2?): Boolean {
    if (message == null) {
        return false
    }
    return (message.msgId > 0 && message.msgStatus == 2) || message.msgStatus == 5
}

// Restores the typed referenced content from its raw JSON form when it is not already set.
fun parseRefMsgContent(refMsgHint: RefMsgHint, type: Int): RefMsgHint {
    // Typed content that is already present is kept, so repeated calls do not parse again.
    if (refMsgHint.refMsgContent != null) return refMsgHint;
    refMsgHint.rawRefMsgContent?.let {
        val contentClass = MessageUtils.getContentClass(type)
        // A JsonObject is parsed directly and any other element through its string form; every
        // exception, including from asString, turns into null content.
        val baseContent: BaseContent? = try {
            val parsed = when (it) {
                is JsonObject -> GsonHelper.fromJson(it, contentClass)
                else -> GsonHelper.fromJson(it.asString, contentClass)
            }
            parsed
        } catch (e: Exception) {
            null
        }
        // The result, null on failure, is still handed to optionRefMsgContent.
        refMsgHint.optionRefMsgContent(baseContent, false);
    }
    return refMsgHint;
}

/**
 * Null, recalled or deleted messages produce no reference, so nothing can be quoted from them.
 */
fun buildReferenceInfo(message: Message2?, isGroupOrThread: Boolean): ReferenceInfo? {
    if (message == null) {
        return null;
    }

    if (message.isRecalled) {
        return null;
    }
    if (message.isDeleted) {
        return null;
    }
    // The status is always AVAILABLE when the reference is built; deletion or recall is read later
    // through getRefMsgStatusText.
    return ReferenceInfo.Builder()
            .hint(GsonHelper.toJson(ImServiceDelegate.INSTANCE.getRefMsgHint(message, isGroupOrThread)))
            .ref_message_type(message.msgType.toLong())
            .referenced_message_id(message.msgId)
            .referenced_message_status(MessageStatus.AVAILABLE)
            .build()
}

/**
 * The version is set to 1 first and reset to 0 in the fallback branch. A self-sent type 27 image
 * gives version 1 with scene_type 2. A type 7 text gives version 0, with no typed content
 * attached.
 */
fun buildRefMsgHint(message: Message2, isFromGroup: Boolean): RefMsgHint {
    val hint = message.fillRefHint(isFromGroup)
    hint.version = 1
    hint.refmsg_uid = message.sender.toString()
    hint.refmsg_type = message.msgType
    when (message.msgType) {
        8, 12 -> {
            val content = message.content() as? ShareAwemeContent
            hint.optionRefMsgContent(content)
            hint.scene_type = if (message.isSelf) 2 else 1
        }
        83 -> {
            val content = message.content() as? RefContent
            // Referenced type 83 content is carried as TextContent built from the RefContent, with
            // scene_type 0.
            hint.optionRefMsgContent(TextContent.obtain(content))
            hint.scene_type = 0
        }
        77 -> {
            val content = message.content() as? ShareAwemeContent
            hint.optionRefMsgContent(content)
            hint.scene_type = if (message.isSelf) 2 else 1
        }
        27 -> {
            val content = message.content() as? ImageContent
            hint.optionRefMsgContent(content)
            hint.scene_type = if (message.isSelf) 2 else 1
        }
        30 -> {
            val content = message.content() as? VideoContent
            hint.optionRefMsgContent(content)
            hint.scene_type = if (message.isSelf) 2 else 1
        }
        else -> {
            hint.version = 0
        }
    }
    return hint
}

/**
 * A null referenceInfo or a status that is not listed yields an empty string.
 */
fun getRefMsgStatusText(referenceInfo: ReferenceInfo?, refHint: RefMsgHint): String {
    return referenceInfo?.let {
        when (it.referenced_message_status) {
            MessageStatus.AVAILABLE -> refHint.hintNicknameText
            MessageStatus.DELETED -> "该消息已删除"
            MessageStatus.RECALLED -> "该消息已撤回"
            else -> ""
        }
    } ?: ""
}

// Builds a hint holding the sender's nickname and a short preview of the message.
fun Message2.fillRefHint(isFromGroup: Boolean): RefMsgHint {
    val hint = RefMsgHint()

    // One-to-one chats read the user cache. Groups try the group member first and fall back to the
    // cache, and if both miss, the nickname keeps its default.
    if (!isFromGroup) {
        IMUserCache.getUser(sender.toString(), secSender, "getRefHint2Show")?.let {
            hint.nickname = it.nickName
        }
    } else {
        val member = GroupManager.getInstance().getGroupMember(conversationId, sender, secSender, "RefHintShow")
        if (member != null) {
            hint.nickname = member.refMsgHintName
        } else {
            IMUserCache.getUser(sender.toString(), secSender, "getRefHint2Show")?.let {
                hint.nickname = it.nickName
            }
        }
    }

    when (msgType) {
        2, 27 -> {
            hint.content = "[图片]"
        }
        30 -> {
            hint.content = "[视频]"
        }
        8, 12 -> {
            hint.content = "[分享视频]" + (content() as? ShareAwemeContent)?.title
        }
        77 -> {
            hint.content = "[分享图集]" + (content() as? ShareAwemeContent)?.title
        }
        83 -> {
            hint.content = (content() as? RefContent)?.text ?: ""
        }
        7 -> {
            // Unlike the other branches, this is a plain cast, so type 7 content has to be
            // TextContent.
            hint.content = (content() as TextContent).text
        }
        31 -> {
            hint.content = (content() as? AtFriendInteractContent)?.text ?: ""
        }
        5, 51 -> {
            hint.content = "[表情]"
        }
        24 -> {
            hint.content = "[小程序]"
        }
        else -> {
        }
    }
    return hint
}

fun setCouponStatus(message: Message2?, status: Int) {
    // Stored as a string that couponStatus reads back; for example status 3 is stored as "3" and
    // read as 3. A null message or localExt stores nothing.
    message?.localExt?.put("coupon_status", status.toString())
}

fun getReplyText(replyUid: String?, replyMessageType: Int, isReplySelf: Boolean): String? {
    when (replyMessageType) {
        1 -> return if (isReplySelf) "回复对方" else "回复你"
        2 -> return if (isReplySelf) {
            "回复自己"
        } else {
            // The current user's uid is turned into a string so it can be compared with replyUid.
            // Any other user is named through the local cache, with a fixed fallback label when
            // that lookup finds nothing.
            if ("${ImClient.getInstance().sdkContext.uid}" == replyUid) {
                "回复你"
            } else {
                "回复了 ${IMUserCache.getLocalUser(replyUid, replyUid)?.displayName ?: "视频"}"
            }
        }
        3 -> return if (isReplySelf) "回复自己" else "回复"
        6 -> return "回复视频"
    }
    // Reply types that are not listed, such as 4 or 5, return null.
    return null
}

/**
 * Types 3 and 4 give the same labels, and types 2, 5 and 6 ignore isReplySelf; any other type
 * returns null.
 */
fun getMentionText(replyMessageType: Int, isReplySelf: Boolean): String? {
    when (replyMessageType) {
        1 -> return if (isReplySelf) "回复对方" else "回复你"
        2 -> return "回复自己"
        3 -> return if (isReplySelf) "提到对方" else "提到你"
        4 -> return if (isReplySelf) "提到对方" else "提到你"
        5 -> return "分享视频"
        6 -> return "回复视频"
    }
    return null
}
