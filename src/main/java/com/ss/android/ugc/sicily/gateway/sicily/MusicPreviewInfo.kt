/*
 * Holds two Long values with 0 defaults and an optional nested UrlStruct, filled by Gson and
 * carried as a Parcelable. writeToParcel writes both longs, then a presence int, then the
 * UrlStruct's own parcel data when it exists. The creator reads in the same order and hands
 * decoding of the nested struct to UrlStruct.CREATOR.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicPreviewInfo(@SerializedName("start_ms") var startMs: Long = 0,
                            @SerializedName("duration_ms") var durationMs: Long = 0,
                            @SerializedName("full_play_url") var fullPlayUrl: UrlStruct? = null) : Parcelable, Serializable {


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MusicPreviewInfo> = MusicPreviewInfoCreator()
    }



       override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(startMs)

        writeLong(durationMs)

           // Writing 1 signals that UrlStruct bytes follow, while a lone 0 means null.
           fullPlayUrl?.let {
               writeInt(1)
               fullPlayUrl?.writeToParcel(this, 0)
           } ?: writeInt(0)



    }

    override fun describeContents() = 0



    class MusicPreviewInfoCreator : Parcelable.Creator<MusicPreviewInfo> {

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MusicPreviewInfo>(size)

        private fun readFromParcel(parcel: Parcel) = with(parcel) {
            val startMs = readLong()
            val durationMs = readLong()
            // This reads the nested struct straight from the shared parcel, so it must take
            // exactly the bytes that UrlStruct.writeToParcel wrote, or the later fields would be
            // misaligned.
            val fullPlayUrl = if (readInt() != 0)UrlStruct.CREATOR.createFromParcel(parcel) else null
            MusicPreviewInfo(startMs, durationMs, fullPlayUrl)
        }
    }
}
