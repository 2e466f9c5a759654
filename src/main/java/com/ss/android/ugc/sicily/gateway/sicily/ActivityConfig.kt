/*
 * Parcelable and Serializable model of an activity's time limit and its list of
 * ActivityChallengeConfig entries, mapped from JSON. Every override consults PatchProxy.proxy
 * first and returns the proxied result when isSupported is set. writeToParcel encodes optional
 * values behind presence flags and hands list elements to ActivityChallengeConfig.
 * readActivityConfig decodes them in exactly that order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ActivityConfig(@SerializedName("time_limit") var timeLimit: Long? = null,
                          @SerializedName("challenge_infos") var challengeInfos: List<ActivityChallengeConfig>? = arrayListOf()) : Parcelable, Serializable {
  override fun equals(other: Any?): Boolean {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 50434)
    if (applyResult.isSupported) {
      return applyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is ActivityConfig) return false
    
    // The lists are compared with ==, so equality needs the same elements in the same order,
    // judged by ActivityChallengeConfig.equals.
    return this.timeLimit == other.timeLimit &&
        this.challengeInfos == other.challengeInfos
  }
  
  override fun hashCode(): Int {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50433)
    if (applyResult.isSupported) {
      return applyResult.result as Int
    }
    // A null timeLimit or a null list adds 0; with timeLimit = 5 and a null list the result is 5 *
    // 31 = 155.
    var result = this.timeLimit?.hashCode() ?: 0
    result = result * 31 + (this.challengeInfos?.hashCode() ?: 0)
    return result
  }
  
  override fun toString(): String {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 50436)
    if (applyResult.isSupported) {
      return applyResult.result as String
    }
    return "ActivityConfig(timeLimit=" + timeLimit + ", challengeInfos=" + challengeInfos + ")"
  }
  
  override fun describeContents(): Int {
    return 0
  }
  
  override fun writeToParcel(parcel: Parcel, i: Int) {
    val applyResult = PatchProxy.proxy(arrayOf<Any?>(parcel, i), this, changeQuickRedirect, false, 50437)
    if (applyResult.isSupported) {
      return
    }
    // timeLimit is written as flag 1 followed by the long, or as a lone 0 when it is null.
    parcel.apply { timeLimit?.let { value -> writeInt(1); writeLong(value) } ?: writeInt(0) }
    // The list is written as flag, size, then each element. A list of two configs gives 1, 2,
    // config, config, while an empty list gives 1, 0 and reads back as empty rather than null.
    parcel.apply { challengeInfos?.let { list -> writeInt(1); writeInt(list.size); list.forEach { config -> config.writeToParcel(this, 0) } } ?: writeInt(0) }
  }
  
  class ActivityConfigCreator : Parcelable.Creator<ActivityConfig> {
    override fun createFromParcel(parcel: Parcel): ActivityConfig {
      return readActivityConfig(parcel)
    }
    
    override fun newArray(size: Int): Array<ActivityConfig?> {
      return newActivityConfigArray(size)
    }
    
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    fun readActivityConfig(`in`: Parcel): ActivityConfig {
      val applyResult = PatchProxy.proxy(arrayOf<Any?>(`in`), this, changeQuickRedirect, false, 50431)
      if (applyResult.isSupported) {
        return applyResult.result as ActivityConfig
      }
      // A null list in the parcel stays null here instead of falling back to the empty default.
      // The size that is read serves both as the ArrayList capacity and as the element count.
      return ActivityConfig(
          timeLimit = if (`in`.readInt() != 0) `in`.readLong() else null,
          challengeInfos = if (`in`.readInt() != 0) `in`.readInt().let { size -> ArrayList<ActivityChallengeConfig>(size).apply { repeat(size) { add(ActivityChallengeConfig.CREATOR.createFromParcel(`in`)) } } } else null
      )
    }
    
    fun newActivityConfigArray(size: Int): Array<ActivityConfig?> {
      return arrayOfNulls(size)
    }
  }
  
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val CREATOR: Parcelable.Creator<ActivityConfig> = ActivityConfigCreator()
  }
}
