/*
 * Carries one notice setting (a key, a title, an optional selected integer and an optional list of
 * NoticeOptionStruct entries), filled from JSON through the Gson field names and passed between
 * Android components as a Parcel. writeToParcel and ConfigStructCreator.createFromParcel must
 * agree field by field: the two strings come first, then each nullable field as a presence int
 * followed by its value. Both methods first ask PatchProxy and return its outcome early when it
 * reports the call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseNoticeConfigStruct(
    @SerializedName("key")
    var key: String? = null,
    
    @SerializedName("title")
    var title: String? = null,
    
    @SerializedName("select_value")
    var selectValue: Int? = null,
    
    @SerializedName("option_list")
    var optionList: List<NoticeOptionStruct>? = ArrayList<NoticeOptionStruct>()
) : Parcelable, Serializable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50517).isSupported) return
        dest.writeString(this.key)
        dest.writeString(this.title)
        // Presence flag: a selectValue of 5 is written as 1 then 5, and null as a single 0, so the
        // reader knows whether a value follows.
        if(this.selectValue != null){
        dest.writeInt(1)
        dest.writeInt(this.selectValue ?: 0)
        } else {
        dest.writeInt(0)
        }
        // An empty list writes 1 then 0 and reads back as an empty list, while a null list writes
        // only 0 and reads back as null, not as the empty default.
        if(this.optionList != null){
        dest.writeInt(1)
        val list = this.optionList
        val size = list?.size ?: 0
        dest.writeInt(size)
        list?.forEach { v ->
         v.writeToParcel(dest, 0)
        }
        } else {
        dest.writeInt(0)
        }
      }

      class ConfigStructCreator : Parcelable.Creator<BaseNoticeConfigStruct> {
        override fun createFromParcel(source: Parcel):
                BaseNoticeConfigStruct {
          val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50511)
          if (result.isSupported) {
            return result.result as BaseNoticeConfigStruct
          }
          // Kotlin evaluates these arguments left to right, so the reads follow the write order
          // exactly; reordering them would misalign every later field.
          return  BaseNoticeConfigStruct(source.readString(), source.readString(),
                        if( source.readInt() != 0){
                        source.readInt()
                        } else{ null },
                        if(source.readInt() != 0){
                        val size = source.readInt()
                        val list = ArrayList<NoticeOptionStruct>(size)
                        var s = size
                        // Reads exactly the written count of items, each parsed by
                        // NoticeOptionStruct.CREATOR; a list of two options arrives as 1, 2 and
                        // then the two items.
                        while (s != 0){
                        s--
                        list.add(NoticeOptionStruct.CREATOR.createFromParcel(source))
                        }
                        list
                        } else {null}
                      )
        }
          companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
          }

        override fun newArray(capacity: Int): Array<BaseNoticeConfigStruct?> {
          return arrayOfNulls(capacity)
        }
      }
        companion object {
          @JvmField
          var changeQuickRedirect: ChangeQuickRedirect? = null

          @JvmField
          val CREATOR: Parcelable.Creator<BaseNoticeConfigStruct> = ConfigStructCreator()
        }

}
