/*
 * Holds comment permission flags read from the JSON fields named in SerializedName, and carries
 * them between Android components either as a Parcel or through Serializable. writeToParcel and
 * CREATOR.createFromParcel must stay in step: five ints in the same order, the status first and
 * then the four booleans as 1 or 0. hashCode, toString, writeToParcel and createFromParcel each
 * first call PatchProxy.proxy with the companion's changeQuickRedirect. When that result reports
 * isSupported, they return it and skip their own body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentPermissionInfo (
    @SerializedName("comment_permission_status") var commentPermissionStatus:Int = 0,
    @SerializedName("can_comment") var canComment:Boolean = false,
    @SerializedName("item_detail_entry") var itemDetailEntry:Boolean = false,
    @SerializedName("press_entry") var pressEntry:Boolean = false,
    @SerializedName("toast_guide") var toastGuide:Boolean = false
):Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five properties, and hashCode below mixes the same five, so both must change
     * together when a property is added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentPermissionInfo) return false

        if (commentPermissionStatus != other.commentPermissionStatus) return false
        if (canComment != other.canComment) return false
        if (itemDetailEntry != other.itemDetailEntry) return false
        if (pressEntry != other.pressEntry) return false
        if (toastGuide != other.toastGuide) return false

        return true
    }


    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50724)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }

        // Booleans contribute 1 or 0
        var result = commentPermissionStatus.hashCode()
        // Worked example: status 2 with only canComment true gives 2, then 63, then 1953, then
        // 60543, then 1876833.
        result = 31 * result + (if (canComment) 1 else 0)
        result = 31 * result + (if (itemDetailEntry) 1 else 0)
        result = 31 * result + (if (pressEntry) 1 else 0)
        result = 31 * result + (if (toastGuide) 1 else 0)
        return result
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50726)
        if (result.isSupported) {
            return result.result as String
        }
        return "CommentPermissionInfo(commentPermissionStatus=$commentPermissionStatus, canComment=$canComment, itemDetailEntry=$itemDetailEntry, pressEntry=$pressEntry, toastGuide=$toastGuide)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50727)
        if (result.isSupported) {
            return
        }
        // This order is the read order in createFromParcel. The booleans are read back with
        // readInt() != 0, so any nonzero int would read as true.
        dest.writeInt(commentPermissionStatus)
        dest.writeInt(if(canComment)1 else 0)
        dest.writeInt(if(itemDetailEntry)1 else 0)
        dest.writeInt(if(pressEntry)1 else 0)
        dest.writeInt(if(toastGuide)1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires. JvmField exposes changeQuickRedirect as a plain static field.
     */
    companion object CREATOR : Parcelable.Creator<CommentPermissionInfo> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): CommentPermissionInfo {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50723)
            if (result.isSupported) {
                return result.result as CommentPermissionInfo
            }
            // Kotlin evaluates arguments left to right, so the five reads map onto the constructor
            // parameters in declaration order.
            return CommentPermissionInfo(parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CommentPermissionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
