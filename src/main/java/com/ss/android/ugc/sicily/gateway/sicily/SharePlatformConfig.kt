/*
 * Describes one share target platform by its id, display name, icon url and host, all optional
 * strings that Gson maps from the annotated keys. The struct moves through a Parcel as four
 * strings, written and read in the same order: id, name, icon url, host. There are no presence
 * flags, because a null string is carried by the Parcel itself. Equality, hashing and the text
 * form cover all four fields, and each method first lets PatchProxy answer when it reports the
 * call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 分享平台配置
 */
data class SharePlatformConfig(
  @SerializedName("platform_id")
  var platformId: String? = null,
  @SerializedName("platform_name")
  var platformName: String? = null,
  @SerializedName("platform_icon_url")
  var platformIconUrl: String? = null,
  @SerializedName("host")
  var host: String? = null
) : Parcelable, Serializable {

  override fun describeContents() = 0
  /**
   * Two configs are equal only when all four strings match, with null counted equal to null.
   */
  override fun equals(other: Any?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52082)
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is SharePlatformConfig) return false
    if (platformId != other.platformId) return false
    if (platformName != other.platformName) return false
    if (platformIconUrl != other.platformIconUrl) return false
    if (host != other.host) return false
    return true
  }

  override fun hashCode(): Int {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52081)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // Folds the four hashes left to right with a factor of 31, using 0 for null. Swapping values
    // between fields, such as name and host, therefore usually changes the result.
    var result = platformId?.hashCode() ?: 0
    result = 31 * result + (platformName?.hashCode() ?: 0)
    result = 31 * result + (platformIconUrl?.hashCode() ?: 0)
    result = 31 * result + (host?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52084)
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    return "SharePlatformConfig(platformId=$platformId, platformName=$platformName, platformIconUrl=$platformIconUrl, host=$host)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
            arrayOf(parcel, flags), this, changeQuickRedirect, false, 52085).isSupported) {
      return
    }
    // Reordering these writes without changing readFromParcel the same way would shift every field
    // into the wrong slot on read.
    parcel.writeString(platformId)
    parcel.writeString(platformName)
    parcel.writeString(platformIconUrl)
    parcel.writeString(host)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR: Parcelable.Creator<SharePlatformConfig> = SharePlatformConfigCreator()
  }

  class SharePlatformConfigCreator : Parcelable.Creator<SharePlatformConfig> {
    override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
    override fun newArray(size: Int) = createArray(size)
    fun readFromParcel(parcel: Parcel): SharePlatformConfig {
      val proxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52080)
      if (proxyResult.isSupported) {
        return proxyResult.result as SharePlatformConfig
      }
      // Each readString consumes the next string in the order they were written. A null written
      // for any field comes back as null here.
      val platformId = parcel.readString()
      val platformName = parcel.readString()
      val platformIconUrl = parcel.readString()
      val host = parcel.readString()
      return SharePlatformConfig(platformId, platformName, platformIconUrl, host)
    }

    fun createArray(size: Int) = arrayOfNulls<SharePlatformConfig?>(size)

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
