/*
 * Carries a notice option with a title, subtitle and optional integer value, filled by Gson from
 * the title, sub_title and value keys and passable as a Parcelable or through Java serialization.
 * Every override defers to PatchProxy first and returns its result when it reports the call as
 * supported. The write and read paths use the same order: title, then subtitle, then a flagged
 * value.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeOptionStruct(
  @SerializedName("title")
  var title: String? = null,
  @SerializedName("sub_title")
  var subTitle: String? = null,
  @SerializedName("value")
  var value: Int? = null) : Parcelable, Serializable {

	override fun equals(other: Any?): Boolean {
		val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51461)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		if (this === other) {
			return true
		}
		if (other !is NoticeOptionStruct) {
			return false
		}

		if (title != other.title) {
			return false
		}
		if (subTitle != other.subTitle) {
			return false
		}
		if (value != other.value) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51460)
		if (proxy.isSupported) {
			return proxy.result as Int
		}
		// A null field hashes to 0, so an instance with all three fields null hashes to 0.
		var result = title?.hashCode() ?: 0
		result = 31 * result + (subTitle?.hashCode() ?: 0)
		result = 31 * result + (value?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51463)
		if (proxy.isSupported) {
			return proxy.result as String
		}
		return "NoticeOptionStruct(title=$title, subTitle=$subTitle, value=$value)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this,
				changeQuickRedirect, false, 51464)
		if (proxy.isSupported) {
			return
		}
		// writeString accepts null, so title and subTitle need no presence flag, unlike the
		// nullable Int below.
		parcel.writeString(title)
		parcel.writeString(subTitle)
		val localValue = value
		if (localValue != null) {
			parcel.writeInt(1)
			parcel.writeInt(localValue)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() = 0

	class NoticeOptionStructCreator : Parcelable.Creator<NoticeOptionStruct> {
		override fun newArray(size: Int): Array<NoticeOptionStruct?> {
			return arrayOfNulls(size)
		}

		/**
		 * Rebuilding from a Parcel goes through readFromParcel, so its PatchProxy check applies to
		 * every instance created here.
		 */
		override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

		fun readFromParcel(parcel: Parcel): NoticeOptionStruct {
			val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this,
					changeQuickRedirect, false, 51458)
			if (proxy.isSupported) {
				return proxy.result as NoticeOptionStruct
			}
			// The two readString calls must come before the flag read, mirroring writeToParcel; a
			// flag of 0 yields a null value without reading another int.
			return NoticeOptionStruct(parcel.readString(), parcel.readString(),
					if (parcel.readInt() != 0) {
						parcel.readInt()
					} else null)
		}

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NoticeOptionStruct> = NoticeOptionStruct.NoticeOptionStructCreator()
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
