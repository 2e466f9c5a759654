/*
 * Holds five optional strings that describe a challenge guide; Gson maps them from the JSON keys
 * in the SerializedName annotations, and they can also be passed between Android components as a
 * Parcelable or with Java serialization. writeToParcel writes the five strings in declaration
 * order, and the nested creator's readStruct reads them back in that same order, so the two must
 * always be changed together. Each method that calls PatchProxy first asks whether a loaded hotfix
 * handles the call and returns the patch's result if so; otherwise the plain field-by-field logic
 * runs.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChallengeGuideStruct(
    @SerializedName("challenge_name") var challengeName: String? = "",
    @SerializedName("profile_image") var profileImage: String? = null,
    @SerializedName("guide_desc") var guideDesc: String? = null,
    @SerializedName("open_url") var openUrl: String? = "",
    @SerializedName("challenge_id") var challengeId: String? = null
) : Parcelable, Serializable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When the proxy reports the call as handled, nothing at all is written to the parcel
        // here.
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50629).isSupported) return

        // This write order is the parcel format: challengeName, profileImage, guideDesc, openUrl,
        // challengeId.
        dest.writeString(challengeName)
        dest.writeString(profileImage)
        dest.writeString(guideDesc)
        dest.writeString(openUrl)
        dest.writeString(challengeId)
    }

    override fun equals(other: Any?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50623)
        if (proxyResult.isSupported) return proxyResult.result as Boolean

        if (this === other) return true

        // Kotlin's == on the nullable strings is null-safe, so two instances that are null in the
        // same fields compare equal.
        return other is ChallengeGuideStruct && challengeName == other.challengeName && profileImage == other.profileImage
            && guideDesc == other.guideDesc && openUrl == other.openUrl && challengeId == other.challengeId
    }

    override fun hashCode(): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50622)
        if (proxyResult.isSupported) return proxyResult.result as Int

        // A null field adds 0, and each step multiplies by 31 before adding the next field's hash;
        // with every field null the result is 0.
        var result = challengeName?.hashCode() ?: 0
        result = result * 31 + (profileImage?.hashCode() ?: 0)
        result = result * 31 + (guideDesc?.hashCode() ?: 0)
        result = result * 31 + (openUrl?.hashCode() ?: 0)
        result = result * 31 + (challengeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50626)
        if (proxyResult.isSupported) return proxyResult.result as String

        return "ChallengeGuideStruct(" +
            "challengeName=$challengeName, profileImage=$profileImage, guideDesc=$guideDesc, openUrl=$openUrl, challengeId=$challengeId" +
            ")"
    }

    companion object {
        // Hotfix hook: a loaded patch may take over the guarded methods.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR = ChallengeGuideStructCreator()
    }

    class ChallengeGuideStructCreator : Parcelable.Creator<ChallengeGuideStruct> {
        override fun createFromParcel(source: Parcel): ChallengeGuideStruct {
            return readStruct(source)
        }

        override fun newArray(size: Int): Array<ChallengeGuideStruct?> {
            return newStructArray(size)
        }

        /**
         * All five arguments are passed by position, so the constructor defaults ("" for
         * challengeName and openUrl) are not applied. A string written as null comes back as null.
         */
        fun readStruct(source: Parcel): ChallengeGuideStruct {
            val proxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50621)
            if (proxyResult.isSupported) return proxyResult.result as ChallengeGuideStruct

            return ChallengeGuideStruct(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        fun newStructArray(size: Int) = arrayOfNulls<ChallengeGuideStruct>(size)

        companion object {
            // readStruct reads this nested companion's hook, not the outer struct's, so patches
            // for the two are set separately.
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

}
