/*
 * Holds the share texts, links and two image structures for one item, mapped from JSON keys
 * through Gson's SerializedName and carried between Android components as a Parcelable. Each
 * overridden method first hands its arguments to PatchProxy.proxy, together with the companion's
 * changeQuickRedirect and a per-method number. When the proxy reports isSupported, the method
 * returns the proxy's result; otherwise the method's own body runs. writeToParcel and
 * ShareStructCreator.readStruct form a pair: the creator rebuilds the object by reading fields in
 * exactly the order they were written, so adding, removing or moving a field means changing both
 * together.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The order of these 17 parameters is also the order in which readStruct passes values, so it must
 * match the write order in writeToParcel. Built with no arguments, shareUrl starts as an empty
 * string while every other field starts as null.
 */
data class ShareStruct(
		@SerializedName("share_url")
		var shareUrl: String? = "",
		@SerializedName("share_weibo_desc")
		var shareWeiboDesc: String? = null,
		@SerializedName("share_desc")
		var shareDesc: String? = null,
		@SerializedName("share_title")
		var shareTitle: String? = null,
		@SerializedName("share_qrcode_url")
		var shareQrcodeUrl: UrlStruct? = null,
		@SerializedName("manage_goods_url")
		var manageGoodsUrl: String? = null,
		@SerializedName("share_image_url")
		var shareImageUrl: UrlStruct? = null,
		@SerializedName("bool_persist")
		var boolPersist: Int? = null,
		@SerializedName("goods_rec_url")
		var goodsRecUrl: String? = null,
		@SerializedName("share_title_myself")
		var shareTitleMyself: String? = null,
		@SerializedName("share_title_other")
		var shareTitleOther: String? = null,
		@SerializedName("share_link_desc")
		var shareLinkDesc: String? = null,
		@SerializedName("share_signature_url")
		var shareSignatureUrl: String? = null,
		@SerializedName("share_signature_desc")
		var shareSignatureDesc: String? = null,
		@SerializedName("share_quote")
		var shareQuote: String? = null,
        @SerializedName("whatsapp_desc")
        var whatsappDesc: String? = null,
        @SerializedName("share_desc_info")
        var shareDescInfo: String? = null
): Parcelable, Serializable {
	/**
	 * These fields are shared by all instances; changeQuickRedirect goes into every
	 * PatchProxy.proxy call in this class, while the nested creator keeps a separate redirect of
	 * its own.
	 */
	companion object {
		@JvmField
		var changeQuickRedirect: ChangeQuickRedirect? = null

		@JvmField
		val CREATOR: Parcelable.Creator<ShareStruct> = ShareStructCreator()
	}

	/**
	 * Zero means the flattened form carries no special objects such as file descriptors.
	 */
	override fun describeContents(): Int = 0

	/**
	 * Apart from the proxy step, this compares all 17 properties with ==, which for the two
	 * UrlStruct fields defers to UrlStruct.equals.
	 */
	override fun equals(other: Any?): Boolean = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52096).run {
		if (isSupported) return result as Boolean
		// Because && binds tighter than ||, this reads as identity OR (same type AND all fields
		// equal), so any argument that is not a ShareStruct gives false.
		this@ShareStruct === other || other is ShareStruct
				&& shareUrl == other.shareUrl
				&& shareWeiboDesc == other.shareWeiboDesc
				&& shareDesc == other.shareDesc
				&& shareTitle == other.shareTitle
				&& shareQrcodeUrl == other.shareQrcodeUrl
				&& manageGoodsUrl == other.manageGoodsUrl
				&& shareImageUrl == other.shareImageUrl
				&& boolPersist == other.boolPersist
				&& goodsRecUrl == other.goodsRecUrl
				&& shareTitleMyself == other.shareTitleMyself
				&& shareTitleOther == other.shareTitleOther
				&& shareLinkDesc == other.shareLinkDesc
				&& shareSignatureUrl == other.shareSignatureUrl
				&& shareSignatureDesc == other.shareSignatureDesc
				&& shareQuote == other.shareQuote
                && whatsappDesc == other.whatsappDesc
                && shareDescInfo == other.shareDescInfo
	}

	/**
	 * Folds the properties in declaration order with the multiply-by-31 step, so objects that are
	 * equal under equals get the same hash.
	 */
	override fun hashCode(): Int = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52095).run {
		if (isSupported) return result as Int
		var result = shareUrl?.hashCode() ?: 0
		result = result * 31 + (shareWeiboDesc?.hashCode() ?: 0)
		result = result * 31 + (shareDesc?.hashCode() ?: 0)
		result = result * 31 + (shareTitle?.hashCode() ?: 0)
		// Kotlin's Any?.hashCode() returns 0 for null, so the two UrlStruct fields hash the same
		// way as the ?: 0 fields around them.
		result = result * 31 + (shareQrcodeUrl.hashCode())
		result = result * 31 + (manageGoodsUrl?.hashCode() ?: 0)
		result = result * 31 + (shareImageUrl.hashCode())
		result = result * 31 + (boolPersist?.hashCode() ?: 0)
		result = result * 31 + (goodsRecUrl?.hashCode() ?: 0)
		result = result * 31 + (shareTitleMyself?.hashCode() ?: 0)
		result = result * 31 + (shareTitleOther?.hashCode() ?: 0)
		result = result * 31 + (shareLinkDesc?.hashCode() ?: 0)
		result = result * 31 + (shareSignatureUrl?.hashCode() ?: 0)
		result = result * 31 + (shareSignatureDesc?.hashCode() ?: 0)
		result = result * 31 + (shareQuote?.hashCode() ?: 0)
        result = result * 31 + (whatsappDesc?.hashCode() ?: 0)
        result = result * 31 + (shareDescInfo?.hashCode() ?: 0)
		return@run result
	}

	override fun toString(): String = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 52098).run {
		if (isSupported) return result as String
		return "ShareStruct(shareUrl=$shareUrl, shareWeiboDesc=$shareWeiboDesc, shareDesc=$shareDesc, shareTitle=$shareTitle, shareQrcodeUrl=$shareQrcodeUrl, manageGoodsUrl=$manageGoodsUrl, shareImageUrl=$shareImageUrl, boolPersist=$boolPersist, goodsRecUrl=$goodsRecUrl, shareTitleMyself=$shareTitleMyself, shareTitleOther=$shareTitleOther, shareLinkDesc=$shareLinkDesc, shareSignatureUrl=$shareSignatureUrl, shareSignatureDesc=$shareSignatureDesc, shareQuote=$shareQuote, whatsappDesc=$whatsappDesc, shareDescInfo=$shareDescInfo)"
	}

	/**
	 * Strings are written directly, since Parcel.writeString accepts null. The two UrlStruct
	 * fields and boolPersist instead get a leading int flag, because no null-aware writer is used
	 * for them here.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int): Unit = PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52100).run {
		if (isSupported) return
		parcel.writeString(shareUrl)
		parcel.writeString(shareWeiboDesc)
		parcel.writeString(shareDesc)
		parcel.writeString(shareTitle)
		// nullable values are preceded by a 1/0 presence flag
		val e = shareQrcodeUrl
		if (e != null) {
			parcel.writeInt(1)
			e.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(manageGoodsUrl)
		val g = shareImageUrl
		if (g != null) {
			parcel.writeInt(1)
			g.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
		// For example, boolPersist = 5 writes the ints 1 then 5, while null writes only 0;
		// readStruct reads the flag first and takes the next int only when the flag is non-zero.
		val h = boolPersist
		if (h != null) {
			parcel.writeInt(1)
			parcel.writeInt(h)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(goodsRecUrl)
		parcel.writeString(shareTitleMyself)
		parcel.writeString(shareTitleOther)
		parcel.writeString(shareLinkDesc)
		parcel.writeString(shareSignatureUrl)
		parcel.writeString(shareSignatureDesc)
        parcel.writeString(shareQuote)
        parcel.writeString(whatsappDesc)
        parcel.writeString(shareDescInfo)
    }

	/**
	 * Rebuilds instances for the CREATOR field; the override methods delegate to named helpers,
	 * and each helper is routed through PatchProxy with the creator's own redirect.
	 */
	class ShareStructCreator : Parcelable.Creator<ShareStruct> {
		companion object {
			@JvmField
			var changeQuickRedirect: ChangeQuickRedirect? = null
		}

		override fun createFromParcel(parcel: Parcel) = readStruct(parcel)

		override fun newArray(i: Int) = newStructArray(i)

		/**
		 * Kotlin evaluates arguments left to right, so the reads consume the parcel in the same
		 * sequence writeToParcel produced it: four strings, a flagged UrlStruct, a string, a
		 * flagged UrlStruct, a flagged int, then nine strings. Reading one value out of place
		 * would shift every later field.
		 */
		fun readStruct(parcel: Parcel): ShareStruct = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52094).run {
			if (isSupported) return result as ShareStruct
			return ShareStruct(parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
					parcel.readString(),
					if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
					if (parcel.readInt() != 0) parcel.readInt() else null,
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
		}

		/**
		 * Returns an array of i null slots for the Parcelable framework to fill; an i of zero
		 * gives an empty array.
		 */
		fun newStructArray(i: Int) = kotlin.arrayOfNulls<ShareStruct>(i)
	}
}
