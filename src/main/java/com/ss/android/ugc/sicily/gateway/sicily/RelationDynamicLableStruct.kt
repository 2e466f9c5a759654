/*
 * Carries one relation label record whose fields Gson fills from JSON keys via SerializedName, and
 * copies it through an Android Parcel. writeToParcel and ParcelCreator.readFromParcel must visit
 * the fields in the same order. Each nullable Int, Long, enum or UrlStruct is preceded by an int
 * flag, 1 for present and 0 for null. Both methods first call PatchProxy.proxy with
 * changeQuickRedirect and stop there when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a JSON key that is absent leaves its field null rather than
 * failing.
 */
data class RelationDynamicLableStruct(
    @SerializedName("nickname") var nickname:String? = null,
    @SerializedName("label_info") var labelInfo:String? = null,
    @SerializedName("count") var count:Int? = null,
    @SerializedName("user_id") var userId:String? = null,
    @SerializedName("type") var type:LabelKind? = null,
    @SerializedName("tab_label_info") var tabLabelInfo:String? = null,
    @SerializedName("show_type") var showType:LabelStyle? = null,
    @SerializedName("label_info_color") var labelInfoColor:String? = null,
    @SerializedName("label_info_background_color") var labelInfoBackgroundColor:String? = null,
    @SerializedName("tab_label_info_color") var tabLabelInfoColor:String? = null,
    @SerializedName("tab_label_info_background_color") var tabLabelInfoBackgroundColor:String? = null,
    @SerializedName("label_info_background_img") var labelInfoBackgroundImg:UrlStruct? = null,
    @SerializedName("schema") var schema:String? = null,
    @SerializedName("label_info_background_img_stretch_position") var labelInfoBackgroundImgStretchPosition:String? = null,
    @SerializedName("comment_id") var commentId:Long? = null,
    @SerializedName("label_tag") var labelTag:String? = null,
    @SerializedName("label_type") var labelType:String? = null,
) : Parcelable,Serializable{
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // When the proxy reports isSupported, nothing at all is written to dest, and the normal field
    // writes below are skipped.
    if (PatchProxy.proxy(arrayOf<Any>(dest, flags), this, changeQuickRedirect, false, 51934).isSupported) return
    dest.writeString(nickname)
    dest.writeString(labelInfo)
    // For example, count = 5 writes 1 then 5, while null writes only 0, so the reader consumes one
    // int instead of two.
    if (count != null) {
      dest.writeInt(1)
      dest.writeInt(count!!)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(userId)
    // Enums go over the parcel by name, so renaming a LabelKind or LabelStyle constant makes valueOf
    // throw when an older parcel is read.
    if (type != null) {
      dest.writeInt(1)
      dest.writeString(type!!.name)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(tabLabelInfo)
    if (showType != null) {
      dest.writeInt(1)
      dest.writeString(showType!!.name)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(labelInfoColor)
    dest.writeString(labelInfoBackgroundColor)
    dest.writeString(tabLabelInfoColor)
    dest.writeString(tabLabelInfoBackgroundColor)
    if (labelInfoBackgroundImg != null) {
      dest.writeInt(1)
      // The nested struct writes its own fields inline with flags 0; the reader rebuilds it with
      // UrlStruct.CREATOR at the same position.
      labelInfoBackgroundImg!!.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(schema)
    dest.writeString(labelInfoBackgroundImgStretchPosition)
    if (commentId != null) {
      dest.writeInt(1)
      dest.writeLong(commentId!!)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(labelTag)
    dest.writeString(labelType)
  }
  class ParcelCreator : Parcelable.Creator<RelationDynamicLableStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Android calls this through CREATOR; it just delegates to readFromParcel.
     */
    override fun createFromParcel(source: Parcel) = readFromParcel(source)

    override fun newArray(size: Int) = createArray(size)

    fun readFromParcel(source: Parcel): RelationDynamicLableStruct {
      val proxy = PatchProxy.proxy(arrayOf<Any>(source), this, changeQuickRedirect, false, 51929)
      if (proxy.isSupported) {
        // The proxy's result is cast and returned as is, and the parcel is not read here.
        return proxy.result as RelationDynamicLableStruct
      }
      // Kotlin evaluates these arguments left to right, so each flag readInt happens just before
      // its value is read, matching the write order. Moving or dropping any argument shifts every
      // later read onto the wrong data.
      return RelationDynamicLableStruct(source.readString(),
          source.readString(), if (source.readInt() != 0) source.readInt() else null, source.readString(),
          if (source.readInt() != 0) LabelKind.valueOf(source.readString()!!) else null, source.readString(), if (source.readInt() != 0) LabelStyle.valueOf(source.readString()!!) else null,
          source.readString(), source.readString(), source.readString(), source.readString(), if (source.readInt() != 0) UrlStruct.CREATOR.createFromParcel(source) else null, source.readString(),
          source.readString(), if (source.readInt() != 0) source.readLong() else null, source.readString(), source.readString())
    }

    fun createArray(size: Int) = arrayOfNulls<RelationDynamicLableStruct>(size)
  }
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @JvmField val CREATOR: Parcelable.Creator<RelationDynamicLableStruct> = ParcelCreator()
  }
}
