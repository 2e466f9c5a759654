/*
 * Models the hint for a quoted message: constructor fields hold sender, text, id and type data,
 * and the quoted message body is kept in two forms. optionRefMsgContent sets the in-memory
 * BaseContent and, unless told not to, mirrors it into a JSON string for serialization. The cover,
 * size, title and item-id getters each branch on the runtime class of that in-memory content,
 * across up to four content types, and fall back to defaults otherwise.
 */
package com.ss.android.ugc.aweme.im.sdk.core

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.ImageContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.RefContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.ShareAwemeContent
import com.ss.android.ugc.aweme.im.sdk.chat.model.VideoContent
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper

/**
 * As a Kotlin data class, equals, hashCode and copy use only these constructor properties, so the
 * two body properties below are ignored by comparisons and not carried over by copy.
 */
data class RefMsgHint(
    var nickname: String? = "",
    var content: String? = "",
    var version: Int = 0,
    var itemId: String? = "",
    var scene_type: Int = 0,
    var refmsg_uid: String? = "",
    var refmsg_type: Int = 0,

    ) {

    /**
     * Serialized under the key refmsg_content; after a saving call to optionRefMsgContent it holds
     * the content's JSON as one string value.
     */
    @SerializedName("refmsg_content")
    var rawRefMsgContent: JsonElement? = null

    @Transient
    var refMsgContent: BaseContent? = null

    /**
     * With save set to false only the in-memory content changes and rawRefMsgContent keeps its
     * earlier value, so the two forms can differ.
     */
    fun optionRefMsgContent(refMsgContent: BaseContent?, save: Boolean = true) {
        this.refMsgContent = refMsgContent
        if (!save) {
            return
        }
        val content = try {
            // Stores the content's JSON text as a single string primitive, not a nested object, so
            // refmsg_content serializes as an escaped string. If serialization throws, the earlier
            // raw value is cleared to null, as it is for a null content.
            refMsgContent?.let { JsonPrimitive(GsonHelper.toJsonTree(it).toString()) }
        } catch (e: Exception) {
            null
        }
        this.rawRefMsgContent = content
    }

    /**
     * 生成 作品的封面
     */
    fun generateCoverUrlModelWrapper(): UrlModelRefWrapper? {
        // The second wrapper argument is true for shared or referenced content whose itemId is
        // null or empty, always true for images and always false for videos.
        return if (refMsgContent is ShareAwemeContent) {
            val shareAwemeContent = refMsgContent as? ShareAwemeContent
            val urlModel = shareAwemeContent?.coverUrl
            UrlModelRefWrapper(urlModel, (shareAwemeContent?.itemId.isNullOrEmpty()))
        } else if (refMsgContent is RefContent) {
            val refContent = refMsgContent as? RefContent
            val urlModel = refContent?.coverUrl
            UrlModelRefWrapper(urlModel, (refContent?.itemId.isNullOrEmpty()))
        } else if (refMsgContent is ImageContent) {
            val imageContent = refMsgContent as? ImageContent
            val urlModel = imageContent?.getUrl("medium")
            UrlModelRefWrapper(urlModel, true)
        } else if (refMsgContent is VideoContent) {
            val videoContent = refMsgContent as? VideoContent
            val urlModel = videoContent?.getDisplayPoster("medium")
            UrlModelRefWrapper(urlModel, false)
        } else {
            null
        }
    }

    /**
     * 封面的 width
     */
    fun getCoverWidth(): Float {
        // A missing width or an unmatched content type yields 0f, so callers can receive zero as a
        // width.
        return if (refMsgContent is ShareAwemeContent) {
            (refMsgContent as? ShareAwemeContent)?.width?.toFloat() ?: 0f
        } else if (refMsgContent is RefContent) {
            (refMsgContent as? RefContent)?.width?.toFloat() ?: 0f
        } else if (refMsgContent is ImageContent) {
            (refMsgContent as? ImageContent)?.width?.toFloat() ?: 0f
        } else if (refMsgContent is VideoContent) {
            (refMsgContent as? VideoContent)?.width?.toFloat() ?: 0f
        } else {
            0f
        }
    }

    /**
     * 封面的 height
     */
    fun getCoverHeight(): Float {
        return if (refMsgContent is ShareAwemeContent) {
            (refMsgContent as? ShareAwemeContent)?.height?.toFloat() ?: 0f
        } else if (refMsgContent is RefContent) {
            (refMsgContent as? RefContent)?.height?.toFloat() ?: 0f
        } else if (refMsgContent is ImageContent) {
            (refMsgContent as? ImageContent)?.height?.toFloat() ?: 0f
        } else if (refMsgContent is VideoContent) {
            (refMsgContent as? VideoContent)?.height?.toFloat() ?: 0f
        } else {
            0f
        }
    }

    fun getRefContentTitle(): String? {
        // The two matched types fall back to an empty title, but any other content returns the
        // content text field, which may be null.
        return if (refMsgContent is ShareAwemeContent) {
            (refMsgContent as? ShareAwemeContent)?.title ?: ""
        } else if (refMsgContent is RefContent) {
            (refMsgContent as? RefContent)?.title ?: ""
        } else {
            content
        }
    }

    fun getRefItemId(): String? {
        // Only these two content types supply an id; the itemId constructor property is not
        // consulted here, so other content yields null.
        return if (refMsgContent is ShareAwemeContent) {
            (refMsgContent as? ShareAwemeContent)?.itemId
        } else if (refMsgContent is RefContent) {
            (refMsgContent as? RefContent)?.itemId
        } else {
            null
        }
    }
}
