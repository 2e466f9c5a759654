/*
 * Holds a mentioned user's sec_uid, name, id, avatar and signature, filled from JSON by Gson and
 * carried between Android components as a Parcelable. Each overridden method passes its arguments
 * to PatchProxy with a fixed number and returns the proxy's result when isSupported is true;
 * otherwise it runs its own body. ParcelCreator.createFromParcel reads back the layout that
 * writeToParcel writes, in the same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MentionStickerStruct(
  @SerializedName("sec_uid") var secUid: String? = "",
  @SerializedName("user_name") var userName: String? = "",
  @SerializedName("user_id") var userId: String? = null,
  @SerializedName("avatar_thumb") var avatarThumb: UrlStruct? = null,
  @SerializedName("signature") var signature: String? = null
) : Parcelable, Serializable {

  /**
   * The same instance gives true; otherwise the other object must be a MentionStickerStruct whose
   * five fields all match by ==, with two nulls counting as equal.
   */
  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(other),
        this,
        changeQuickRedirect,
        false,
        51280
      )
    if (proxy.isSupported) return proxy.result as Boolean
    return if (this !== other) other is MentionStickerStruct
        && ((this.secUid == other.secUid)) && ((this.userName == other.userName))
        && ((this.userId == other.userId)) && ((this.avatarThumb == other.avatarThumb))
        && ((this.signature == other.signature)) else true
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51277
      )
    if (proxy.isSupported) return proxy.result as Int
    // Folds the five fields in declaration order with multiplier 31, counting null as 0; if only
    // secUid is set, the result is its hash times 31 to the fourth power, wrapping on overflow as
    // Int arithmetic does.
    var result = (secUid?.hashCode() ?: 0) * 31 + (userName?.hashCode() ?: 0)
    result = result * 31 + (userId?.hashCode() ?: 0)
    result = result * 31 + (avatarThumb?.hashCode() ?: 0)
    result = result * 31 + (signature?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51282
      )
    if (proxy.isSupported) return proxy.result as String
    return "MentionStickerStruct(secUid=$secUid, userName=$userName, userId=$userId, avatarThumb=$avatarThumb, signature=$signature)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(parcel, flags),
        this, changeQuickRedirect, false, 51283
        ).isSupported) {
      return
    }
    // The strings are written directly because a Parcel string can hold null, so only avatarThumb
    // needs an explicit marker.
    parcel.writeString(secUid)
    parcel.writeString(userName)
    parcel.writeString(userId)
    // A present avatar writes 1 and then its own fields; a null avatar writes only 0.
    avatarThumb?.also {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    // signature comes after the avatar block, so the reader must finish reading the avatar before
    // it reads this string.
    parcel.writeString(signature)
  }

  override fun describeContents(): Int {
    return 0
  }

  class ParcelCreator : android.os.Parcelable.Creator<MentionStickerStruct> {
    override fun createFromParcel(parcel: Parcel): MentionStickerStruct {
      val proxy = PatchProxy.proxy(
          arrayOf<Any?>(parcel),
          this,
          changeQuickRedirect,
          false,
          51275
        )
      if (proxy.isSupported) return proxy.result as MentionStickerStruct
      // Reads three strings, then the marker that decides whether a UrlStruct follows, then
      // signature; changing this order without matching writeToParcel misaligns every later field.
      return MentionStickerStruct(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
          parcel.readString()
          )
    }

    override fun newArray(size: Int): Array<MentionStickerStruct?> {
      return arrayOfNulls(size)
    }

    companion object {
      @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    /**
     * Passed to each PatchProxy call in the outer class; ParcelCreator keeps its own field in its
     * companion.
     */
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField val CREATOR: Parcelable.Creator<MentionStickerStruct> = ParcelCreator()
 }
}
