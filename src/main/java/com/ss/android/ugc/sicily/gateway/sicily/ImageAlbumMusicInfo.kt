/*
 * Holds three optional Int values, beginTime, endTime and volume, read from JSON through
 * @SerializedName keys and carried between Android components as a Parcel. Each field is written
 * as an int flag (1 present, 0 absent) followed by the int only when present, so a full instance
 * takes six ints and an empty one three. ImageAlbumMusicInfoCreator.createFromParcel reads them
 * back in the same order, so adding or reordering a field means changing both methods together. No
 * code here relates beginTime to endTime or bounds volume. Each override first consults
 * PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageAlbumMusicInfo(
        @SerializedName("begin_time")
        var beginTime: Int? = null,
        @SerializedName("end_time")
        var endTime: Int? = null,
        @SerializedName("volume")
        var volume: Int? = null
) : Parcelable, Serializable {

    class ImageAlbumMusicInfoCreator : Parcelable.Creator<ImageAlbumMusicInfo> {
        override fun createFromParcel(source: Parcel): ImageAlbumMusicInfo {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51113)
            if (result.isSupported) {
                return result.result as ImageAlbumMusicInfo
            }
            val beginTime: Int?
            val endTime: Int?
            val volume: Int?
            beginTime = if (source.readInt() != 0) source.readInt() else null
            endTime = if (source.readInt() != 0) source.readInt() else null
            volume = if (source.readInt() != 0) source.readInt() else null
            return ImageAlbumMusicInfo(beginTime, endTime, volume)
        }

        override fun newArray(size: Int): Array<ImageAlbumMusicInfo?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flags and values in the same field order that createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 51118).isSupported) {
            return
        }
        if (beginTime != null) {
            dest.writeInt(1)
            // The !! is needed because the var property is not smart-cast after the null check.
            dest.writeInt(beginTime!!)
        } else {
            dest.writeInt(0)
        }
        if (endTime != null) {
            dest.writeInt(1)
            dest.writeInt(endTime!!)
        } else {
            dest.writeInt(0)
        }
        if (volume != null) {
            dest.writeInt(1)
            dest.writeInt(volume!!)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAlbumMusicInfo> = ImageAlbumMusicInfoCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51114)
        if (result.isSupported) {
            return result.result as Int
        }
        // For beginTime = 3, endTime = null and volume = 7 this gives (3 * 31 + 0) * 31 + 7 =
        // 2890.
        var result1: Int = if (beginTime != null) beginTime.hashCode() else 0
        result1 = 31 * result1 + (if (endTime != null) endTime.hashCode() else 0)
        result1 = 31 * result1 + (volume?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51117)
        if (result.isSupported) {
            return result.result as String
        }
        // Null fields appear as the text null in the result.
        return "ImageAlbumMusicInfo(beginTime=" + beginTime + ", endTime=" + endTime + ", volume=" + volume + ")"
    }

    override
    fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51115)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is ImageAlbumMusicInfo) return false
        // Uses the same three fields as hashCode, so equal instances always hash equally.
        return beginTime == other.beginTime && endTime == other.endTime && volume == other.volume
    }}
