/*
 * Carries an optional conversation-list body through Android Parcels and Java serialization, and
 * Gson maps it to the get_conversation_list_body key. writeToParcel writes an int presence flag
 * and, when the body exists, the body's own parcel form. RequestBodyCreator reads that same layout
 * back in the same order. Both methods first call PatchProxy with the class's changeQuickRedirect
 * and stop there when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestBody(
    @SerializedName("get_conversation_list_body")
    var getConversationListBody: GetUserConversationListResponseBody? = null
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // When the proxy reports isSupported, nothing at all is written to the parcel.
        if (PatchProxy.proxy(arrayOf(parcel, flag), this, changeQuickRedirect, false, 51957)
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

    class RequestBodyCreator : Parcelable.Creator<RequestBody> {
        override fun createFromParcel(parcel: Parcel): RequestBody {
            val result: PatchProxyResult =
                PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 51952)
            if (result.isSupported) {
                return result.result as RequestBody
            }
            // This read must mirror writeToParcel: a zero flag yields a null body and reads
            // nothing more, while any nonzero value passes the rest of the data to the body's
            // CREATOR.
            val body = if (parcel.readInt() != 0)
                GetUserConversationListResponseBody.CREATOR.createFromParcel(parcel) else null
            return RequestBody(body)
        }

        override fun newArray(size: Int): Array<RequestBody?> {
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
        val CREATOR: Parcelable.Creator<RequestBody> = RequestBodyCreator()
    }
}
