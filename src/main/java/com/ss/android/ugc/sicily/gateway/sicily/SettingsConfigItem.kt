/*
 * Carries eight nullable settings values (ints, a long, a boolean and a nested PreviewStickerInfo)
 * mapped from JSON by Gson and passed between components as a Parcelable. Because any field may be
 * null, writeToParcel writes an int presence flag before each value, and the creator's
 * readFromParcel reads that flag first. Both methods therefore have to list the fields in the same
 * order. equals, hashCode, toString, writeToParcel and readFromParcel each call PatchProxy.proxy
 * first with the class-wide changeQuickRedirect, and they return its result when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsConfigItem(@SerializedName(value = "use_watermark_hardcode") var useWatermarkHardcode: Int? = null, @SerializedName(value = "enable_pre_upload") var enablePreUpload: Int? = null,
	@SerializedName(value = "pre_upload_encryption_mode") var preUploadEncryptionMode: Int? = null, @SerializedName(value = "last_preview_time") var lastPreviewTime: Long? = null,
	@SerializedName(value = "has_live") var hasLive: Boolean? = null, @SerializedName(value = "preview_sticker_data") var previewStickerData: PreviewStickerInfo? = null,
	@SerializedName(value = "hd_publish_strategy_publish_without_interruption") var hdPublishStrategyPublishWithoutInterruption: Int? = null,
	@SerializedName(value = "hd_publish_strategy_2") var hdPublishStrategy2: Int? = null) : Parcelable, Serializable {
     companion object {
          @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
          @JvmField val CREATOR:Parcelable.Creator<SettingsConfigItem> =  SettingsConfigItemCreator() 
     }
	/**
	 * == on these nullable fields calls equals, so previewStickerData is compared with
	 * PreviewStickerInfo's own equals, and two nulls count as equal.
	 */
	override  fun equals(other: Any?): Boolean {
		
        val _result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52056 )
        if(_result.isSupported)  {
            return _result.result as Boolean
        } 
		if (this === other) return true
		if (other !is SettingsConfigItem) return false
		if (this.useWatermarkHardcode != other.useWatermarkHardcode) return false
		if (this.enablePreUpload != other.enablePreUpload) return false
		if (this.preUploadEncryptionMode != other.preUploadEncryptionMode) return false
		if (this.lastPreviewTime != other.lastPreviewTime) return false
		if (this.hasLive != other.hasLive) return false
		if (this.previewStickerData != other.previewStickerData) return false
		if (this.hdPublishStrategyPublishWithoutInterruption != other.hdPublishStrategyPublishWithoutInterruption) return false
		if (this.hdPublishStrategy2 != other.hdPublishStrategy2) return false
		return true
	}

	/**
	 * Uses the same field order as equals, with null as 0 and each step computing 31 * result +
	 * next. For example, if only enablePreUpload = 1 is set, its 1 is multiplied by 31 six more
	 * times, giving 31^6 = 887503681. A field set earlier in the order is multiplied more often,
	 * and the result wraps around in Int range.
	 */
	override  fun hashCode(): Int {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52055 )
        if(_result.isSupported)  {
            return _result.result as Int
        }
		val prime = 31
		var result = useWatermarkHardcode?.hashCode() ?: 0
		result = prime * result + (enablePreUpload?.hashCode() ?: 0)
		result = prime * result + (preUploadEncryptionMode?.hashCode() ?: 0)
		result = prime * result + (lastPreviewTime?.hashCode() ?: 0)
		result = prime * result + (hasLive?.hashCode() ?: 0)
		result = prime * result + (previewStickerData?.hashCode() ?: 0)
		result = prime * result + (hdPublishStrategyPublishWithoutInterruption?.hashCode() ?: 0)
		result = prime * result + (hdPublishStrategy2?.hashCode() ?: 0)
		return result
	}

	override  fun toString(): String {
		
        val _result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52057 )
        if(_result.isSupported)  {
            return _result.result as String
        }
		return "SettingsConfigItem(useWatermarkHardcode=$useWatermarkHardcode," +" enablePreUpload=$enablePreUpload," +" preUploadEncryptionMode=$preUploadEncryptionMode," +
			" lastPreviewTime=$lastPreviewTime," +" hasLive=$hasLive," +" previewStickerData=$previewStickerData," +" hdPublishStrategyPublishWithoutInterruption=$hdPublishStrategyPublishWithoutInterruption," +
			" hdPublishStrategy2=$hdPublishStrategy2)"
	}

	override  fun describeContents() : Int { return 0}

	/**
	 * For each field, writes 1 and then the value, or writes only 0 when the field is null. For
	 * example, useWatermarkHardcode = 5 writes the ints 1, 5, and null writes just 0. The flags
	 * argument p1 is only forwarded to the proxy.
	 */
	override  fun writeToParcel(parcel: Parcel, p1: Int) {
		if(PatchProxy.proxy(arrayOf(parcel, p1), this, changeQuickRedirect, false, 52058 ).isSupported) 
{
			return
		}
		if (useWatermarkHardcode != null) {
		parcel?.writeInt(1)
		parcel?.writeInt(useWatermarkHardcode!!)
		}
		else {
		parcel?.writeInt(0)
		}
		if (enablePreUpload != null) {
		parcel?.writeInt(1)
		parcel?.writeInt(enablePreUpload!!)
		}
		else {
		parcel?.writeInt(0)
		}
		if (preUploadEncryptionMode != null) {
		parcel?.writeInt(1)
		parcel?.writeInt(preUploadEncryptionMode!!)
		}
		else {
		parcel?.writeInt(0)
		}
		if (lastPreviewTime != null) {
		parcel?.writeInt(1)
		parcel?.writeLong(lastPreviewTime!!)
		}
		else {
		parcel?.writeInt(0)
		}
		if (hasLive != null) {
		parcel?.writeInt(1)
		// The boolean travels as an int after its own presence flag, with 1 for true and 0 for
		// false. readFromParcel turns it back with != 0.
		parcel?.writeInt(if (hasLive!!) 1 else 0)
		}
		else {
		parcel?.writeInt(0)
		}
		if (previewStickerData != null) {
		parcel?.writeInt(1)
		// The nested struct writes its own data straight after the flag, with flags 0.
		// readFromParcel rebuilds it at the same position through PreviewStickerInfo.CREATOR.
		previewStickerData?.writeToParcel(parcel, 0)
		}
		else {
		parcel?.writeInt(0)
		}
		if (hdPublishStrategyPublishWithoutInterruption != null) {
		parcel?.writeInt(1)
		parcel?.writeInt(hdPublishStrategyPublishWithoutInterruption!!)
		}
		else {
		parcel?.writeInt(0)
		}
		if (hdPublishStrategy2 != null) {
		parcel?.writeInt(1)
		parcel?.writeInt(hdPublishStrategy2!!)
		}
		else {
		parcel?.writeInt(0)
		}
	}

	class SettingsConfigItemCreator : Parcelable.Creator<SettingsConfigItem> {
		companion object {
			@JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		override fun createFromParcel(parcel: Parcel): SettingsConfigItem = readFromParcel(parcel)

		override fun newArray(size: Int): Array<SettingsConfigItem?> = createArray(size)

		/**
		 * Kotlin evaluates constructor arguments left to right, so each flag read is followed by
		 * its value read, in constructor order. A flag of 0 yields null without consuming a value,
		 * which keeps the following reads aligned with what writeToParcel wrote.
		 */
		fun readFromParcel(parcel: Parcel): SettingsConfigItem {
			val _result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52052 )
			if(_result.isSupported)  {
				return _result.result as SettingsConfigItem
			}
			// Every value is preceded by a presence flag written in writeToParcel.
			return SettingsConfigItem(if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readLong() else null,
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				if (parcel.readInt() != 0) PreviewStickerInfo.CREATOR.createFromParcel(parcel) else null,
				if (parcel.readInt() != 0) parcel.readInt() else null,
				if (parcel.readInt() != 0) parcel.readInt() else null)
		}

		/**
		 * Returns an array of the requested size filled with nulls.
		 */
		fun createArray(size: Int): Array<SettingsConfigItem?> = arrayOfNulls(size)
	}
}
