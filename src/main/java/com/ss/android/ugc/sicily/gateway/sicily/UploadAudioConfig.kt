/*
 * Holds upload settings for audio files. Gson maps them from JSON keys, and they can pass between
 * Android components as a Parcel or through Java serialization. writeToParcel flattens the fields
 * in a fixed order, and the nested creator's createConfig reads them back in that same order, so
 * the two must change together. Nullable numbers, the boolean and the nested token struct are each
 * preceded by a presence marker, while strings are written bare. Both methods first call
 * PatchProxy.proxy and skip their own body when its result reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable. Only authorization defaults to an empty string, but an object rebuilt
 * from a parcel takes whatever string was written, null included.
 */
data class UploadAudioConfig(
    @SerializedName("appKey") var appKey: String? = null,
    @SerializedName("fileHostName") var fileHostName: String? = null,
    @SerializedName("imageHostName") var imageHostName: String? = null,
    @SerializedName("fileRetryCount") var fileRetryCount: Int? = null,
    @SerializedName("rwTimeout") var rwTimeout: Int? = null,
    @SerializedName("socketNumber") var socketNumber: Int? = null,
    @SerializedName("authorization") var authorization: String? = "",
    @SerializedName("maxFailTimeEnabled") var maxFailTimeEnabled: Boolean? = null,
    @SerializedName("maxFailTime") var maxFailTime: Int? = null,
    @SerializedName("userStoreRegion") var userStoreRegion: String? = null,
    @SerializedName("authorization2") var authorization2: SecurityToken2Struct? = null,
    @SerializedName("queryAuth") var queryAuth: String? = null,
    @SerializedName("enableHttps") var enableHttps: Int? = null
) : Parcelable, Serializable {
    /**
     * Only strings and ints are written, so no special content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports isSupported, this method writes nothing to the parcel.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52987).isSupported) {
            return
        }
        parcel.writeString(appKey)
        parcel.writeString(fileHostName)
        parcel.writeString(imageHostName)
        // For example, fileRetryCount = 3 writes 1 then 3, while null writes a lone 0 that
        // createConfig reads back as absent.
        fileRetryCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        rwTimeout?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        socketNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(authorization)
        // The boolean is written as an int after its marker: true becomes 1,1, false becomes 1,0
        // and null becomes just 0.
        maxFailTimeEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        maxFailTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(userStoreRegion)
        // After the marker, the nested struct writes its own fields with flags 0, and createConfig
        // reads them through SecurityToken2Struct.CREATOR.
        authorization2?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(queryAuth)
        enableHttps?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    class UploadAudioConfigCreator : Parcelable.Creator<UploadAudioConfig> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): UploadAudioConfig {
            return createConfig(parcel)
        }

        fun createConfig(parcel: Parcel): UploadAudioConfig {
            val patchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52980)
            // The proxy's result is returned as the config, and nothing is read from the parcel.
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as UploadAudioConfig
            }
            // Kotlin evaluates named arguments in the order written, so each read consumes the
            // parcel in exactly the sequence writeToParcel produced. Reordering these arguments
            // would shift every later field.
            return UploadAudioConfig(
                appKey = parcel.readString(),
                fileHostName = parcel.readString(),
                imageHostName = parcel.readString(),
                fileRetryCount = if (parcel.readInt() != 0) parcel.readInt() else null,
                rwTimeout = if (parcel.readInt() != 0) parcel.readInt() else null,
                socketNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                authorization = parcel.readString(),
                maxFailTimeEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                maxFailTime = if (parcel.readInt() != 0) parcel.readInt() else null,
                userStoreRegion = parcel.readString(),
                authorization2 = if (parcel.readInt() != 0) SecurityToken2Struct.CREATOR.createFromParcel(
                    parcel
                ) else null,
                queryAuth = parcel.readString(),
                enableHttps = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<UploadAudioConfig?> {
            return createArray(size)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        fun createArray(size: Int): Array<UploadAudioConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<UploadAudioConfig> = UploadAudioConfigCreator()
    }
}
