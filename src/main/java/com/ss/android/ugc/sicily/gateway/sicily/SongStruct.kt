/*
 * Describes a song with a numeric id, its string form, a title, an optional list of
 * MusicArtistStruct and an optional ChorusStruct. Gson maps it from JSON, and Android moves it
 * between components as a Parcelable. As in SongInfo, each override returns PatchProxy.proxy's
 * result when it reports isSupported, and otherwise runs its own body. writeToParcel flattens
 * artists and chorus by calling their own writeToParcel, and SongStructCreator.readSongStruct
 * reads the same layout back through their CREATORs, so both sides must change together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The defaults give an empty id string, an empty title and an empty artist list rather than null,
 * but readSongStruct can still set any of them to null.
 */
data class SongStruct(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("id_str")
    var idStr: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("artists")
    var artists: MutableList<MusicArtistStruct>? = ArrayList(),
    @SerializedName("chorus")
    var chorus: ChorusStruct? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SongStruct> = SongStructCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52840)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (this === other) return true
        return if (other is SongStruct) {
            // The artists lists are compared element by element in order, so the same artists in a
            // different order make two structs unequal.
            id == other.id && idStr == other.idStr && title == other.title && artists == other.artists && chorus == other.chorus
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52839)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Long.hashCode folds the high 32 bits into the low 32 bits, so an id of 5 starts the
        // result at 5.
        var result = id.hashCode()
        result = 31 * result + (idStr?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (artists?.hashCode() ?: 0)
        result = 31 * result + (chorus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52843)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "SongStruct(id=$id, idStr=$idStr, title=$title, artists=$artists, chorus=$chorus)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52844).isSupported) {
            return
        }
        parcel.writeLong(id)
        parcel.writeString(idStr)
        parcel.writeString(title)
        // Copying the var property into a local lets the null check smart-cast it, since the
        // property itself could change between the check and its use.
        val artists = artists
        // A present list is written as marker 1, then its size, then each artist's record. With
        // two artists and no chorus, the tail of the parcel is 1, 2, artist, artist, 0.
        if (artists != null) {
            parcel.writeInt(1)
            parcel.writeInt(artists.size)
            for (value in artists) {
                value.writeToParcel(parcel, 0)
            }
        } else {
            // A null list is written as marker 0 alone, so null and empty lists stay distinct
            // after a round trip.
            parcel.writeInt(0)
        }
        val chorus = chorus
        // The chorus uses the same 1-or-0 marker, with no size after it.
        if (chorus != null) {
            parcel.writeInt(1)
            chorus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class SongStructCreator : Parcelable.Creator<SongStruct> {

        override fun createFromParcel(source: Parcel): SongStruct {
            return readSongStruct(source)
        }

        override fun newArray(size: Int): Array<SongStruct?> {
            return newSongStructArray(size)
        }

        fun readSongStruct(parcel: Parcel): SongStruct {
            val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52837)
            if (proxyResult.isSupported) {
                return proxyResult.result as SongStruct
            }
            val id = parcel.readLong()
            val idStr = parcel.readString()
            val title = parcel.readString()
            var artists_count = 0
            // A non-zero marker means the list is present and its size follows.
            val artists = if (parcel.readInt() != 0) {
                // The count both sizes the ArrayList and drives the loop, and a negative count
                // makes the ArrayList constructor throw.
                artists_count = parcel.readInt()
                ArrayList<MusicArtistStruct>(artists_count).apply {
                    // Runs artists_count times, reading each artist record in the order
                    // writeToParcel wrote it.
                    for (i in artists_count downTo 1) {
                        add(MusicArtistStruct.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            // The chorus marker is read only after every artist record, matching where
            // writeToParcel put it.
            var chorus = if (parcel.readInt() != 0) {
                ChorusStruct.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return SongStruct(id, idStr, title, artists, chorus)
        }

        fun newSongStructArray(size: Int): Array<SongStruct?> {
            return arrayOfNulls<SongStruct>(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
