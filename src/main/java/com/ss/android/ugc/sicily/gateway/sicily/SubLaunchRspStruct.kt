/*
 * Holds an API path, HTTP code, content type and a SicilyV1LaunchSubResponse body, filled by Gson
 * and passed between components as a Parcelable. writeToParcel and
 * SubLaunchRspStructCreator.readFromParcel must stay in step field for field.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * apiPath defaults to an empty string, while every other field defaults to null.
 */
data class SubLaunchRspStruct(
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
    var body: SicilyV1LaunchSubResponse? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(apiPath)
        // The presence flag keeps null and 0 distinct: a code of 200 is written as 1 and then 200,
        // and null is written as just 0.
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
            // The body is written inline into the same parcel, right after its flag. The reader
            // must therefore hand this same parcel to the body's CREATOR at exactly that point.
            body!!.writeToParcel(parcel, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubLaunchRspStruct> = SubLaunchRspStructCreator()
    }

    class SubLaunchRspStructCreator : Parcelable.Creator<SubLaunchRspStruct> {
        override fun createFromParcel(parcel: Parcel): SubLaunchRspStruct = readFromParcel(parcel)

        override fun newArray(size: Int): Array<SubLaunchRspStruct?> = newStructArray(size)

        fun readFromParcel(parcel: Parcel): SubLaunchRspStruct = parcel.run {
            SubLaunchRspStruct(readString(),
                if (readInt() != 0) readInt() else null,
                readString(),
                if (readInt() != 0) SicilyV1LaunchSubResponse.CREATOR.createFromParcel(
                        parcel
                    ) else null
            )
        }

        fun newStructArray(size: Int): Array<SubLaunchRspStruct?> = arrayOfNulls(size)
    }
}
