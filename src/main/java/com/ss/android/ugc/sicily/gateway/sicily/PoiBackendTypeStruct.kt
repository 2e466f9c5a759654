/*
 * Holds a code, name and desc triple that Gson reads and that travels through Parcel as three
 * strings in a fixed order, with a PatchProxy check before writing and before reading that can
 * take over the whole step.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiBackendTypeStruct(
	/**
	 * backend_type的代码
	 */
	@field:SerializedName("code")
	var code: String? = "",

	/**
	 * backend_type的名字
	 */
	@field:SerializedName("name")
	var name: String? = "",

	/**
	 * backend_type的描述
	 */
	@field:SerializedName("desc")
	var desc: String? = null
) : Parcelable, Serializable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect,
				false, 51550).isSupported) {
			return
		}
		parcel.writeString(code)
		parcel.writeString(name)
		parcel.writeString(desc)
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
		@JvmField val CREATOR =
		object: Parcelable.Creator<PoiBackendTypeStruct> {
			override fun createFromParcel(parcel: Parcel): PoiBackendTypeStruct = readFromParcel(parcel)
			override fun newArray(size: Int): Array<PoiBackendTypeStruct?> = newTypedArray(size)

			private fun readFromParcel(parcel: Parcel): PoiBackendTypeStruct {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect,
					false, 51543)
				if (result.isSupported) {
					return result.result as PoiBackendTypeStruct
				}
				// Reads must follow the write order code, name, desc, and swapping either side
				// would put values in the wrong fields.
				return PoiBackendTypeStruct(
					code = parcel.readString(),
					name = parcel.readString(),
					desc = parcel.readString())
			}

			private fun newTypedArray(size: Int): Array<PoiBackendTypeStruct?> = arrayOfNulls(size)
		}
	}
}
