/*
 * Models a payload that pairs group info (title, content) with an item (a sender, title, content
 * and a Long time), mapped to JSON keys through Gson's SerializedName and passable through Android
 * Parcels or Java serialization. Each struct writes its fields to a Parcel in a fixed order, and
 * its nested Creator reads them back in that same order. XSStruct hands its two parts to the
 * GroupInfoStruct and XSItemStruct writers and creators, and XSItemStruct hands its sender to
 * UserStruct. In each struct, equals, hashCode, toString, writeToParcel and createFromParcel first
 * call PatchProxy with the class's static changeQuickRedirect and return the proxy's result when
 * isSupported is true; otherwise they run their own body.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both parts default to null, so XSStruct() is a valid empty value, and every method below handles
 * either part being absent.
 */
data class XSStruct(
  @SerializedName("group_info")
  var groupInfo: GroupInfoStruct? = null,
  @SerializedName("xs_item_info")
  var xsItemInfo: XSItemStruct? = null
) : Parcelable, Serializable {
  override fun equals(other: Any?): Boolean {
    // The proxy receives the argument array, this instance, the shared redirect and a fixed int
    // id; when it reports isSupported, its result is cast and returned in place of the body.
    val patchProxyResult =
      PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 53132)
    if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
    return if (this === other) true else {
      // Nested structs are compared with ==, which is null-safe, so two empty XSStructs are equal.
      other is XSStruct && groupInfo == other.groupInfo && xsItemInfo == other.xsItemInfo
    }
  }

  override fun hashCode(): Int {
    val patchProxyResult =
      PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53131)
    if (patchProxyResult.isSupported) return patchProxyResult.result as Int
    // A null part hashes as 0, matching equals; for example, a groupInfo hash of 5 and a null
    // xsItemInfo give 5 * 31 + 0 = 155.
    return (groupInfo?.hashCode() ?: 0) * 31 + (xsItemInfo?.hashCode() ?: 0)
  }

  override fun toString(): String {
    val patchProxyResult =
      PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53134)
    if (patchProxyResult.isSupported) return patchProxyResult.result as String
    return "XSStruct(groupInfo=$groupInfo, xsItemInfo=$xsItemInfo)"
  }

  override fun describeContents(): Int {
    // Zero declares that the parcelled contents hold no file descriptors.
    return 0
  }

  override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(parcel, parcelableFlags),
        this,
        changeQuickRedirect,
        false,
        53135
      ).isSupported
    ) return
    // Layout is an int flag, then the GroupInfoStruct fields if present, then an int flag, then
    // the XSItemStruct fields if present; createFromParcel reads in exactly this order, so
    // reordering either side misreads every later field.
    parcel.run {
      groupInfo?.let {
        writeInt(1)
        // The flag 1 just written tells the reader that nested fields follow; a null part writes
        // only 0 and nothing else.
        groupInfo!!.writeToParcel(parcel, 0)
      } ?: writeInt(0)
      xsItemInfo?.let {
        writeInt(1)
        xsItemInfo!!.writeToParcel(parcel, 0)
      } ?: writeInt(0)
    }
  }

  class XSStructCreator : Parcelable.Creator<XSStruct> {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createFromParcel(parcel: Parcel): XSStruct {
      val patchProxyResult = PatchProxy.proxy(
        arrayOf<Any?>(parcel),
        this,
        changeQuickRedirect,
        false, 53115
      )
      if (patchProxyResult.isSupported) return patchProxyResult.result as XSStruct
      // Named arguments are evaluated in written order, so the groupInfo flag and fields are
      // consumed before the xsItemInfo flag, matching the write order; a zero flag yields null and
      // consumes nothing more.
      return XSStruct(
        groupInfo = if (parcel.readInt() != 0) {
          GroupInfoStruct.CREATOR.createFromParcel(parcel)
        } else {
          null
        },
        xsItemInfo = if (parcel.readInt() != 0) {
          XSItemStruct.CREATOR.createFromParcel(parcel)
        } else {
          null
        }
      )
    }

    override fun newArray(size: Int): Array<XSStruct?> {
      // The returned array holds only nulls for the caller to fill.
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR = XSStructCreator()

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  /**
   * Holds two nullable strings, which need no presence flag because Parcel's string methods carry
   * null themselves.
   */
  data class GroupInfoStruct(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null
  ) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
      val patchProxyResult =
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 53119)
      if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
      return if (this === other) true else {
        other is GroupInfoStruct && title == other.title && content == other.content
      }
    }


    override fun hashCode(): Int {
      val patchProxyResult =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53118)
      if (patchProxyResult.isSupported) return patchProxyResult.result as Int
      // With a null title and a content hash of 7, the result is 0 * 31 + 7 = 7.
      return (title?.hashCode() ?: 0) * 31 + (content?.hashCode() ?: 0)
    }

    override fun toString(): String {
      val patchProxyResult =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53121)
      if (patchProxyResult.isSupported) return patchProxyResult.result as String
      return "GroupInfoStruct(title=$title, content=$content)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
      if (PatchProxy.proxy(
          arrayOf<Any?>(parcel, parcelableFlags),
          this,
          changeQuickRedirect,
          false, 53122
        ).isSupported
      ) return
      // The order is title then content, and the Creator below reads them back in that same order.
      parcel.writeString(title)
      parcel.writeString(content)
    }

    class GroupInfoStructCreator : Parcelable.Creator<GroupInfoStruct> {
      companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
      }

      override fun createFromParcel(parcel: Parcel): GroupInfoStruct {
        val patchProxyResult = PatchProxy.proxy(
          arrayOf<Any?>(parcel),
          this,
          changeQuickRedirect,
          false, 53116
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as GroupInfoStruct
        return GroupInfoStruct(
          title = parcel.readString(),
          content = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<GroupInfoStruct?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = GroupInfoStructCreator()

      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * The sender and the time are nullable non-strings, so each is written behind an int presence
   * flag; the two strings are written directly.
   */
  data class XSItemStruct(
    @SerializedName("from_user")
    var fromUser: UserStruct? = null,
    @SerializedName("xs_title")
    var xsTitle: String? = null,
    @SerializedName("xs_content")
    var xsContent: String? = null,
    @SerializedName("xs_time")
    var xsTime: Long? = null
  ) : Parcelable, Serializable {
    override fun equals(other: Any?): Boolean {
      val patchProxyResult =
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 53126)
      if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
      return if (this === other) true else {
        other is XSItemStruct && fromUser == other.fromUser && xsTitle == other.xsTitle && xsContent == other.xsContent && xsTime == other.xsTime
      }
    }


    override fun hashCode(): Int {
      val patchProxyResult =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53125)
      if (patchProxyResult.isSupported) return patchProxyResult.result as Int
      // Fields are folded in declaration order, each multiplied by 31 before the next is added; if
      // all four are null, the result is 0.
      var next = (fromUser?.hashCode() ?: 0)
      next = next * 31 + (xsTitle?.hashCode() ?: 0)
      next = next * 31 + (xsContent?.hashCode() ?: 0)
      return next * 31 + (xsTime?.hashCode() ?: 0)
    }

    override fun toString(): String {
      val patchProxyResult =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 53127)
      if (patchProxyResult.isSupported) return patchProxyResult.result as String
      return "XSItemStruct(fromUser=$fromUser, xsTitle=$xsTitle, xsContent=$xsContent, xsTime=$xsTime)"
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
      if (PatchProxy.proxy(
          arrayOf<Any?>(parcel, parcelableFlags),
          this,
          changeQuickRedirect,
          false, 53128
        ).isSupported
      ) return
      // Layout is a flag and the UserStruct fields, then the title, the content, and a flag with
      // the long; this must match the read order in XSItemStructCreator.
      parcel.run {
        fromUser?.let {
          writeInt(1)
          fromUser!!.writeToParcel(parcel, 0)
        } ?: writeInt(0)
        writeString(xsTitle)
        writeString(xsContent)
        // A Parcel has no nullable long, so the flag separates a missing time from a real 0L.
        xsTime?.let {
          writeInt(1)
          writeLong(xsTime!!)
        } ?: writeInt(0)
      }
    }

    class XSItemStructCreator : Parcelable.Creator<XSItemStruct> {
      companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
      }

      override fun createFromParcel(parcel: Parcel): XSItemStruct {
        val patchProxyResult = PatchProxy.proxy(
          arrayOf<Any?>(parcel),
          this,
          changeQuickRedirect,
          false, 53123
        )
        if (patchProxyResult.isSupported) return patchProxyResult.result as XSItemStruct
        return XSItemStruct(
          fromUser = if (parcel.readInt() != 0) {
            UserStruct.CREATOR.createFromParcel(parcel)
          } else {
            null
          },
          xsTitle = parcel.readString(),
          xsContent = parcel.readString(),
          xsTime = if (parcel.readInt() != 0) {
            parcel.readLong()
          } else {
            null
          }
        )
      }

      override fun newArray(size: Int): Array<XSItemStruct?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = XSItemStructCreator()

      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }
}
