/*
 * Carries one page of Participant entries together with a more-results flag and a cursor, filled
 * from JSON by Gson key names and sent between components as a Parcel. The list is written as a
 * presence flag, its size and then each participant's own parcel layout. ParticipantsPageCreator
 * reads it back with Participant.CREATOR in the same order. A null list and an empty list stay
 * distinct: null writes only 0, while an empty list writes 1, 0.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantsPage(
    @SerializedName("participants") var participants: List<Participant>? = ArrayList(),
    @SerializedName("has_more") var hasMore: Boolean? = null,
    @SerializedName("cursor") var cursor: Long? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ParticipantsPage> = ParticipantsPageCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51505).isSupported) {
            return
        }
        val participantList = participants
        if (participantList != null) {
            parcel.writeInt(1)
            parcel.writeInt(participantList.size)
            // Elements are written back to back with no per-item flag, so every entry must be
            // non-null. The reader relies on the size just written to know how many records to
            // read.
            participantList.forEach { it.writeToParcel(parcel, 0) }
        } else { parcel.writeInt(0) }
        val hasMoreValue = hasMore
        if (hasMoreValue != null) {
            parcel.writeInt(1)
            // The Boolean is stored as an int, so a page with hasMore = false and cursor = 7 ends
            // 1, 0, 1, 7L.
            parcel.writeInt(if (hasMoreValue) 1 else 0)
        } else { parcel.writeInt(0) }
        val cursorValue = cursor
        if (cursorValue != null) {
            parcel.writeInt(1)
            parcel.writeLong(cursorValue)
        } else { parcel.writeInt(0) }
    }

    class ParticipantsPageCreator : Parcelable.Creator<ParticipantsPage> {
        override fun createFromParcel(parcel: Parcel): ParticipantsPage = readFromParcel(parcel)
        override fun newArray(size: Int): Array<ParticipantsPage?> = createArray(size)

        fun readFromParcel(parcel: Parcel): ParticipantsPage {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51501)
            if (proxy.isSupported) return proxy.result as ParticipantsPage

            val participants = if (parcel.readInt() != 0) {
                // The count sizes the ArrayList up front and bounds the loop, which consumes
                // exactly that many participant records.
                val count = parcel.readInt()
                val res = ArrayList<Participant>(count)
                for (i in 0 until count) res.add(Participant.CREATOR.createFromParcel(parcel))
                res
            } else { null }
            val hasMore = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val cursor = if (parcel.readInt() != 0) parcel.readLong() else null
            return ParticipantsPage(participants, hasMore, cursor)
        }

        fun createArray(i: Int): Array<ParticipantsPage?> = arrayOfNulls(i)

        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
