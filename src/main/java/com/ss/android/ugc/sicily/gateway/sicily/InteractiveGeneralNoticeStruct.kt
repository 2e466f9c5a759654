/*
 * Holds one interactive notice whose properties are filled from JSON keys named by the Gson
 * annotations, and moves it between Android components as a Parcelable. writeToParcel writes every
 * property in a fixed order, and the Parcel constructor reads them back in exactly that order, so
 * both must be changed together. Before either runs its own logic, a hotfix check through
 * PatchProxy may take over the call. CREATOR hands reading to StructCreator, which calls the
 * Parcel constructor.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being a data class, equals, hashCode, toString and copy cover all 22 constructor properties; the
 * defaults, including the empty fromUser list, apply only when Kotlin code omits an argument.
 */
data class InteractiveGeneralNoticeStruct(
    @SerializedName("content")
    var content: String? = null,

    @SerializedName("desc")
    var desc: String? = null,

    @SerializedName("title")
    var title: InteractiveTitleStruct? = null,

    @SerializedName("author")
    var author: String? = null,

    @SerializedName("sub_type")
    var subType: Int? = null,

    @SerializedName("from_user")
    var fromUser: List<UserStruct>? = arrayListOf(),

    @SerializedName("image_url")
    var imageUrl: UrlStruct? = null,

    @SerializedName("avatar_url")
    var avatarUrl: UrlStruct? = null,

    @SerializedName("type_url")
    var typeUrl: UrlStruct? = null,

    @SerializedName("label_text")
    var labelText: String? = null,

    @SerializedName("label_type")
    var labelType: Int? = null,

    @SerializedName("avatar_type")
    var avatarType: Int? = null,

    @SerializedName("aweme")
    var aweme: SicilyStruct? = null,

    @SerializedName("avatar_schema")
    var avatarSchema: String? = null,

    @SerializedName("cell_schema")
    var cellSchema: String? = null,

    @SerializedName("cover_schema")
    var coverSchema: String? = null,

    @SerializedName("normal_mob_params")
    var normalMobParams: String? = null,

    @SerializedName("notice_disable_type")
    var noticeDisableType: NoticeDisableType? = null,

    @SerializedName("notice_disable_text")
    var noticeDisableText: String? = null,

    @SerializedName("button")
    var button: NoticeButton? = null,

    @SerializedName("dynamic_schema")
    var dynamicSchema: String? = null,

    @SerializedName("uniq_type")
    var uniqType: String? = null,

    ) : Parcelable, Serializable {
    // Strings are read directly because Parcel.readString returns null for a string written as
    // null; every other nullable value is first guarded by an int flag, where nonzero means the
    // value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            InteractiveTitleStruct.CREATOR.createFromParcel(parcel)
        else
            null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // The count written by writeToParcel: a list of two users is stored as 1, 2, then two
            // UserStruct records, so the loop reads two and stops when i reaches 0.
            val size = parcel.readInt()
            // Presizing with the known count avoids growing the list while elements are added.
            ArrayList<UserStruct>(size).apply {
                var i = size
                while (i != 0) {
                    add(UserStruct.CREATOR.createFromParcel(parcel))
                    i--
                }
            }
        } else
            null,
        if (parcel.readInt() != 0)
            UrlStruct.CREATOR.createFromParcel(parcel)
        else
            null,
        if (parcel.readInt() != 0)
            UrlStruct.CREATOR.createFromParcel(parcel)
        else
            null,
        if (parcel.readInt() != 0)
            UrlStruct.CREATOR.createFromParcel(parcel)
        else
            null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0)
            SicilyStruct.CREATOR.createFromParcel(parcel)
        else
            null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0)
            NoticeDisableType.valueOf(parcel.readString()!!)
        else
            null,
        parcel.readString(),
        if (parcel.readInt() != 0)
            NoticeButton.CREATOR.createFromParcel(parcel)
        else
            null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // The flags argument is not used, and nested objects are always written with flags 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Hotfix hook: an installed patch may take over this call.
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    parcel, flags
                ), this, changeQuickRedirect, false, 51148
            ).isSupported
        ) {
            // When a patch handles the call, none of the fields below are written.
            return
        }
        parcel.writeString(content)
        parcel.writeString(desc)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null).
        if (title != null) {
            parcel.writeInt(1)
            title!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(author)
        if (subType != null) {
            parcel.writeInt(1)
            parcel.writeInt(subType!!)
        } else {
            parcel.writeInt(0)
        }

        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0
        // and reads back as null, so the two cases stay distinct.
        if (fromUser != null) {
            parcel.writeInt(1)
            parcel.writeInt(fromUser!!.size)
            for (i in fromUser!!)
                i.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (imageUrl != null) {
            parcel.writeInt(1)
            imageUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (avatarUrl != null) {
            parcel.writeInt(1)
            avatarUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (typeUrl != null) {
            parcel.writeInt(1)
            typeUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(labelText)
        if (labelType != null) {
            parcel.writeInt(1)
            parcel.writeInt(labelType!!)
        } else {
            parcel.writeInt(0)
        }
        if (avatarType != null) {
            parcel.writeInt(1)
            parcel.writeInt(avatarType!!)
        } else {
            parcel.writeInt(0)
        }
        if (aweme != null) {
            parcel.writeInt(1)
            aweme!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(avatarSchema)
        parcel.writeString(cellSchema)
        parcel.writeString(coverSchema)
        parcel.writeString(normalMobParams)

        // The enum is stored by constant name and restored with valueOf, which throws
        // IllegalArgumentException if the name matches no constant of NoticeDisableType.
        if (noticeDisableType != null) {
            parcel.writeInt(1)
            parcel.writeString(noticeDisableType!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(noticeDisableText)

        if (button != null) {
            parcel.writeInt(1)
            button!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        // These last two strings close the layout; a new property must be added at the same
        // position in both writeToParcel and the Parcel constructor.
        parcel.writeString(dynamicSchema)
        parcel.writeString(uniqType)
    }

    // Returns 0 because no property holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<InteractiveGeneralNoticeStruct> = StructCreator()
    }

    class StructCreator : Parcelable.Creator<InteractiveGeneralNoticeStruct> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): InteractiveGeneralNoticeStruct {
            // The number and this receiver identify the call to the hotfix layer; a supported
            // result replaces normal unparcelling.
            val proxy = PatchProxy.proxy(arrayOf<Any>(parcel), this, quickRedirect, false, 51143)
            if (proxy.isSupported) {
                return (proxy.result as InteractiveGeneralNoticeStruct)
            }
            return InteractiveGeneralNoticeStruct(parcel)
        }

        /**
         * Used when a typed array of these notices is unparcelled; slots start as null and are
         * filled afterwards.
         */
        override fun newArray(size: Int): Array<InteractiveGeneralNoticeStruct?> {
            return arrayOfNulls(size)
        }


    }
}
