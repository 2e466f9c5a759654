/*
 * Bundles a challenge's type, status and AVChallenge so the three can travel through an Android
 * Parcel or Java serialization, and two wrappers are equal only when all three match. Parceling
 * writes both enums by name and then the challenge as a nested Parcelable, and the CREATOR reads
 * them back in that same order.
 */
package com.ss.android.ugc.aweme.challenge

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import java.io.Serializable

data class ChallengeWrapper(
    @SerializedName("b") val type: IChallengeCenter.ChallengeType?,
    @SerializedName("c") val status: IChallengeCenter.ChallengeStatus?,
    @SerializedName("d") val challenge: AVChallenge?
) : Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeWrapper) return false

        if (type != other.type) return false
        if (status != other.status) return false
        if (challenge != other.challenge) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (challenge?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Type and status must be non-null here, because a null one throws
            // NullPointerException at the !! before anything is written; writing the names lets
            // the reader rebuild each constant with valueOf.
            writeString(type!!.name)
            writeString(status!!.name)
            writeParcelable(challenge, flags)
        }
    }

    class ChallengeWrapperCreator() :
        Parcelable.Creator<ChallengeWrapper> {

        /**
         * Reads in exactly the write order: type name, then status name, then challenge.
         * Reordering either side would hand a status name to ChallengeType.valueOf.
         */
        fun readFromParcel(src: Parcel): ChallengeWrapper {
            // valueOf throws IllegalArgumentException for a name that no constant has, and a null
            // string fails at the !!.
            val type =
                src.readString()?.let { IChallengeCenter.ChallengeType.valueOf(it) }!!
            val status = src.readString()
                ?.let { IChallengeCenter.ChallengeStatus.valueOf(it) }!!
            val challenge =
                src.readParcelable<AVChallenge?>(ChallengeWrapper::class.java.classLoader)

            return ChallengeWrapper(type, status, challenge)
        }

        override fun createFromParcel(source: Parcel): ChallengeWrapper {
            return readFromParcel(source)
        }

        override fun newArray(size: Int): Array<ChallengeWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeWrapper> = ChallengeWrapperCreator()
    }
}
