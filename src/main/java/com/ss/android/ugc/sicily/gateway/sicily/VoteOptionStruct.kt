/*
 * Holds one vote option's text, ids and count, mapped to JSON by Gson and passed between
 * components as a Parcel or by Java serialization. writeToParcel writes the four fields in
 * declaration order, and VoteOptionStructCreator reads them back in the same order. VoteStruct
 * relies on this pair when it parcels its option list.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoteOptionStruct(
    @SerializedName("option_text")
    var optionText: String? = "",
    @SerializedName("option_id")
    var optionId: Long = 0,
    @SerializedName("vote_count")
    var voteCount: Long = 0,
    @SerializedName("option")
    var option: String? = ""
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * No presence flags are used here: the strings go through writeString, which encodes null
     * itself, and the two longs cannot be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.optionText)
        dest.writeLong(this.optionId)
        dest.writeLong(this.voteCount)
        dest.writeString(this.option)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteOptionStruct> = VoteOptionStructCreator()
    }

    override fun equals(other: Any?) = this === other ||
            other is VoteOptionStruct &&
            this.optionText == other.optionText &&
            this.optionId == other.optionId &&
            this.voteCount == other.voteCount &&
            this.option == other.option

    /**
     * Null strings contribute 0, and Long.hashCode mixes both 32-bit halves of each id and count.
     */
    override fun hashCode(): Int {
        var hash = optionText?.hashCode() ?: 0
        hash = 31 * hash + optionId.hashCode()
        hash = 31 * hash + voteCount.hashCode()
        hash = 31 * hash + (option?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "VoteOptionStruct(optionText=$optionText, optionId=$optionId, voteCount=$voteCount, option=$option)"

    class VoteOptionStructCreator : Parcelable.Creator<VoteOptionStruct> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = newVoteOptionStructArray(size)

        fun readFromParcel(parcel: Parcel): VoteOptionStruct {
            // A null string written here comes back as null rather than the empty-string default,
            // because the constructor receives readString's result directly.
            return VoteOptionStruct(optionText = parcel.readString(), optionId = parcel.readLong(), voteCount = parcel.readLong(), option = parcel.readString())
        }

        fun newVoteOptionStructArray(size: Int) = arrayOfNulls<VoteOptionStruct>(size)
    }
}
