/*
 * Holds a button's icon, name, type, schema, two optional ids and an optional flag, filled from
 * JSON by Gson through the SerializedName keys and passed between Android components as a
 * Parcelable. Each overridden method first calls PatchProxy with its own fixed number, and when
 * the returned proxy reports isSupported its result is returned instead of the method's own body.
 * writeToParcel and ParcelCreator.createFromParcel must keep the same field order and the same
 * presence markers, because the parcel carries no field names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * icon is non-null and is written with no presence marker, so createFromParcel always reads a
 * UrlStruct first.
 */
data class MediaSourceButtonStruct(
  @SerializedName("icon") var icon: UrlStruct,
  @SerializedName("name") var name: String? = "",
  @SerializedName("button_type") var buttonType: Int = 0,
  @SerializedName("schema") var schema: String? = "",
  @SerializedName("eid") var eid: Long? = null,
  @SerializedName("aid") var aid: Long? = null,
  @SerializedName("has_perchase_url") var hasPerchaseUrl: Boolean? = null
) : Parcelable, Serializable {

  /**
   * The same instance gives true; otherwise the other object must be a MediaSourceButtonStruct
   * whose seven fields all match by ==, where two nulls count as equal.
   */
  override fun equals(other: Any?): Boolean {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(other),
        this,
        changeQuickRedirect,
        false,
        51267
      )
    // When the proxy reports isSupported, its result is cast to Boolean and returned in place of
    // the field comparison.
    if (proxy.isSupported) return proxy.result as Boolean
    return if (this !== other) other is MediaSourceButtonStruct
        && ((this.icon == other.icon)) && ((this.name == other.name))
        && ((this.buttonType == other.buttonType)) && ((this.schema == other.schema))
        && ((this.eid == other.eid)) && ((this.aid == other.aid))
        && ((this.hasPerchaseUrl == other.hasPerchaseUrl)) else true
  }

  override fun hashCode(): Int {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51266
      )
    if (proxy.isSupported) return proxy.result as Int
    // Folds the fields in declaration order as result * 31 + hash, with a null field adding 0; for
    // an icon hash of 2 and a name hash of 3 the first step gives 2 * 31 + 3 = 65.
    var result = (icon?.hashCode() ?: 0) * 31 + (name?.hashCode() ?: 0)
    result = result * 31 + buttonType.hashCode()
    result = result * 31 + (schema?.hashCode() ?: 0)
    result = result * 31 + (eid?.hashCode() ?: 0)
    result = result * 31 + (aid?.hashCode() ?: 0)
    result = result * 31 + (hasPerchaseUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxy = PatchProxy.proxy(
        arrayOf<Any?>(),
        this,
        changeQuickRedirect,
        false,
        51270
      )
    if (proxy.isSupported) return proxy.result as String
    return "MediaSourceButtonStruct(icon=$icon, name=$name, buttonType=$buttonType, schema=$schema, eid=$eid, aid=$aid, hasPerchaseUrl=$hasPerchaseUrl)"
  }

  /**
   * Writes icon, name, buttonType and schema directly, then writes each nullable number or flag as
   * a marker int (1 present, 0 null) followed by the value only when present.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(parcel, flags),
        this, changeQuickRedirect, false, 51271
        ).isSupported) {
      return
    }
    icon.writeToParcel(parcel, 0)
    parcel.writeString(name)
    parcel.writeInt(buttonType)
    parcel.writeString(schema)
    // A present eid of 5 becomes the int 1 and then the long 5, while a null eid becomes a single
    // int 0, so the reader must check the marker before reading a long.
    eid?.also {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    aid?.also {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    hasPerchaseUrl?.also {
      parcel.writeInt(1)
      // The Boolean is stored as an int after its presence marker, 1 for true and 0 for false.
      parcel.writeInt(if (it) 1 else 0)
    } ?: parcel.writeInt(0)
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int {
    return 0
  }

  class ParcelCreator : android.os.Parcelable.Creator<MediaSourceButtonStruct> {
    /**
     * Reads in exactly the order writeToParcel wrote; each nullable field reads its marker first
     * and reads the value only when the marker is non-zero, so a 0 marker yields null and consumes
     * no value.
     */
    override fun createFromParcel(parcel: Parcel): MediaSourceButtonStruct {
      val proxy = PatchProxy.proxy(
          arrayOf<Any?>(parcel),
          this,
          changeQuickRedirect,
          false,
          51265
        )
      if (proxy.isSupported) return proxy.result as MediaSourceButtonStruct
      return MediaSourceButtonStruct(
          UrlStruct.CREATOR.createFromParcel(parcel),
          parcel.readString(),
          parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null
          )
    }

    /**
     * Returns an array of nulls for the Parcelable machinery to fill.
     */
    override fun newArray(size: Int): Array<MediaSourceButtonStruct?> {
      return arrayOfNulls(size)
    }

    companion object {
      @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    /**
     * Passed to every PatchProxy call in the outer class's methods; ParcelCreator keeps a separate
     * field of its own.
     */
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<MediaSourceButtonStruct> = ParcelCreator()
 }
}
