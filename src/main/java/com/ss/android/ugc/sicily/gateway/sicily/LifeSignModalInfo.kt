/*
 * Holds two nullable int settings, pop and mandatory, which Gson reads from JSON and which are
 * passed by Serializable or Parcel. Each is parceled as a presence marker followed by its value.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LifeSignModalInfo(
        /*
   是否弹窗展示
   */
        @SerializedName("pop")
        var pop: Int? = null,
        @SerializedName("mandatory")
        var mandatory: Int? = null) : Parcelable,
        Serializable {

    companion object CREATOR : Parcelable.Creator<LifeSignModalInfo> {
        override fun createFromParcel(parcel: Parcel): LifeSignModalInfo? {
            return LifeSignModalInfo(parcel)
        }

        override fun newArray(size: Int): Array<out LifeSignModalInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A marker of 0 means null. A stored value of 0 still reads back as 0 rather than null,
     * because a marker of 1 comes before it. pop is read before mandatory, matching the write
     * order.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pop != null) {
            parcel.writeInt(1)
            parcel.writeInt(pop!!)
        } else {
            parcel.writeInt(0)
        }
        if (mandatory != null) {
            parcel.writeInt(1)
            parcel.writeInt(mandatory!!)
        } else {
            parcel.writeInt(0)
        }
    }
}
