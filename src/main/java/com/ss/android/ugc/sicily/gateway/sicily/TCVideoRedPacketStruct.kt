/*
 * Defines a nullable-field data record that Gson fills from JSON and Android can pass between
 * components as a Parcel. writeToParcel and the nested creator's createFromParcel must walk the
 * nine fields in the same order: strings go in as-is, and each nullable Int or Boolean is preceded
 * by a 1/0 presence flag. Each overridden method first asks PatchProxy.proxy whether to
 * short-circuit, and only falls through to its own body when the returned result is not supported.
 * equals and hashCode cover the same nine fields, so equal instances hash alike.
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
 * Every field defaults to null, so the no-argument form yields an all-null instance, and a JSON
 * key that is missing leaves its field null.
 */
data class TCVideoRedPacketStruct(
  @SerializedName("video_red_packet_uri")
  var videoRedPacketUri: String? = null,
  @SerializedName("video_red_packet_url")
  var videoRedPacketUrl: String? = null,
  @SerializedName("video_red_packet_id")
  var videoRedPacketId: String? = null,
  @SerializedName("video_red_packet_order_id")
  var videoRedPacketOrderId: String? = null,
  @SerializedName("first_show_time")
  var firstShowTime: String? = null,
  @SerializedName("video_red_packet_type")
  var videoRedPacketType: Int? = null,
  @SerializedName("coupon_id")
  var couponId: String? = null,
  @SerializedName("scope")
  var scope: Int? = null,
  @SerializedName("is_visible")
  var isVisible: Boolean? = null
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TCVideoRedPacketStruct> = TCVideoRedPacketStructCreator()

    /**
     * Passed to every PatchProxy.proxy call in this class and null until assigned; the creator
     * keeps its own separate copy.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Returns 0, so the parcel carries no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // When the proxy reports support, nothing is written, and the reader must then get its data in
    // some other way.
    if (PatchProxy.proxy(
        arrayOf(dest, flags),
        this,
        changeQuickRedirect,
        false,
        52925
    ).isSupported
    ) {
      return
    }
    // Field order here is the wire format; reordering, adding or removing a write without the same
    // change in createFromParcel shifts every later read.
    dest.apply {
      writeString(videoRedPacketUri)
      writeString(videoRedPacketUrl)
      writeString(videoRedPacketId)
      writeString(videoRedPacketOrderId)
      writeString(firstShowTime)
      // A set value writes two ints: for example, videoRedPacketType = 3 writes 1 then 3. A null
      // writes a single 0, so the reader must check the flag before reading the value.
      videoRedPacketType?.let {
        writeInt(1)
        writeInt(it)
      } ?: writeInt(0)
      writeString(couponId)
      scope?.let {
        writeInt(1)
        writeInt(it)
      } ?: writeInt(0)
      // The Boolean is stored as an int after its flag: false writes 1, 0, true writes 1, 1, and
      // null writes just 0.
      isVisible?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
    }
  }

  class TCVideoRedPacketStructCreator : Parcelable.Creator<TCVideoRedPacketStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Slots start as null and are filled by the caller.
     */
    override fun newArray(size: Int): Array<TCVideoRedPacketStruct?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): TCVideoRedPacketStruct {
      val proxyResult: PatchProxyResult = PatchProxy.proxy(
                  arrayOf(parcel),
                  this,
                  changeQuickRedirect,
                  false,
                  52921
          )
      // A supported proxy result is cast straight to the struct, so a result of the wrong type
      // throws ClassCastException.
      if (proxyResult.isSupported) {
        return proxyResult.result as TCVideoRedPacketStruct
      }
      // Named arguments are evaluated in the order written, so each flag readInt runs before its
      // value readInt, matching writeToParcel.
      return TCVideoRedPacketStruct(
              videoRedPacketUri = parcel.readString(),
              videoRedPacketUrl = parcel.readString(),
              videoRedPacketId = parcel.readString(),
              videoRedPacketOrderId = parcel.readString(),
              firstShowTime = parcel.readString(),
              videoRedPacketType = if (parcel.readInt() != 0) parcel.readInt() else null,
              couponId = parcel.readString(),
              scope = if (parcel.readInt() != 0) parcel.readInt() else null,
              isVisible = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
      )
    }
  }

  override fun hashCode(): Int {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(),
        this,
        changeQuickRedirect,
        false,
        52922
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // Nulls count as 0 and each step multiplies by 31. For example, with only isVisible = true
    // set, every earlier step stays 0 and the result is Boolean true's hash, 1231.
    var result = videoRedPacketUri?.hashCode() ?: 0
    result = 31 * result + (videoRedPacketUrl?.hashCode() ?: 0)
    result = 31 * result + (videoRedPacketId?.hashCode() ?: 0)
    result = 31 * result + (videoRedPacketOrderId?.hashCode() ?: 0)
    result = 31 * result + (firstShowTime?.hashCode() ?: 0)
    result = 31 * result + (videoRedPacketType?.hashCode() ?: 0)
    result = 31 * result + (couponId?.hashCode() ?: 0)
    result = 31 * result + (scope?.hashCode() ?: 0)
    result = 31 * result + (isVisible?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(),
        this,
        changeQuickRedirect,
        false,
        52924
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    // Every field is printed, including null ones, which appear as "null".
    return "TCVideoRedPacketStruct(videoRedPacketUri=$videoRedPacketUri, videoRedPacketUrl=$videoRedPacketUrl, videoRedPacketId=$videoRedPacketId, videoRedPacketOrderId=$videoRedPacketOrderId, firstShowTime=$firstShowTime, videoRedPacketType=$videoRedPacketType, couponId=$couponId, scope=$scope, isVisible=$isVisible)"
  }

  override fun equals(other: Any?): Boolean {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(other),
        this,
        changeQuickRedirect,
        false,
        52923
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    // Returns false for a subclass-free mismatch of type, then compares each field with ==, where
    // two nulls count as equal.
    if (this === other) return true
    if (other !is TCVideoRedPacketStruct) return false
    if (videoRedPacketUri != other.videoRedPacketUri) return false
    if (videoRedPacketUrl != other.videoRedPacketUrl) return false
    if (videoRedPacketId != other.videoRedPacketId) return false
    if (videoRedPacketOrderId != other.videoRedPacketOrderId) return false
    if (firstShowTime != other.firstShowTime) return false
    if (videoRedPacketType != other.videoRedPacketType) return false
    if (couponId != other.couponId) return false
    if (scope != other.scope) return false
    if (isVisible != other.isVisible) return false
    return true
  }
}
