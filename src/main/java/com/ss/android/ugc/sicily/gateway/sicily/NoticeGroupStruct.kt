/*
 * Holds one notice group record that Gson fills from JSON keys such as max_time and count, and
 * that can be passed as a Parcelable or written with Java serialization. Each overridden method
 * first asks PatchProxy whether it supplies the result; only when it does not does the
 * field-by-field body run. writeToParcel and NoticeGroupStructCreator.readFromParcel share one
 * fixed field order, so adding, removing or reordering a field must be done in both places.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NoticeGroupStruct(
  @SerializedName("max_time")
  var maxTime: Long = 0L,
  @SerializedName("min_time")
  var minTime: Long = 0L,
  @SerializedName("count")
  var count: Int = 0,
  @SerializedName("group")
  var group: Int = 0,
  @SerializedName("is_mark_read")
  var isMarkRead: Int = 0,
  @SerializedName("notice_id")
  var noticeId: Long? = null,
  @SerializedName("create_time")
  var createTime: Long? = null) : Parcelable, Serializable {

	/**
	 * Compares all seven fields in declaration order, matching the fields hashCode uses, so equal
	 * instances share a hash code; the nullable noticeId and createTime count as equal when both
	 * are null.
	 */
	override fun equals(other: Any?): Boolean {
		val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 51451)
		if (proxy.isSupported) {
			return proxy.result as Boolean
		}
		if (this === other) {
			return true
		}
		if (other !is NoticeGroupStruct) {
			return false
		}

		if (maxTime != other.maxTime) {
			return false
		}
		if (minTime != other.minTime) {
			return false
		}
		if (count != other.count) {
			return false
		}
		if (group != other.group) {
			return false
		}
		if (isMarkRead != other.isMarkRead) {
			return false
		}
		if (noticeId != other.noticeId) {
			return false
		}
		if (createTime != other.createTime) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51450)
		if (proxy.isSupported) {
			return proxy.result as Int
		}
		// Folds each field into the result with the usual multiply-by-31 step, and a null noticeId
		// or createTime contributes 0; with every field at its default the result is 0.
		var result = maxTime.hashCode()
		result = 31 * result + minTime.hashCode()
		result = 31 * result + count.hashCode()
		result = 31 * result + group.hashCode()
		result = 31 * result + isMarkRead.hashCode()
		result = 31 * result + (noticeId?.hashCode() ?: 0)
		result = 31 * result + (createTime?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 51453)
		if (proxy.isSupported) {
			return proxy.result as String
		}
		return "NoticeGroupStruct(maxTime=$maxTime, minTime=$minTime, count=$count, group=$group, isMarkRead=$isMarkRead, noticeId=$noticeId, createTime=$createTime)"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val proxy = PatchProxy.proxy(arrayOf(parcel, flags), this,
				changeQuickRedirect, false, 51454)
		if (proxy.isSupported) {
			return
		}
		parcel.writeLong(maxTime)
		parcel.writeLong(minTime)
		parcel.writeInt(count)
		parcel.writeInt(group)
		parcel.writeInt(isMarkRead)
		// Each nullable long is written as an int presence flag followed by the value, or as the
		// flag alone, so the reader knows whether a long follows; for example noticeId = 7 writes
		// 1 then 7, while null writes only 0.
		val localNoticeId = noticeId
		if (localNoticeId != null) {
			parcel.writeInt(1)
			parcel.writeLong(localNoticeId)
		} else {
			parcel.writeInt(0)
		}
		val localCreateTime = createTime
		if (localCreateTime != null) {
			parcel.writeInt(1)
			parcel.writeLong(localCreateTime)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents() = 0

	class NoticeGroupStructCreator : Parcelable.Creator<NoticeGroupStruct> {
		override fun newArray(size: Int): Array<NoticeGroupStruct?> {
			return arrayOfNulls(size)
		}

		override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)

		fun readFromParcel(parcel: Parcel): NoticeGroupStruct {
			val proxy = PatchProxy.proxy(arrayOf<Any?>(parcel), this,
					changeQuickRedirect, false, 51449)
			if (proxy.isSupported) {
				return proxy.result as NoticeGroupStruct
			}
			// Kotlin evaluates these arguments left to right, so the reads happen in exactly the
			// order writeToParcel wrote them; any non-zero flag is taken as present and the
			// following long is read.
			return NoticeGroupStruct(parcel.readLong(), parcel.readLong(),
					parcel.readInt(), parcel.readInt(),
					parcel.readInt(), if (parcel.readInt() != 0) {
				parcel.readLong()
			} else null, if (parcel.readInt() != 0) {
				parcel.readLong()
			} else null)
		}

		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NoticeGroupStruct> = NoticeGroupStruct.NoticeGroupStructCreator()
		@JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
	}
}
