/*
 * Carries one sub-response entry, made of a path, an optional HTTP code, a content type and an
 * optional nested body, and writes it to and reads it from Android Parcels. writeToParcel and
 * readFromParcel must follow the same field order. Nullable non-string fields get a 1/0 presence
 * marker first. The body is written inline by its own writeToParcel and read back through its
 * CREATOR. Each method first asks PatchProxy, and skips its body when the result reports support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these fields from the named JSON keys; httpCode and body default to null, unlike
 * apiPath.
 */
public data class SubCmplSettingsRspStruct(
            @SerializedName("api_path")
            var apiPath: String? = "",
            @SerializedName("http_code")
            var httpCode: Int? = null,
            @SerializedName("content_type")
            var contentType: String? = null,
            @SerializedName("body")
            var body: com.ss.android.ugc.sicily.gateway.sicily.SicilyV1CmplSettingsSubResponse? = null
    ): Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        // A supported proxy result means no fields are written by this method.
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 52881).isSupported) {
            return
        }
        dest.writeString(apiPath)
        do {
            val localhttpCode = httpCode
            // For example, httpCode 404 writes 1 then 404, while null writes just 0, so a 0 code
            // stays distinct from a missing one.
            if (localhttpCode != null) {
                dest.writeInt(1)
                run {
                    dest.writeInt(localhttpCode)
                }

            } else {
                dest.writeInt(0)
            }
        } while (false)

        dest.writeString(contentType)
        do {
            val localbody = body
            if (localbody != null) {
                dest.writeInt(1)
                run {
                    // The nested body's fields follow the marker directly, with no class name, so
                    // the reader must know the type in advance.
                    localbody.writeToParcel(dest, 0)
                }

            } else {
                dest.writeInt(0)
            }
        } while (false)

    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<SubCmplSettingsRspStruct> = SubCmplRspCreator()

        public class SubCmplRspCreator : Parcelable.Creator<SubCmplSettingsRspStruct> {
            public override fun createFromParcel(parcel: Parcel): SubCmplSettingsRspStruct {
                return readFromParcel(parcel)
            }

            public override fun newArray(size: Int): kotlin.Array<SubCmplSettingsRspStruct?> {
                return createArray(size)
            }

            public fun readFromParcel(parcel: Parcel): SubCmplSettingsRspStruct {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 52874)
                if (result.isSupported) {
                    return result.result as SubCmplSettingsRspStruct
                }
                val local_apiPath = parcel.readString()
                var local_httpCode: Int? = null
                do {
                    // Reads the marker written for httpCode; a 0 here leaves the code null.
                    if (parcel.readInt() != 0) {
                        val tmp_httpCode = parcel.readInt()

                        local_httpCode = tmp_httpCode
                    }
                } while (false)

                val local_contentType = parcel.readString()
                var local_body: com.ss.android.ugc.sicily.gateway.sicily.SicilyV1CmplSettingsSubResponse? = null
                do {
                    if (parcel.readInt() != 0) {

                        // The body is rebuilt through its own CREATOR, which reads exactly what
                        // its writeToParcel wrote.
                        local_body = SicilyV1CmplSettingsSubResponse.CREATOR.createFromParcel(parcel)
                    }
                } while (false)

                // Values go in exactly as read, so null markers produce null fields.
                return SubCmplSettingsRspStruct(
                    apiPath = local_apiPath,
                    httpCode = local_httpCode,
                    contentType = local_contentType,
                    body = local_body
                )
            }

            public fun createArray(size: Int): kotlin.Array<SubCmplSettingsRspStruct?> {
                return arrayOfNulls(size)
            }

            public companion object {
                @JvmField
                public var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        /**
         * This is the field passed to PatchProxy in writeToParcel; the creator holds a separate
         * one.
         */
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
