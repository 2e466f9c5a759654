/*
 * Carries a feed entry made of an enum content type plus an optional video and an optional image,
 * for Gson and for Parcel transport. writeToParcel and readFromParcel agree on a layout of
 * presence int then value for feedType, video and image in that order. The reader must consume
 * them in exactly that sequence, because nested structs read their own bytes from the shared
 * parcel.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyStruct(
        @SerializedName("feed_type") var feedType: SicilyContentType? = null,
        @SerializedName("video") var video: SicilyVideo? = null,
        @SerializedName("image") var image: SicilyImage? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyStruct> = SicilyStructCreator()
    }

    /**
     * Field-by-field comparison: enum values compare by identity and nested structs by their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is SicilyStruct &&
                this.feedType == other.feedType &&
                this.video == other.video &&
                this.image == other.image
    }

    /**
     * Uses multiplier 31 and 0 for null. With only image set, both earlier terms are 0, so the
     * result equals image.hashCode().
     */
    override fun hashCode(): Int {
        var result = feedType?.hashCode() ?: 0
        result = result * 31 + (video?.hashCode() ?: 0)
        result = result * 31 + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SicilyStruct(feedType=$feedType, video=$video, image=$image)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val feedTypeIsNotNull = if (feedType != null) 1 else 0
        parcel.writeInt(feedTypeIsNotNull)
        if (feedTypeIsNotNull != 0) {
            // The content type travels as its constant name and is restored by valueOf, which
            // throws if no constant has that name.
            parcel.writeString(feedType!!.name)
        }
        val videoIsNotNull = if (video != null) 1 else 0
        parcel.writeInt(videoIsNotNull)
        if (videoIsNotNull != 0) {
            video!!.writeToParcel(parcel, 0)
        }
        val imageIsNotNull = if (image != null) 1 else 0
        parcel.writeInt(imageIsNotNull)
        if (imageIsNotNull != 0) {
            image!!.writeToParcel(parcel, 0)
        }
    }

    class SicilyStructCreator : Parcelable.Creator<SicilyStruct> {
        override fun createFromParcel(parcel: Parcel): SicilyStruct = readFromParcel(parcel)
        override fun newArray(size: Int): Array<SicilyStruct?> = createArray(size)

        fun readFromParcel(parcel: Parcel): SicilyStruct {
            return SicilyStruct(
                    if (parcel.readInt() != 0) SicilyContentType.valueOf(parcel.readString()!!) else null,
                    if (parcel.readInt() != 0) SicilyVideo.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) SicilyImage.CREATOR.createFromParcel(parcel) else null)
        }

        fun createArray(size: Int): Array<SicilyStruct?> = arrayOfNulls(size)
    }
}
