/*
 * Holds the reply to a commit-user call: a status code, the resulting UserStruct and an optional
 * status message, mapped from JSON by Gson and able to pass through a Parcel. Each overridden
 * method except describeContents first calls PatchProxy.proxy and returns that result when
 * isSupported is true. The nested user is written and read by its own Parcelable code in the
 * middle of this object's data, so the order statusCode, user, statusMsg must match on both the
 * write and the read side.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * user has no default and is non-null, so every instance, including one read from a Parcel, must
 * be given a UserStruct.
 */
data class SicilyV1CommitUserResonse(
    @field:SerializedName("status_code")
    var statusCode: Int = 0,
    @field:SerializedName("user")
    var user: UserStruct,
    @field:SerializedName("status_msg")
    var statusMsg: String? = null
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52709);
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is SicilyV1CommitUserResonse) return false
        val that: SicilyV1CommitUserResonse = other
        return (statusCode == that.statusCode
                && user == that.user
                && statusMsg == that.statusMsg)
    }
    
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52708);
        if (result.isSupported) {
            return result.result as Int
        }
        var result1: Int = 0
        val prime: Int = 31
        run {
            // statusCode and user are non-null, so they are hashed directly; only statusMsg falls
            // back to 0 when it is null.
            result1 = statusCode.hashCode()
            result1 = result1 * prime + user.hashCode()
            result1 = result1 * prime + (statusMsg?.hashCode() ?: 0)
        }
        return result1
    }
    
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52711);
        if (result.isSupported) {
            return result.result as String
        }
        return ("SicilyV1CommitUserResonse(statusCode=" + statusCode
                + ", user=" + user
                + ", statusMsg=" + statusMsg + ")")
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52712);
        if (result.isSupported) {
            return
        }
        dest.writeInt(this.statusCode)
        // The user is written inline with flags 0 and no presence flag, since the property cannot
        // be null.
        this.user.writeToParcel(dest, 0)
        dest.writeString(this.statusMsg)
    }
    
    class ResonseCreator : Parcelable.Creator<SicilyV1CommitUserResonse> {
        override fun createFromParcel(source: Parcel): SicilyV1CommitUserResonse {
            return readFromParcel(source)
        }
        
        override fun newArray(size: Int): Array<SicilyV1CommitUserResonse?> {
            return createArray(size)
        }
        
        fun readFromParcel(dest: Parcel): SicilyV1CommitUserResonse {
            val result = PatchProxy.proxy(arrayOf<Any?>(dest), this, changeQuickRedirect, false, 52706);
            if (result.isSupported) {
                return result.result as SicilyV1CommitUserResonse
            }
            // The reading order matches writeToParcel. UserStruct.CREATOR reads between the status
            // code and the message, so it must consume exactly what user.writeToParcel wrote, or
            // statusMsg would be read from the wrong position.
            return SicilyV1CommitUserResonse(
                statusCode = dest.readInt(),
                user = UserStruct.CREATOR.createFromParcel(dest),
                statusMsg = dest.readString()
            )
        }
        
        fun createArray(size: Int): Array<SicilyV1CommitUserResonse?> {
            return arrayOfNulls(size)
        }
        
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        
        /**
         * Android's Parcelable machinery finds this static creator field to rebuild responses from
         * a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1CommitUserResonse> = ResonseCreator()
    }
}
