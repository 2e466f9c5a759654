/*
 * Holds a forward notice: text, title, a required SicilyStruct and UserStruct, and optional image,
 * label, status, relation, sticker and id fields. Gson fills it by the JSON keys in the
 * annotations, and Android passes it through a Parcel. writeToParcel emits the fields in a fixed
 * order, and ForwardNoticeCreator.readForwardNotice reads them back in that same order, so a field
 * change must be made in both. writeToParcel, equals, hashCode, toString and the reader first
 * offer the call to PatchProxy and return its result when it reports support; otherwise they run
 * their own body. equals, hashCode and toString cover all thirteen constructor fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ForwardNoticeStruct(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("aweme")
    var aweme: SicilyStruct,
    @SerializedName("from_user")
    var fromUser: UserStruct,
    @SerializedName("image_url")
    var imageUrl: UrlStruct? = null,
    @SerializedName("forward_id")
    var forwardId: String? = null,
    @SerializedName("label_text")
    var labelText: String? = null,
    @SerializedName("label_type")
    var labelType: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("relation_label")
    var relationLabel: RelationDynamicLableStruct? = null,
    @SerializedName("sticker")
    var sticker: IMStickerStruct? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("label_tracking")
    var labelTracking: String? = null
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50962).isSupported) {
            return
        }
        parcel.writeString(content)
        parcel.writeString(title)
        // aweme and fromUser are written with no presence flag, so they must be non-null here,
        // because the reader always calls their CREATOR. The nested writes get 0 rather than the
        // incoming flags.
        aweme.writeToParcel(parcel, 0)
        fromUser.writeToParcel(parcel, 0)
        // A null imageUrl writes the single int 0. A non-null one writes 1 followed by the
        // UrlStruct's own data.
        imageUrl?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(forwardId)
        parcel.writeString(labelText)
        // labelType = 5 writes the ints 1 then 5, and null writes only 0; status below uses the
        // same layout.
        labelType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        relationLabel?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        sticker?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // parentId and labelTracking are written last, matching the last two readString calls in
        // readForwardNotice.
        parcel.writeString(parentId)
        parcel.writeString(labelTracking)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all thirteen fields with ==, so for the nested structs the result depends on their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50958)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        if (this === other) return true
        if (other !is ForwardNoticeStruct) return false

        if (content != other.content) return false
        if (title != other.title) return false
        if (aweme != other.aweme) return false
        if (fromUser != other.fromUser) return false
        if (imageUrl != other.imageUrl) return false
        if (forwardId != other.forwardId) return false
        if (labelText != other.labelText) return false
        if (labelType != other.labelType) return false
        if (status != other.status) return false
        if (relationLabel != other.relationLabel) return false
        if (sticker != other.sticker) return false
        if (parentId != other.parentId) return false
        if (labelTracking != other.labelTracking) return false

        return true
    }

    /**
     * Folds the same thirteen fields in the same order as equals, so equal objects hash alike.
     * Each step multiplies by 31 and adds the field's hash, with null adding 0. For example,
     * content hash h with a null title gives 31*h after two steps.
     */
    override fun hashCode(): Int {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50957)
        if (patchRes.isSupported) {
            return patchRes.result as Int
        }
        var result = content?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        // Gson may leave these unset despite the non-null types
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + (fromUser?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (forwardId?.hashCode() ?: 0)
        result = 31 * result + (labelText?.hashCode() ?: 0)
        result = 31 * result + (labelType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (relationLabel?.hashCode() ?: 0)
        result = 31 * result + (sticker?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (labelTracking?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50960)
        if (patchRes.isSupported) {
            return patchRes.result as String
        }
        return "ForwardNoticeStruct(" +
                "content=$content, " +
                "title=$title, " +
                "aweme=$aweme, " +
                "fromUser=$fromUser, " +
                "imageUrl=$imageUrl, " +
                "forwardId=$forwardId, " +
                "labelText=$labelText, " +
                "labelType=$labelType, " +
                "status=$status, " +
                "relationLabel=$relationLabel, " +
                "sticker=$sticker, " +
                "parentId=$parentId, " +
                "labelTracking=$labelTracking)"
    }

    companion object {
        @JvmField
        val CREATOR
                : Parcelable.Creator<ForwardNoticeStruct> = ForwardNoticeCreator()

        /**
         * Passed to PatchProxy by writeToParcel, equals, hashCode and toString before they run
         * their bodies.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * createFromParcel and newArray only delegate to the two named functions below.
     */
    class ForwardNoticeCreator : Parcelable.Creator<ForwardNoticeStruct> {
        override fun createFromParcel(parcel: Parcel) = readForwardNotice(parcel)
        override fun newArray(size: Int) = newForwardNoticeArray(size)

        companion object {
            // Inside ForwardNoticeCreator this field shadows the outer class's
            // changeQuickRedirect, so readForwardNotice proxies through this one.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads fields strictly in writeToParcel's order. A flag int of 0 gives null for that
         * field, while any nonzero flag means the value follows; reading out of step shifts every
         * later field.
         */
        fun readForwardNotice(parcel: Parcel): ForwardNoticeStruct {
            val patchRes = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50954)
            if (patchRes.isSupported) {
                return patchRes.result as ForwardNoticeStruct
            }
            // Optional values are preceded by a presence flag
            return ForwardNoticeStruct(
                parcel.readString(),
                parcel.readString(),
                SicilyStruct.CREATOR.createFromParcel(parcel),
                UserStruct.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) RelationDynamicLableStruct.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) IMStickerStruct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, for the caller to fill.
         */
        fun newForwardNoticeArray(size: Int) = arrayOfNulls<ForwardNoticeStruct?>(size)
    }
}
