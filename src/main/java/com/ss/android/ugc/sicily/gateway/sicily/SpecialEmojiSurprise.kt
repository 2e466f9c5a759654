/*
 * Holds the settings for a special-emoji surprise effect: an image URL and schema, a size, and
 * timing, range and curve values grouped under fall, stay and fade-out prefixes, mapped from JSON
 * keys through Gson's SerializedName. The same object can travel in an Android Parcel:
 * writeToParcel flattens the fields in a fixed order, and SurpriseCreator.readFromParcel reads
 * them back in that same order into a new instance. Each list is written with a presence flag and
 * a length, so a null list and an empty list both survive the round trip. Every method that calls
 * PatchProxy.proxy returns early, or returns the proxy's result, when that result reports
 * isSupported, and runs its own body only otherwise.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin on the JVM also generates a no-argument
 * constructor; Gson can use it and leave keys missing from the JSON at these defaults. The lists
 * and strings are nullable, so a JSON null is stored as null, and the Parcel code handles that
 * case explicitly.
 */
data class SpecialEmojiSurprise(@SerializedName("surprise_url")
                                var surpriseUrl: String? = "", @SerializedName("surprise_schema")
                                var surpriseSchema: String? = "",
                                @SerializedName("surprise_size")
                                var surpriseSize: Int = 0,
                                @SerializedName("production_x_range")
                                var productionXRange: List<Double>? = arrayListOf(),
                                @SerializedName("fall_fade_in_duration")
                                var fallFadeInDuration: Int = 0,
                                @SerializedName("fall_speed_range")
                                var fallSpeedRange: List<Double>? = arrayListOf(),
                                @SerializedName("fall_x_curve")
                                var fallXCurve: List<Double>? = arrayListOf(),
                                @SerializedName("fall_y_curve")
                                var fallYCurve: List<Double>? = arrayListOf(),
                                @SerializedName("fall_target_margin_x_y")
                                var fallTargetMarginXY: List<Double>? = arrayListOf(),
                                @SerializedName("stay_breathe_period_duration")
                                var stayBreathePeriodDuration: Int = 0,
                                @SerializedName("stay_breathe_period_times")
                                var stayBreathePeriodTimes: Int = 0,
                                @SerializedName("stay_breathe_size")
                                var stayBreatheSize: Double = 0.toDouble(),
                                @SerializedName("stay_breathe_curve")
                                var stayBreatheCurve: List<Double>? = arrayListOf(),
                                @SerializedName("fade_out_scale_duration")
                                var fadeOutScaleDuration: Int = 0,
                                @SerializedName("fade_out_scale_curve")
                                var fadeOutScaleCurve: List<Double>? = arrayListOf(),
                                @SerializedName("fade_out_alpha_duration")
                                var fadeOutAlphaDuration: Int = 0,
                                @SerializedName("fade_out_alpha_curve")
                                var fadeOutAlphaCurve: List<Double>? = arrayListOf(),
                                @SerializedName("fall_start_delay")
                                var fallStartDelay: Int = 0) : Parcelable, Serializable {

  // Writes the fields in declaration order. readFromParcel must read them in exactly this order,
  // because a Parcel stores no field names. Adding, removing or reordering a field here without
  // the same change there misaligns every later read.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 52854).isSupported) {
      return
    }
    parcel.writeString(surpriseUrl)
    parcel.writeString(surpriseSchema)
    parcel.writeInt(surpriseSize)
    // A list is encoded as a flag int, then its size, then one double per element. For example,
    // [0.2, 0.8] writes 1, 2, 0.2, 0.8, and an empty list writes 1, 0 with no doubles.
    if (productionXRange != null) {
      parcel.writeInt(1)
      parcel.writeInt(productionXRange!!.size)
      productionXRange!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      // A null list writes only the 0 flag and no size, so the reader must not read a size in that
      // branch.
      parcel.writeInt(0)
    }
    parcel.writeInt(fallFadeInDuration)
    if (fallSpeedRange != null) {
      parcel.writeInt(1)
      parcel.writeInt(fallSpeedRange!!.size)
      fallSpeedRange!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    if (fallXCurve != null) {
      parcel.writeInt(1)
      parcel.writeInt(fallXCurve!!.size)
      fallXCurve!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    if (fallYCurve != null) {
      parcel.writeInt(1)
      parcel.writeInt(fallYCurve!!.size)
      fallYCurve!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    if (fallTargetMarginXY != null) {
      parcel.writeInt(1)
      parcel.writeInt(fallTargetMarginXY!!.size)
      fallTargetMarginXY!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    // The two breathe ints and the stayBreatheSize double sit between the fallTargetMarginXY list
    // and the stayBreatheCurve list; readFromParcel reads them at the same position.
    parcel.writeInt(stayBreathePeriodDuration)
    parcel.writeInt(stayBreathePeriodTimes)
    parcel.writeDouble(stayBreatheSize)
    if (stayBreatheCurve != null) {
      parcel.writeInt(1)
      parcel.writeInt(stayBreatheCurve!!.size)
      stayBreatheCurve!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(fadeOutScaleDuration)
    if (fadeOutScaleCurve != null) {
      parcel.writeInt(1)
      parcel.writeInt(fadeOutScaleCurve!!.size)
      fadeOutScaleCurve!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeInt(fadeOutAlphaDuration)
    if (fadeOutAlphaCurve != null) {
      parcel.writeInt(1)
      parcel.writeInt(fadeOutAlphaCurve!!.size)
      fadeOutAlphaCurve!!.forEach {
        parcel.writeDouble(it)
      }
    } else {
      parcel.writeInt(0)
    }
    // The last value written; readFromParcel reads it last as well.
    parcel.writeInt(fallStartDelay)
  }

  // Returns 0, meaning no special contents such as file descriptors are written by writeToParcel.
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    /**
     * Passed as the redirect argument to each PatchProxy.proxy call in this class; it starts as
     * null.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * JvmField exposes this as a static field named CREATOR, which the Android Parcelable
     * framework looks up to rebuild instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SpecialEmojiSurprise> = SurpriseCreator()
  }

  // Rebuilds instances from a Parcel and makes typed arrays for the Parcelable framework. It has
  // its own changeQuickRedirect, separate from the outer class's.
  class SurpriseCreator : Parcelable.Creator<SpecialEmojiSurprise> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Delegates directly to readFromParcel.
     */
    override fun createFromParcel(parcel: Parcel): SpecialEmojiSurprise? {
      return readFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<SpecialEmojiSurprise?>? {
      return createArray(size)
    }

    /**
     * Returns the proxy's result cast to SpecialEmojiSurprise when isSupported is set; otherwise
     * it decodes the Parcel in the layout produced by writeToParcel.
     */
    fun readFromParcel(parcel: Parcel): SpecialEmojiSurprise? {
      val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 52848)
      if (proxyResult.isSupported) {
        return proxyResult.result as SpecialEmojiSurprise
      }
      // Inside with(parcel), each bare readString, readInt or readDouble call reads the next value
      // from the parcel, so the order of the following lines is the wire format.
      return with(parcel) {
        val surpriseUrl = readString()
        val surpriseSchema = readString()
        val surpriseSize = readInt()
        // Any nonzero flag means a list follows. Writing 1, 2, 0.2, 0.8 reads back as [0.2, 0.8],
        // and a 0 flag yields null. An empty list comes back as an empty ArrayList, not null,
        // because its flag is 1.
        val productionXRange = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fallFadeInDuration = readInt()
        val fallSpeedRange = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fallXCurve = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fallYCurve = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fallTargetMarginXY = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val stayBreathePeriodDuration = readInt()
        val stayBreathePeriodTimes = readInt()
        val stayBreatheSize = readDouble()
        val stayBreatheCurve = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fadeOutScaleDuration = readInt()
        val fadeOutScaleCurve = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fadeOutAlphaDuration = readInt()
        val fadeOutAlphaCurve = if (readInt() != 0) ArrayList<Double>().apply {
          val currentSize = readInt()
          (currentSize downTo 1).forEach {
            add(readDouble())
          }
        } else null
        val fallStartDelay = readInt()
        // Arguments are positional and must follow the constructor's parameter order; swapping two
        // lists of the same type would compile but put the wrong values in each property.
        SpecialEmojiSurprise(surpriseUrl, surpriseSchema, surpriseSize,
            productionXRange, fallFadeInDuration, fallSpeedRange, fallXCurve, fallYCurve,
            fallTargetMarginXY, stayBreathePeriodDuration, stayBreathePeriodTimes, stayBreatheSize,
            stayBreatheCurve, fadeOutScaleDuration, fadeOutScaleCurve, fadeOutAlphaDuration, fadeOutAlphaCurve, fallStartDelay)
      }
    }

    /**
     * Returns an array of the requested length with every slot null.
     */
    fun createArray(size: Int): Array<SpecialEmojiSurprise?>? {
      return arrayOfNulls(
          size)
    }
  }

  // Compares every property in the constructor, so two instances decoded from the same Parcel data
  // are equal. Lists are compared with List equality, element by element and in order, and two
  // null lists count as equal.
  override fun equals(other: Any?): Boolean {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 52851)
    if (proxyResult.isSupported) return proxyResult.result as Boolean
    if (this === other) return true
    if (other !is SpecialEmojiSurprise) return false

    if (surpriseUrl != other.surpriseUrl) return false
    if (surpriseSchema != other.surpriseSchema) return false
    if (surpriseSize != other.surpriseSize) return false
    if (productionXRange != other.productionXRange) return false
    if (fallFadeInDuration != other.fallFadeInDuration) return false
    if (fallSpeedRange != other.fallSpeedRange) return false
    if (fallXCurve != other.fallXCurve) return false
    if (fallYCurve != other.fallYCurve) return false
    if (fallTargetMarginXY != other.fallTargetMarginXY) return false
    if (stayBreathePeriodDuration != other.stayBreathePeriodDuration) return false
    if (stayBreathePeriodTimes != other.stayBreathePeriodTimes) return false
    // The double is compared with compareTo returning 0 rather than with the inequality operator
    // used for the other fields. Keep this check in step with the hashCode of this field.
    if (stayBreatheSize.compareTo(other.stayBreatheSize) != 0) return false
    if (stayBreatheCurve != other.stayBreatheCurve) return false
    if (fadeOutScaleDuration != other.fadeOutScaleDuration) return false
    if (fadeOutScaleCurve != other.fadeOutScaleCurve) return false
    if (fadeOutAlphaDuration != other.fadeOutAlphaDuration) return false
    if (fadeOutAlphaCurve != other.fadeOutAlphaCurve) return false
    if (fallStartDelay != other.fallStartDelay) return false

    return true
  }

  // Combines the hashes of the same properties equals checks, in the same order, each step
  // multiplying the running value by 31. Equal instances therefore give equal hashes, and any
  // property added to equals must be added here too.
  override fun hashCode(): Int {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52850)
    if (proxyResult.isSupported) return proxyResult.result as Int
    // A null string or list contributes 0. For example, a null surpriseUrl starts the result at 0
    // before surpriseSchema is folded in.
    var result = surpriseUrl?.hashCode() ?: 0
    result = 31 * result + (surpriseSchema?.hashCode() ?: 0)
    result = 31 * result + surpriseSize.hashCode()
    result = 31 * result + (productionXRange?.hashCode() ?: 0)
    result = 31 * result + fallFadeInDuration.hashCode()
    result = 31 * result + (fallSpeedRange?.hashCode() ?: 0)
    result = 31 * result + (fallXCurve?.hashCode() ?: 0)
    result = 31 * result + (fallYCurve?.hashCode() ?: 0)
    result = 31 * result + (fallTargetMarginXY?.hashCode() ?: 0)
    result = 31 * result + stayBreathePeriodDuration.hashCode()
    result = 31 * result + stayBreathePeriodTimes.hashCode()
    result = 31 * result + stayBreatheSize.hashCode()
    result = 31 * result + (stayBreatheCurve?.hashCode() ?: 0)
    result = 31 * result + fadeOutScaleDuration.hashCode()
    result = 31 * result + (fadeOutScaleCurve?.hashCode() ?: 0)
    result = 31 * result + fadeOutAlphaDuration.hashCode()
    result = 31 * result + (fadeOutAlphaCurve?.hashCode() ?: 0)
    result = 31 * result + fallStartDelay.hashCode()
    return result
  }

  // Returns the proxy's string when isSupported is set; otherwise it lists every property by name,
  // with null lists shown as null.
  override fun toString(): String {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52853)
    return if (proxyResult.isSupported) proxyResult.result as String else "SpecialEmojiSurprise(surpriseUrl=$surpriseUrl, surpriseSchema=$surpriseSchema, surpriseSize=$surpriseSize, productionXRange=$productionXRange, fallFadeInDuration=$fallFadeInDuration, fallSpeedRange=$fallSpeedRange, fallXCurve=$fallXCurve, fallYCurve=$fallYCurve, fallTargetMarginXY=$fallTargetMarginXY, stayBreathePeriodDuration=$stayBreathePeriodDuration, stayBreathePeriodTimes=$stayBreathePeriodTimes, stayBreatheSize=$stayBreatheSize, stayBreatheCurve=$stayBreatheCurve, fadeOutScaleDuration=$fadeOutScaleDuration, fadeOutScaleCurve=$fadeOutScaleCurve, fadeOutAlphaDuration=$fadeOutAlphaDuration, fadeOutAlphaCurve=$fadeOutAlphaCurve, fallStartDelay=$fallStartDelay)"
  }

}
