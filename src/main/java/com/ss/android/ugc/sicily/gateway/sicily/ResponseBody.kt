/*
 * Wraps an optional conversation-list body on the response side; it is parcelable and
 * serializable, and Gson maps it from get_conversation_list_body. The parcel layout is one int
 * flag, followed by the nested body's parcel data only when the flag is nonzero.
 * ResponseBodyCreator decodes exactly that sequence. Each parcel method first calls PatchProxy
 * with changeQuickRedirect and skips its own work when isSupported is true.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseBody(
    @SerializedName("get_conversation_list_body")
    var getConversationListBody: GetUserConversationListResponseBody? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flag), this, changeQuickRedirect, false, 51965)
                .isSupported
        ) {
            return
        }
        // A leading 1 marks a present body, 0 an absent one
        if (getConversationListBody != null) {
            parcel.writeInt(1)
            getConversationListBody!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class ResponseBodyCreator : Parcelable.Creator<ResponseBody> {
        override fun createFromParcel(parcel: Parcel): ResponseBody {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51959)
            if (result.isSupported) {
                // The proxy's returned object is cast straight to ResponseBody, so any other type
                // raises a ClassCastException here.
                return result.result as ResponseBody
            }
            val body = if (parcel.readInt() != 0)
                GetUserConversationListResponseBody.CREATOR.createFromParcel(parcel) else null
            return ResponseBody(body)
        }

        override fun newArray(size: Int): Array<ResponseBody?> {
            // Parcel uses this to allocate typed arrays, and every slot starts out null.
            return arrayOfNulls(size)
        }

        companion object {

            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseBody> = ResponseBodyCreator()
    }
}
