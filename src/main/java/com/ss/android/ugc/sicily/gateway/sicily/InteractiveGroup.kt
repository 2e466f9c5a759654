/*
 * Flattens an InteractiveGroup, made of an optional TabType and an optional Int, into an Android
 * Parcel and rebuilds it from one. The class is also Serializable, and Gson annotations map its
 * fields to JSON names. writeToParcel and InteractiveGroupCreator.readFromParcel must handle the
 * same sequence of values: for each field an int presence flag, followed by the value only when
 * the flag is 1. Both methods first call PatchProxy.proxy and skip their own body when its result
 * reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InteractiveGroup(@SerializedName("type")
                            var type: TabType? = null,
                            @SerializedName("group")
                            var group: Int? = null) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy result is supported nothing is written, so the parcel receives none of
        // the fields below.
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 51156).isSupported) {
            // TabType is stored by its enum name. For example, type = null and group = 5 write the
            // ints 0, 1, 5.
            if (type != null) {
                parcel.writeInt(1)
                parcel.writeString(type!!.name)
            } else {
                parcel.writeInt(0)
            }
            if (group != null) {
                parcel.writeInt(1)
                parcel.writeInt(group!!)
            } else {
                parcel.writeInt(0)
            }
        }
    }

    class InteractiveGroupCreator: Parcelable.Creator<InteractiveGroup> {
        companion object {
            @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
        }
        fun readFromParcel(parcel: Parcel): InteractiveGroup {
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51150)
            if (result.isSupported) {
                return result.result as InteractiveGroup
            }
            var typeReal0 : TabType? = null
            if (parcel.readInt() != 0) {
                // valueOf throws if the stored name matches no TabType constant, so the writing
                // and reading sides need the same enum.
                typeReal0 = TabType.valueOf(parcel.readString()!!)
            }
            var groupReal1 : Int? = null
            if (parcel.readInt() != 0) {
                groupReal1 = parcel.readInt()
            }
            return InteractiveGroup(typeReal0, groupReal1)
        }
        override fun newArray(size: Int) = arrayOfNulls<InteractiveGroup?>(size)

        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

    }

    companion object {
        /**
         * Android looks up this static CREATOR field to unparcel the class.
         */
        @JvmField val CREATOR: Parcelable.Creator<InteractiveGroup> = InteractiveGroupCreator()
        @JvmField var changeQuickRedirect : ChangeQuickRedirect? = null
    }
}
