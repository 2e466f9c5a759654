/*
 * Models one key/value text pair from the JSON keys key and value, with both strings optional, and
 * lets it travel as a Parcelable or through Java serialization. Every override first consults
 * PatchProxy and returns its result when supported; otherwise the ordinary body runs.
 * writeToParcel and readFromParcel agree on the order key then value, and swapping either side
 * alone would silently exchange the two strings.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeTextKvStruct(
  @SerializedName("key")
  var key: String? = null,
  @SerializedName("value")
  var value: String? = null) : Parcelable, Serializable {

	override fun equals(other: Any?): Boolean {
		val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51476)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		if (this === other) {
			return true
		}
		if (other !is NoticeTextKvStruct) {
			return false
		}

		if (key != other.key) {
			return false
		}
		if (value != other.value) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51475)
		if (proxy.isSupported) {
			return proxy.result as Int
		}
		// Example: key null and value null give 31 * 0 + 0 = 0; only the key's hash is multiplied
		// by 31, so swapping key and value usually changes the result.
		var result = key?.hashCode() ?: 0
		result = 31 * result + (value?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51478)
		if (proxy.isSupported) {
			return proxy.result as String
		}
		return "NoticeTextKvStruct(key=$key, value=$value)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this,
				changeQuickRedirect, false, 51479)
		if (proxy.isSupported) {
			return
		}
		parcel.writeString(key)
		parcel.writeString(value)
	}

	/**
	 * Returns 0 because the parcel holds only strings, with no file descriptors or other special
	 * objects.
	 */
	override fun describeContents() = 0

	class NoticeTextKvStructCreator : Parcelable.Creator<NoticeTextKvStruct> {
		override fun newArray(size: Int): Array<NoticeTextKvStruct?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

		fun readFromParcel(parcel: Parcel): NoticeTextKvStruct {
			val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this,
					changeQuickRedirect, false, 51474)
			if (proxy.isSupported) {
				return proxy.result as NoticeTextKvStruct
			}
			return NoticeTextKvStruct(parcel.readString(), parcel.readString())
		}

		companion object {
			/**
			 * The creator keeps its own changeQuickRedirect, separate from the outer class's, and
			 * passes it to PatchProxy in readFromParcel.
			 */
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NoticeTextKvStruct> = NoticeTextKvStruct.NoticeTextKvStructCreator()
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
