/*
 * Describes the user attached to a share — a nickname, an avatar image structure and two
 * identifiers — read from JSON through SerializedName keys and passed between Android components
 * as a Parcelable. As in ShareStruct, each overridden method first offers its call to
 * PatchProxy.proxy with the companion's changeQuickRedirect, and returns the proxy's result when
 * isSupported is set. The parcel layout is a string, a flagged UrlStruct, then two strings, and
 * ShareUserStructCreator.readUser must read them back in that same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShareUserStruct(
		@SerializedName("user_nickname")
		var userNickname: String? = null,
		@SerializedName("avatar_url")
		var avatarUrl: UrlStruct? = null,
		@SerializedName("user_id")
		var userId: String? = null,
		@SerializedName("sec_uid")
		var secUid: String? = null
): Parcelable, Serializable {
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		@JvmField
		val CREATOR: Parcelable.Creator<ShareUserStruct> = ShareUserStructCreator()
	}

	override fun describeContents(): Int = 0
	/**
	 * The identity check comes first; otherwise the argument must be a ShareUserStruct with all
	 * four properties equal, with avatarUrl compared through UrlStruct.equals.
	 */
	override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52104).run {
		if (isSupported) return result as Boolean
		this@ShareUserStruct === other || other is ShareUserStruct
				&& userNickname == other.userNickname
				&& avatarUrl == other.avatarUrl
				&& userId == other.userId
				&& secUid == other.secUid
	}

	override fun hashCode(): Int = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52103).run {
		if (isSupported) return result as Int
		var result = userNickname?.hashCode() ?: 0
		// avatarUrl uses Kotlin's Any?.hashCode(), which yields 0 when the avatar is null,
		// matching the ?: 0 used for the strings.
		result = result * 31 + avatarUrl.hashCode()
		result = result * 31 + (userId?.hashCode() ?: 0)
		result = result * 31 + (secUid?.hashCode() ?: 0)
		return@run result
	}

	override fun toString(): String = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52107).run {
		if (isSupported) return result as String
		return "ShareUserStruct(userNickname=$userNickname, avatarUrl=$avatarUrl, userId=$userId, secUid=$secUid)"
	}

	/**
	 * A null avatar costs a single int, 0; a present one writes 1 followed by the UrlStruct's own
	 * fields, written with flags 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52108).run {
		if (isSupported) return
		parcel.writeString(userNickname)
		// the avatar is preceded by a 1/0 presence flag
		val b = avatarUrl
		if (b != null) {
			parcel.writeInt(1)
			b.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(userId)
		parcel.writeString(secUid)
	}

	class ShareUserStructCreator : Parcelable.Creator<ShareUserStruct> {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		override fun createFromParcel(parcel: Parcel) = readUser(parcel)

		override fun newArray(i: Int) = newUserArray(i)

		fun readUser(parcel: Parcel): ShareUserStruct = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52102).run {
			if (isSupported) return result as ShareUserStruct
			// The arguments follow the write order. Any non-zero flag, not only 1, counts as a
			// present avatar and makes UrlStruct.CREATOR consume the avatar's fields before the
			// two trailing strings are read.
			return ShareUserStruct(
					parcel.readString(),
					if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
					parcel.readString(),
					parcel.readString()
			)
		}

		/**
		 * Supplies an array of i null slots for the framework when it rebuilds arrays of this
		 * type.
		 */
		fun newUserArray(i: Int) = kotlin.arrayOfNulls<ShareUserStruct>(i)
	}
}
