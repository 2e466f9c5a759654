/*
 * Holds a set of nullable settings (strings, numbers, lists of doubles and a nested
 * SpecialEmojiSurprise) that Gson maps from JSON keys and that Android passes between components
 * through a Parcel. writeToParcel flattens the properties in one fixed order, and
 * CommentSurpriseCreator.readFromParcel reads them back in that same order, so any change to one
 * method must be mirrored in the other. Nullable numbers and number lists carry a leading presence
 * flag, while strings rely on Parcel's own null handling. Each overridden method first calls
 * PatchProxy with a shared static redirect field and returns the proxied result when it reports
 * support; otherwise the local body runs.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a nullable var. The constructor defaults give list properties an empty
 * ArrayList and all other properties null. A null list and an empty list stay distinct through the
 * parcel round trip, because the presence flag and the length are written separately.
 */
data class CommentSurprise(

        @SerializedName("surprise_url")
        var surpriseUrl: List<String>? = ArrayList(),

        @SerializedName("emoji_key")
        var emojiKey: String? = null,

        @SerializedName("particle_num")
        var particleNum: Int? = null,

        @SerializedName("particle_size_range")
        var particleSizeRange: List<Double>? = ArrayList(),

        @SerializedName("particle_production_x_range")
        var particleProductionXRange: List<Double>? = ArrayList(),

        @SerializedName("particle_production_delay")
        var particleProductionDelay: Double? = null,

        @SerializedName("particle_fall_x_range")
        var particleFallXRange: List<Double>? = ArrayList(),

        @SerializedName("particle_fall_y_range")
        var particleFallYRange: List<Double>? = ArrayList(),

        @SerializedName("particle_fall_x_curve")
        var particleFallXCurve: List<Double>? = ArrayList(),

        @SerializedName("particle_fall_y_curve")
        var particleFallYCurve: List<Double>? = ArrayList(),

        @SerializedName("particle_fall_speed_range")
        var particleFallSpeedRange: List<Double>? = ArrayList(),

        @SerializedName("particle_opacity_range")
        var particleOpacityRange: List<Double>? = ArrayList(),

        @SerializedName("particle_opacity_animation_start_time")
        var particleOpacityAnimationStartTime: Double? = null,

        @SerializedName("particle_opacity_animation_total_time")
        var particleOpacityAnimationTotalTime: Int? = null,

        @SerializedName("random_rotation_angle")
        var randomRotationAngle: List<Double>? = ArrayList(),

        @SerializedName("show_count")
        var showCount: String? = null,

        @SerializedName("show_text")
        var showText: String? = null,

        @SerializedName("light_colour")
        var lightColour: String? = null,

        @SerializedName("dark_colour")
        var darkColour: String? = null,

        @SerializedName("surprise_type")
        var surpriseType: Int? = null,

        @SerializedName("special_emoji_surprise")
        var specialEmojiSurprise: SpecialEmojiSurprise? = null,

        @SerializedName("keyword")
        var keyword: String? = null

) : Parcelable, Serializable {

    // Returning 0 declares that the flattened contents hold no special objects such as file
    // descriptors; every field written is a string, a number or the nested parcelable.
    override fun describeContents() = 0

    // After the PatchProxy short-circuit, compares all 22 properties in declaration order and
    // stops at the first difference. Lists compare element by element through List.equals, so two
    // instances holding separate but equal-valued ArrayLists are equal. The nested
    // specialEmojiSurprise is compared through its own equals.
    override fun equals(other: Any?): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 50763);
        if(patchProxyResult.isSupported){
            return patchProxyResult.result as Boolean
        }
        // The identity check skips the field walk when both references are the same object. The
        // type check returns false both for null and for any object that is not a CommentSurprise.
        if (this === other) return true
        if (other !is CommentSurprise) return false

        if (surpriseUrl != other.surpriseUrl) return false
        if (emojiKey != other.emojiKey) return false
        if (particleNum != other.particleNum) return false
        if (particleSizeRange != other.particleSizeRange) return false
        if (particleProductionXRange != other.particleProductionXRange) return false
        if (particleProductionDelay != other.particleProductionDelay) return false
        if (particleFallXRange != other.particleFallXRange) return false
        if (particleFallYRange != other.particleFallYRange) return false
        if (particleFallXCurve != other.particleFallXCurve) return false
        if (particleFallYCurve != other.particleFallYCurve) return false
        if (particleFallSpeedRange != other.particleFallSpeedRange) return false
        if (particleOpacityRange != other.particleOpacityRange) return false
        if (particleOpacityAnimationStartTime != other.particleOpacityAnimationStartTime) return false
        if (particleOpacityAnimationTotalTime != other.particleOpacityAnimationTotalTime) return false
        if (randomRotationAngle != other.randomRotationAngle) return false
        if (showCount != other.showCount) return false
        if (showText != other.showText) return false
        if (lightColour != other.lightColour) return false
        if (darkColour != other.darkColour) return false
        if (surpriseType != other.surpriseType) return false
        if (specialEmojiSurprise != other.specialEmojiSurprise) return false
        if (keyword != other.keyword) return false

        return true
    }

    // Folds the same 22 properties that equals compares, using a multiplier of 31 and counting a
    // null as 0, so equal instances produce equal hashes as long as both methods keep the same
    // field set. Because every property is a mutable var, changing a field changes the hash. An
    // instance mutated while stored in a HashSet, or used as a HashMap key, can no longer be found
    // there.
    override fun hashCode(): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50762);
        if(patchProxyResult.isSupported){
            return patchProxyResult.result as Int
        }
        // The chain starts from surpriseUrl's hash. For an instance whose properties are all null,
        // every step adds 0 and the result stays 0.
        var result = surpriseUrl?.hashCode() ?: 0
        result = 31 * result + (emojiKey?.hashCode() ?: 0)
        result = 31 * result + (particleNum?.hashCode() ?: 0)
        result = 31 * result + (particleSizeRange?.hashCode() ?: 0)
        result = 31 * result + (particleProductionXRange?.hashCode() ?: 0)
        result = 31 * result + (particleProductionDelay?.hashCode() ?: 0)
        result = 31 * result + (particleFallXRange?.hashCode() ?: 0)
        result = 31 * result + (particleFallYRange?.hashCode() ?: 0)
        result = 31 * result + (particleFallXCurve?.hashCode() ?: 0)
        result = 31 * result + (particleFallYCurve?.hashCode() ?: 0)
        result = 31 * result + (particleFallSpeedRange?.hashCode() ?: 0)
        result = 31 * result + (particleOpacityRange?.hashCode() ?: 0)
        result = 31 * result + (particleOpacityAnimationStartTime?.hashCode() ?: 0)
        // The Int is added directly rather than through hashCode(), because an Int's hash equals
        // its own value. This keeps the result the same as the other steps; the surpriseType step
        // below works the same way.
        result = 31 * result + (particleOpacityAnimationTotalTime ?: 0)
        result = 31 * result + (randomRotationAngle?.hashCode() ?: 0)
        result = 31 * result + (showCount?.hashCode() ?: 0)
        result = 31 * result + (showText?.hashCode() ?: 0)
        result = 31 * result + (lightColour?.hashCode() ?: 0)
        result = 31 * result + (darkColour?.hashCode() ?: 0)
        result = 31 * result + (surpriseType ?: 0)
        result = 31 * result + (specialEmojiSurprise?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?:0)
        return result
    }

    // Each list prints through its own toString, so a list field shows as, for example, [0.5,
    // 1.5], and a null field shows as null.
    override fun toString(): String {
        val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 50764);
        if(patchProxyResult.isSupported){
            return patchProxyResult.result as String
        }
        return "CommentSurprise(surpriseUrl=$surpriseUrl, emojiKey=$emojiKey, particleNum=$particleNum, " +
                "particleSizeRange=$particleSizeRange, particleProductionXRange=$particleProductionXRange, " +
                "particleProductionDelay=$particleProductionDelay, particleFallXRange=$particleFallXRange, " +
                "particleFallYRange=$particleFallYRange, particleFallXCurve=$particleFallXCurve, " +
                "particleFallYCurve=$particleFallYCurve, particleFallSpeedRange=$particleFallSpeedRange, " +
                "particleOpacityRange=$particleOpacityRange, particleOpacityAnimationStartTime=$particleOpacityAnimationStartTime, " +
                "particleOpacityAnimationTotalTime=$particleOpacityAnimationTotalTime, randomRotationAngle=$randomRotationAngle, " +
                "showCount=$showCount, showText=$showText, lightColour=$lightColour, " +
                "darkColour=$darkColour, surpriseType=$surpriseType, specialEmojiSurprise=$specialEmojiSurprise, keyword=$keyword)"
    }

    // Nullable non-string values are preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When the proxy reports support, it has taken over the write and nothing is written to
        // the parcel here.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50766).isSupported) {
            return
        }
        // surpriseUrl and the plain strings go through writeStringList and writeString, which
        // handle null on their own. That is why they get no separate flag here, and why
        // readFromParcel reads them without one.
        parcel.writeStringList(surpriseUrl)
        parcel.writeString(emojiKey)
        // Worked example: particleNum = 5 writes int 1, then int 5; null writes only int 0. The
        // reader consumes the second int only when the first is non-zero.
        if (particleNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleNum!!)
        } else {
            parcel.writeInt(0)
        }
        // Worked example: particleSizeRange = [0.5, 1.5] writes int 1, int 2, then the doubles 0.5
        // and 1.5. An empty list writes 1, 0, and null writes only 0. readFromParcel mirrors this:
        // a flag, then a length, then that many doubles.
        if (particleSizeRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleSizeRange!!.size)
            particleSizeRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleProductionXRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleProductionXRange!!.size)
            particleProductionXRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        // A single Double takes a flag and then one double, with no length field, unlike the list
        // fields.
        if (particleProductionDelay != null) {
            parcel.writeInt(1)
            parcel.writeDouble(particleProductionDelay!!)
        } else {
            parcel.writeInt(0)
        }
        if (particleFallXRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleFallXRange!!.size)
            particleFallXRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleFallYRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleFallYRange!!.size)
            particleFallYRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleFallXCurve != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleFallXCurve!!.size)
            particleFallXCurve!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleFallYCurve != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleFallYCurve!!.size)
            particleFallYCurve!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleFallSpeedRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleFallSpeedRange!!.size)
            particleFallSpeedRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleOpacityRange != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleOpacityRange!!.size)
            particleOpacityRange!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        if (particleOpacityAnimationStartTime != null) {
            parcel.writeInt(1)
            parcel.writeDouble(particleOpacityAnimationStartTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (particleOpacityAnimationTotalTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(particleOpacityAnimationTotalTime!!)
        } else {
            parcel.writeInt(0)
        }
        if (randomRotationAngle != null) {
            parcel.writeInt(1)
            parcel.writeInt(randomRotationAngle!!.size)
            randomRotationAngle!!.forEach {
                parcel.writeDouble(it)
            }
        } else {
            parcel.writeInt(0)
        }
        // These four strings are written in the order showCount, showText, lightColour,
        // darkColour, and they must match the order of the four readString calls in
        // readFromParcel.
        parcel.writeString(showCount)
        parcel.writeString(showText)
        parcel.writeString(lightColour)
        parcel.writeString(darkColour)
        if (surpriseType != null) {
            parcel.writeInt(1)
            parcel.writeInt(surpriseType!!)
        } else {
            parcel.writeInt(0)
        }
        // After the flag, the nested object writes itself with flags 0. readFromParcel rebuilds it
        // through SpecialEmojiSurprise.CREATOR, so the nested class's write and read must also
        // agree for this parcel to stay aligned.
        if (specialEmojiSurprise != null) {
            parcel.writeInt(1)
            specialEmojiSurprise!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // keyword is the final item and has no flag. Anything added after it must also be read
        // after keyword's read in readFromParcel.
        parcel.writeString(keyword)
    }

    // Holds the static members that Android and the PatchProxy calls reach without an instance.
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommentSurprise> = CommentSurpriseCreator()

        /**
         * This is the redirect argument for the PatchProxy calls in equals, hashCode, toString and
         * writeToParcel.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Rebuilds instances for CREATOR. The two interface methods only delegate, and readFromParcel
    // and createArray hold the logic and the PatchProxy check.
    class CommentSurpriseCreator : Parcelable.Creator<CommentSurprise> {

        /**
         * Parcel is non-null here but passes into readFromParcel's nullable parameter.
         */
        override fun createFromParcel(parcel: Parcel): CommentSurprise {
            return readFromParcel(parcel)
        }

        /**
         * Delegates to createArray, so both entry points share one implementation.
         */
        override fun newArray(size: Int): Array<CommentSurprise?> {
            return createArray(size)
        }

        /**
         * The parameter is nullable, but the first read dereferences it with !!, so a null parcel
         * throws NullPointerException. The PatchProxy check runs before that read, using the
         * creator's own redirect field.
         */
        fun readFromParcel(parcel: Parcel?): CommentSurprise {
            val patchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, creatorQuickRedirect
                    , false, 50761);
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as CommentSurprise
            }
            // Temporaries start as null and are set only when their presence flag is non-zero. A
            // field written as absent therefore comes back null, not as the constructor's
            // empty-list default.
            var tmpParticleNum0: Int? = null
            var tmpParticleSizeRange1: ArrayList<Double>? = null
            var tmpParticleProductionXRange2: ArrayList<Double>? = null
            var tmpParticleProductionDelay3: Double? = null
            var tmpParticleFallXRange4: ArrayList<Double>? = null
            var tmpParticleFallYRange5: ArrayList<Double>? = null
            var tmpParticleFallXCurve6: ArrayList<Double>? = null
            var tmpParticleFallYCurve7: ArrayList<Double>? = null
            var tmpParticleFallSpeedRange8: ArrayList<Double>? = null
            var tmpParticleOpacityRange9: ArrayList<Double>? = null
            var tmpParticleOpacityAnimationStartTime10: Double? = null
            var tmpParticleOpacityAnimationTotalTime11: Int? = null
            var tmpRandomRotationAngle12: ArrayList<Double>? = null
            var tmpLightColour15: String? = null
            var tmpDarkColour16: String? = null
            var tmpSurpriseType17: Int? = null
            var tmpSpecialEmojiSurprise18: SpecialEmojiSurprise? = null
            // Reads follow exactly the order writeToParcel used: the string list, emojiKey, then
            // the flagged particleNum and the remaining fields. Any reordering here shifts every
            // later read.
            val tmpSurpriseUrl = parcel!!.createStringArrayList()
            val tmpEmojiKey = parcel.readString()
            val tmpParticleNumCom = parcel.readInt()

            // Any non-zero flag counts as present, even though writeToParcel only ever writes 1 or
            // 0.
            if (tmpParticleNumCom != 0) {
                val num0 = parcel.readInt();
                tmpParticleNum0 = num0
            }
            // The length read from the parcel presizes the ArrayList. Exactly that many doubles
            // are consumed, so the next field's flag lines up; a length of 0 yields an empty list
            // rather than null.
            val tmpParticleSizeRangeCom = parcel.readInt();
            if (tmpParticleSizeRangeCom != 0) {
                val len1 = parcel.readInt();
                val tmpOut1 = ArrayList<Double>(len1)
                for (index in 0 until len1) {
                    val item = parcel.readDouble();
                    tmpOut1.add(item)
                }
                tmpParticleSizeRange1 = tmpOut1
            }
            val tmpParticleProductionXRangeCom = parcel.readInt();
            if (tmpParticleProductionXRangeCom != 0) {
                val len2 = parcel.readInt();
                val tmpOut2 = ArrayList<Double>(len2)
                for (index in 0 until len2) {
                    val item = parcel.readDouble();
                    tmpOut2.add(item)
                }
                tmpParticleProductionXRange2 = tmpOut2
            }
            val tmpParticleProductionDelayCom = parcel.readInt();
            if (tmpParticleProductionDelayCom != 0) {
                val out3 = parcel.readDouble();
                tmpParticleProductionDelay3 = out3
            }
            val tmpParticleFallXRangeCom = parcel.readInt();
            if (tmpParticleFallXRangeCom != 0) {
                val len4 = parcel.readInt();
                val tmpOut4 = ArrayList<Double>(len4)
                for (index in 0 until len4) {
                    val item = parcel.readDouble();
                    tmpOut4.add(item)
                }
                tmpParticleFallXRange4 = tmpOut4
            }
            val tmpParticleFallYRangeCom = parcel.readInt();
            if (tmpParticleFallYRangeCom != 0) {
                val len5 = parcel.readInt();
                val tmpOut5 = ArrayList<Double>(len5)
                for (index in 0 until len5) {
                    val item = parcel.readDouble();
                    tmpOut5.add(item)
                }
                tmpParticleFallYRange5 = tmpOut5
            }
            val tmpParticleFallXCurveCom = parcel.readInt();
            if (tmpParticleFallXCurveCom != 0) {
                val len6 = parcel.readInt();
                val tmpOut6 = ArrayList<Double>(len6)
                for (index in 0 until len6) {
                    val item = parcel.readDouble();
                    tmpOut6.add(item)
                }
                tmpParticleFallXCurve6 = tmpOut6
            }
            val tmpParticleFallYCurveCom = parcel.readInt();
            if (tmpParticleFallYCurveCom != 0) {
                val len7 = parcel.readInt();
                val tmpOut7 = ArrayList<Double>(len7)
                for (index in 0 until len7) {
                    val item = parcel.readDouble();
                    tmpOut7.add(item)
                }
                tmpParticleFallYCurve7 = tmpOut7
            }
            val tmpParticleFallSpeedRangeCom = parcel.readInt();
            if (tmpParticleFallSpeedRangeCom != 0) {
                val len8 = parcel.readInt();
                val tmpOut8 = ArrayList<Double>(len8)
                for (index in 0 until len8) {
                    val item = parcel.readDouble();
                    tmpOut8.add(item)
                }
                tmpParticleFallSpeedRange8 = tmpOut8
            }
            val tmpParticleOpacityRangeCom = parcel.readInt();
            if (tmpParticleOpacityRangeCom != 0) {
                val len9 = parcel.readInt();
                val tmpOut9 = ArrayList<Double>(len9)
                for (index in 0 until len9) {
                    val item = parcel.readDouble();
                    tmpOut9.add(item)
                }
                tmpParticleOpacityRange9 = tmpOut9
            }
            val tmpParticleOpacityAnimationStartTimeCom = parcel.readInt();
            if (tmpParticleOpacityAnimationStartTimeCom != 0) {
                val out10 = parcel.readDouble();
                tmpParticleOpacityAnimationStartTime10 = out10
            }

            val tmpParticleOpacityAnimationTotalTimeCom = parcel.readInt();
            if (tmpParticleOpacityAnimationTotalTimeCom != 0) {
                val out11 = parcel.readInt();
                tmpParticleOpacityAnimationTotalTime11 = out11
            }
            val tmpRandomRotationAngleCom = parcel.readInt();
            if (tmpRandomRotationAngleCom != 0) {
                val len12 = parcel.readInt();
                val tmpOut12 = ArrayList<Double>(len12)
                for (index in 0 until len12) {
                    val item = parcel.readDouble();
                    tmpOut12.add(item)
                }
                tmpRandomRotationAngle12 = tmpOut12
            }

            // showCount and showText are read straight into vals, while lightColour and darkColour
            // fill the vars declared above. Both follow the writer's string order.
            val tmpShowCount13 = parcel.readString()
            val tmpShowText14 = parcel.readString()
            tmpLightColour15 = parcel.readString()
            tmpDarkColour16 = parcel.readString()
            // surpriseType uses the same flag-then-int layout as particleNum.
            val tmpSurpriseTypeCom = parcel.readInt()
            if (tmpSurpriseTypeCom != 0) {
                val out17 = parcel.readInt()
                tmpSurpriseType17 = out17
            }
            // A flag of 0 leaves the nested object null and consumes nothing further. A non-zero
            // flag hands the same parcel to the nested creator, which advances it past the nested
            // fields.
            val tmpSpecialEmojiSurpriseCom = parcel.readInt()
            if (tmpSpecialEmojiSurpriseCom != 0) {
                val out18 = SpecialEmojiSurprise.CREATOR.createFromParcel(parcel)
                tmpSpecialEmojiSurprise18 = out18
            }
            // Kotlin evaluates arguments in the order they are written, so keyword's readString
            // runs after all the reads above. That matches keyword's last position in
            // writeToParcel. Every list comes back as an ArrayList, whatever List implementation
            // was written.
            return CommentSurprise(surpriseUrl = tmpSurpriseUrl, emojiKey = tmpEmojiKey,
                    particleNum = tmpParticleNum0, particleSizeRange = tmpParticleSizeRange1,
                    particleProductionXRange = tmpParticleProductionXRange2,
                    particleProductionDelay = tmpParticleProductionDelay3,
                    particleFallXRange = tmpParticleFallXRange4,
                    particleFallYRange = tmpParticleFallYRange5,
                    particleFallXCurve = tmpParticleFallXCurve6,
                    particleFallYCurve = tmpParticleFallYCurve7,
                    particleFallSpeedRange = tmpParticleFallSpeedRange8,
                    particleOpacityRange = tmpParticleOpacityRange9,
                    particleOpacityAnimationStartTime = tmpParticleOpacityAnimationStartTime10,
                    particleOpacityAnimationTotalTime = tmpParticleOpacityAnimationTotalTime11,
                    randomRotationAngle = tmpRandomRotationAngle12, showCount = tmpShowCount13,
                    showText = tmpShowText14, lightColour = tmpLightColour15,
                    darkColour = tmpDarkColour16, surpriseType = tmpSurpriseType17,
                    specialEmojiSurprise = tmpSpecialEmojiSurprise18, keyword = parcel.readString())
        }

        /**
         * arrayOfNulls returns an array of the requested length filled with nulls, as
         * Parcelable.Creator.newArray expects. A negative size throws NegativeArraySizeException.
         */
        fun createArray(size: Int): Array<CommentSurprise?> {
            return arrayOfNulls(size)
        }

        companion object {

            /**
             * This is the redirect argument for readFromParcel's PatchProxy call. It is kept
             * separate from the outer class's changeQuickRedirect.
             */
            @JvmField
            var creatorQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
