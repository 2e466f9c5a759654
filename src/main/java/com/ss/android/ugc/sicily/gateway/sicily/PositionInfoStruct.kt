/*
 * Pairs a target string with a list of PositionStruct entries, carried as Gson JSON, Java
 * serialized data or Parcel data. The parcel layout is the target string, then a presence flag,
 * then, when the list is present, the element count followed by each PositionStruct. Each entry is
 * written by its own writeToParcel and read back by its CREATOR. createFromParcel reads in exactly
 * this order, so a new field must go in the same place in both methods.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PositionInfoStruct(

    @SerializedName("target")
    var target: String? = "",

    @SerializedName("position")
    var position: List<PositionStruct>? = mutableListOf()


) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PositionInfoStruct> = PositionInfoStructCreator()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionInfoStruct) return false
        if (target != other.target) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = target?.hashCode() ?: 0
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    class PositionInfoStructCreator : Parcelable.Creator<PositionInfoStruct> {
        override fun createFromParcel(parcel: Parcel): PositionInfoStruct {
            return parcel.let {
                PositionInfoStruct(
                    target = parcel.readString(),
                    position = if (parcel.readInt() != 0) {
                        val sizeOfAuthorPositions = parcel.readInt()
                        ArrayList<PositionStruct>(sizeOfAuthorPositions).apply {
                            repeat(sizeOfAuthorPositions) { _ ->
                                add(
                                    PositionStruct.CREATOR.createFromParcel(
                                        it
                                    )
                                )
                            }
                        }
                    } else null
                )
            }
        }


        override fun newArray(size: Int): Array<PositionInfoStruct?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(target)
        // A null position writes 0 and reads back as null, while an empty list writes 1 then 0 and
        // reads back as an empty ArrayList.
        position?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i -> i.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)
    }

    override fun toString(): String {
        return "PositionInfoStruct(target=$target, position=$position)"
    }

}
