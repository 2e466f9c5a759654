/*
 * Describes a text notice: content, title, a schema link, an image, a sub-type, a user and task
 * and object ids. Gson maps these fields from JSON keys, and the class travels through Parcels or
 * Java serialization. The five overridden members other than describeContents first call
 * PatchProxy.proxy with changeQuickRedirect and return its result when that result is supported.
 * The Parcel layout is purely positional, so writeToParcel and CREATOR.createFromParcel must list
 * the fields in the same order and with the same presence flags.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserTextNoticeStruct(
    @SerializedName("content")
	var content: String? = null,
    @SerializedName("title")
	var title: String? = null,
    @SerializedName("schema_url")
	var schemaUrl: String? = null,
    @SerializedName("image_url")
	var imageUrl: UrlStruct? = null,
    @SerializedName("sub_type")
	var subType: NoticeTextType? = null,
    @SerializedName("user_info")
	var userInfo: UserStruct? = null,
    @SerializedName("task_id")
	var taskId: Long? = null,
	@SerializedName("object_id")
	var objectId: String? = null) : Parcelable, Serializable {

	override fun describeContents(): Int = 0

	/**
	 * Compares all eight fields with ==, so imageUrl, subType and userInfo use their own equals,
	 * and two nulls in the same field match.
	 */
	override fun equals(other: Any?): Boolean {
		val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 53046)
		if (result.isSupported) return result.result as Boolean
		if (this !== other) {
			if (other !is UserTextNoticeStruct)
				return false
			val struct = other
			if (content == struct.content && title == struct.title && schemaUrl == struct.schemaUrl && imageUrl == struct.imageUrl && subType == struct.subType && userInfo == struct.userInfo && taskId == struct.taskId && objectId == struct.objectId)
				return true
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		val proxyResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53045)
		if (proxyResult.isSupported) return proxyResult.result as Int
		// Folds the fields in declaration order as result = 31 * result + hash, with 0 for a null;
		// reordering the lines changes every hash value.
		var result = content?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (schemaUrl?.hashCode() ?: 0)
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + (subType?.hashCode() ?: 0)
		result = 31 * result + (userInfo?.hashCode() ?: 0)
		result = 31 * result + (taskId?.hashCode() ?: 0)
		result = 31 * result + (objectId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53047)
		if (result.isSupported) return result.result as String
		return "UserTextNoticeStruct(content=$content, title=$title, schemaUrl=$schemaUrl, imageUrl=$imageUrl, subType=$subType, userInfo=$userInfo, taskId=$taskId, objectId=" + objectId + ")"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 53050).isSupported) return
		// Strings carry their own null marker in a Parcel, which is why only the non-String fields
		// get a presence flag.
		parcel.writeString(content)
		parcel.writeString(title)
		parcel.writeString(schemaUrl)
		// Nullable values are preceded by a presence flag: 1 if set, 0 if null.
		imageUrl?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		// The enum is stored by its constant name; reading calls NoticeTextType.valueOf, which
		// throws IllegalArgumentException if no constant has that name.
		subType?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
		userInfo?.let { parcel.writeInt(1); it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		// A null taskId writes a single int 0; taskId = 5 writes int 1 followed by long 5.
		taskId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
		parcel.writeString(objectId)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		@JvmField
		val CREATOR = object : Parcelable.Creator<UserTextNoticeStruct> {
			// Hotfix redirect of the creator itself, separate from the struct's one.
			var changeQuickRedirect: ChangeQuickRedirect? = null

			override fun newArray(size: Int): Array<UserTextNoticeStruct?> {
				return arrayOfNulls(size)
			}

			// The hotfix result is cast to a non-null UserTextNoticeStruct, although the method's
			// return type allows null.
			override fun createFromParcel(parcel: Parcel): UserTextNoticeStruct? {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 53044)
				if (result.isSupported) return result.result as UserTextNoticeStruct
				// Kotlin evaluates the arguments left to right, so the reads consume the Parcel in
				// write order. For each flagged field, a flag of 0 yields null without reading
				// further, and the next field's read starts right after that flag.
				return UserTextNoticeStruct(parcel.readString(), parcel.readString(), parcel.readString(), (if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null), (if (parcel.readInt() != 0) NoticeTextType.valueOf(parcel.readString()!!) else null), (if (parcel.readInt() != 0) UserStruct.CREATOR.createFromParcel(parcel) else null), (if (parcel.readInt() != 0) parcel.readLong() else null), parcel.readString())
			}
		}
	}


}
