/*
 * Carries audio loudness and peak, plus a play URL with its start and duration, all nullable. Gson
 * reads them from JSON, and the object is passed by Serializable or Parcel. Each field is parceled
 * as an int presence marker, 1 or 0, followed by the value only when it is present. The reading
 * constructor consumes the markers and values in exactly the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KaraokeAudioStruct(
        @SerializedName("volume_loudness")
        var volumeLoudness: Double? = null,
        @SerializedName("volume_peak")
        var volumePeak: Double? = null,
        @SerializedName("play_url_start")
        var playUrlStart: Int? = null,
        @SerializedName("play_url")
        var playUrl: UrlStruct? = null,
        @SerializedName("play_url_duration")
        var playUrlDuration: Int? = null) : Parcelable,
        Serializable {

    companion object CREATOR : Parcelable.Creator<KaraokeAudioStruct> {
        override fun createFromParcel(parcel: Parcel): KaraokeAudioStruct? {
            return KaraokeAudioStruct(parcel)
        }

        override fun newArray(size: Int): Array<out KaraokeAudioStruct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each argument reads a marker and then, if it is nonzero, the value. For example, a null
     * volumeLoudness writes only a 0, so the next int read is volumePeak's marker. Reordering
     * fields on one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (volumeLoudness != null) {
            parcel.writeInt(1)
            parcel.writeDouble(volumeLoudness!!)
        } else {
            parcel.writeInt(0)
        }
        if (volumePeak != null) {
            parcel.writeInt(1)
            parcel.writeDouble(volumePeak!!)
        } else {
            parcel.writeInt(0)
        }
        if (playUrlStart != null) {
            parcel.writeInt(1)
            parcel.writeInt(playUrlStart!!)
        } else {
            parcel.writeInt(0)
        }
        // The nested UrlStruct writes itself inline right after its marker, so the reader must
        // call UrlStruct.CREATOR at that same position.
        if (playUrl != null) {
            parcel.writeInt(1)
            playUrl!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (playUrlDuration != null) {
            parcel.writeInt(1)
            parcel.writeInt(playUrlDuration!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
