/*
 * Holds a video's mute state and its description. Gson maps both from JSON keys, and the class
 * travels through Parcels or Java serialization. equals, hashCode, toString, writeToParcel and
 * createFromParcel first call PatchProxy.proxy with changeQuickRedirect and return its result when
 * that result is supported. The nullable Boolean is parcelled as a presence flag plus a value so
 * that null, true and false all survive.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoMuteStruct(
    @SerializedName("is_mute")
	var isMute: Boolean? = null,
    @SerializedName("mute_desc")
    var muteDesc: String? = null) : Parcelable, Serializable {

	override fun describeContents(): Int = 0

	override fun equals(other: Any?): Boolean {
		val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 53069)
		if (result.isSupported) return result.result as Boolean
		if (this !== other) {
			if (other !is VideoMuteStruct)
				return false
			val struct = other
			// null, true and false are three distinct states here, so a struct with isMute = null
			// never equals one with false.
			if (isMute == struct.isMute && muteDesc == struct.muteDesc)
				return true
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		val proxyResult: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53068)
		if (proxyResult.isSupported) return proxyResult.result as Int
		// Boolean hash codes are 1231 for true and 1237 for false; isMute = true with a null
		// muteDesc gives 31 * 1231 = 38161.
		var result = isMute?.hashCode() ?: 0
		result = 31 * result + (muteDesc?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 53070)
		if (result.isSupported) return result.result as String
		return "VideoMuteStruct(isMute=$isMute, muteDesc=" + muteDesc + ")"
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 53072).isSupported) return
		// Presence flag first, then the value as 1 or 0.
		isMute?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
		parcel.writeString(muteDesc)
	}

	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		@JvmField
		val CREATOR = object : Parcelable.Creator<VideoMuteStruct> {
			// Hotfix redirect of the creator itself, separate from the struct's one.
			var changeQuickRedirect: ChangeQuickRedirect? = null

			override fun newArray(size: Int): Array<VideoMuteStruct?> {
				return arrayOfNulls(size)
			}

			override fun createFromParcel(parcel: Parcel): VideoMuteStruct? {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 53067)
				if (result.isSupported) return result.result as VideoMuteStruct
				// Reads the flag, then the value only if the flag is non-zero; for bytes 1, 0 this
				// yields isMute = false, then muteDesc is read next.
				return VideoMuteStruct(if (parcel.readInt() != 0) parcel.readInt() != 0 else null, parcel.readString())
			}
		}
	}


}
