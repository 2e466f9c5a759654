package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One recorded or imported clip of the edit: its video and audio files, the facts of the video
 * file and, when it was cut, how.
 */
data class EditVideoSegment(
        val videoPath: String,
        val audioPath: String? = null,
        val videoFileInfo: VideoFileInfo
) : Parcelable, Serializable {
    var videoCutInfo: VideoCutInfo? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads these in the same order.
        dest.writeString(videoPath)
        dest.writeString(audioPath)
        dest.writeParcelable(videoFileInfo, flags)
        dest.writeSerializable(videoCutInfo)
    }

    companion object CREATOR : Parcelable.Creator<EditVideoSegment> {
        override fun createFromParcel(source: Parcel): EditVideoSegment {
            val segment = EditVideoSegment(source.readString() ?: "", source.readString(),
                    source.readParcelable<VideoFileInfo>(VideoFileInfo::class.java.classLoader)!!)
            segment.videoCutInfo = source.readSerializable() as VideoCutInfo?
            return segment
        }

        override fun newArray(size: Int): Array<EditVideoSegment?> {
            return arrayOfNulls(size)
        }
    }
}
