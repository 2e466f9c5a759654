/*
 * Describes one notice option with a name, an optional image given as a UrlStruct and an optional
 * group number, parsed from JSON by Gson and sent between Android components as a Parcel. The
 * image is nested: writeToParcel hands it to UrlStruct's own writeToParcel, and
 * OptionStructCreator reads it with UrlStruct.CREATOR, so the layouts of both structures must stay
 * in step. Both methods return early with PatchProxy's outcome when it reports the call as
 * supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseNoticeOptionStruct(
    @SerializedName("name")
    var name: String? = null,
    
    @SerializedName("image_url")
    var imageUrl: UrlStruct? = null,
    
    @SerializedName("group")
    var group: Int? = null
) : Parcelable, Serializable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50538).isSupported) return
        dest.writeString(this.name)
        // A presence int precedes the nested image; with no image only 0 is written and nothing of
        // UrlStruct follows.
        if(this.imageUrl != null){
        dest.writeInt(1)
        this.imageUrl?.writeToParcel(dest, 0)
        } else {
        dest.writeInt(0)
        }
        if(this.group != null){
        dest.writeInt(1)
        dest.writeInt(this.group ?: 0)
        } else {
        dest.writeInt(0)
        }
      }

      class OptionStructCreator : Parcelable.Creator<BaseNoticeOptionStruct> {
        override fun createFromParcel(source: Parcel): BaseNoticeOptionStruct {
          val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50533)
          if (result.isSupported) {
            return result.result as BaseNoticeOptionStruct
          }
          // The arguments are read left to right in the write order of name, image flag and image,
          // then group flag and group; for a group of 3 the tail is 1 then 3.
          return  BaseNoticeOptionStruct(source.readString(),
                        if( source.readInt() != 0){
                        UrlStruct.CREATOR.createFromParcel(source)
                        } else{ null },
                        if( source.readInt() != 0){
                        source.readInt()
                        } else{ null }
                      )
        }
          companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
          }

        override fun newArray(capacity: Int): Array<BaseNoticeOptionStruct?> {
          return arrayOfNulls(capacity)
        }
      }
        companion object {
          @JvmField
          var changeQuickRedirect: ChangeQuickRedirect? = null

          @JvmField
          val CREATOR: Parcelable.Creator<BaseNoticeOptionStruct> = OptionStructCreator()
        }

}
