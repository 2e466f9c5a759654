/*
 * Holds extra banner fields that Gson reads and that travel through Parcel, with writeToParcel and
 * readFromParcel walking the same seven fields in the same order. The nullable object, the Int and
 * the enum each go behind an int flag, so null can be told apart from a real value. The PatchProxy
 * check at the start of each method can return early with its own result.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PoiBannerExtraStruct(
	@field:SerializedName("wuhan_epidemic_extra")
	var wuhanEpidemicExtra: PoiBannerWuHanEpidemicExtraStruct? = null,

	/**
	 * banner堆叠标题
	 */
	@field:SerializedName("pre_title")
	var preTitle: String? = null,

	/**
	 * banner跳链标题
	 */
	@field:SerializedName("schema_title")
	var schemaTitle: String? = null,

	/**
	 * banner类型
	 */
	@field:SerializedName("banner_type")
	var bannerType: Int? = null,

	/**
	 * banner_type的唯一标识
	 */
	@field:SerializedName("banner_key")
	var bannerKey: String? = null,

	@field:SerializedName("poi_feed_scene_type")
	var poiFeedSceneType: PoiFeedScene? = null,

	/**
	 * 群聊入口bannerid
	 */
	@field:SerializedName("community_group_banner_id")
	var communityGroupBannerId: String? = null
) : Parcelable, Serializable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect,
				false, 51558).isSupported) {
			return
		}
		wuhanEpidemicExtra?.let { parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		parcel.writeString(preTitle)
		parcel.writeString(schemaTitle)
		// The flag keeps null and 0 apart: null writes just 0, while bannerType 0 writes 1 then 0
		// and reads back as 0, and 5 writes 1 then 5.
		bannerType?.let { parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		parcel.writeString(bannerKey)
		// The enum is written by its name; on reading, valueOf throws if the name matches no
		// PoiFeedScene constant, for example when the sender and receiver know different
		// constants.
		poiFeedSceneType?.let { parcel.writeInt(1)
			parcel.writeString(it.name) } ?: parcel.writeInt(0)
		parcel.writeString(communityGroupBannerId)
	}
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null
		@JvmField val CREATOR =
		object: Parcelable.Creator<PoiBannerExtraStruct> {
			override fun createFromParcel(parcel: Parcel): PoiBannerExtraStruct = readFromParcel(parcel)
			override fun newArray(size: Int): Array<PoiBannerExtraStruct?> = newTypedArray(size)

			private fun readFromParcel(parcel: Parcel): PoiBannerExtraStruct {
				val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect,
					false, 51552)
				if (result.isSupported) {
					return result.result as PoiBannerExtraStruct
				}
				return PoiBannerExtraStruct(
					wuhanEpidemicExtra = if (parcel.readInt() == 0) null else PoiBannerWuHanEpidemicExtraStruct.CREATOR.createFromParcel(
						parcel),
					preTitle = parcel.readString(),
					schemaTitle = parcel.readString(),
					bannerType = if (parcel.readInt() == 0) null else parcel.readInt(),
					bannerKey = parcel.readString(),
					poiFeedSceneType = if (parcel.readInt() == 0) null else PoiFeedScene.valueOf(parcel.readString()!!),
					communityGroupBannerId = parcel.readString())
			}

			private fun newTypedArray(size: Int): Array<PoiBannerExtraStruct?> = arrayOfNulls(size)
		}
	}
}
