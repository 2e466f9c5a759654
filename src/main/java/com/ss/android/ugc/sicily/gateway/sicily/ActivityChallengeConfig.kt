/*
 * Parcelable and Serializable model linking an activity name to a hashtag id and name, with JSON
 * keys taken from SerializedName. Its overrides run through PatchProxy.proxy first and return the
 * proxied result whenever isSupported is set; otherwise they use plain field logic. All three
 * fields are Strings and travel through the Parcel in the fixed order activityName, hashtagId,
 * hashtagName, which readActivityChallengeConfig must match.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityChallengeConfig(@SerializedName("activity_name") var activityName: String? = null,
                                   @SerializedName("hashtag_id") var hashtagId: String? = null,
                                   @SerializedName("hashtag_name") var hashtagName: String? = null) : Parcelable, Serializable {
  override fun equals(other: Any?): Boolean {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50427)
    if (applyResult.isSupported) {
      return applyResult.result as Boolean
    }
    // Identity short-circuits; otherwise equality holds only when all three strings match, with
    // two nulls counting as equal.
    if (this === other) return true
    if (other !is ActivityChallengeConfig) return false
    
    return this.activityName == other.activityName &&
        this.hashtagId == other.hashtagId &&
        this.hashtagName == other.hashtagName
  }
  
  override fun hashCode(): Int {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50425)
    if (applyResult.isSupported) {
      return applyResult.result as Int
    }
    // Combines the three string hashes with multiplier 31, and a null counts as 0; all fields null
    // gives 0, and only hashtagName = "a" gives 97.
    var result = this.activityName?.hashCode() ?: 0
    result = result * 31 + (this.hashtagId?.hashCode() ?: 0)
    result = result * 31 + (this.hashtagName?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50429)
    if (applyResult.isSupported) {
      return applyResult.result as String
    }
    return "ActivityChallengeConfig(activityName=" + activityName + ", hashtagId=" + hashtagId + ", hashtagName=" + hashtagName + ")"
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  override fun writeToParcel(parcel: Parcel, i: Int) {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, i), this, changeQuickRedirect, false, 50430)
    if (applyResult.isSupported) {
      return
    }
    // Parcel.writeString carries null itself, so this writer needs no presence flags, unlike the
    // models that hold nested structs or numbers.
    parcel.writeString(activityName)
    parcel.writeString(hashtagId)
    parcel.writeString(hashtagName)
  }
  
  class ActivityChallengeConfigCreator : Parcelable.Creator<ActivityChallengeConfig> {
    override fun createFromParcel(parcel: Parcel): ActivityChallengeConfig {
      return readActivityChallengeConfig(parcel)
    }
    
    override fun newArray(size: Int): Array<ActivityChallengeConfig?> {
      return newActivityChallengeConfigArray(size)
    }
    
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    fun readActivityChallengeConfig(`in`: Parcel): ActivityChallengeConfig {
      val applyResult = PatchProxy.proxy(arrayOf<Any?>(`in`), this, changeQuickRedirect, false, 50424)
      if (applyResult.isSupported) {
        return applyResult.result as ActivityChallengeConfig
      }
      // Reads the strings back in the order the writer used; swapping any two of these lines would
      // silently swap field values.
      return ActivityChallengeConfig(
          activityName = `in`.readString(),
          hashtagId = `in`.readString(),
          hashtagName = `in`.readString()
      )
    }
    
    fun newActivityChallengeConfigArray(size: Int): Array<ActivityChallengeConfig?> {
      return arrayOfNulls(size)
    }
  }
  
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Exposed as the static CREATOR field that Parcelable readers, including ActivityConfig's
     * reader, use to rebuild instances.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ActivityChallengeConfig> = ActivityChallengeConfigCreator()
  }
}
