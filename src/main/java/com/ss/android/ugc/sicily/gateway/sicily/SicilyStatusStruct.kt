/*
 * Holds nine optional status fields of a content item, filled by Gson from the snake_case keys in
 * the SerializedName annotations and passed between Android components as a Parcelable.
 * writeToParcel and SicilyStatusStructCreator.readFromParcel share one layout: for each field in
 * declaration order, an int presence flag, then the value only when the flag is 1. Nested review
 * and mute structs write themselves into the same parcel, and the download policy travels as its
 * enum name. Field order or type must change in writer and reader together, or every later field
 * is read from the wrong position.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyStatusStruct(
        @SerializedName("is_delete") var isDelete : Boolean? = null,
        @SerializedName("private_status") var privateStatus : Int? = null,
        @SerializedName("self_see") var selfSee : Boolean? = null,
        @SerializedName("review_result") var reviewResult : ReviewResultStruct? = null,
        @SerializedName("video_mute") var videoMute : VideoMuteStruct? = null,
        @SerializedName("reviewed") var reviewed : Int? = null,
        @SerializedName("allow_share") var allowShare : Boolean? = null,
        @SerializedName("part_see") var partSee : Int? = null,
        @SerializedName("download_status") var downloadStatus : DownloadPolicy? = null
) : Parcelable, Serializable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyStatusStruct> = SicilyStatusStructCreator()
    }

    /**
     * Compares all nine fields with ==, so nested structs match by their own equals and two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is SicilyStatusStruct &&
                this.isDelete == other.isDelete &&
                this.privateStatus == other.privateStatus &&
                this.selfSee == other.selfSee &&
                this.reviewResult == other.reviewResult &&
                this.videoMute == other.videoMute &&
                this.reviewed == other.reviewed &&
                this.allowShare == other.allowShare &&
                this.partSee == other.partSee &&
                this.downloadStatus == other.downloadStatus
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using 0 for null. With every field
     * null the result is 0, and with only partSee = 1 it is 1 * 31 = 31, because only
     * downloadStatus follows.
     */
    override fun hashCode(): Int {
        var result = isDelete?.hashCode() ?: 0
        result = result * 31 + (privateStatus?.hashCode() ?: 0)
        result = result * 31 + (selfSee?.hashCode() ?: 0)
        result = result * 31 + (reviewResult?.hashCode() ?: 0)
        result = result * 31 + (videoMute?.hashCode() ?: 0)
        result = result * 31 + (reviewed?.hashCode() ?: 0)
        result = result * 31 + (allowShare?.hashCode() ?: 0)
        result = result * 31 + (partSee?.hashCode() ?: 0)
        result = result * 31 + (downloadStatus?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SicilyStatusStruct(isDelete=$isDelete, privateStatus=$privateStatus, selfSee=$selfSee, reviewResult=$reviewResult, videoMute=$videoMute, reviewed=$reviewed, allowShare=$allowShare, partSee=$partSee, downloadStatus=$downloadStatus)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field costs one flag int; a set field costs the flag plus its value. For example,
     * isDelete = true writes 1 then 1, while isDelete = null writes only 0. Booleans are stored as
     * int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isDeleteIsNotNull = if (isDelete != null) 1 else 0
        parcel.writeInt(isDeleteIsNotNull)
        if (isDeleteIsNotNull != 0) {
            parcel.writeInt(if (isDelete!!) 1 else 0)
        }
        val privateStatusIsNotNull = if (privateStatus != null) 1 else 0
        parcel.writeInt(privateStatusIsNotNull)
        if (privateStatusIsNotNull != 0) {
            parcel.writeInt(privateStatus!!)
        }
        val selfSeeIsNotNull = if (selfSee != null) 1 else 0
        parcel.writeInt(selfSeeIsNotNull)
        if (selfSeeIsNotNull != 0) {
            parcel.writeInt(if (selfSee!!) 1 else 0)
        }
        val reviewResultIsNotNull = if (reviewResult != null) 1 else 0
        parcel.writeInt(reviewResultIsNotNull)
        if (reviewResultIsNotNull != 0) {
            // Nested structs are written in place with flags 0, so the reader must hand the same
            // parcel to their CREATOR at this exact point.
            reviewResult!!.writeToParcel(parcel, 0)
        }
        val videoMuteIsNotNull = if (videoMute != null) 1 else 0
        parcel.writeInt(videoMuteIsNotNull)
        if (videoMuteIsNotNull != 0) {
            videoMute!!.writeToParcel(parcel, 0)
        }
        val reviewedIsNotNull = if (reviewed != null) 1 else 0
        parcel.writeInt(reviewedIsNotNull)
        if (reviewedIsNotNull != 0) {
            parcel.writeInt(reviewed!!)
        }
        val allowShareIsNotNull = if (allowShare != null) 1 else 0
        parcel.writeInt(allowShareIsNotNull)
        if (allowShareIsNotNull != 0) {
            parcel.writeInt(if (allowShare!!) 1 else 0)
        }
        val partSeeIsNotNull = if (partSee != null) 1 else 0
        parcel.writeInt(partSeeIsNotNull)
        if (partSeeIsNotNull != 0) {
            parcel.writeInt(partSee!!)
        }
        val downloadStatusIsNotNull = if (downloadStatus != null) 1 else 0
        parcel.writeInt(downloadStatusIsNotNull)
        if (downloadStatusIsNotNull != 0) {
            // Stored by constant name, so renaming a DownloadPolicy constant changes what valueOf
            // can read back.
            parcel.writeString(downloadStatus!!.name)
        }
    }

    class SicilyStatusStructCreator : Parcelable.Creator<SicilyStatusStruct> {
        override fun createFromParcel(parcel: Parcel): SicilyStatusStruct = readFromParcel(parcel)
        override fun newArray(size: Int): Array<SicilyStatusStruct?> = createArray(size)

        /**
         * Arguments are evaluated left to right, matching the writer's order. Each field reads its
         * flag first and reads a value only when the flag is non-zero, and any non-zero int reads
         * as true. valueOf throws IllegalArgumentException for an unknown name.
         */
        fun readFromParcel(parcel: Parcel): SicilyStatusStruct {
            return SicilyStatusStruct(
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) ReviewResultStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) VideoMuteStruct.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) DownloadPolicy.valueOf(parcel.readString()!!) else null)
        }

        /**
         * Returns a null-filled array of the requested size, as newArray requires.
         */
        fun createArray(size: Int): Array<SicilyStatusStruct?> = arrayOfNulls(size)
    }
}
