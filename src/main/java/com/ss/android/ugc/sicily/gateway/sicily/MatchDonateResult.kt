/*
 * Carries a status code and a money amount from JSON and across Android Parcels, both as non-null
 * primitives that default to zero. writeToParcel writes the int and then the long, and
 * MatchDonateResultCreator.readFromParcel reads them back in that order with no flags, since
 * neither field can be null. writeToParcel, readFromParcel, hashCode and toString consult
 * PatchProxy first and return its result when it reports the call as supported. equals compares
 * the two fields directly.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MatchDonateResult(
    @SerializedName("status") var status: Int = 0,
    @SerializedName("money") var money: Long = 0L
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 51249).isSupported) return
        // Order matters here: status must come before money because readFromParcel reads an int
        // and then a long.
        parcel.writeInt(this.status)
        parcel.writeLong(this.money)
    }

    class MatchDonateResultCreator : Parcelable.Creator<MatchDonateResult> {

        override fun createFromParcel(parcel: Parcel): MatchDonateResult {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<MatchDonateResult?> {
            return createArray(size)
        }

        fun readFromParcel(parcel: Parcel): MatchDonateResult {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 51245)
            if (proxyResult.isSupported) return proxyResult.result as MatchDonateResult
            // Reading the long before the int would misalign the stream and give wrong values for
            // both fields.
            return MatchDonateResult(
                parcel.readInt(),
                parcel.readLong()
            )
        }

        fun createArray(size: Int): Array<MatchDonateResult?> {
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
        val CREATOR: Parcelable.Creator<MatchDonateResult> = MatchDonateResultCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchDonateResult) return false
        if (this.status != other.status) return false
        if (this.money != other.money) return false
        return true
    }

    /**
     * Folds status and money with the multiplier 31. For status=2 and money=5 the result is 2 * 31
     * + 5 = 67, since a small non-negative long hashes to its own value.
     */
    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51246)
        if (proxyResult.isSupported) return proxyResult.result as Int
        var result = this.status
        result = result * 31 + this.money.hashCode()
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51248)
        if (proxyResult.isSupported) return proxyResult.result as String
        return "MatchDonateResult(status=" + this.status + ", money=" + this.money + ")"
    }
}
