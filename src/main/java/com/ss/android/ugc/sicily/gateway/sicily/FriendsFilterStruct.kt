/*
 * Holds a conversation id and an optional conversation type, mapped from JSON by Gson and able to
 * travel through Android Parcels or Java serialization. writeToParcel and the nested creator must
 * agree on the layout: the id string first, then an int presence flag, then the type only when the
 * flag is nonzero.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FriendsFilterStruct(

    @SerializedName("conversation_id")
    var conversationId: String? = null,

    @SerializedName("conv_type")
    var convType: Int? = null

) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsFilterStruct> = FriendsFilterStructCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    class FriendsFilterStructCreator : Parcelable.Creator<FriendsFilterStruct> {
        override fun createFromParcel(parcel: Parcel): FriendsFilterStruct {
            val conversationId = parcel.readString()
            var convType: Int? = null
            // A zero flag means convType was null when written and no int follows. For example, a
            // parcel holding 0 gives null, while 1 then 3 gives 3.
            if (parcel.readInt() != 0) {
                convType = parcel.readInt()
            }
            return FriendsFilterStruct(
                conversationId = conversationId,
                convType = convType
            )
        }

        override fun newArray(size: Int): Array<FriendsFilterStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        // The flag keeps null apart from a real 0, which writing a bare int could not do.
        if (convType != null) {
            parcel.writeInt(1)
            parcel.writeInt(convType ?: 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return "FriendsFilterStruct(conversationId=$conversationId, convType=$convType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as FriendsFilterStruct

        if (conversationId != other.conversationId) return false
        if (convType != other.convType) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 to the hash, matching equals, which treats two nulls as equal.
        var result = conversationId?.hashCode() ?: 0
        result = 31 * result + (convType?.hashCode() ?: 0)
        return result
    }
}
