/*
 * Holds one friend entry as a Gson-mapped value that also round-trips through Android Parcels or
 * Java serialization. Its fields are url, name, sec_uid, conversation id, active flag and time,
 * enterprise flag and conversation type. writeToParcel emits all eight fields in constructor
 * order, and FriendsInfoCreator reads them back in the same sequence. Adding or reordering a field
 * therefore means changing both together. The primitive fields carry no presence flag because they
 * always hold a value.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The string fields default to empty but stay nullable. A null passed in or read from a parcel
 * stays null rather than becoming empty.
 */
data class FriendsInfo(

    @SerializedName("url")
    var url: String? = "",

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("sec_uid")
    var secUid: String? = "",

    @SerializedName("conversation_id")
    var conversationId: String? = "",

    @SerializedName("is_active")
    var isActive: Boolean = false,

    @SerializedName("active_time")
    var activeTime: Long = 0,

    @SerializedName("is_enterprise")
    var isEnterprise: Boolean = false,

    @SerializedName("conv_type")
    var convType: Int = 0
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsInfo> = FriendsInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class FriendsInfoCreator : Parcelable.Creator<FriendsInfo> {
        override fun createFromParcel(parcel: Parcel): FriendsInfo {
            // Named arguments are evaluated in the order written, which keeps these reads aligned
            // with writeToParcel. Each boolean comes back true for any nonzero int.
            return FriendsInfo(
                url = parcel.readString(),
                name = parcel.readString(),
                secUid = parcel.readString(),
                conversationId = parcel.readString(),
                isActive = parcel.readInt() != 0,
                activeTime = parcel.readLong(),
                isEnterprise = parcel.readInt() != 0,
                convType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FriendsInfo?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(secUid)
        parcel.writeString(conversationId)
        // Each boolean goes out as 1 or 0 to match the nonzero test in createFromParcel.
        parcel.writeInt(if (isActive) 1 else 0)
        // activeTime is a Long, so it must be written with writeLong and read back with readLong.
        // Using an int here would shift every later field.
        parcel.writeLong(activeTime)
        parcel.writeInt(if (isEnterprise) 1 else 0)
        parcel.writeInt(convType)
    }

    override fun toString(): String {
        return "FriendsInfo(url=$url, name=$name, secUid=$secUid, conversationId=$conversationId, isActive=$isActive, activeTime=$activeTime, isEnterprise=$isEnterprise, convType=$convType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as FriendsInfo

        if (url != other.url) return false
        if (name != other.name) return false
        if (secUid != other.secUid) return false
        if (conversationId != other.conversationId) return false
        if (isActive != other.isActive) return false
        if (activeTime != other.activeTime) return false
        if (isEnterprise != other.isEnterprise) return false
        if (convType != other.convType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field, so equal
        // objects always give equal hashes. Swapping two string values usually changes the result.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (secUid?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        // Booleans hash as 1 / 0
        result = 31 * result + (if (isActive) 1 else 0)
        // Long.hashCode folds the high 32 bits into the low ones. For example, an activeTime of 1
        // contributes 1.
        result = 31 * result + activeTime.hashCode()
        result = 31 * result + (if (isEnterprise) 1 else 0)
        result = 31 * result + convType.hashCode()
        return result
    }
}
