/*
 * Holds a vote: its id, the id and type of what it refers to, the question, its options and the
 * selected option id, all mapped to JSON by Gson. The Parcel format is written by writeToParcel
 * and read by VoteStructCreator.readFromParcel in the same field order. The option list is encoded
 * inline as a count followed by each VoteOptionStruct record. Equality and hashing cover all six
 * fields, and options are compared element by element through VoteOptionStruct.equals.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoteStruct(
    @SerializedName("vote_id")
    var voteId: Long = 0,
    @SerializedName("ref_id")
    var refId: Long = 0,
    @SerializedName("ref_type")
    var refType: Int = 0,
    @SerializedName("question")
    var question: String? = "",
    @SerializedName("options")
    var options: List<VoteOptionStruct>? = arrayListOf(),
    @SerializedName("select_option_id")
    var selectOptionId: Long? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.voteId)
        dest.writeLong(this.refId)
        dest.writeInt(this.refType)
        dest.writeString(this.question)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        this.options?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        this.selectOptionId?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteStruct> = VoteStructCreator()
    }

    override fun equals(other: Any?) = this === other ||
            other is VoteStruct &&
            this.voteId == other.voteId &&
            this.refId == other.refId &&
            this.refType == other.refType &&
            this.question == other.question &&
            this.options == other.options &&
            this.selectOptionId == other.selectOptionId

    override fun hashCode(): Int {
        var hash = voteId.hashCode()
        hash = 31 * hash + refId.hashCode()
        hash = 31 * hash + refType.hashCode()
        hash = 31 * hash + (question?.hashCode() ?: 0)
        hash = 31 * hash + (options?.hashCode() ?: 0)
        hash = 31 * hash + (selectOptionId?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String =
        "VoteStruct(voteId=$voteId, refId=$refId, refType=$refType, question=$question, options=$options, " +
                "selectOptionId=$selectOptionId)"

    class VoteStructCreator : Parcelable.Creator<VoteStruct> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

        override fun newArray(size: Int) = newVoteStructArray(size)

        fun readFromParcel(parcel: Parcel): VoteStruct {
            // Reads follow write order through left-to-right argument evaluation. A present list
            // is always rebuilt as an ArrayList: it is first filled into a presized temporary of
            // _size elements and then copied into the outer list.
            return VoteStruct(voteId = parcel.readLong(), refId = parcel.readLong(), refType = parcel.readInt(), question = parcel.readString(), options = if (parcel.readInt() != 0) ArrayList<VoteOptionStruct>().apply {
                val _size = parcel.readInt()
                val items = ArrayList<VoteOptionStruct>(_size).apply {
                    repeat(_size) { this@apply.add(VoteOptionStruct.CREATOR.createFromParcel(parcel)) }
                }
                addAll(items)
            } else null, selectOptionId = if (parcel.readInt() != 0) parcel.readLong() else null)
        }

        fun newVoteStructArray(size: Int) = arrayOfNulls<VoteStruct>(size)
    }
}
