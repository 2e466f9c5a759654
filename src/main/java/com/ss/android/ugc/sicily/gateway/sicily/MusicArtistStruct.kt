/*
 * Holds a music artist's identity fields, avatar, verification flag, author type and artist name,
 * mapped from JSON keys through Gson annotations and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and
 * ArtistStructCreator.readFromParcel reads them back in that same order, so the two must change
 * together. Each of these methods first calls PatchProxy and skips its own body when the result
 * reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicArtistStruct(
        @SerializedName("uid")
        var uid: String? = "",
        @SerializedName("sec_uid")
        var secUid: String? = "",
        @SerializedName("nick_name")
        var nickName: String? = "",
        @SerializedName("handle")
        var handle: String? = "",
        @SerializedName("avatar")
        var avatar: UrlStruct,
        @SerializedName("is_verified")
        var isVerified: Boolean = false,
        @SerializedName("enter_type")
        var enterType: AuthorType = AuthorType.ORIGINAL,
        @SerializedName("artist_name")
        var artistName: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51332).isSupported) {
            return
        }
        // Strings are written in constructor order, and a null string is read back as null.
        dest.writeString(uid)
        dest.writeString(secUid)
        dest.writeString(nickName)
        dest.writeString(handle)
        // The avatar is nested inline in the same parcel, so UrlStruct's creator must consume
        // exactly what this call writes or every later field shifts.
        avatar.writeToParcel(dest, 0)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isVerified) 1 else 0)
        // The enum travels by its constant name, such as ORIGINAL, and is rebuilt with valueOf,
        // which throws for a name that AuthorType does not define.
        dest.writeString(enterType.name)
        dest.writeString(artistName)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<MusicArtistStruct> = ArtistStructCreator()
    }

    class ArtistStructCreator : Parcelable.Creator<MusicArtistStruct> {
        override fun createFromParcel(parcel: Parcel): MusicArtistStruct? {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MusicArtistStruct?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): MusicArtistStruct {
            val patchPair = PatchProxy.proxy(arrayOf<Any?>(parcel), this, quickRedirect, false, 51321)
            if (patchPair.isSupported) {
                // When the proxy handles the call, its result is cast and returned instead of
                // reading the parcel.
                return patchPair.result as MusicArtistStruct
            } else {
                // Arguments are read in exactly the order writeToParcel wrote them, and the
                // non-null assertion on the type name throws if a null name is read.
                return MusicArtistStruct(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        UrlStruct.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        AuthorType.valueOf(parcel.readString()!!),
                        parcel.readString())
            }
        }

        fun createArray(size: Int): Array<MusicArtistStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
