/*
 * Defines a karaoke track record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable or through Java serialization. Parceling is split between
 * writeToParcel and the CREATOR companion, and they must agree field by field: both walk the same
 * fixed order, and nested URL, audio and tag structs are written inline through their own
 * writeToParcel and read back through their own CREATOR. Adding, removing or reordering a field
 * means changing both sides in the same way, or every later field is read from the wrong bytes.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName key binds a property to its JSON field, and every constructor parameter has
 * a default, so all of them can be omitted when building one in code; createFromParcel passes them
 * all by position instead.
 */
data class KaraokeBaseStruct(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("id_str")
    var idStr: String? = "",
    @SerializedName("music_id")
    var musicId: Long? = null,
    @SerializedName("music_id_str")
    var musicIdStr: String? = null,
    @SerializedName("user_count")
    var userCount: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("author")
    var author: String? = null,
    @SerializedName("cover_hd")
    var coverHd: UrlStruct? = null,
    @SerializedName("cover_large")
    var coverLarge: UrlStruct? = null,
    @SerializedName("cover_medium")
    var coverMedium: UrlStruct? = null,
    @SerializedName("cover_thumb")
    var coverThumb: UrlStruct? = null,
    @SerializedName("original_sound_audio")
    var originalSoundAudio: KaraokeAudioStruct? = null,
    @SerializedName("accompaniment_audio")
    var accompanimentAudio: KaraokeAudioStruct? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("lyric_type")
    var lyricType: Int? = null,
    @SerializedName("lyric_url")
    var lyricUrl: UrlStruct? = null,
    @SerializedName("lyric_start")
    var lyricStart: Int? = null,
    @SerializedName("show_author")
    var showAuthor: Boolean? = null,
    @SerializedName("tag_list")
    var tagList: List<KaraokeTagStruct>? = arrayListOf(),
    @SerializedName("midi")
    var midi: UrlStruct? = null,
    @SerializedName("is_pgc")
    var isPgc: Boolean? = null,
    @SerializedName("is_full")
    var isFull: Boolean? = null
) : Parcelable, Serializable {

    // Each nullable value is preceded by an int flag: 1 if the value follows, 0 if it is null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is non-nullable and is written as a bare long with no flag; idStr, musicIdStr, title
        // and author go through writeString, which stores null itself, so they need no flag
        // either.
        parcel.writeLong(id)
        parcel.writeString(idStr)
        if (musicId != null) {
            parcel.writeInt(1)
            // The let only unwraps the value, because Kotlin cannot smart-cast a mutable var
            // property after the null check.
            musicId?.let { parcel.writeLong(it) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(musicIdStr)
        if (userCount != null) {
            parcel.writeInt(1)
            userCount?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(author)
        if (coverHd != null) {
            parcel.writeInt(1)
            // The nested struct writes its fields straight into this parcel with no class name, so
            // the reader has to call UrlStruct.CREATOR directly rather than a generic
            // readParcelable.
            coverHd?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (coverLarge != null) {
            parcel.writeInt(1)
            coverLarge?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (coverMedium != null) {
            parcel.writeInt(1)
            coverMedium?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (coverThumb != null) {
            parcel.writeInt(1)
            coverThumb?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (originalSoundAudio != null) {
            parcel.writeInt(1)
            originalSoundAudio?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (accompanimentAudio != null) {
            parcel.writeInt(1)
            accompanimentAudio?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (duration != null) {
            parcel.writeInt(1)
            duration?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        if (lyricType != null) {
            parcel.writeInt(1)
            lyricType?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        if (lyricUrl != null) {
            parcel.writeInt(1)
            lyricUrl?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (lyricStart != null) {
            parcel.writeInt(1)
            lyricStart?.let { parcel.writeInt(it) }
        } else {
            parcel.writeInt(0)
        }
        if (showAuthor != null) {
            parcel.writeInt(1)
            // A Boolean takes two ints: the presence flag and then 1 or 0, so a present false is
            // written as 1, 0 and a null one as a single 0.
            showAuthor?.let {  parcel.writeInt(if (it) 1 else 0) }
        } else {
            parcel.writeInt(0)
        }
        // The list is written as flag, count, then each item inline; two tags give 1, 2, tag, tag,
        // an empty list gives 1, 0, and null gives just 0, so empty and null stay distinct after a
        // round trip.
        if (tagList != null) {
            parcel.writeInt(1)
            tagList?.let {
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, 0)
                }
            }
        } else {
            parcel.writeInt(0)
        }
        if (midi != null) {
            parcel.writeInt(1)
            midi?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isPgc != null) {
            parcel.writeInt(1)
            isPgc?.let { parcel.writeInt(if (it) 1 else 0) }
        } else {
            parcel.writeInt(0)
        }
        if (isFull != null) {
            parcel.writeInt(1)
            isFull?.let { parcel.writeInt(if (it) 1 else 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
    // rebuild instances from a parcel.
    companion object CREATOR : Parcelable.Creator<KaraokeBaseStruct> {
        /**
         * Arguments are read in the constructor's parameter order, which is also the write order.
         * For each flagged field, takeIf turns a 0 flag into null, and that null skips the
         * following read, so nothing is consumed for an absent value.
         */
        override fun createFromParcel(parcel: Parcel): KaraokeBaseStruct = parcel.run {
            KaraokeBaseStruct(
                readLong(),
                readString(),
                readInt().takeIf { it != 0 }?.let { readLong() },
                readString(),
                readInt().takeIf { it != 0 }?.let { readInt() },
                readString(),
                readString(),
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { KaraokeAudioStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { KaraokeAudioStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { readInt() },
                readInt().takeIf { it != 0 }?.let { readInt() },
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { readInt() },
                readInt().takeIf { it != 0 }?.let { if (readInt() == 0) false else true },
                readInt().takeIf { it != 0 }?.let {
                    // The count written before the items sets both the list's starting capacity
                    // and how many tags are read; a count of 0 yields an empty, non-null list.
                    val size = readInt()
                    val list = ArrayList<KaraokeTagStruct>(size)
                    repeat(size) {
                        list.add(KaraokeTagStruct.CREATOR.createFromParcel(this)!!)
                    }
                    list
                },
                readInt().takeIf { it != 0 }?.let { UrlStruct.CREATOR.createFromParcel(this) },
                readInt().takeIf { it != 0 }?.let { if (readInt() == 0) false else true },
                readInt().takeIf { it != 0 }?.let { if (readInt() == 0) false else true }
            )
        }

        /**
         * Creates an array of the requested size with every slot null, as the Parcelable.Creator
         * contract requires for arrays of this type.
         */
        override fun newArray(size: Int): Array<KaraokeBaseStruct?> {
            return arrayOfNulls(size)
        }
    }
}
