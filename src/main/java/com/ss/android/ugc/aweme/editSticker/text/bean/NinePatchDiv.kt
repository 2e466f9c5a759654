/*
 * Stores one start/end cut interval of a nine-patch image, which can be parcelled as two ints and
 * is also Serializable.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 九宫格图片的切割区间
 */
data class NinePatchDiv(val start: Int, val end: Int) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NinePatchDiv> = object : Parcelable.Creator<NinePatchDiv> {
            // Reads start and then end, because Kotlin evaluates arguments left to right, which
            // matches writeToParcel's order.
            override fun createFromParcel(parcel: Parcel): NinePatchDiv = NinePatchDiv(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<NinePatchDiv?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(start)
        dest.writeInt(end)
    }
}
