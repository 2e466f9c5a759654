/*
 * Holds whether sharing is allowed and the tip text to show when it is not, read by Gson from
 * enable_share and disable_share_tips and carried across components as a Parcel. writeToParcel
 * stores the flag as an int and then the string, and SharePermissionCreator reads them back in
 * that order. Every method first defers to PatchProxy when it reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 分享权限
 */
data class SharePermission(
  @SerializedName("enable_share")
  var enableShare: Boolean = false,
  @SerializedName("disable_share_tips")
  var disableShareTips: String? = null
) : Parcelable, Serializable {

  override fun describeContents() = 0
  override fun equals(other: Any?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52076)
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is SharePermission) return false
    if (enableShare != other.enableShare) return false
    if (disableShareTips != other.disableShareTips) return false
    return true
  }

  override fun hashCode(): Int {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52075)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // The boolean enters as 1 or 0. For example, true with null tips gives 31 * 1 + 0 = 31, and
    // false with null tips gives 0.
    var result = if (enableShare) 1 else 0
    result = 31 * result + (disableShareTips?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52078)
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    return "SharePermission(enableShare=$enableShare, disableShareTips=$disableShareTips)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
            arrayOf(parcel, flags), this, changeQuickRedirect, false, 52079).isSupported) {
      return
    }
    // The flag travels as 1 or 0, and a null tip round-trips as null through writeString and
    // readString, so no separate presence flag is needed for it.
    parcel.writeInt(if (enableShare) 1 else 0)
    parcel.writeString(disableShareTips)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR: Parcelable.Creator<SharePermission> = SharePermissionCreator()
  }

  class SharePermissionCreator : Parcelable.Creator<SharePermission> {
    override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
    override fun newArray(size: Int) = createArray(size)
    fun readFromParcel(parcel: Parcel): SharePermission {
      val proxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52073)
      if (proxyResult.isSupported) {
        return proxyResult.result as SharePermission
      }
      // Any nonzero int reads back as true, which matches the 1 written for enabled sharing.
      // Reading the string before the int would misalign both values.
      val enableShare = parcel.readInt() != 0
      val disableShareTips = parcel.readString()
      return SharePermission(enableShare, disableShareTips)
    }

    /**
     * The returned array holds only nulls. Parcel fills it while reading a typed Parcelable array.
     */
    fun createArray(size: Int) = arrayOfNulls<SharePermission?>(size)

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
