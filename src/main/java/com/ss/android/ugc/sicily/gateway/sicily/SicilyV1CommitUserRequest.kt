/*
 * Carries the user profile fields sent in a commit-user request, each nullable so that an unset
 * field can be told apart from a set one. Gson maps each property to the snake_case JSON key named
 * in its SerializedName, and instances can also travel through an Android Parcel via CREATOR.
 * Every overridden method except describeContents first calls PatchProxy.proxy and returns that
 * result when isSupported is true, so the written body runs only otherwise. writeToParcel and
 * RequestCreator.readFromParcel must keep the same field order and the same presence-flag layout,
 * because Parcel data carries no field names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All twelve properties default to null, so calling the constructor with no arguments gives an
 * empty request; being a data class, it also gets copy and componentN functions over these
 * properties.
 */
data class SicilyV1CommitUserRequest(
    @field:SerializedName("nickname")
    var nickname: String? = null,
    @field:SerializedName("gender")
    var gender: Int? = null,
    @field:SerializedName("birthday")
    var birthday: String? = null,
    @field:SerializedName("signature")
    var signature: String? = null,
    @field:SerializedName("avatar_uri")
    var avatarUri: String? = null,
    @field:SerializedName("unique_id")
    var uniqueId: String? = null,
    @field:SerializedName("is_binded_weibo")
    var isBindedWeibo: Boolean? = null,
    @field:SerializedName("school_name")
    var schoolName: String? = null,
    @field:SerializedName("poi_id")
    var poiId: String? = null,
    @field:SerializedName("school_type")
    var schoolType: Int? = null,
    @field:SerializedName("cover_uri")
    var coverUri: String? = null,
    @field:SerializedName("hide_location")
    var hideLocation: Boolean? = null
) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
        // When the proxy reports isSupported, its result replaces the field comparison; each
        // method passes its own numeric id to the proxy.
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52701);
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is SicilyV1CommitUserRequest) return false
        val that: SicilyV1CommitUserRequest = other
        // Compares all twelve properties with ==, which is null-safe in Kotlin, so two requests
        // that leave the same fields unset still compare equal.
        return (nickname == that.nickname
                && gender == that.gender
                && birthday == that.birthday
                && signature == that.signature
                && avatarUri == that.avatarUri
                && uniqueId == that.uniqueId
                && isBindedWeibo == that.isBindedWeibo
                && schoolName == that.schoolName
                && poiId == that.poiId
                && schoolType == that.schoolType
                && coverUri == that.coverUri
                && hideLocation == that.hideLocation)
    }
    
    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52700);
        if (result.isSupported) {
            return result.result as Int
        }
        // Folds the properties in declaration order as result * 31 + hash, using 0 for null, over
        // the same fields that equals compares. An all-null request hashes to 0. If only
        // hideLocation = true is set, the result is Boolean true's hash, 1231.
        var result1: Int = 0
        val prime: Int = 31
        run {
            result1 = nickname?.hashCode() ?: 0
            result1 = result1 * prime + (gender?.hashCode() ?: 0)
            result1 = result1 * prime + (birthday?.hashCode() ?: 0)
            result1 = result1 * prime + (signature?.hashCode() ?: 0)
            result1 = result1 * prime + (avatarUri?.hashCode() ?: 0)
            result1 = result1 * prime + (uniqueId?.hashCode() ?: 0)
            result1 = result1 * prime + (isBindedWeibo?.hashCode() ?: 0)
            result1 = result1 * prime + (schoolName?.hashCode() ?: 0)
            result1 = result1 * prime + (poiId?.hashCode() ?: 0)
            result1 = result1 * prime + (schoolType?.hashCode() ?: 0)
            result1 = result1 * prime + (coverUri?.hashCode() ?: 0)
            result1 = result1 * prime + (hideLocation?.hashCode() ?: 0)
        }
        return result1
    }
    
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52702);
        if (result.isSupported) {
            return result.result as String
        }
        // Null properties appear as the text null, for example nickname=null.
        return ("SicilyV1CommitUserRequest(nickname=" + nickname
                + ", gender=" + gender
                + ", birthday=" + birthday
                + ", signature=" + signature
                + ", avatarUri=" + avatarUri
                + ", uniqueId=" + uniqueId
                + ", isBindedWeibo=" + isBindedWeibo
                + ", schoolName=" + schoolName
                + ", poiId=" + poiId
                + ", schoolType=" + schoolType
                + ", coverUri=" + coverUri
                + ", hideLocation=" + hideLocation + ")")
    }
    
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val result = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 52703);
        if (result.isSupported) {
            return
        }
        // Strings go straight to writeString, which also accepts null, so they need no presence
        // flag.
        dest.writeString(this.nickname)
        // Nullable Int and Boolean fields are written as a presence flag, 1 or 0, followed by the
        // value only when the flag is 1; a Boolean value is written as 1 or 0. For example, gender
        // = 2 writes 1 and then 2, while a null gender writes only 0.
        if (this.gender != null) {
            dest.writeInt(1)
            dest.writeInt(this.gender!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.birthday)
        dest.writeString(this.signature)
        dest.writeString(this.avatarUri)
        dest.writeString(this.uniqueId)
        if (this.isBindedWeibo != null) {
            dest.writeInt(1)
            dest.writeInt(if ((this.isBindedWeibo!!)) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.schoolName)
        dest.writeString(this.poiId)
        if (this.schoolType != null) {
            dest.writeInt(1)
            dest.writeInt(this.schoolType!!)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.coverUri)
        if (this.hideLocation != null) {
            dest.writeInt(1)
            dest.writeInt(if ((this.hideLocation!!)) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }
    
    /**
     * Rebuilds requests from a Parcel; createFromParcel and newArray only delegate to
     * readFromParcel and createArray.
     */
    class RequestCreator : Parcelable.Creator<SicilyV1CommitUserRequest> {
        override fun createFromParcel(source: Parcel): SicilyV1CommitUserRequest {
            return readFromParcel(source)
        }
        
        override fun newArray(size: Int): Array<SicilyV1CommitUserRequest?> {
            return createArray(size)
        }
        
        fun readFromParcel(dest: Parcel): SicilyV1CommitUserRequest {
            val result = PatchProxy.proxy(arrayOf<Any?>(dest), this, changeQuickRedirect, false, 52699);
            if (result.isSupported) {
                return result.result as SicilyV1CommitUserRequest
            }
            // Named arguments are evaluated in the order they appear here, which matches the order
            // writeToParcel wrote. Each flag is therefore read before its value, and a flag of 0
            // leaves the value unread and the property null.
            return SicilyV1CommitUserRequest(
                nickname = dest.readString(),
                gender = if (dest.readInt() != 0) dest.readInt() else null,
                birthday = dest.readString(),
                signature = dest.readString(),
                avatarUri = dest.readString(),
                uniqueId = dest.readString(),
                isBindedWeibo = if (dest.readInt() != 0) dest.readInt() != 0 else null,
                schoolName = dest.readString(),
                poiId = dest.readString(),
                schoolType = if (dest.readInt() != 0) dest.readInt() else null,
                coverUri = dest.readString(),
                hideLocation = if (dest.readInt() != 0) dest.readInt() != 0 else null
            )
        }
        
        /**
         * The array holds only nulls until the caller fills it.
         */
        fun createArray(size: Int): Array<SicilyV1CommitUserRequest?> {
            return arrayOfNulls(size)
        }
        
        companion object {
            /**
             * The creator keeps its own redirect field, separate from the outer class's, and
             * passes it to the proxy in readFromParcel; it stays null unless something assigns it.
             */
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        
        @JvmField
        val CREATOR: Parcelable.Creator<SicilyV1CommitUserRequest> = RequestCreator()
    }
}
