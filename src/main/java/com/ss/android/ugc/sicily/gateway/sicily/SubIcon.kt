/*
 * Carries one icon entry that Gson fills from snake_case JSON keys and that can be passed between
 * Android components as a Parcelable. writeToParcel and SubIconCreator.readFromParcel are a
 * matched pair, so adding, removing or reordering a field means changing both in the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubIcon(
    @SerializedName("status_type")
    var statusType: String? = null,
    /**
     * icon文案
     */
    @SerializedName("icon_text")
    var iconText: String? = null,
    @SerializedName("icon_url")
    var iconUrl: String? = null,
    @SerializedName("icon_type")
    var iconType: IconColor? = null,
    /**
     * 跳转类型
     */
    @SerializedName("jump_type")
    var jumpType: JumpType? = null,
    /**
     * 跳转schema
     */
    @SerializedName("jump_schema")
    var jumpSchema: String? = null,
    /**
     * 跳转房间ID
     */
    @SerializedName("room_id")
    var roomId: Long? = null,
    /**
     * icon url类型
     */
    @SerializedName("icon_url_type")
    var iconUrlType: String? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(statusType)
        writeString(iconText)
        writeString(iconUrl)
        // The enum fields and the Long field get a presence int first: 0 means nothing follows,
        // and 1 means the value follows. Enums are written by constant name.
        if (null == iconType) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(iconType?.name)
        }
        if (null == jumpType) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(jumpType?.name)
        }
        writeString(jumpSchema)
        // For roomId = 42 the parcel gets 1 and then 42L; for null it gets only 0.
        if (null == roomId) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(roomId!!)
        }
        writeString(iconUrlType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubIcon> = SubIconCreator()
    }

    class SubIconCreator : Parcelable.Creator<SubIcon> {
        override fun createFromParcel(parcel: Parcel): SubIcon = readFromParcel(parcel)

        override fun newArray(size: Int): Array<SubIcon?> = newSubIconArray(size)

        /**
         * Values are read in constructor order. If a stored enum name matches no constant, valueOf
         * throws.
         */
        fun readFromParcel(parcel: Parcel): SubIcon = parcel.run {
            SubIcon(readString(),
                readString(),
                readString(),
                if (readInt() != 0) IconColor.valueOf(readString()!!) else null,
                if (readInt() != 0) JumpType.valueOf(readString()!!) else null,
                readString(),
                if (readInt() != 0) readLong() else null,
                readString()
            )
        }

        fun newSubIconArray(size: Int): Array<SubIcon?> = arrayOfNulls(size)
    }
}
