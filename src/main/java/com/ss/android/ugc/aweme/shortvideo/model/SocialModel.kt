/*
 * Carries no state of its own: writeToParcel writes nothing and CREATOR builds a fresh instance
 * without reading the parcel, so any instance read back equals a new one.
 */
package com.ss.android.ugc.aweme.shortvideo.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The social side of a draft, kept in its social data.
 */
class SocialModel() : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialModel> = object : Parcelable.Creator<SocialModel> {
            // Reads nothing, to match the empty write; reading here would consume bytes that
            // belong to whatever follows in the parcel.
            override fun createFromParcel(parcel: Parcel): SocialModel {
                return SocialModel()
            }

            override fun newArray(size: Int): Array<SocialModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
