/*
 * Holds the data for a reply that points at an aweme: Gson maps its properties to JSON keys, and
 * as a Parcelable it can be passed between Android components. writeToParcel and the nested
 * creator's readFromParcel walk the twelve fields in the same fixed order, so adding, removing or
 * moving a field means changing both together. Each method that contains a PatchProxy call makes
 * it first, passing the shared changeQuickRedirect field. When the returned result is supported,
 * that result replaces the normal body, and writeToParcel then writes nothing at all.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable with a null default, so any of them may be left unset. The
 * hand-written equals, hashCode and toString cover all twelve properties in declaration order.
 */
data class ReplyToAwemeStruct(
    @SerializedName("aweme_id")
    var awemeId: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("author_nickname")
    var authorNickname: String? = null,
    @SerializedName("cover")
    var cover: UrlStruct? = null,
    @SerializedName("sec_user_id")
    var secUserId: String? = null,
    @SerializedName("alias_comment_id")
    var aliasCommentId: String? = null,
    @SerializedName("aweme_type")
    var awemeType: AwemeType? = null,
    @SerializedName("is_available")
    var isAvailable: Boolean? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("playing_aweme_id")
    var playingAwemeId: String? = null,
    @SerializedName("author_avatar")
    var authorAvatar: UrlStruct? = null,
    @SerializedName("type")
    var type: Int? = null
) : Parcelable, Serializable {
    companion object {
        /**
         * Passed to every PatchProxy call in this class; it starts as null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android looks up this static field by name to rebuild instances from a Parcel, and
         * JvmField exposes it as a plain static field rather than through a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyToAwemeStruct> = ReplyToAwemeStructCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go straight through writeString, which encodes null itself. Every other nullable
     * field is preceded by an int marker: 1 followed by the value, or 0 on its own. For example,
     * type = 7 writes 1 then 7, while type = null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 51942).isSupported) {
            return
        }
        parcel.writeString(awemeId)
        parcel.writeString(desc)
        parcel.writeString(authorNickname)
        // The nested UrlStruct writes itself with flags 0, not with the flags received here.
        cover?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(secUserId)
        parcel.writeString(aliasCommentId)
        awemeType?.let {
            parcel.writeInt(1)
            // The enum is written by its constant name and read back with valueOf, so the writer
            // and the reader must agree on AwemeType's constant names.
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        isAvailable?.let {
            parcel.writeInt(1)
            // A Boolean takes two ints, the marker and then 1 or 0. So true writes 1,1, false
            // writes 1,0 and null writes a single 0.
            parcel.writeInt(if ((it)) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(userId)
        parcel.writeString(playingAwemeId)
        authorAvatar?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            51937
        )
        if (result.isSupported) {
            return (result.result as Int)
        }
        // Folds the fields in declaration order with the usual multiplier of 31, counting a null
        // field as 0, so an instance with every field null hashes to 0. The Int arithmetic wraps
        // on overflow. It reads the same fields as equals, so equal objects get equal hashes.
        var result2: Int = (((((((((((awemeId?.hashCode() ?: 0) * 31 + (desc?.hashCode()
            ?: 0)) * 31 + (authorNickname?.hashCode() ?: 0)) * 31 + (cover?.hashCode()
            ?: 0)) * 31 + (secUserId?.hashCode() ?: 0)) * 31 + (aliasCommentId?.hashCode()
            ?: 0)) * 31 + (awemeType?.hashCode() ?: 0)) * 31 + (isAvailable?.hashCode()
            ?: 0)) * 31 + (userId?.hashCode() ?: 0)) * 31 + (playingAwemeId?.hashCode()
            ?: 0)) * 31 + (authorAvatar?.hashCode() ?: 0)) * 31 + (type?.hashCode() ?: 0)
        return result2
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            51941
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        // Nested structs and the enum appear through their own toString, and null fields appear as
        // the text null.
        var result2: String =
            "ReplyToAwemeStruct(awemeId=" + awemeId + ", desc=" + desc + ", authorNickname=" + authorNickname + ", cover=" + cover + ", secUserId=" + secUserId + ", aliasCommentId=" + aliasCommentId + ", awemeType=" + awemeType + ", isAvailable=" + isAvailable + ", userId=" + userId + ", playingAwemeId=" + playingAwemeId + ", authorAvatar=" + authorAvatar + ", type=" + type + ")"
        return result2
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            51938
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        if (this === other) {
            return true
        }
        // Null, or any object of another type, is treated as unequal.
        val struct: ReplyToAwemeStruct = (other as? ReplyToAwemeStruct) ?: return false
        // Kotlin's == on nullable values is null-safe and delegates to equals, so nested UrlStruct
        // values are compared by their own equals.
        return awemeId == struct.awemeId && desc == struct.desc && authorNickname == struct.authorNickname && cover == struct.cover && secUserId == struct.secUserId && aliasCommentId == struct.aliasCommentId && awemeType == struct.awemeType && isAvailable == struct.isAvailable && userId == struct.userId && playingAwemeId == struct.playingAwemeId && authorAvatar == struct.authorAvatar && type == struct.type
    }

    /**
     * createFromParcel and newArray only forward to readFromParcel and createArray, so of these
     * four methods only readFromParcel makes the PatchProxy check.
     */
    class ReplyToAwemeStructCreator : Parcelable.Creator<ReplyToAwemeStruct> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun newArray(size: Int): Array<ReplyToAwemeStruct?> {
            return createArray(size)
        }

        override fun createFromParcel(parcel: Parcel): ReplyToAwemeStruct {
            return readFromParcel(parcel)
        }

        fun createArray(size: Int): Array<ReplyToAwemeStruct?> {
            return arrayOfNulls(size)
        }

        fun readFromParcel(parcel: Parcel): ReplyToAwemeStruct {
            val result = PatchProxy.proxy(
                arrayOf<Any>(parcel),
                this,
                changeQuickRedirect,
                false,
                51936
            )
            if (result.isSupported) {
                return (result.result as ReplyToAwemeStruct)
            }
            // Kotlin evaluates constructor arguments left to right, so the reads consume the
            // parcel in exactly the order writeToParcel produced it. Each marker int is read
            // before deciding whether a value follows. A marker of 1 in front of awemeType means a
            // name must follow: a null name throws at the non-null assertion, and an unknown name
            // makes valueOf throw IllegalArgumentException.
            return ReplyToAwemeStruct(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) AwemeType.valueOf(parcel.readString()!!) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

    }
}
