/*
 * Carries four nullable strings, read from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and
 * MvNetFileBeanCreator.readFromParcel reads them back in that same order. Each of these two
 * methods first consults PatchProxy.proxy.
 */
package com.ss.android.ugc.aweme.mvtheme

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MvNetFileBean(
    @SerializedName("photo_path") val photonPath: String?,
    @SerializedName("algorithm") val algorithm: String?,
    @SerializedName("filePath") val filePath: String?,
    @SerializedName("jsonParams") val jsonParams: String?
 ) : Parcelable,Serializable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports the call as supported, the method returns at once and none of the
        // four strings is written.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 32814).isSupported) {
            return
        }
        // This order must match readFromParcel exactly, or fields land in the wrong properties; a
        // null string goes in as null and comes back as null.
        parcel.writeString(photonPath)
        parcel.writeString(algorithm)
        parcel.writeString(filePath)
        parcel.writeString(jsonParams)
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Android finds this static CREATOR by reflection to rebuild instances; JvmField makes it
         * a real static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MvNetFileBean> = MvNetFileBeanCreator()
    }

    class MvNetFileBeanCreator : Parcelable.Creator<MvNetFileBean> {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): MvNetFileBean {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MvNetFileBean?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): MvNetFileBean {
            // A supported proxy result replaces the parcel read and is cast to MvNetFileBean.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 32808)
            if (result.isSupported) {
                return result.result as MvNetFileBean
            }
            val photonPath = parcel.readString()
            val algorithm = parcel.readString()
            val filePath = parcel.readString()
            val jsonParams = parcel.readString()
            return MvNetFileBean(photonPath, algorithm, filePath, jsonParams)
        }

        fun createArray(size: Int): Array<MvNetFileBean?> {
            // Every slot starts null.
            return arrayOfNulls(size)
        }
    }
}
