/*
 * Models a tag sticker with a type, an orientation, a title and five optional nested tag structs,
 * and moves it through JSON via Gson field keys and through Android Parcels. writeToParcel and
 * createFromParcel share one layout: each nullable field gets a 1/0 flag and then its value, the
 * enum travels as its name, and each nested struct writes and reads itself. Every overridden
 * method first calls PatchProxy.proxy and returns that result when it is supported, otherwise
 * running its own body. equals and hashCode both use all eight fields.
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
 * All fields are nullable and default to null, so the five tag slots may be filled in any
 * combination, including none.
 */
data class TagInteractionStickerStruct(
  @SerializedName("type")
  var type: TagInteractionType? = null,
  @SerializedName("orientation")
  var orientation: Int? = null,
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("custom_tag")
  var customTag: CustomTagInteractionStickerStruct? = null,
  @SerializedName("user_tag")
  var userTag: UserTagInteractionStickerStruct? = null,
  @SerializedName("poi_tag")
  var poiTag: PoiTagInteractionStickerStruct? = null,
  @SerializedName("product_tag")
  var productTag: ProductTagInteractionStickerStruct? = null,
  @SerializedName("brand_tag")
  var brandTag: BrandTagInteractionStickerStruct? = null
) : Parcelable, Serializable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TagInteractionStickerStruct> = TagInteractionStickerStructCreator()

    /**
     * Shared by every PatchProxy.proxy call on instances and null by default; the creator class
     * has its own field.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * A result of 0 means no file descriptors are declared.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A supported proxy result skips all writes below.
    if (PatchProxy.proxy(
        arrayOf(dest, flags),
        this,
        changeQuickRedirect,
        false,
        52933
    ).isSupported
    ) {
      return
    }
    dest.apply {
      // The enum is stored by name, so renaming a constant makes older parcels unreadable.
      type?.let {
        writeInt(1)
        writeString(it.name)
      } ?: writeInt(0)
      orientation?.let {
        writeInt(1)
        writeInt(it)
      } ?: writeInt(0)
      writeString(title)
      // Each nested struct is written inline with flags 0 regardless of the outer flags, and its
      // own writeToParcel must consume exactly what its CREATOR later reads, or every field after
      // it is misread.
      customTag?.let {
        writeInt(1)
        it.writeToParcel(dest, 0)
      } ?: writeInt(0)
      userTag?.let {
        writeInt(1)
        it.writeToParcel(dest, 0)
      } ?: writeInt(0)
      poiTag?.let {
        writeInt(1)
        it.writeToParcel(dest, 0)
      } ?: writeInt(0)
      productTag?.let {
        writeInt(1)
        it.writeToParcel(dest, 0)
      } ?: writeInt(0)
      brandTag?.let {
        writeInt(1)
        it.writeToParcel(dest, 0)
      } ?: writeInt(0)
    }
  }

  class TagInteractionStickerStructCreator : Parcelable.Creator<TagInteractionStickerStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The array is created with every slot null.
     */
    override fun newArray(size: Int): Array<TagInteractionStickerStruct?> {
      return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): TagInteractionStickerStruct {
      val proxyResult: PatchProxyResult = PatchProxy.proxy(
                  arrayOf(parcel),
                  this,
                  changeQuickRedirect,
                  false,
                  52928
          )
      // The proxied result is cast without checks.
      if (proxyResult.isSupported) {
        return proxyResult.result as TagInteractionStickerStruct
      }
      // The reads mirror writeToParcel exactly. A set flag followed by a null string throws at !!,
      // and a name that matches no TagInteractionType constant makes valueOf throw
      // IllegalArgumentException.
      return TagInteractionStickerStruct(
              type = if (parcel.readInt() != 0) TagInteractionType.valueOf(parcel.readString()!!) else null,
              orientation = if (parcel.readInt() != 0) parcel.readInt() else null,
              title = parcel.readString(),
              customTag = if (parcel.readInt() != 0) CustomTagInteractionStickerStruct.CREATOR.createFromParcel(parcel) else null,
              userTag = if (parcel.readInt() != 0) UserTagInteractionStickerStruct.CREATOR.createFromParcel(parcel) else null,
              poiTag = if (parcel.readInt() != 0) PoiTagInteractionStickerStruct.CREATOR.createFromParcel(parcel) else null,
              productTag = if (parcel.readInt() != 0) ProductTagInteractionStickerStruct.CREATOR.createFromParcel(parcel) else null,
              brandTag = if (parcel.readInt() != 0) BrandTagInteractionStickerStruct.CREATOR.createFromParcel(parcel) else null
      )
    }
  }

  override fun hashCode(): Int {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(),
        this,
        changeQuickRedirect,
        false,
        52929
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // Null fields add 0, and nested structs contribute their own hashCode. For example, if only
    // title is set, the result is title.hashCode() multiplied by 31 five times.
    var result = type?.hashCode() ?: 0
    result = 31 * result + (orientation?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (customTag?.hashCode() ?: 0)
    result = 31 * result + (userTag?.hashCode() ?: 0)
    result = 31 * result + (poiTag?.hashCode() ?: 0)
    result = 31 * result + (productTag?.hashCode() ?: 0)
    result = 31 * result + (brandTag?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(),
        this,
        changeQuickRedirect,
        false,
        52932
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as String
    }
    // Nested structs appear through their own toString output.
    return "TagInteractionStickerStruct(type=$type, orientation=$orientation, title=$title, customTag=$customTag, userTag=$userTag, poiTag=$poiTag, productTag=$productTag, brandTag=$brandTag)"
  }

  override fun equals(other: Any?): Boolean {
    val proxyResult: PatchProxyResult = PatchProxy.proxy(
        arrayOf(other),
        this,
        changeQuickRedirect,
        false,
        52930
    )
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    // Fields are compared with ==, which delegates to each nested struct's equals; nulls on both
    // sides match.
    if (this === other) return true
    if (other !is TagInteractionStickerStruct) return false
    if (type != other.type) return false
    if (orientation != other.orientation) return false
    if (title != other.title) return false
    if (customTag != other.customTag) return false
    if (userTag != other.userTag) return false
    if (poiTag != other.poiTag) return false
    if (productTag != other.productTag) return false
    if (brandTag != other.brandTag) return false
    return true
  }
}
