/*
 * Defines a mentioned user with three optional string fields that travels between Android
 * components as a Parcelable and can also be Java-serialized. The Parcel constructor and
 * writeToParcel must handle the fields in the same order: userId, then secUid, then nickname.
 * AVTaskMentionedUserCreator rebuilds instances through that constructor. Every method that calls
 * PatchProxy.proxy returns or exits early when the result reports isSupported, before running its
 * own body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AVTaskMentionedUser(
    @SerializedName("uid") val userId: String? = "",
    @SerializedName("sec_uid") val secUid: String?="",
    @SerializedName("nickname") val nickname: String? = null
) : Parcelable, Serializable {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = AVTaskMentionedUserCreator()

    }

    /**
     * Reads the fields in the order writeToParcel writes them; swapping either side would put
     * secUid into userId after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // If PatchProxy handles the call, nothing is written to the parcel.
        if (PatchProxy.proxy(
                arrayOf(parcel, flags),
                this,
                changeQuickRedirect,
                false,
                56893
            ).isSupported
        ) {
            return
        }
        parcel.writeString(userId)
        parcel.writeString(secUid)
        parcel.writeString(nickname)
    }

    override fun describeContents(): Int {
        // Zero reports that the parcel holds no file descriptors or other special objects.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf(other),
            this,
            changeQuickRedirect,
            false,
            56891
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // After the PatchProxy check, equality means same instance, or same type with all three
        // fields equal, nulls included.
        if (this === other) return true

        if (other !is AVTaskMentionedUser) return false

        return userId == other.userId &&
                secUid == other.secUid &&
                nickname == other.nickname
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            56890
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Kotlin's hashCode on a nullable String returns 0 for null, so an instance with all
        // fields null hashes to 0 and stays consistent with equals.
        var result = userId.hashCode()
        result = 31 * result + secUid.hashCode()
        result = 31 * result + nickname.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            56892
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        return "AVTaskMentionedUser(userId=$userId, secUid=$secUid, nickname=$nickname)"
    }
}

class AVTaskMentionedUserCreator : Parcelable.Creator<AVTaskMentionedUser> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createFromParcel(parcel: Parcel): AVTaskMentionedUser {
        return createUser(parcel)
    }

    /**
     * newArray and createFromParcel only delegate, so createUser and newTypedArray hold the real
     * work.
     */
    override fun newArray(size: Int): Array<AVTaskMentionedUser?> {
        return newTypedArray(size)
    }

    fun newTypedArray(size: Int): Array<AVTaskMentionedUser?> {
        // Returns an array of the requested length filled with nulls; a size of 0 gives an empty
        // array.
        return arrayOfNulls(size)
    }

    fun createUser(parcel: Parcel): AVTaskMentionedUser {
        val result = PatchProxy.proxy(
            arrayOf(parcel),
            this,
            changeQuickRedirect,
            false,
            56889
        )
        if (result.isSupported) {
            return result.result as AVTaskMentionedUser
        }
        return AVTaskMentionedUser(parcel)
    }
}
