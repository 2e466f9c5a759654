/*
 * Carries one activity record that Gson fills from the keys named in SerializedName and that moves
 * through Parcel. writeToParcel and the CREATOR's readFromParcel must walk the seven fields in the
 * same order, because the parcel stores no keys. Each method first calls PatchProxy with the
 * shared changeQuickRedirect, and when the result reports isSupported it uses that result instead
 * of running its own steps.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiActivityStruct(
	/**
	 * activity id
	 */
	@field:SerializedName("activity_id")
	var activityId: String? = null,

	/**
	 * title
	 */
	@field:SerializedName("title")
	var title: String? = null,

	/**
	 * desc
	 */
	@field:SerializedName("desc")
	var desc: String? = null,

	/**
	 * 活动url
	 */
	@field:SerializedName("activity_url")
	var activityUrl: UrlStruct? = null,

	/**
	 * 跳转schema
	 */
	@field:SerializedName("schema")
	var schema: String? = null,

	/**
	 * 活动来源
	 */
	@field:SerializedName("source")
	var source: String? = null,

	/**
	 * 活动类型
	 */
	@field:SerializedName("activity_type")
	var activityType: ModuleType? = null
) : Parcelable, Serializable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect,
				false, 51538).isSupported) {
			return
		}
		parcel.writeString(activityId)
		parcel.writeString(title)
		parcel.writeString(desc)
		// A null activityUrl writes only 0. Otherwise 1 is written, followed by the UrlStruct's
		// own fields, which are written with flags 0 rather than the caller's flags.
		activityUrl?.let { parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		parcel.writeString(schema)
		parcel.writeString(source)
		// The enum is written by its name, and readFromParcel turns it back with valueOf, which
		// throws if the name matches no ModuleType constant.
		activityType?.let { parcel.writeInt(1)
			parcel.writeString(it.name) } ?: parcel.writeInt(0)
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
		@JvmField val CREATOR =
		object: Parcelable.Creator<PoiActivityStruct> {
			override fun createFromParcel(parcel: Parcel): PoiActivityStruct = readFromParcel(parcel)
			override fun newArray(size: Int): Array<PoiActivityStruct?> = newTypedArray(size)

			private fun readFromParcel(parcel: Parcel): PoiActivityStruct {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect,
					false, 51532)
				if (result.isSupported) {
					return result.result as PoiActivityStruct
				}
				// Each flag is read before its value, so a 0 skips straight to the next field;
				// with no URL, for example, the next string read is schema.
				return PoiActivityStruct(
					activityId = parcel.readString(),
					title = parcel.readString(),
					desc = parcel.readString(),
					activityUrl = if (parcel.readInt() == 0) null else UrlStruct.CREATOR.createFromParcel(
						parcel),
					schema = parcel.readString(),
					source = parcel.readString(),
					activityType = if (parcel.readInt() == 0) null else ModuleType.valueOf(parcel.readString()!!)
				)
			}

			private fun newTypedArray(size: Int): Array<PoiActivityStruct?> = arrayOfNulls(size)
		}
	}
}
