/*
 * Pairs a display text with a url, mapped by Gson from the text and url keys, and makes the pair
 * parcelable and serializable. Each override asks PatchProxy first and uses its result when
 * supported, falling back to the field-by-field body otherwise. Parcelling writes text then url as
 * strings, and readFromParcel reads them back in that same order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeSchemaStruct(
  @SerializedName("text")
  var text: String? = null,
  @SerializedName("url")
  var url: String? = null) : Parcelable, Serializable {

	/**
	 * Equality covers only text and url, the same two fields hashed below, so equal pairs share a
	 * hash code.
	 */
	override fun equals(other: Any?): Boolean {
		val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51467)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		if (this === other) {
			return true
		}
		if (other !is NoticeSchemaStruct) {
			return false
		}

		if (text != other.text) {
			return false
		}
		if (url != other.url) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51466)
		if (proxy.isSupported) {
			return proxy.result as Int
		}
		var result = text?.hashCode() ?: 0
		result = 31 * result + (url?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51469)
		if (proxy.isSupported) {
			return proxy.result as String
		}
		return "NoticeSchemaStruct(text=$text, url=$url)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this,
				changeQuickRedirect, false, 51471)
		if (proxy.isSupported) {
			return
		}
		// Either string may be null; writeString records that itself, so no flag is written and
		// the reader needs none.
		parcel.writeString(text)
		parcel.writeString(url)
	}

	override fun describeContents() = 0

	class NoticeSchemaStructCreator : Parcelable.Creator<NoticeSchemaStruct> {
		override fun newArray(size: Int): Array<NoticeSchemaStruct?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

		fun readFromParcel(parcel: Parcel): NoticeSchemaStruct {
			val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this,
					changeQuickRedirect, false, 51465)
			if (proxy.isSupported) {
				return proxy.result as NoticeSchemaStruct
			}
			return NoticeSchemaStruct(parcel.readString(), parcel.readString())
		}

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NoticeSchemaStruct> = NoticeSchemaStruct.NoticeSchemaStructCreator()
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
