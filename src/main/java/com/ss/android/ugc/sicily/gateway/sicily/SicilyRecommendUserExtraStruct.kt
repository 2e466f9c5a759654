/*
 * Holds a recommended user's id, secure id and list of SicilyStruct items, read from JSON under
 * the Gson field names and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form a pair: the constructor reads values back in exactly the order they
 * were written. An int presence flag comes before each nullable field that has no null encoding of
 * its own. equals and hashCode cover the same three fields, so equal instances hash alike.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SicilyRecommendUserExtraStruct(
    @SerializedName("user_id")
    var userId: Long? = null,
    @SerializedName("sec_user_id")
    var secUserId: String? = null,
    @SerializedName("recommend_item_list")
    var recommendItemList: List<SicilyStruct>? = ArrayList()
) : Parcelable, Serializable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyRecommendUserExtraStruct> = object : Parcelable.Creator<SicilyRecommendUserExtraStruct> {
            override fun createFromParcel(`in`: Parcel): SicilyRecommendUserExtraStruct? {
                return SicilyRecommendUserExtraStruct(`in`)
            }

            override fun newArray(size: Int): Array<SicilyRecommendUserExtraStruct?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True on identity or when all three fields match, with the list compared element by element;
     * any other type or any mismatch yields false.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true else {
        when (other){
            is SicilyRecommendUserExtraStruct -> if (this.userId == other.userId &&
                this.secUserId == other.secUserId &&
                this.recommendItemList == other.recommendItemList){ return true }
            else -> return false
        }
        return false
        }
    }

    /**
     * Example: userId and secUserId null with an empty list gives 31 * 0 + 1 = 1, since an empty
     * List hashes to 1.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (secUserId?.hashCode() ?: 0)
        result = 31 * result + (recommendItemList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SicilyRecommendUserExtraStruct(userId=$userId, secUserId=$secUserId, recommendItemList=$recommendItemList)"
    }

    /**
     * Example: userId 7, secUserId null and an empty list write 1, 7, a null string, 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (userId != null) {
            dest.writeInt(1)
            dest.writeLong(userId!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(secUserId)
        if (recommendItemList != null) {
            dest.writeInt(1)
            dest.writeInt(recommendItemList!!.size)
            for (item in recommendItemList!!) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads must stay in writeToParcel's order. userId stays null when its flag is 0.
     */
    protected constructor(`in`: Parcel) : this() {
        if (`in`.readInt() != 0) this.userId = `in`.readLong()
        this.secUserId = `in`.readString()
        if (`in`.readInt() != 0) {
            val listItemSize = `in`.readInt()
            val results = ArrayList<SicilyStruct>(listItemSize)
            for (i in 0 until listItemSize) {
                // Each item depends on SicilyStruct reading back exactly what its own
                // writeToParcel wrote.
                val item = SicilyStruct.CREATOR.createFromParcel(`in`)
                results.add(item)
            }
            this.recommendItemList = results
        } else {
            // A zero flag gives null rather than the empty ArrayList default, so null and empty
            // lists stay distinct after a round trip.
            this.recommendItemList = null
        }
    }
}
