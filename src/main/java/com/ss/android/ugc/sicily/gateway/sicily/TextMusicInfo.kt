/*
 * Defines a Gson-mapped, Parcelable and Serializable record of music status, music id, jump type
 * and a required MusicStruct. Every overridden method first asks PatchProxy.proxy, passing its
 * numeric id and the shared changeQuickRedirect, and returns or skips the write when the result
 * reports isSupported; otherwise the normal body runs. writeToParcel and
 * TextMusicInfoCreator.createFromParcel share one fixed parcel layout, and CREATOR exposes that
 * creator to Android.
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
 * musicInfo has no default and is non-null, so every construction, including from a parcel, must
 * supply a MusicStruct.
 */
data class TextMusicInfo constructor(
        @SerializedName("music_status")
        var musicStatus: Int = 0,
        @SerializedName("music_id")
        var musicId: Long = 0L,
        @SerializedName("jump_type")
        var jumpType: Int = 0,
        @SerializedName("music_info")
        var musicInfo: MusicStruct,
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52957)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }


        if (this === other) return true
        if (other !is TextMusicInfo) return false
        return musicStatus == other.musicStatus
                &&
                musicId == other.musicId
                &&
                jumpType == other.jumpType
                &&
                musicInfo == other.musicInfo
    }

    /**
     * Fields are folded with multiplier 31 in declaration order; musicStatus 1, musicId 5 (Long
     * hash 5) and jumpType 2 give 1, 36, 1118, then 34658 plus musicInfo's hash.
     */
    override fun hashCode(): Int {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52956)
        if (proxy.isSupported) {
            return proxy.result as Int
        }


        var result: Int = 0
        result = 31 * result + (musicStatus.hashCode())
        result = 31 * result + (musicId.hashCode())
        result = 31 * result + (jumpType.hashCode())
        result = 31 * result + (musicInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52959)
        if (proxy.isSupported) {
            return proxy.result as String
        }

        return "TextMusicInfo(" +
                "musicStatus=${musicStatus}, " +
                "musicId=${musicId}, " +
                "jumpType=${jumpType}, " +
                "musicInfo=${musicInfo}" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52960)
        if (proxy.isSupported) {
            return
        }

        // Layout is int status, long id, int jump type, then the MusicStruct's own data with no
        // presence flag, because musicInfo can never be null here.
        dest.writeInt(musicStatus)
        dest.writeLong(musicId)
        dest.writeInt(jumpType)
        // The nested struct is written with flags 0, not the flags passed to this call.
        musicInfo.writeToParcel(dest, 0)
    }

    class TextMusicInfoCreator : Parcelable.Creator<TextMusicInfo> {

        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Reads int, long, int and the MusicStruct in the same order writeToParcel wrote them; any
         * mismatch misaligns every later read.
         */
        override fun createFromParcel(parcel: Parcel): TextMusicInfo {

            val proxy: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 52955)
            if (proxy.isSupported) {
                return proxy.result as TextMusicInfo
            }

            val musicStatus: Int = parcel.readInt()
            val musicId: Long = parcel.readLong()
            val jumpType: Int = parcel.readInt()
            // MusicStruct's creator consumes the rest of this record's bytes, so it must read
            // exactly what MusicStruct.writeToParcel wrote.
            val musicInfo: MusicStruct = MusicStruct.CREATOR.createFromParcel(parcel)
            return TextMusicInfo(
                    musicStatus,
                    musicId,
                    jumpType,
                    musicInfo
            )
        }

        override fun newArray(size: Int): Array<TextMusicInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        @JvmField
        val CREATOR: Parcelable.Creator<com.ss.android.ugc.sicily.gateway.sicily.TextMusicInfo> = TextMusicInfoCreator()
    }
}
