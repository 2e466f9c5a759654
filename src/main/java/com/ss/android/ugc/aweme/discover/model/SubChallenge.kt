/*
 * Models a sub-challenge with an id, name, description and commerce flag, filled by Gson and
 * passed as a Parcelable or serialized as Serializable. writeToParcel stores the fields in a fixed
 * order, and SubChallengeCreator.parseParcel reads them back in that same order, so the two must
 * change together. Every overridden method and parseParcel first tries PatchProxy, the creator
 * through its own changeQuickRedirect, and skips its own body when the proxy reports isSupported.
 */
package com.ss.android.ugc.aweme.discover.model

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubChallenge(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("desc")
    val desc: String? = null,

    @SerializedName("is_commerce")
    val isCommerce: Boolean = false

) : Parcelable,Serializable {
    /**
     * Returns 0 because nothing but strings and an int is written, so no file descriptors are
     * included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 4545)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (this === other) {
            return true
        }

        if (other !is SubChallenge) {
            return false
        }

        return id == other.id &&
                name == other.name &&
                desc == other.desc &&
                isCommerce == other.isCommerce
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4544)
        if (result.isSupported) {
            return result.result as Int
        }
        var hash = (id?.hashCode() ?: 0) * 31
        hash = (hash + (name?.hashCode() ?: 0)) * 31
        hash = (hash + (desc?.hashCode() ?: 0)) * 31
        // The flag is added last as 1 or 0. With all three strings null, a commerce challenge
        // hashes to 1 and a plain one to 0.
        return hash + if (isCommerce) 1 else 0
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 4546)
        if (result.isSupported) {
            return result.result as String
        }
        return "SubChallenge(id=" + this.id + ", name=" + this.name + ", desc=" + this.desc + ", isCommerce=" + this.isCommerce + ')'
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, Integer.valueOf(flags)), this, changeQuickRedirect, false, 4547).isSupported) {
            return
        }
        // This order is the parcel layout: id, name and desc, then the flag as an int with 1 for
        // true.
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeInt(if (isCommerce) 1 else 0)
    }

    class SubChallengeCreator : Parcelable.Creator<SubChallenge> {
        override fun createFromParcel(parcel: Parcel): SubChallenge {
            // Delegates to parseParcel, so reading can be redirected through the creator's own
            // patch hook.
            return parseParcel(parcel)
        }

        override fun newArray(size: Int): Array<SubChallenge?> {
            return createArray(size)
        }

        fun parseParcel(parcel: Parcel): SubChallenge {
            val patchProxy = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 4541)
            if (patchProxy.isSupported) {
                return patchProxy.result as SubChallenge
            }
            val id = parcel.readString()
            val name = parcel.readString()
            val desc = parcel.readString()
            // Any nonzero int reads as true, which matches the 1 that writeToParcel writes for a
            // commerce challenge.
            val isCommerce = parcel.readInt() != 0
            return SubChallenge(id, name, desc, isCommerce)
        }

        fun createArray(size: Int): Array<SubChallenge?> {
            return arrayOfNulls(size)
        }

        companion object {
            // Hotfix hook consulted by PatchProxy before each method body runs.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        // Hotfix hook consulted by PatchProxy before each method body runs.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SubChallenge> = SubChallengeCreator()
    }
}
