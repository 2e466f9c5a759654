/*
 * Holds the two user identifiers of a user-tag interaction sticker. Gson maps them from JSON keys,
 * and the class carries them between Android components as a Parcelable or through Java
 * serialization. Each of equals, hashCode, toString, writeToParcel and createFromParcel first
 * calls PatchProxy.proxy with changeQuickRedirect; when the returned result reports isSupported,
 * that value is returned instead of the body below. Writing and reading a Parcel must keep the
 * same field order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserTagInteractionStickerStruct(
    @SerializedName("user_id")
	var userId: String? = null,
    @SerializedName("user_sec_id")
	var userSecId: String? = null) : Parcelable, Serializable {

	override fun describeContents(): Int = 0

	/**
	 * Equal when both ids match under Kotlin ==, so two nulls count as equal; a null or
	 * other-typed argument gives false.
	 */
	override fun equals(other: Any?): Boolean {
		val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 53039)
		if (result.isSupported) return result.result as Boolean
		if (this !== other) {
			if (other !is UserTagInteractionStickerStruct)
				return false
			val struct = other
			if (userId == struct.userId && userSecId == struct.userSecId)
				return true
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		val proxyResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53038)
		if (proxyResult.isSupported) return proxyResult.result as Int
		// A null field adds 0; for userId "a" (hash 97) and a null userSecId the result is 31 * 97
		// + 0 = 3007.
		var result = userId?.hashCode() ?: 0
		result = 31 * result + (userSecId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53041)
		if (result.isSupported) return result.result as String
		return "UserTagInteractionStickerStruct(userId=$userId, userSecId=" + userSecId + ")"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 53043).isSupported) return
		// Parcel.writeString accepts null, so no presence flag is written; createFromParcel must
		// read the two strings in this same order.
		parcel.writeString(userId)
		parcel.writeString(userSecId)
	}

	companion object {
		/**
		 * One field shared by all instances and passed to every PatchProxy.proxy call in the
		 * instance methods.
		 */
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		@JvmField
		val CREATOR = object : Parcelable.Creator<UserTagInteractionStickerStruct> {
			// Hotfix redirect of the creator itself, separate from the struct's one.
			var changeQuickRedirect: ChangeQuickRedirect? = null

			override fun newArray(size: Int): Array<UserTagInteractionStickerStruct?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(parcel: Parcel): UserTagInteractionStickerStruct? {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 53037)
				if (result.isSupported) return result.result as UserTagInteractionStickerStruct
				// Starts from the all-null default instance and fills the fields in the order
				// writeToParcel wrote them.
				return UserTagInteractionStickerStruct().apply {
					userId = parcel.readString()
					userSecId = parcel.readString()
				}
			}
		}
	}


}
