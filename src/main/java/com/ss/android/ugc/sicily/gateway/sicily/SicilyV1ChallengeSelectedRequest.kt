/*
 * Holds the paging window, an offset and a count, for a request for selected challenges,
 * serialised by Gson and by Parcel. Both fields are non-null Longs defaulting to 0, so the parcel
 * layout is just two raw longs with no presence flags.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyV1ChallengeSelectedRequest(
        @SerializedName("offset") var offset: Long = 0L,
        @SerializedName("count") var count: Long = 0L
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1ChallengeSelectedRequest> = SicilyV1ChallengeSelectedRequestCreator()
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is SicilyV1ChallengeSelectedRequest &&
                this.offset == other.offset &&
                this.count == other.count
    }

    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so offset 0 and count 20 give 0 * 31 + 20 =
        // 20.
        var result = offset.hashCode()
        result = result * 31 + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "SicilyV1ChallengeSelectedRequest(offset=$offset, count=$count)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is offset then count. readFromParcel reads the two longs by position in the same
     * order, so swapping either side silently swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(offset)
        parcel.writeLong(count)
    }

    class SicilyV1ChallengeSelectedRequestCreator : Parcelable.Creator<SicilyV1ChallengeSelectedRequest> {
        override fun createFromParcel(parcel: Parcel): SicilyV1ChallengeSelectedRequest = readFromParcel(parcel)
        override fun newArray(size: Int): Array<SicilyV1ChallengeSelectedRequest?> = createArray(size)

        fun readFromParcel(parcel: Parcel): SicilyV1ChallengeSelectedRequest {
            return SicilyV1ChallengeSelectedRequest(
                    parcel.readLong(),
                    parcel.readLong())
        }

        fun createArray(size: Int): Array<SicilyV1ChallengeSelectedRequest?> = arrayOfNulls(size)
    }
}
