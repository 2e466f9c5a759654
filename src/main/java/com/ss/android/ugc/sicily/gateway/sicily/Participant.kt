/*
 * Describes one participant: ids, ordering, role, alias, block state and remaining block time,
 * filled from JSON by Gson key names and passed between components as a Parcel. Each nullable
 * non-string field is written as an int presence flag followed by its value, while the two strings
 * go straight through writeString. ParticipantCreator reads the fields back in exactly the write
 * order, so adding or moving a field means changing both methods together. ParticipantsPage also
 * relies on this layout when it parcels its list.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Participant(
    @SerializedName("user_id") var userId: Long? = null,
    @SerializedName("sort_order") var sortOrder: Long? = null,
    @SerializedName("role") var role: Int? = null,
    @SerializedName("alias") var alias: String? = null,
    @SerializedName("sec_uid") var secUid: String? = null,
    @SerializedName("blocked") var blocked: BlockStatus2? = null,
    @SerializedName("left_block_time") var leftBlockTime: Long? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Participant> = ParticipantCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    /**
     * Skipped entirely when the patch proxy reports the call handled. For userId = 42 and a null
     * sortOrder, the Parcel starts 1, 42L, 0, and the next field follows directly.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51500).isSupported) {
            return
        }
        val userIdValue = userId
        if (userIdValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(userIdValue)
        } else { parcel.writeInt(0) }
        val sortOrderValue = sortOrder
        if (sortOrderValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(sortOrderValue)
        } else { parcel.writeInt(0) }
        val roleValue = role
        if (roleValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(roleValue)
        } else { parcel.writeInt(0) }
        parcel.writeString(alias)
        parcel.writeString(secUid)
        val blockedValue = blocked
        // The block state travels as its name string. readFromParcel can only rebuild it if
        // BlockStatus2.valueOf accepts that same name on the reading side.
        if (blockedValue != null) {
            parcel.writeInt(1)
            parcel.writeString(blockedValue.name)
        } else { parcel.writeInt(0) }
        val leftBlockTimeValue = leftBlockTime
        if (leftBlockTimeValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(leftBlockTimeValue)
        } else { parcel.writeInt(0) }
    }

    class ParticipantCreator : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant = readFromParcel(parcel)
        override fun newArray(size: Int): Array<Participant?> = createArray(size)

        /**
         * Returns the proxy's result directly when the patch proxy reports the call handled.
         * Otherwise each flag is read before deciding whether to consume the value behind it.
         */
        fun readFromParcel(parcel: Parcel): Participant {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51494)
            if (proxy.isSupported) return proxy.result as Participant

            val userId = if (parcel.readInt() != 0) parcel.readLong() else null
            val sortOrder = if (parcel.readInt() != 0) parcel.readLong() else null
            val role = if (parcel.readInt() != 0) parcel.readInt() else null
            val alias = parcel.readString()
            val secUid = parcel.readString()
            val blocked = if (parcel.readInt() != 0) BlockStatus2.valueOf(parcel.readString()!!) else null
            val leftBlockTime = if (parcel.readInt() != 0) parcel.readLong() else null
            return Participant(userId, sortOrder, role, alias, secUid, blocked, leftBlockTime)
        }

        fun createArray(i: Int): Array<Participant?> = arrayOfNulls(i)

        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
