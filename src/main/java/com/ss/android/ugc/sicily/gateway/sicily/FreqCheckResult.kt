/*
 * Holds a prompt flag and text, an optional toast flag and text, and an optional integer code,
 * filled by Gson from the annotated JSON keys and passed between components as a Parcel.
 * writeToParcel and FreqCheckResultCreator.readFreqCheckResult must agree on the field order and
 * on the presence flags written before hasToast and code. writeToParcel, equals, hashCode,
 * toString and the reader first offer the call to PatchProxy and return its result when it reports
 * support.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FreqCheckResult(
    @SerializedName("has_prompt")
    var hasPrompt: Boolean = false,
    @SerializedName("prompt")
    var prompt: String? = "",
    @SerializedName("has_toast")
    var hasToast: Boolean? = null,
    @SerializedName("toast")
    var toast: String? = null,
    @SerializedName("code")
    var code: Int? = null,
) : Parcelable, Serializable {

    /**
     * Write order is hasPrompt, prompt, the hasToast flag and value, toast, then the code flag and
     * value. For example, hasToast = false and code = null end with the ints 1 and 0, the toast
     * string, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50970).isSupported) {
            return
        }
        // The Boolean is stored as an int, and the reader turns any nonzero value back into true.
        parcel.writeInt(if (hasPrompt) 1 else 0)
        parcel.writeString(prompt)
        // A nullable Boolean has three states: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        hasToast?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (hasToast == true) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(toast)
        // A null code writes only 0, and a value such as 7 writes 1 then 7.
        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all five fields, so a null hasToast differs from false.
     */
    override fun equals(other: Any?): Boolean {
        val patchRes = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50967)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        }
        if (this === other) return true
        if (other !is FreqCheckResult) return false

        if (hasPrompt != other.hasPrompt) return false
        if (prompt != other.prompt) return false
        if (hasToast != other.hasToast) return false
        if (toast != other.toast) return false
        if (code != other.code) return false

        return true
    }

    /**
     * Starts from 1 or 0 for hasPrompt, then each step multiplies by 31 and adds the next hash,
     * with null adding 0. FreqCheckResult(true, null) gives 1, 31, 961, 29791 and finally 923521.
     */
    override fun hashCode(): Int {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50966)
        if (patchRes.isSupported) {
            return patchRes.result as Int
        }
        var result = if (hasPrompt) 1 else 0
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (hasToast?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val patchRes = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50969)
        if (patchRes.isSupported) {
            return patchRes.result as String
        }
        return "FreqCheckResult(" +
                "hasPrompt=$hasPrompt, " +
                "prompt=$prompt, " +
                "hasToast=$hasToast, " +
                "toast=$toast, " +
                "code=$code)"
    }

    companion object {
        @JvmField
        val CREATOR
                : Parcelable.Creator<FreqCheckResult> = FreqCheckResultCreator()

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * createFromParcel and newArray only delegate to readFreqCheckResult and
     * newFreqCheckResultArray.
     */
    class FreqCheckResultCreator : Parcelable.Creator<FreqCheckResult> {
        override fun createFromParcel(parcel: Parcel) = readFreqCheckResult(parcel)
        override fun newArray(size: Int) = newFreqCheckResultArray(size)

        /**
         * Reads in writeToParcel's order. The hasToast and code values are read only when their
         * flag int is nonzero; otherwise they become null.
         */
        fun readFreqCheckResult(parcel: Parcel): FreqCheckResult {
            val patchRes = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50965)
            if (patchRes.isSupported) {
                return patchRes.result as FreqCheckResult
            }
            // Optional values are preceded by a presence flag
            return FreqCheckResult(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        fun newFreqCheckResultArray(size: Int) = arrayOfNulls<FreqCheckResult?>(size)

        /**
         * This nested companion's field shadows the outer one, so readFreqCheckResult proxies
         * through it.
         */
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
