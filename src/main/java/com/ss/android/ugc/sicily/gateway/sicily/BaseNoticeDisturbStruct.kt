/*
 * Holds a named notice entry with an optional integer type and an optional disturb flag, mapped
 * from JSON by Gson and moved across Android components as a Parcel. writeToParcel emits the name,
 * then each nullable field as a presence int and its value, and DisturbStructCreator reads them
 * back in the same order. Both paths return early with PatchProxy's outcome when it reports the
 * call as supported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseNoticeDisturbStruct(
    @SerializedName("name")
    var name: String? = null,
    
    @SerializedName("type")
    var type: Int? = null,
    
    @SerializedName("disturb")
    var disturb: Boolean? = null
) : Parcelable, Serializable {
      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(dest, flags), this, changeQuickRedirect, false, 50523).isSupported) return
        dest.writeString(this.name)
        // A type of 2 is written as 1 then 2, and a null type as a lone 0.
        if(this.type != null){
        dest.writeInt(1)
        dest.writeInt(this.type ?: 0)
        } else {
        dest.writeInt(0)
        }
        if(this.disturb != null){
        dest.writeInt(1)
        // The Boolean is stored as an int: disturb false writes 1 then 0, true writes 1 then 1,
        // and null writes only 0.
        dest.writeInt(if(this.disturb == true) 1 else 0)
        } else {
        dest.writeInt(0)
        }
      }

      class DisturbStructCreator : Parcelable.Creator<BaseNoticeDisturbStruct> {
        override fun createFromParcel(source: Parcel): BaseNoticeDisturbStruct {
          val result: PatchProxyResult = PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 50518)
          if (result.isSupported) {
            return result.result as BaseNoticeDisturbStruct
          }
          // The arguments are read left to right, matching the write order of name, type flag and
          // value, then disturb flag and value.
          return  BaseNoticeDisturbStruct(source.readString(),
                        if( source.readInt() != 0){
                        source.readInt()
                        } else{ null },
                        if( source.readInt() != 0){
                        // Any nonzero int after the presence flag reads back as true.
                        source.readInt() != 0
                        } else{ null }
                      )
        }
          companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
          }

        override fun newArray(capacity: Int): Array<BaseNoticeDisturbStruct?> {
          return arrayOfNulls(capacity)
        }
      }
        companion object {
          @JvmField
          var changeQuickRedirect: ChangeQuickRedirect? = null

          @JvmField
          val CREATOR: Parcelable.Creator<BaseNoticeDisturbStruct> = DisturbStructCreator()
        }

}
