/*
 * Holds a user's nickname, follow status, avatar and two ids, mapped from JSON by Gson key names
 * and passed between Android components as a Parcel. UserStructCreator rebuilds an instance by
 * reading fields in exactly the order writeToParcel writes them: nickname, flagged follow status,
 * flagged avatar, user id, sec uid. Both directions first call PatchProxy.proxy and skip their own
 * work when it reports isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommandTransUserStruct(@SerializedName("user_nickname") var userNickname: String? = null,
                                  @SerializedName("follow_status") var followStatus: RelationStatus? = null,
                                  @SerializedName("avatar_url") var avatarUrl: UrlStruct? = null,
                                  @SerializedName("user_id") var userId: String? = null,
                                  @SerializedName("sec_uid") var secUid: String? = null) : Parcelable, Serializable {
    class UserStructCreator : Parcelable.Creator<CommandTransUserStruct> {
        override fun createFromParcel(parcel: Parcel): CommandTransUserStruct {
            // When the proxy reports isSupported, its result is cast and returned as the object,
            // and nothing is read from the parcel.
            val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 50667)
            if (result.isSupported) {
                return result.result as CommandTransUserStruct
            }
            return CommandTransUserStruct(
                    userNickname = parcel.readString(),
                    followStatus = if (parcel.readInt() != 0) RelationStatus.valueOf(parcel.readString()!!) else null,
                    avatarUrl = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                    userId = parcel.readString(),
                    secUid = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommandTransUserStruct?> {
            return arrayOfNulls<CommandTransUserStruct?>(size)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun describeContents(): Int = 0

    // Nullable values are preceded by an int flag telling whether they are present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written only when the proxy does not report isSupported, and their order must
        // match createFromParcel.
        if (!PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 50672).isSupported) {
            parcel.writeString(userNickname)
            followStatus?.let {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            } ?: run {
                parcel.writeInt(0)
            }
            // For example, a null avatar writes the single int 0, so the reader's flag check
            // yields null and moves straight on to userId.
            avatarUrl?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) }
                    ?: run { parcel.writeInt(0) }
            parcel.writeString(userId)
            parcel.writeString(secUid)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandTransUserStruct> = UserStructCreator()
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
