/*
 * Carries three optional permission flags, named in JSON by Gson's SerializedName keys, and moves
 * them between Android components as a Parcelable. Every overridden method first hands its
 * arguments to PatchProxy with a fixed number and returns that result when isSupported is true.
 * Each flag is a nullable Boolean, so the parcel keeps three states per flag (null, false and
 * true). writeToParcel encodes these states and createFromParcel decodes them, both in the same
 * field order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MidVideoPlanAuthorPermission(
  @SerializedName("claim_origin_permission") var claimOriginPermission: Boolean? = null,
  @SerializedName("is_video_exclusive") var isVideoExclusive: Boolean? = null,
  @SerializedName("reward_project_author_benefit") var rewardProjectAuthorBenefit: Boolean? = null
) : Parcelable, Serializable {

  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(other),
        this,
        changeQuickRedirect,
        false,
        51286
      )
    if (proxy.isSupported) return proxy.result as Boolean
    // The same instance gives true; otherwise all three flags must match by ==, so null equals
    // only null and never false.
    return if (this !== other) other is MidVideoPlanAuthorPermission
        && ((this.claimOriginPermission == other.claimOriginPermission))
        && ((this.isVideoExclusive == other.isVideoExclusive))
        && ((this.rewardProjectAuthorBenefit == other.rewardProjectAuthorBenefit)) else true
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51285
      )
    if (proxy.isSupported) return proxy.result as Int
    // With all three flags null the hash is 0; if only isVideoExclusive is set to true, the result
    // is Boolean true's hash times 31, that is 1231 * 31 = 38161.
    var result = (claimOriginPermission?.hashCode() ?: 0) * 31 +
        (isVideoExclusive?.hashCode() ?: 0)
    result = result * 31 + (rewardProjectAuthorBenefit?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51288
      )
    if (proxy.isSupported) return proxy.result as String
    return "MidVideoPlanAuthorPermission(claimOriginPermission=$claimOriginPermission, isVideoExclusive=$isVideoExclusive, rewardProjectAuthorBenefit=$rewardProjectAuthorBenefit)"
  }

  /**
   * Each flag takes one int when null (0) or two ints when set (1, then 1 or 0), so a parcel holds
   * between three and six ints.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(parcel, flags),
        this, changeQuickRedirect, false, 51289
        ).isSupported) {
      return
    }
    // false is written as 1 then 0, and null as a single 0, which keeps a false flag distinct from
    // a missing one.
    claimOriginPermission?.also {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)
    isVideoExclusive?.also {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)
    rewardProjectAuthorBenefit?.also {
      parcel.writeInt(1)
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)
  }

  /**
   * Returns 0 because the parcel holds only plain ints.
   */
  override fun describeContents(): Int {
    return 0
  }

  class ParcelCreator : android.os.Parcelable.Creator<MidVideoPlanAuthorPermission> {
    override fun createFromParcel(parcel: Parcel): MidVideoPlanAuthorPermission {
      val proxy = PatchProxy.proxy(
          arrayOf<Any?>(parcel),
          this,
          changeQuickRedirect,
          false,
          51284
        )
      if (proxy.isSupported) return proxy.result as MidVideoPlanAuthorPermission
      // Each argument reads a marker and reads the value int only when the marker is non-zero;
      // Kotlin evaluates arguments left to right, which matches the write order.
      return MidVideoPlanAuthorPermission(
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null
          )
    }

    /**
     * Returns an array of nulls for the Parcelable machinery to fill.
     */
    override fun newArray(size: Int): Array<MidVideoPlanAuthorPermission?> {
      return arrayOfNulls(size)
    }

    companion object {
      @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<MidVideoPlanAuthorPermission> = ParcelCreator()
 }
}
