/*
 * Holds four optional string fields that describe a song. Gson fills them from JSON through the
 * @SerializedName keys, and Android passes the object between components as a Parcelable. Each
 * override first asks PatchProxy.proxy for a result and returns it when isSupported is true; only
 * otherwise does the plain body run. writeToParcel and SongInfoCreator.readSongInfo must keep the
 * same field order, because a Parcel carries no field names.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SongInfo(
  @SerializedName("group_id")
  var groupId: String? = null,
  @SerializedName("song_id")
  var songId: String? = null,
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("sub_title")
  var subTitle: String? = null
) : Parcelable, Serializable {

  companion object {

    /**
     * Passed to every PatchProxy.proxy call in SongInfo's own methods, and null by default.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Android finds this static CREATOR by name when it rebuilds a SongInfo from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SongInfo> = SongInfoCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    val proxyResult: PatchProxyResult =
        PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52832)
    if (proxyResult.isSupported) {
      return proxyResult.result as Boolean
    }
    if (this === other) return true
    return if (other is SongInfo) {
      // All four fields count, and two null values compare equal because Kotlin's == is null-safe.
      groupId == other.groupId && songId == other.songId && title == other.title &&
          subTitle == other.subTitle
    } else {
      false
    }
  }

  override fun hashCode(): Int {
    val proxyResult: PatchProxyResult =
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52831)
    if (proxyResult.isSupported) {
      return proxyResult.result as Int
    }
    // A null field adds 0. For example, with groupId null, songId "a" (hash 97), and title and
    // subTitle null, the result steps 0, 97, 3007, 93217.
    var result = groupId?.hashCode() ?: 0
    result = 31 * result + (songId?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (subTitle?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val proxyResult: PatchProxyResult =
        PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52834)
    if (proxyResult.isSupported) {
      return proxyResult.result as
          String
    }
    return "SongInfo(groupId=$groupId, songId=$songId, title=$title, subTitle=$subTitle)"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false,
            52835).isSupported) {
      return
    }
    // Fields are written in the order groupId, songId, title, subTitle, and readSongInfo reads
    // them back in exactly this order. Swapping them on one side would put values into the wrong
    // fields.
    parcel.writeString(groupId)
    parcel.writeString(songId)
    parcel.writeString(title)
    parcel.writeString(subTitle)
  }

  class SongInfoCreator : Parcelable.Creator<SongInfo> {

    override fun createFromParcel(source: Parcel): SongInfo {
      return readSongInfo(source)
    }

    override fun newArray(size: Int): Array<SongInfo?> {
      return newSongInfoArray(size)
    }

    fun readSongInfo(parcel: Parcel): SongInfo {
      val proxyResult: PatchProxyResult =
          PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52830)
      if (proxyResult.isSupported) {
        return proxyResult.result as SongInfo
      }
      val groupId = parcel.readString()
      val songId = parcel.readString()
      val title = parcel.readString()
      val subTitle = parcel.readString()
      return SongInfo(groupId, songId, title, subTitle)
    }

    fun newSongInfoArray(size: Int): Array<SongInfo?> {
      return arrayOfNulls<SongInfo>(
          size)
    }

    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

  }

}
