/*
 * Holds one sub-response carrying user settings (an API path, an HTTP code, a content type and a
 * nested user-settings body), with JSON keys bound through Gson annotations and values passed
 * through Android Parcels. Writing and reading share one fixed order, path, flagged code, content
 * type, flagged body, so any field change must update both methods together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 子请求返回的用户设置，可作为 Parcelable 打包传递
 */
data class SubUserSettingsRspStruct(
    @SerializedName("api_path")
    var apiPath: String? = "",

    @SerializedName("http_code")
    var httpCode: Int? = null,

    @SerializedName("content_type")
    var contentType: String? = null,

    @SerializedName("body")
    var body: SicilyV1UserSettingsSubResponse? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubUserSettingsRspStruct> {
            override fun newArray(size: Int) = arrayOfNulls<SubUserSettingsRspStruct>(size)

            override fun createFromParcel(parcel: Parcel): SubUserSettingsRspStruct {
                // Each readInt flag decides whether a value follows; any nonzero flag reads the
                // value, and zero yields null.
                return SubUserSettingsRspStruct(
                    parcel.readString(),
                    if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) SicilyV1UserSettingsSubResponse.CREATOR.createFromParcel(
                        parcel
                    ) else null
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(apiPath)
        val x: Int? = httpCode
        // A flag marks presence: a code of 404 is written as 1, 404, and a missing code is written
        // as a single 0.
        if (x != null) {
            parcel.writeInt(1)
            parcel.writeInt(x)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(contentType)
        val y = body
        if (y != null) {
            parcel.writeInt(1)
            // The nested body is written inline, so the stream stays aligned only if
            // SicilyV1UserSettingsSubResponse.CREATOR reads back the same fields.
            y.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
