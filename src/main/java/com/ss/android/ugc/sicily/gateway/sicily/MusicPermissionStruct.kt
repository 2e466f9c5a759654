/*
 * Holds four nullable permission flags that Gson fills from JSON keys given by SerializedName, and
 * that can be passed between Android components as a Parcelable. writeToParcel encodes each flag
 * as a presence int, followed by a value int only when the flag is set. The nested creator reads
 * the same ints back in the same order and restores null where the presence int was 0. The four
 * flags must appear in the same order in both methods, because the parcel holds no field names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MusicPermissionStruct(@SerializedName("share_enable") var shareEnable: Boolean? = null,
                                 @SerializedName("story_share") var storyShare: Boolean? = null,
                                 @SerializedName("dsp_play") var dspPlay: Boolean? = null,
                                 @SerializedName("playlist_available") var playlistAvailable: Boolean? = null) : Parcelable, Serializable {


    companion object {

        /**
         * JvmField makes CREATOR a static Java field, which is where Android's Parcel looks up the
         * creator of a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MusicPermissionStruct> = MusicPermissionStructCreator()
    }



    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null flag writes a single 0. A set flag writes 1 and then 1 or 0, so storyShare =
        // false writes 1, 0. The elvis branch runs only for null, because let returns Unit.
        shareEnable?.let {
            writeInt(1)
            writeInt(if (shareEnable!!) 1 else 0)
        } ?: writeInt(0)


        storyShare?.let {
            writeInt(1)
            writeInt(if (storyShare!!) 1 else 0)
        } ?: writeInt(0)


        dspPlay?.let {
            writeInt(1)
            writeInt(if (dspPlay!!) 1 else 0)
        } ?: writeInt(0)


        playlistAvailable?.let {
            writeInt(1)
            writeInt(if (playlistAvailable!!) 1 else 0)
        } ?: writeInt(0)



    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0



    class MusicPermissionStructCreator : Parcelable.Creator<MusicPermissionStruct> {

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<MusicPermissionStruct>(size)

        private fun readFromParcel(parcel: Parcel) = with(parcel) {
            // The value int is read only when the presence int is nonzero, so a null flag takes
            // one int and a set flag takes two.
            val shareEnable = if (readInt() != 0) readInt() != 0 else null
            val storyShare = if (readInt() != 0) readInt() != 0 else null
            val dspPlay = if (readInt() != 0) readInt() != 0 else null
            val playlistAvailable = if (readInt() != 0) readInt() != 0 else null
            MusicPermissionStruct(shareEnable, storyShare, dspPlay, playlistAvailable)
        }
    }
}
