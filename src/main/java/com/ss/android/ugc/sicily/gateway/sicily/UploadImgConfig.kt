/*
 * Holds upload settings that Gson fills from the JSON keys named in each @SerializedName, and lets
 * the object be passed as a Parcelable or written through Java Serializable. writeToParcel and
 * CREATOR.createFromParcel are a matched pair. Strings are written directly. Each nullable Int,
 * the nullable Boolean and the nested SecurityToken2Struct are preceded by a presence int, so the
 * reader must consume values in exactly the written order. equals and hashCode both cover all
 * twelve constructor properties.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a mutable var, so equals and hashCode change when a field is reassigned; an
 * instance held in a hash-based set or used as a map key must not be modified afterwards.
 */
data class UploadImgConfig(
    @SerializedName("appKey")
    var appKey: String? = null,
    @SerializedName("fileHostName")
    var fileHostName: String? = null,
    @SerializedName("imageHostName")
    var imageHostName: String? = null,
    @SerializedName("fileRetryCount")
    var fileRetryCount: Int? = null,
    @SerializedName("rwTimeout")
    var rwTimeout: Int? = null,
    @SerializedName("socketNumber")
    var socketNumber: Int? = null,
    @SerializedName("authorization")
    var authorization: String? = "",
    @SerializedName("maxFailTimeEnabled")
    var maxFailTimeEnabled: Boolean? = null,
    @SerializedName("maxFailTime")
    var maxFailTime: Int? = null,
    @SerializedName("userStoreRegion")
    var userStoreRegion: String? = null,
    @SerializedName("authorization2")
    var authorization2: SecurityToken2Struct? = null,
    @SerializedName("queryAuth")
    var queryAuth: String? = null
) : Parcelable, Serializable {

    /**
     * The identity check short-circuits; each later check uses Kotlin's null-safe ==, so two null
     * fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadImgConfig) return false

        if (appKey != other.appKey) return false
        if (fileHostName != other.fileHostName) return false
        if (imageHostName != other.imageHostName) return false
        if (fileRetryCount != other.fileRetryCount) return false
        if (rwTimeout != other.rwTimeout) return false
        if (socketNumber != other.socketNumber) return false
        if (authorization != other.authorization) return false
        if (maxFailTimeEnabled != other.maxFailTimeEnabled) return false
        if (maxFailTime != other.maxFailTime) return false
        if (userStoreRegion != other.userStoreRegion) return false
        // The nested token is compared through SecurityToken2Struct's own equals.
        if (authorization2 != other.authorization2) return false
        if (queryAuth != other.queryAuth) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, with null
     * counting as 0; Int overflow wraps silently. For example, appKey null and a fileHostName hash
     * of 5 give 31*0+5 = 5, then a null imageHostName gives 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = appKey?.hashCode() ?: 0
        result = 31 * result + (fileHostName?.hashCode() ?: 0)
        result = 31 * result + (imageHostName?.hashCode() ?: 0)
        result = 31 * result + (fileRetryCount?.hashCode() ?: 0)
        result = 31 * result + (rwTimeout?.hashCode() ?: 0)
        result = 31 * result + (socketNumber?.hashCode() ?: 0)
        result = 31 * result + (authorization?.hashCode() ?: 0)
        result = 31 * result + (maxFailTimeEnabled?.hashCode() ?: 0)
        result = 31 * result + (maxFailTime?.hashCode() ?: 0)
        result = 31 * result + (userStoreRegion?.hashCode() ?: 0)
        result = 31 * result + (authorization2?.hashCode() ?: 0)
        result = 31 * result + (queryAuth?.hashCode() ?: 0)
        return result
    }

    /**
     * The nested token is rendered by its own toString.
     */
    override fun toString(): String {
        return "UploadImgConfig(appKey=$appKey, fileHostName=$fileHostName, imageHostName=$imageHostName, fileRetryCount=$fileRetryCount, rwTimeout=$rwTimeout, socketNumber=$socketNumber, authorization=$authorization, maxFailTimeEnabled=$maxFailTimeEnabled, maxFailTime=$maxFailTime, userStoreRegion=$userStoreRegion, authorization2=$authorization2, queryAuth=$queryAuth)"
    }

    companion object CREATOR : Parcelable.Creator<UploadImgConfig> {
        /**
         * Kotlin evaluates arguments left to right, so each read lands on the constructor
         * parameter in declaration order, mirroring writeToParcel. Reordering either side shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): UploadImgConfig {
            // Nullable values are prefixed with a presence flag (1 = present, 0 = null)
            return UploadImgConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) SecurityToken2Struct.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<UploadImgConfig?> = arrayOfNulls(size)
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in CREATOR.createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appKey)
        parcel.writeString(fileHostName)
        parcel.writeString(imageHostName)
        // The let block ends with writeInt, which returns a non-null Unit, so the run branch
        // executes only when the field is null. For example, 3 writes [1, 3] and null writes [0].
        fileRetryCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        rwTimeout?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        socketNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(authorization)
        // The Boolean is packed as ints: true writes [1, 1], false writes [1, 0] and null writes
        // [0].
        maxFailTimeEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        maxFailTime?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(userStoreRegion)
        // The token writes its own fields inline into the same parcel after the flag, and its
        // CREATOR reads them back at that position.
        authorization2?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(queryAuth)
    }

}
