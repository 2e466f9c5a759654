/*
 * Carries the shareable payload of a share detail: an optional video, challenge, user and poi
 * struct that Gson fills from the annotated keys, passed between Android components as a Parcel.
 * writeToParcel emits the four in a fixed order, each behind an int presence flag.
 * ShareDetailStructCreator.readFromParcel reads that same order back, so both sides must change
 * together. Each method first asks PatchProxy, and when the reply is supported its result is
 * returned and the body below is skipped.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 分享详情数据
 */
data class ShareDetailStruct(
  @SerializedName("video")
  var video: ShareVideoStruct? = null,
  @SerializedName("challenge")
  var challenge: ShareChallengeStruct? = null,
  @SerializedName("user")
  var user: ShareUserStruct? = null,
  @SerializedName("poi")
  var poi: SharePoiStruct? = null
) : Parcelable, Serializable {

  override fun describeContents() = 0
  /**
   * Compares the four nested structs with their own equals, so two instances match when each slot
   * is either null in both or equal in both.
   */
  override fun equals(other: Any?): Boolean {
    val proxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52068)
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    if (this === other) return true
    if (other !is ShareDetailStruct) return false
    if (video != other.video) return false
    if (challenge != other.challenge) return false
    if (user != other.user) return false
    if (poi != other.poi) return false
    return true
  }

  override fun hashCode(): Int {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52067)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // Null slots count as 0. For example, with only poi set the result is just poi's hash, because
    // the zeros before it stay 0 through each multiply by 31.
    var result = video?.hashCode() ?: 0
    result = 31 * result + (challenge?.hashCode() ?: 0)
    result = 31 * result + (user?.hashCode() ?: 0)
    result = 31 * result + (poi?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52070)
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    return "ShareDetailStruct(video=$video, challenge=$challenge, user=$user, poi=$poi)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
            arrayOf(parcel, flags), this, changeQuickRedirect, false, 52071).isSupported) {
      return
    }
    // each nested struct is preceded by a presence flag
    val video = video
    if (video != null) {
      parcel.writeInt(1)
      video.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val challenge = challenge
    if (challenge != null) {
      parcel.writeInt(1)
      challenge.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val user = user
    if (user != null) {
      parcel.writeInt(1)
      user.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val poi = poi
    if (poi != null) {
      parcel.writeInt(1)
      poi.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR: Parcelable.Creator<ShareDetailStruct> = ShareDetailStructCreator()
  }

  class ShareDetailStructCreator : Parcelable.Creator<ShareDetailStruct> {
    /**
     * Android finds this through the CREATOR field. The read order must mirror writeToParcel, and
     * any nonzero flag counts as present.
     */
    override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
    override fun newArray(size: Int) = createArray(size)
    fun readFromParcel(parcel: Parcel): ShareDetailStruct {
      // Here changeQuickRedirect resolves to the creator's own companion field, not the one on
      // ShareDetailStruct.
      val proxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52066)
      if (proxyResult.isSupported) {
        return proxyResult.result as ShareDetailStruct
      }
      val video = if (parcel.readInt() != 0)
        ShareVideoStruct.CREATOR.createFromParcel(parcel) else null
      val challenge = if (parcel.readInt() != 0)
        ShareChallengeStruct.CREATOR.createFromParcel(parcel) else null
      val user = if (parcel.readInt() != 0)
        ShareUserStruct.CREATOR.createFromParcel(parcel) else null
      val poi = if (parcel.readInt() != 0)
        SharePoiStruct.CREATOR.createFromParcel(parcel) else null
      return ShareDetailStruct(video, challenge, user, poi)
    }

    fun createArray(size: Int) = arrayOfNulls<ShareDetailStruct?>(size)

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
