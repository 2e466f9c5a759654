/*
 * Holds an API path, HTTP code, content type and a SicilyV1ShareSettingsResponse body, filled by
 * Gson from JSON keys and passed between components as a Parcelable. The writer emits plain
 * strings, flagged optional values and the nested body in sequence, and readFromParcel reads them
 * back in that same sequence.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubShareSettingsRspStruct(
    /**
     * 下发api path
     */
    @SerializedName("api_path")
    var apiPath: String? = "",
    /**
     * 下发http code
     */
    @SerializedName("http_code")
    var httpCode: Int? = null,
    /**
     * 下发content type
     */
    @SerializedName("content_type")
    var contentType: String? = null,
    /**
     * 下发body
     */
    @SerializedName("body")
    var body: SicilyV1ShareSettingsResponse? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(apiPath)
        if (null == httpCode) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(httpCode!!)
        }
        writeString(contentType)
        if (null == body) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested body always receives 0 as its flags, whatever flags value this method was
            // given.
            body!!.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubShareSettingsRspStruct> =
            SubShareSettingsRspStructCreator()
    }

    class SubShareSettingsRspStructCreator : Parcelable.Creator<SubShareSettingsRspStruct> {
        override fun createFromParcel(parcel: Parcel): SubShareSettingsRspStruct =
            readFromParcel(parcel)

        override fun newArray(size: Int): Array<SubShareSettingsRspStruct?> = newStructArray(size)

        fun readFromParcel(parcel: Parcel): SubShareSettingsRspStruct = parcel.run {
            // The first readInt is the presence flag for httpCode, and the code itself follows
            // only when that flag is nonzero. The last flag decides whether
            // SicilyV1ShareSettingsResponse.CREATOR reads the body from the current parcel
            // position.
            SubShareSettingsRspStruct(readString(),
                if (readInt() != 0) readInt() else null,
                readString(),
                if (readInt() != 0) SicilyV1ShareSettingsResponse.CREATOR.createFromParcel(
                        parcel
                    ) else null
            )
        }

        fun newStructArray(size: Int): Array<SubShareSettingsRspStruct?> = arrayOfNulls(size)
    }
}
