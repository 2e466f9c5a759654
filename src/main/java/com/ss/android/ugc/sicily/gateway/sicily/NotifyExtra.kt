/*
 * Holds a text, a button text and an integer type, filled from JSON by Gson key names and passed
 * between Android components as a Parcel. writeToParcel and NotifyExtraCreator.readFromParcel must
 * keep the same field order: text, buttonText, then a presence flag and the type. The Parcel
 * carries no field names, so any change has to be made in both methods together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifyExtra(
    @SerializedName("text") var text: String? = null,
    @SerializedName("button_text") var buttonText: String? = null,
    @SerializedName("type") var type: Int? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NotifyExtra> = NotifyExtraCreator()

        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    /**
     * Returns without writing anything when the patch proxy reports the call handled. A null type
     * is written as a single 0. A present type is written as 1 followed by its value, so type = 3
     * becomes 1, 3.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, i), this, changeQuickRedirect, false, 51488).isSupported) {
            return
        }
        parcel.writeString(text)
        parcel.writeString(buttonText)
        val typeValue = type
        if (typeValue != null) {
            parcel.writeInt(1)
            parcel.writeInt(typeValue)
        } else {
            parcel.writeInt(0)
        }
    }

    class NotifyExtraCreator : Parcelable.Creator<NotifyExtra> {
        override fun createFromParcel(parcel: Parcel): NotifyExtra = readFromParcel(parcel)
        override fun newArray(size: Int): Array<NotifyExtra?> = createArray(size)

        fun readFromParcel(parcel: Parcel): NotifyExtra {
            val proxy = PatchProxy.proxy(arrayOf(parcel), this, quickRedirect, false, 51483)
            if (proxy.isSupported) return proxy.result as NotifyExtra

            val text = parcel.readString()
            val buttonText = parcel.readString()
            // Reads the presence flag first, and consumes a second int as the type only when that
            // flag is non-zero.
            val type = if (parcel.readInt() != 0) parcel.readInt() else null
            return NotifyExtra(text, buttonText, type)
        }

        fun createArray(i: Int): Array<NotifyExtra?> = arrayOfNulls(i)

        companion object {
            @JvmField var quickRedirect: ChangeQuickRedirect? = null
        }
    }
}
