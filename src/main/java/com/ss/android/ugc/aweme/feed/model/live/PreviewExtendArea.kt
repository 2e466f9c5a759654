/*
 * Holds a live preview's extend area, which Gson fills into mutable properties. Equality and
 * hashing use only extendType, extendText and extendPreText, so instances that differ only in
 * icon, extra data or shown state compare equal.
 */
package com.ss.android.ugc.aweme.feed.model.live

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.im.sdk.abtest.ImageModel

import java.io.Serializable

class PreviewExtendArea : Serializable {
  @SerializedName("extend_icon")
  var extendIcon: ImageModel? = null

  @SerializedName("extend_pre_text")
  var extendPreText: String? = null

  @SerializedName("extend_text")
  var extendText: String? = null

  @SerializedName("extend_type")
  var extendType: Int = 0

  @SerializedName("use_marquee")
  var useMarquee: Int = 0

  @SerializedName("extra")
  var extra: String? = null

  @SerializedName("icon_type")
  var icontype: Int = 0

  @SerializedName("right_part")
  var rightPart: List<Any>? = null

  @SerializedName("button_part")
  var buttonPart: String? = null

  /**
   * This has no SerializedName, but Gson still maps it under its own name, and equals and hashCode
   * leave it out.
   */
  var hasExtendAreaShown = false
  /**
   * Changing a hashed property while the object sits in a hash set strands it; for example, type 2
   * with both texts null hashes to 31*(31*2) = 1922.
   */
  override fun hashCode(): Int {
      var result = extendType
      result = 31 * result + (extendText?.hashCode() ?: 0)
      result = 31 * result + (extendPreText?.hashCode() ?: 0)
      return result
  }

  override fun equals(other: Any?): Boolean {

      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as PreviewExtendArea

      if (extendType != other.extendType) return false
      if (extendText != other.extendText) return false
        if (extendPreText != other.extendPreText) return false
      return true
  }

  companion object

}
