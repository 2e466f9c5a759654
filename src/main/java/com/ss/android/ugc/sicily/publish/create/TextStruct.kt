/*
 * Wraps a list of anchors that Gson reads and writes under the key "anchors". It passes through a
 * Parcel as a count followed by each anchor's own fields.
 */
package com.ss.android.ugc.sicily.publish.create

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TextStruct(
    /**
     * - optional
     */
    @SerializedName("anchors")
    val anchors: List<CreateAnchorInfo> = ArrayList()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TextStruct> {
        override fun createFromParcel(parcel: Parcel): TextStruct {
            // Count first, then each anchor without a presence marker
            val size = parcel.readInt()
            // A negative count makes this ArrayList constructor throw IllegalArgumentException,
            // and a zero count gives an empty list.
            val list = ArrayList<CreateAnchorInfo>(size)
            repeat(size) {
                list.add(CreateAnchorInfo.CREATOR.createFromParcel(parcel))
            }
            return TextStruct(list)
        }

        override fun newArray(size: Int): Array<TextStruct?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(anchors.size)
        for (info in anchors) {
            // Each anchor is written back to back with no per-item marker, which is why
            // createFromParcel reads exactly size anchors in a row.
            info.writeToParcel(dest, 0)
        }
    }
}
