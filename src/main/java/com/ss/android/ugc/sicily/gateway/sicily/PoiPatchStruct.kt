/*
 * Pairs an optional PushType prompt mark with a free-form extra string, filled by Gson from JSON
 * and passed as a Parcelable or a Serializable. The mark is written as a presence int followed,
 * only when present, by the mark's name. After that comes extra, and readFromParcel reads the same
 * sequence back.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiPatchStruct(
        @SerializedName("item_patch_poi_prompt_mark")
        var itemPatchPoiPromptMark: PushType? = null,
        @SerializedName("extra")
        var extra: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiPatchStruct> {
            override fun createFromParcel(source: Parcel) = readFromParcel(source)

            override fun newArray(size: Int) = arrayOfNulls<PoiPatchStruct?>(size)

            fun readFromParcel(source: Parcel): PoiPatchStruct {
                // Any nonzero flag means a name string follows. With 0, the next string in the
                // parcel is extra.
                val flagPoiPromptMark = if (source.readInt() != 0) {
                    // The non-null assertion relies on writeToParcel writing the name only when
                    // the mark is set.
                    PushType.valueOf(source.readString()!!)
                } else {
                    null
                }
                val extra = source.readString()
                return PoiPatchStruct(flagPoiPromptMark, extra)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val mark = itemPatchPoiPromptMark
        // A leading int marks whether the nullable mark follows
        if (mark != null) {
            dest.writeInt(1)
            dest.writeString(mark.name)
        } else {
            dest.writeInt(0)
        }
        // This line is reached from both branches, so extra always comes last in the parcel.
        dest.writeString(extra)
    }
}
