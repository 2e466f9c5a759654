/*
 * Holds the share settings of a response: regex strings, a list of platform configs and a share
 * method number. It carries them through a Parcel in a fixed order: first the string list, then
 * the platform list behind a marker and a count, then the method number behind a marker. Each
 * platform entry is written by SharePlatformConfig's own writeToParcel and read by its CREATOR, so
 * those records sit inline inside this layout.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 分享设置信息
 */
data class SicilyV1ShareSettingsResponse(
    @SerializedName("regex_data") var regexData: List<String>? = mutableListOf(),
    @SerializedName("share_platforms") var sharePlatforms: List<SharePlatformConfig>? = mutableListOf(),
    @SerializedName("share_method") var shareMethod: Int? = null
) : Serializable, Parcelable {
    // 可空字段前均有一个是否存在的标记
    private constructor(source: Parcel) : this(
        source.createStringArrayList(),
        if (source.readInt() != 0) {
            // Reads the count first and then that many nested records. A count of 2 reads two
            // SharePlatformConfig entries in the order they were written.
            mutableListOf<SharePlatformConfig>().apply {
                repeat(source.readInt()) {
                    add(SharePlatformConfig.CREATOR.createFromParcel(source))
                }
            }
        } else null,
        if (source.readInt() != 0) source.readInt() else null
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this@SicilyV1ShareSettingsResponse, changeQuickRedirect, false, 52749).isSupported) return@with
        // writeStringList records the list size, or a null marker, on its own, so regexData needs
        // no extra presence int and createStringArrayList can read it directly.
        writeStringList(regexData)

        // A null list writes only 0. A list of 3 writes 1, then 3, then three platform records.
        sharePlatforms?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { platform -> platform.writeToParcel(dest, 0) }
        } ?: writeInt(0)

        // A shareMethod of 5 is written as 1 then 5, and null is written as a lone 0.
        shareMethod?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1ShareSettingsResponse> = ShareSettingsResponseCreator()
    }

    class ShareSettingsResponseCreator : Parcelable.Creator<SicilyV1ShareSettingsResponse> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(source: Parcel): SicilyV1ShareSettingsResponse {
            // If the proxy supports the call, its cast result replaces reading the parcel.
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 52743)
            return if (result.isSupported) {
                result.result as SicilyV1ShareSettingsResponse
            } else {
                SicilyV1ShareSettingsResponse(source)
            }
        }

        override fun newArray(size: Int): Array<SicilyV1ShareSettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
