/*
 * Holds a list of comment tags that can be carried as JSON through the Gson field names, as Java
 * serialized data, or inside an Android Parcel. writeToParcel and
 * PoiTagInfoStructCreator.createFromParcel form a matched pair: they write and read a presence
 * flag, then the element count, then each PoiTextTagStruct. Each element is written by its own
 * writeToParcel and read back by its CREATOR. Equality and hashing depend only on the list.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiTagInfoStruct(

    @SerializedName("user_comment_tag")
    var userCommentTag: List<PoiTextTagStruct>? = mutableListOf()

) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiTagInfoStruct> = PoiTagInfoStructCreator()

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PoiTagInfoStruct) return false
        if (userCommentTag != other.userCommentTag) return false
        return true
    }

    override fun hashCode(): Int {
        return userCommentTag?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    class PoiTagInfoStructCreator : Parcelable.Creator<PoiTagInfoStruct> {
        override fun createFromParcel(parcel: Parcel): PoiTagInfoStruct {
            return parcel.let {
                PoiTagInfoStruct(
                    userCommentTag = if (it.readInt() != 0) {
                        val sizeOfAuthorPositions = it.readInt()
                        ArrayList<PoiTextTagStruct>(sizeOfAuthorPositions).apply {
                            repeat(sizeOfAuthorPositions) {
                                add(
                                    PoiTextTagStruct.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                    } else null
                )
            }
        }


        override fun newArray(size: Int): Array<PoiTagInfoStruct?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * For example, two tags write 1, then 2, then the fields of each tag in order, while a null
     * list writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        userCommentTag?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { i -> i.writeToParcel(dest, 0) }
        } ?: dest.writeInt(0)
    }

    override fun toString(): String {
        return "PoiTagInfoStruct(userCommentTag=$userCommentTag)"
    }


}
