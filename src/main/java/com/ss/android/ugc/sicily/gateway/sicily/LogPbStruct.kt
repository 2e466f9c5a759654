/*
 * Wraps a single nullable string stored under the impr_id JSON key and passes it through Android
 * Parcels. writeToParcel and LogPbStructCreator.readFromParcel move only that one string, so they
 * stay symmetric as long as a new field is added to both sides. Its methods other than
 * describeContents ask PatchProxy first and use its result when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LogPbStruct(
    @SerializedName("impr_id") var imprId: String? = ""
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51241).isSupported) return
        parcel.writeString(this.imprId)
    }

    class LogPbStructCreator : Parcelable.Creator<LogPbStruct> {

        override fun createFromParcel(parcel: Parcel): LogPbStruct {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<LogPbStruct?> {
            return createArray(size)
        }

        /**
         * No presence flag is needed here, unlike the nullable numeric fields of
         * LivePreviewStruct, because readString returns null for a written null.
         */
        fun readFromParcel(parcel: Parcel): LogPbStruct {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51235)
            if (proxyResult.isSupported) return proxyResult.result as LogPbStruct
            return LogPbStruct(
                parcel.readString()
            )
        }

        fun createArray(size: Int): Array<LogPbStruct?> {
            return arrayOfNulls(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Hotfix hook; when a patch is installed, proxied methods return the patch's result
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<LogPbStruct> = LogPbStructCreator()
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51238)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        if (this === other) return true
        if (other !is LogPbStruct) return false
        if (this.imprId != other.imprId) return false
        return true
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51240)
        if (proxyResult.isSupported) return proxyResult.result as String
        return "LogPbStruct(imprId=" + this.imprId + ")"
    }

    /**
     * Null hashes to 0, so a null imprId shares its hash with any string whose hash is 0, while
     * equals still tells them apart.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51237)
        if (proxyResult.isSupported) return proxyResult.result as Int
        return imprId?.hashCode() ?: 0
    }
}
