/*
 * Holds one sub-response carrying server settings (an API path, an HTTP code, a content type and a
 * nested settings body), mapped from JSON keys through Gson annotations and sent across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must use the same field order: path, a flag
 * and then the code, content type, a flag and then the body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 子请求返回的服务端设置，可作为 Parcelable 打包传递
 */
data class SubSrvSettingsRspStruct(
    @SerializedName("api_path")
    var apiPath: String? = "",

    @SerializedName("http_code")
    var httpCode: Int? = null,

    @SerializedName("content_type")
    var contentType: String? = null,

    @SerializedName("body")
    var body: SrvSettingsGetSettingsFromAgwRsp? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubSrvSettingsRspStruct> {
            override fun newArray(size: Int) = arrayOfNulls<SubSrvSettingsRspStruct>(size)

            override fun createFromParcel(parcel: Parcel): SubSrvSettingsRspStruct {
                // Reads fields in the order writeToParcel wrote them, and a zero flag turns the
                // code or body into null.
                return SubSrvSettingsRspStruct(
                    parcel.readString(),
                    if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) SrvSettingsGetSettingsFromAgwRsp.CREATOR.createFromParcel(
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
        // Parcel has no null int, so a 1/0 marker comes first: a code of 200 writes 1 then 200,
        // and null writes only 0.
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
            // The reader relies on SrvSettingsGetSettingsFromAgwRsp.CREATOR reading exactly what
            // this call writes.
            y.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
