/*
 * Holds a visibility flag and an H5 landing page URL. Gson fills them from the JSON keys is_show
 * and h5_url. The object is passed either by Java serialization or by Parcel, and writeToParcel
 * and the parcel constructor must use the same field order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 加入内测
 */
data class JoinBetaEntranceStruct(
        /*
    是否显示
    */
        @SerializedName("is_show")
        var isShow: Boolean = false,
        /*
        跳转H5，落地页
        */
        @SerializedName("h5_url")
        var h5Url: String? = null) : Parcelable,
        Serializable {

    companion object CREATOR : Parcelable.Creator<JoinBetaEntranceStruct> {
        override fun createFromParcel(parcel: Parcel): JoinBetaEntranceStruct? {
            return JoinBetaEntranceStruct(parcel)
        }

        override fun newArray(size: Int): Array<out JoinBetaEntranceStruct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag as an int, so any nonzero value gives true, matching the 1 or 0 that
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isShow) 1 else 0)
        parcel.writeString(h5Url)
    }

}
