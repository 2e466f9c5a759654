/*
 * Carries a nullable HighlightType and a nullable code string, which Gson reads from "type" and
 * "code" and which pass through a Parcel. writeToParcel writes a presence int, then the enum by
 * its constant name only when it is set, and then always writes code. PostLottieStructCreator
 * reads the same sequence and rebuilds the enum from that name. equals, hashCode, toString,
 * writeToParcel and createFromParcel each offer the call to PatchProxy before running their own
 * logic.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PostLottieStruct(
    @SerializedName("type") var type: HighlightType? = null,
    @SerializedName("code") var code: String? = null
) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostLottieStruct> = PostLottieStructCreator()

        // Hotfix redirect; when a patch supports a call, its result is returned instead.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 51813)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (this === other) {
            return true
        }
        return other is PostLottieStruct
            && type == other.type
            && code == other.code
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51812)
        if (result.isSupported) {
            return result.result as Int
        }

        // A null field adds 0, so PostLottieStruct(null, null) hashes to 0.
        var hash = type?.hashCode() ?: 0
        hash = 31 * hash + (code?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51815)
        if (result.isSupported) {
            return result.result as String
        }

        return "PostLottieStruct(type=$type, code=$code)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(dest, flags),
                this,
                changeQuickRedirect,
                false,
                51817
            ).isSupported
        ) {
            return
        }

        // The leading int tells the reader whether a name follows. type=null gives the single int
        // 0, while a set type gives 1 and then its name.
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type?.name)
        } else {
            dest.writeInt(0)
        }
        // writeString accepts null, so code needs no separate flag and is written in every case.
        dest.writeString(code)
    }

}

internal class PostLottieStructCreator : Parcelable.Creator<PostLottieStruct> {
    override fun createFromParcel(source: Parcel): PostLottieStruct {
        val result = PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 51811)
        if (result.isSupported) {
            return result.result as PostLottieStruct
        }

        // The name is read only when the flag is non-zero. Enum.valueOf throws
        // IllegalArgumentException for a name that is not a HighlightType constant, so both sides
        // must use the same constant names.
        val type = if (source.readInt() != 0) java.lang.Enum.valueOf<HighlightType>(HighlightType::class.java, source.readString()) else null
        // Code is read after the type so that the order mirrors writeToParcel.
        val code = source.readString()
        return PostLottieStruct(type, code)
    }

    override fun newArray(size: Int): Array<PostLottieStruct?> {
        return arrayOfNulls(size)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
