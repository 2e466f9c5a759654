/*
 * Carries a label's int type and three nullable strings (text, color, url), which Gson fills from
 * JSON by key, and sends them through an Android Parcel. Every override that calls
 * PatchProxy.proxy first passes in changeQuickRedirect. When the returned result reports
 * isSupported, it uses that value; otherwise it runs the plain logic. Writing and reading share
 * one fixed order, type then text, color and url, so changing one side requires the same change on
 * the other.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("unused")
data class CommentLabelStruct(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<CommentLabelStruct> = CommentLabelStructCreator()
    }

    override fun describeContents() = 0

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50702)
        return if (result.isSupported) {
            result.result as String
        } else "CommentLabelStruct(type=$type, text=$text, color=$color, url=$url)"
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50699)
        // Folds the fields left to right with factor 31, counting null strings as 0. For example,
        // type 2 with all strings null gives 31*31*31*2 = 59582.
        return if (result.isSupported) result.result as Int else (31 * (31 * (31 * Integer.hashCode(type) + (text?.hashCode() ?: 0)) + (color?.hashCode() ?: 0)) + (url?.hashCode() ?: 0))
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50700)
        return if (result.isSupported) result.result as Boolean else when {
            this === other -> true
            other !is CommentLabelStruct -> false
            // type is compared first. A mismatch falls to the else branch and returns false
            // without checking the strings.
            type == other.type -> text == other.text &&
                    color == other.color &&
                    url == other.url
            else -> false
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 50703)
        if (!result.isSupported) {
            // This order is the wire format that createFromParcel reads back. writeString also
            // records nulls, so null strings come back as null.
            parcel.writeInt(type)
            parcel.writeString(text)
            parcel.writeString(color)
            parcel.writeString(url)
        }
    }

    class CommentLabelStructCreator : Parcelable.Creator<CommentLabelStruct> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun createFromParcel(parcel: Parcel): CommentLabelStruct {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, quickRedirect, false, 50698)
            // The arguments are read in constructor parameter order, which matches writeToParcel:
            // type, text, color, url.
            return if (result.isSupported) result.result as CommentLabelStruct else CommentLabelStruct(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<CommentLabelStruct>(size)
    }
}
