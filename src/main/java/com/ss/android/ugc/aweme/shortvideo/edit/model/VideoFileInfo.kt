/*
 * Holds a video's width, height and duration plus optional stream properties, and carries them
 * through Android Parcels and Java serialization. Several methods first pass their arguments to
 * PatchProxy.proxy with changeQuickRedirect and a numeric id. When the result's isSupported is
 * true they return that result, and otherwise they run their own body. writeToParcel and
 * createFromParcel must keep the same field order and types.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.io.Serializable

/**
 * JvmOverloads gives Java constructors taking the first three up to all eight values; omitted ones
 * get the defaults below: fps -100, bitrate 0, and -1 for codecType, keyFrameCount and gop.
 */
data class VideoFileInfo @JvmOverloads constructor(
        val width: Int,
        val height: Int,
        val duration: Long,
        val fps: Int = -100,
        val bitrate: Int = 0,
        val codecType: Int = -1,
        val keyFrameCount: Int = -1,
        val gop: Int = -1
) : Parcelable, Serializable {

    /**
     * Joins width and height with an asterisk, so a 1080 by 1920 video gives "1080*1920"; a
     * supported proxy result replaces this.
     */
    fun getResolution(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 37532)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "$width*$height"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Java sees the static Parcelable.Creator field Android requires;
     * changeQuickRedirect lives here and is shared by every instance and by the creator.
     */
    companion object CREATOR : Parcelable.Creator<VideoFileInfo> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(source: Parcel): VideoFileInfo {
            val result = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 37529)
            if (result.isSupported) {
                return result.result as VideoFileInfo
            } else {
                // Reads two ints, one long, then five ints, matching writeToParcel; any mismatch
                // would shift every later field.
                return with(source) { VideoFileInfo(readInt(), readInt(), readLong(), readInt(), readInt(), readInt(), readInt(), readInt()) }
            }
        }

        override fun newArray(size: Int): Array<VideoFileInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all eight fields with no proxy call, so two infos are equal only when every value
     * matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VideoFileInfo) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (duration != other.duration) return false
        if (fps != other.fps) return false
        if (bitrate != other.bitrate) return false
        if (codecType != other.codecType) return false
        if (keyFrameCount != other.keyFrameCount) return false
        if (gop != other.gop) return false

        return true
    }

    /**
     * Folds the fields in constructor order with multiplier 31, e.g. width 2 and height 3 give
     * 2*31+3 = 65 before duration; the Long duration adds its hashCode, its two 32-bit halves
     * XORed.
     */
    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        result = 31 * result + duration.hashCode()
        result = 31 * result + fps
        result = 31 * result + bitrate
        result = 31 * result + codecType
        result = 31 * result + keyFrameCount
        result = 31 * result + gop
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 37531)
        if (result.isSupported) {
            return result.result as String
        } else {
            return "VideoFileInfo(width=$width, height=$height, duration=$duration, fps=$fps, bitrate=$bitrate, codecType=$codecType, keyFrameCount=$keyFrameCount, gop=$gop)"
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A supported proxy result means the proxy has handled the write, so nothing is written
        // here.
        if (PatchProxy.proxy(arrayOf<Any?>(dest, flags), this, changeQuickRedirect, false, 37533).isSupported) {
            return
        }
        // Order and widths must mirror createFromParcel: width and height as ints, duration as a
        // long, then fps, bitrate, codecType, keyFrameCount and gop as ints.
        with(dest) {
            writeInt(width)
            writeInt(height)
            writeLong(duration)
            writeInt(fps)
            writeInt(bitrate)
            writeInt(codecType)
            writeInt(keyFrameCount)
            writeInt(gop)
        }
    }
}
