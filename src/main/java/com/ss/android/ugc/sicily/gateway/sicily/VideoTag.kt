/*
 * Holds a video tag's display data (id, title, colors, url, padding), mapped to JSON keys by Gson
 * annotations and also transferable as an Android Parcel or by Java serialization. writeToParcel
 * emits the fields in a fixed order, and VideoTagCreator.readFromParcel consumes them in exactly
 * that order, so any field added or reordered must be changed in both places. equals, hashCode and
 * toString are written out by hand over the same six fields.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoTag(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("title") var title: String? = null,
    @SerializedName("font_color") var fontColor: String? = null,
    @SerializedName("background_color") var backgroundColor: String? = null,
    @SerializedName("url") var url: UrlStruct? = null,
    @SerializedName("left_right_padding") var leftRightPadding: Int? = null
) : Parcelable , Serializable {
    override fun describeContents(): Int = 0

    /**
     * The string writes need no flag because Parcel.writeString already encodes null, and the
     * nested url is written by calling its own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.title)
        dest.writeString(this.fontColor)
        dest.writeString(this.backgroundColor)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        this.url?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        this.leftRightPadding?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoTag> = VideoTagCreator()
    }

    override fun equals(other: Any?) = this === other ||
            other is VideoTag &&
            this.id == other.id &&
            this.title == other.title &&
            this.fontColor == other.fontColor &&
            this.backgroundColor == other.backgroundColor &&
            this.url == other.url &&
            this.leftRightPadding == other.leftRightPadding

    /**
     * Folds the fields with multiplier 31 and counts null as 0; for id=1 with every other field
     * null, the result is 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var hash = id.hashCode()
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (fontColor?.hashCode() ?: 0)
        hash = 31 * hash + (backgroundColor?.hashCode() ?: 0)
        hash = 31 * hash + (url?.hashCode() ?: 0)
        hash = 31 * hash + (leftRightPadding?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "VideoTag(id=$id, title=$title, fontColor=$fontColor, backgroundColor=$backgroundColor, url=$url, " +
                "leftRightPadding=$leftRightPadding)"

    class VideoTagCreator : Parcelable.Creator<VideoTag> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = newVideoTagArray(size)

        fun readFromParcel(parcel: Parcel): VideoTag {
            // Named arguments are evaluated left to right, so the reads happen in write order. Any
            // nonzero flag counts as present, and the whole url record is read before the padding
            // flag.
            return VideoTag(id = parcel.readInt(), title = parcel.readString(), fontColor = parcel.readString(), backgroundColor = parcel.readString(), url = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null, leftRightPadding = if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        fun newVideoTagArray(size: Int) = arrayOfNulls<VideoTag>(size)
    }
}
