/*
 * Defines a POI banner record parsed from JSON by Gson via the SerializedName keys, and carried
 * between Android components by Parcelable or by Java serialization. Every overridden method first
 * asks PatchProxy whether a replacement is installed and returns that result if so. writeToParcel
 * and CREATOR.createFromParcel must agree on the same field order and the same presence markers.
 * Nullable objects, nullable Ints and the tag list are written behind an Int marker, 1 for present
 * and 0 for null.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiBannerStruct(
    @SerializedName("bid")
    var bid: String? = null,
    @SerializedName("desc")
    var desc: String? = "",
    @SerializedName("banner_url")
    var bannerUrl: UrlStruct,
    @SerializedName("notch_banner_url")
    var notchBannerUrl: UrlStruct? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("schema")
    var schema: String? = null,
    @SerializedName("class_option")
    var classOption: PoiOptionStruct? = null,
    @SerializedName("business_area_option")
    var businessAreaOption: PoiOptionStruct? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("tag_list")
    var tagList: MutableList<PoiBannerTagStruct>? = mutableListOf(),
    @SerializedName("banner_extra")
    var bannerExtra: PoiBannerExtraStruct? = null
) : Parcelable, Serializable {
  /**
   * Returns 0 because no field holds a file descriptor.
   */
  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    // When the proxy reports isSupported, its result replaces the field-by-field comparison below.
    val patch = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51561)
    if (patch.isSupported) {
      return patch.result as Boolean
    }

    if (this === other) return true

    // This compares the same twelve fields that hashCode mixes, so equal objects get equal hashes.
    // A null desc and the default empty desc count as different.
    return other is PoiBannerStruct
        && bid == other.bid && desc == other.desc && bannerUrl == other.bannerUrl
        && notchBannerUrl == other.notchBannerUrl && height == other.height && width == other.width
        && schema == other.schema && classOption == other.classOption
        && businessAreaOption == other.businessAreaOption && title == other.title
        && tagList == other.tagList && bannerExtra == other.bannerExtra
  }

  override fun hashCode(): Int {
    val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51560)
    if (patch.isSupported) {
      return patch.result as Int
    }
    // Kotlin's hashCode on a null value gives 0, so null fields add nothing. Each step adds a
    // field hash and then multiplies by 31. That puts bid's hash at weight 31^11 and bannerExtra's
    // at weight 1. Int overflow simply wraps.
    var result = bid.hashCode() * 31
    result = (result + desc.hashCode()) * 31
    result = (result + bannerUrl.hashCode()) * 31
    result = (result + notchBannerUrl.hashCode()) * 31
    result = (result + height.hashCode()) * 31
    result = (result + width.hashCode()) * 31
    result = (result + schema.hashCode()) * 31
    result = (result + classOption.hashCode()) * 31
    result = (result + businessAreaOption.hashCode()) * 31
    result = (result + title.hashCode()) * 31
    result = (result + tagList.hashCode()) * 31
    return result + bannerExtra.hashCode()
  }

  override fun toString(): String {
    val patch = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51563)
    if (patch.isSupported) {
      return patch.result as String
    }
    return "PoiBannerStruct(bid=$bid, desc=$desc, bannerUrl=$bannerUrl, notchBannerUrl=$notchBannerUrl, "+
     "height=$height, width=$width, schema=$schema, classOption=$classOption, businessAreaOption=$businessAreaOption,"+
    " title=$title, tagList=$tagList, bannerExtra=$bannerExtra)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // If the proxy handles the call, nothing is written here.
    val patch = PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 51565)
    if (patch.isSupported) {
      return
    }
    // writeString accepts null, so the string fields need no presence marker.
    dest.writeString(bid)
    dest.writeString(desc)
    // bannerUrl is non-null and is written with no marker, and createFromParcel always reads it.
    // Adding a marker on one side only would shift every later read.
    bannerUrl.writeToParcel(dest, 0)
    // The 1/0 marker is written first, so the reader knows whether a UrlStruct follows.
    if (notchBannerUrl != null) {
      dest.writeInt(1)
      notchBannerUrl?.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if (height != null) {
      dest.writeInt(1)
      dest.writeInt(height!!)
    } else {
      dest.writeInt(0)
    }
    if (width != null) {
      dest.writeInt(1)
      dest.writeInt(width!!)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(schema)
    if (classOption != null) {
      dest.writeInt(1)
      classOption?.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if (businessAreaOption != null) {
      dest.writeInt(1)
      businessAreaOption?.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(title)
    // The layout is marker, size, then each tag in order. An empty list writes 1 and then 0, and
    // it reads back as an empty list rather than null.
    if (tagList != null) {
      dest.writeInt(1)
      dest.writeInt(tagList!!.size)
      tagList!!.forEach { it.writeToParcel(dest, 0) }
    } else {
      dest.writeInt(0)
    }
    if (bannerExtra != null) {
      dest.writeInt(1)
      bannerExtra?.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  companion object {
    // Hotfix redirect; when a patch is installed, PatchProxy supplies the result instead.
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmField
    val CREATOR = object : Parcelable.Creator<PoiBannerStruct> {
      // This field belongs to the CREATOR object and is separate from the companion's
      // changeQuickRedirect. createFromParcel passes this one to PatchProxy.
      var changeQuickRedirect: ChangeQuickRedirect? = null

      override fun createFromParcel(parcel: Parcel): PoiBannerStruct {
        val patch = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51559)
        if (patch.isSupported) {
          return patch.result as PoiBannerStruct
        }

        // The reads mirror writeToParcel step for step. Any nonzero marker means a value follows.
        val bid = parcel.readString()
        val desc = parcel.readString()
        val bannerUrl = UrlStruct.CREATOR.createFromParcel(parcel)
        val notchBannerUrl =
          if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null
        // For example, the bytes 1 then 40 read back as height 40. A single 0 reads back as null
        // and consumes no value.
        val height = if (parcel.readInt() != 0) parcel.readInt() else null
        val width = if (parcel.readInt() != 0) parcel.readInt() else null
        val schema = parcel.readString()
        val classOption =
          if (parcel.readInt() != 0) PoiOptionStruct.CREATOR.createFromParcel(parcel) else null
        val businessAreaOption =
          if (parcel.readInt() != 0) PoiOptionStruct.CREATOR.createFromParcel(parcel) else null
        val title = parcel.readString()
        val tagList =
          if (parcel.readInt() != 0) MutableList(parcel.readInt()) {
            PoiBannerTagStruct.CREATOR.createFromParcel(
              parcel
            )
          } else null
        val bannerExtra =
          if(parcel.readInt() != 0) PoiBannerExtraStruct.CREATOR.createFromParcel(parcel) else null
        return PoiBannerStruct(
          bid,
          desc,
          bannerUrl,
          notchBannerUrl,
          height,
          width,
          schema,
          classOption,
          businessAreaOption,
          title,
          tagList,
          bannerExtra
        )
      }

      // Array slots start as null and are filled by the caller.
      override fun newArray(size: Int) = arrayOfNulls<PoiBannerStruct?>(size)
    }
  }
}
