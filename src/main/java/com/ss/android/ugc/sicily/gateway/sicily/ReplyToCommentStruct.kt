/*
 * Carries the data of a reply that points at a comment: Gson maps its properties to JSON keys, and
 * as a Parcelable it can be passed between Android components. writeToParcel and the nested
 * creator's readFromParcel go through the seven fields in one fixed order, so the two must change
 * together. Each method that contains a PatchProxy call makes it first with the shared
 * changeQuickRedirect; a supported result replaces the normal work, and writeToParcel then writes
 * nothing.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven properties are nullable and default to null. The hand-written equals, hashCode and
 * toString cover them in declaration order.
 */
data class ReplyToCommentStruct(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("comment_text")
    var commentText: String? = null,
    @SerializedName("comment_sticker")
    var commentSticker: UrlStruct? = null,
    @SerializedName("comment_author_nickname")
    var commentAuthorNickname: String? = null,
    @SerializedName("comment_author_avatar")
    var commentAuthorAvatar: UrlStruct? = null,
    @SerializedName("aweme_cover")
    var awemeCover: UrlStruct? = null,
    @SerializedName("aweme_desc")
    var awemeDesc: String? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * Passed to every PatchProxy call in this class; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static field by name when unparcelling, and JvmField makes it a
         * real static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyToCommentStruct> = ReplyToCommentStructCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Here the Int type is written first, unlike in ReplyToAwemeStruct where it comes last. Each
     * non-String field is preceded by a presence int, giving 1 plus the value or a lone 0, while
     * the String fields rely on writeString's own null handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 51949).isSupported) {
            return
        }
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(commentText)
        // Each of the three UrlStruct fields has its own marker, so three null structs write 0, 0,
        // 0 and reading stays aligned.
        commentSticker?.let {
            parcel.writeInt(1)
            // The nested struct is written with flags 0, whatever flags this method received.
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(commentAuthorNickname)
        commentAuthorAvatar?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        awemeCover?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(awemeDesc)
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            51944
        )
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Folds the fields in declaration order with the multiplier 31, counting null as 0. For
        // example, with only type = 2 set, the result is 2 × 31^6 = 1,775,007,362, which still
        // fits in an Int; larger values wrap. It uses the same fields as equals, so equal objects
        // hash alike.
        var result2: Int =
            ((((((type?.hashCode() ?: 0) * 31 + (commentText?.hashCode() ?: 0)) * 31 + (commentSticker?.hashCode()
                ?: 0)) * 31 + (commentAuthorNickname?.hashCode() ?: 0)) * 31 + (commentAuthorAvatar?.hashCode()
                ?: 0)) * 31 + (awemeCover?.hashCode()
                ?: 0)) * 31 + (awemeDesc?.hashCode() ?: 0)
        return result2
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            51948
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        // Nested UrlStruct values print through their own toString, and null fields print as null.
        var result2: String =
            "ReplyToCommentStruct(type=" + type + ", commentText=" + commentText + ", commentSticker=" + commentSticker + ", commentAuthorNickname=" + commentAuthorNickname + ", commentAuthorAvatar=" + commentAuthorAvatar + ", awemeCover=" + awemeCover + ", awemeDesc=" + awemeDesc + ")"
        return result2
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            51945
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        if (this === other) {
            return true
        }
        // Null, or an object of another type, compares unequal.
        val struct: ReplyToCommentStruct =
            (other as? ReplyToCommentStruct) ?: return false
        // The null-safe == delegates to equals, so the UrlStruct fields compare by their own
        // equality.
        return type == struct.type && commentText == struct.commentText && commentSticker == struct.commentSticker && commentAuthorNickname == struct.commentAuthorNickname && commentAuthorAvatar == struct.commentAuthorAvatar && awemeCover == struct.awemeCover && awemeDesc == struct.awemeDesc
    }

    /**
     * newArray and createFromParcel only forward to createArray and readFromParcel, and only
     * readFromParcel consults PatchProxy.
     */
    class ReplyToCommentStructCreator : Parcelable.Creator<ReplyToCommentStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun newArray(size: Int): Array<ReplyToCommentStruct?> {
            return createArray(size)
        }

        override fun createFromParcel(parcel: Parcel): ReplyToCommentStruct {
            return readFromParcel(parcel)
        }

        fun createArray(size: Int): Array<ReplyToCommentStruct?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }

        fun readFromParcel(parcel: Parcel): ReplyToCommentStruct {
            val result = PatchProxy.proxy(
                arrayOf<Any>(parcel),
                this,
                changeQuickRedirect,
                false,
                51943
            )
            if (result.isSupported) {
                return (result.result as ReplyToCommentStruct)
            }
            // Arguments are evaluated left to right, which makes the reads follow the exact order
            // of writeToParcel: a marker and then an Int, a String, a marker and then a UrlStruct,
            // a String, two marker-and-UrlStruct pairs, and a final String. A marker of 0 yields
            // null without reading any value, so the next read starts at the following field.
            return ReplyToCommentStruct(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

    }
}
