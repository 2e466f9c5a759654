/*
 * Holds one follow notice: the sending user, the text content, an optional relation label, a
 * follow button type, two origin strings and an optional detail, all mapped from JSON by their
 * SerializedName keys. writeToParcel writes the fields in a fixed order, and
 * StructCreator.readStruct reads them back in that same order. Nested structs are handed to their
 * own writeToParcel and CREATOR. As in the template class, each method first calls
 * PatchProxy.proxy with a redirect field and a numeric id, and it returns the proxied result
 * whenever isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FollowNoticeStruct(
        @SerializedName("from_user")
        var fromUser: UserStruct,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("relation_label")
        var relationLabel: RelationDynamicLableStruct? = null,
        @SerializedName("follow_button_type")
        var followButtonType: FollowButtonType? = null,
        @SerializedName("from")
        var from: String? = null,
        @SerializedName("from_pre")
        var fromPre: String? = null,
        @SerializedName("detail")
        var detail: FollowNoticeDetail? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50943)
        if (result.isSupported) {
            return result.result as Boolean
        }

        return if (this === other) true
        else other is FollowNoticeStruct && fromUser == other.fromUser && content == other.content && relationLabel == other.relationLabel && followButtonType == other.followButtonType && from == other.from && fromPre == other.fromPre && detail == other.detail
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50942)
        if (result.isSupported) {
            return result.result as Int
        }

        // Folds the fields in declaration order with a multiplier of 31, and the Int arithmetic
        // may wrap. fromUser is hashed directly because it is non-null, while each null field adds
        // 0. If only fromUser is set, with hash h, the result is h*31^6.
        return ((((((fromUser.hashCode() * 31 + (content?.hashCode() ?: 0)) * 31 + (relationLabel?.hashCode() ?: 0)) * 31 + (followButtonType?.hashCode() ?: 0)) * 31 + (from?.hashCode() ?: 0)) * 31 + (fromPre?.hashCode() ?: 0)) * 31 + (detail?.hashCode() ?: 0))
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50944)
        if (result.isSupported) {
            return result.result as String
        }

        return "FollowNoticeStruct(fromUser=$fromUser, content=$content, relationLabel=$relationLabel, followButtonType=$followButtonType, from=$from, fromPre=$fromPre, detail=$detail)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 50945).isSupported) {
            return
        }

        // Nested fields get flags of 0 rather than the caller's flags, and fromUser always comes
        // first, so the reader expects a UserStruct at the start.
        fromUser.writeToParcel(dest, 0)
        dest.writeString(content)
        // Each nullable struct or enum is preceded by a 1/0 flag. This lets readStruct choose
        // between calling the nested CREATOR and leaving the field null.
        if (relationLabel != null) {
            dest.writeInt(1)
            relationLabel?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (followButtonType != null) {
            dest.writeInt(1)
            // The enum is stored by name, and readStruct turns it back with valueOf, which throws
            // on an unknown name.
            dest.writeString(followButtonType?.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(from)
        dest.writeString(fromPre)
        if (detail != null) {
            dest.writeInt(1)
            detail?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<FollowNoticeStruct> = StructCreator()
    }

    class StructCreator : Parcelable.Creator<FollowNoticeStruct> {
        override fun createFromParcel(source: Parcel) = readStruct(source)

        override fun newArray(size: Int): Array<FollowNoticeStruct?> = newStructArray(size)

        fun readStruct(source: Parcel): FollowNoticeStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, quickRedirect, false, 50940)
            if (result.isSupported) {
                return result.result as FollowNoticeStruct
            }

            // Kotlin evaluates these named arguments in the order they are written, which is what
            // keeps the reads in step with writeToParcel. Swapping two lines would misread the
            // parcel.
            return FollowNoticeStruct(
                    fromUser = UserStruct.CREATOR.createFromParcel(source),
                    content = source.readString(),
                    relationLabel = if (source.readInt() != 0) RelationDynamicLableStruct.CREATOR.createFromParcel(source) else null,
                    followButtonType = if (source.readInt() != 0) FollowButtonType.valueOf(source.readString()!!) else null,
                    from = source.readString(),
                    fromPre = source.readString(),
                    detail = if (source.readInt() != 0) FollowNoticeDetail.CREATOR.createFromParcel(source) else null
            )
        }

        /**
         * Returns a null-filled array of the requested size, which Android then fills.
         */
        fun newStructArray(size: Int) = arrayOfNulls<FollowNoticeStruct>(size)

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
