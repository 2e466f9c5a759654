/*
 * Holds a point-of-interest record whose JSON keys Gson maps through the SerializedName
 * annotations, and carries it between Android components as a Parcelable, with Serializable also
 * declared. Every overridden method except describeContents and newArray, including the creator's
 * createFromParcel, first passes its arguments to PatchProxy.proxy along with a
 * changeQuickRedirect field and its own integer id. When the result reports isSupported, the
 * method returns the patch's value and skips its built-in body. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: the reader consumes values in exactly the order and
 * shape the writer produced. equals, hashCode and toString each walk all 37 properties in
 * declaration order.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All 37 properties are mutable and nullable, so an instance can change after construction.
 * Changing one while the instance sits in a hash-based collection changes its hashCode and can
 * make it unfindable there. poiId and poiName default to an empty string and the three lists to a
 * new empty ArrayList; everything else defaults to null.
 */
data class SimplePoiInfoStruct(
        @SerializedName("poi_id") var poiId: String? = "",
        @SerializedName("poi_name") var poiName: String? = "",
        @SerializedName("cover") var cover: UrlStruct? = null,
        @SerializedName("longitude") var longitude: Double? = null,
        @SerializedName("latitude") var latitude: Double? = null,
        @SerializedName("rating") var rating: Double? = null,
        @SerializedName("cost") var cost: Double? = null,
        @SerializedName("business_area_name") var businessAreaName: String? = null,
        @SerializedName("option_name") var optionName: String? = null,
        @SerializedName("poi_rank_desc") var poiRankDesc: String? = null,
        @SerializedName("poi_voucher") var poiVoucher: String? = null,
        @SerializedName("address_info") var addressInfo: AddressStruct? = null,
        @SerializedName("voucher_release_areas") var voucherReleaseAreas: List<String>? = arrayListOf(),
        @SerializedName("geohash") var geohash: String? = null,
        @SerializedName("poi_backend_type") var poiBackendType: PoiBackendTypeStruct? = null,
        @SerializedName("rank_score") var rankScore: Long? = null,
        @SerializedName("collect_count") var collectCount: Long? = null,
        @SerializedName("collect_status") var collectStatus: Long? = null,
        @SerializedName("icon_service_type_list") var iconServiceTypeList: List<PoiIconServiceType>? = arrayListOf(),
        @SerializedName("is_admin_area") var isAdminArea: Boolean? = null,
        @SerializedName("subtitle_img") var subtitleImg: UrlStruct? = null,
        @SerializedName("recommend_reason") var recommendReason: String? = null,
        @SerializedName("distance") var distance: String? = null,
        @SerializedName("recommend_tags") var recommendTags: List<String>? = arrayListOf(),
        @SerializedName("prize_struct") var prizeStruct: UrlStruct? = null,
        @SerializedName("comment_label") var commentLabel: String? = null,
        @SerializedName("driving") var driving: String? = null,
        @SerializedName("group_id") var groupId: Long? = null,
        @SerializedName("popularity") var popularity: String? = null,
        @SerializedName("poi_extra_info") var poiExtraInfo: SearchPoiExtra? = null,
        @SerializedName("recommended_score") var recommendedScore: Double? = null,
        @SerializedName("town") var town: String? = null,
        @SerializedName("floor") var floor: String? = null,
        @SerializedName("fav_rst_img") var favRstImg: UrlStruct? = null,
        @SerializedName("poi_rank_score_desc") var poiRankScoreDesc: String? = null,
        @SerializedName("cover_rgb") var coverRgb: String? = null,
        @SerializedName("schema") var schema: String? = null

) : Parcelable, Serializable {
    // Returning 0 declares that the flattened form contains no special objects such as file
    // descriptors.
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // The argument is wrapped in an array for the patch hook; a supported result is cast to
        // Boolean and returned without running the comparison below.
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 52815)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Identity short-circuits first. Otherwise the other object must be a SimplePoiInfoStruct
        // and every property must match with ==, which treats two nulls as equal. Lists match only
        // with equal elements in the same order, and nested structs compare through their own
        // equals.
        return this === other || (other is SimplePoiInfoStruct
                && poiId == other.poiId && poiName == other.poiName && cover == other.cover
                && longitude == other.longitude && latitude == other.latitude && rating == other.rating
                && cost == other.cost && businessAreaName == other.businessAreaName
                && optionName == other.optionName && poiRankDesc == other.poiRankDesc
                && poiVoucher == other.poiVoucher && addressInfo == other.addressInfo
                && voucherReleaseAreas == other.voucherReleaseAreas && geohash == other.geohash
                && poiBackendType == other.poiBackendType && rankScore == other.rankScore
                && collectCount == other.collectCount && collectStatus == other.collectStatus
                && iconServiceTypeList == other.iconServiceTypeList && isAdminArea == other.isAdminArea
                && subtitleImg == other.subtitleImg && recommendReason == other.recommendReason
                && distance == other.distance && recommendTags == other.recommendTags
                && prizeStruct == other.prizeStruct && commentLabel == other.commentLabel
                && driving == other.driving && groupId == other.groupId && popularity == other.popularity
                && poiExtraInfo == other.poiExtraInfo && recommendedScore == other.recommendedScore
                && town == other.town && floor == other.floor && favRstImg == other.favRstImg
                && poiRankScoreDesc == other.poiRankScoreDesc && coverRgb == other.coverRgb
                && schema == other.schema)
    }

    override fun toString(): String {
        // An empty argument array is passed because toString takes no parameters; a supported
        // patch result replaces the generated text.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52819)
        if (result.isSupported) {
            return result.result as String
        }
        // Prints every property as name=value in declaration order; nulls print as the text null,
        // and nested structs and lists print through their own toString.
        return "SimplePoiInfoStruct(poiId=$poiId, poiName=$poiName, cover=$cover, longitude=$longitude, latitude=" +
                "$latitude, rating=$rating, cost=$cost, businessAreaName=$businessAreaName, optionName=$optionName" +
                ", poiRankDesc=$poiRankDesc, poiVoucher=$poiVoucher, addressInfo=$addressInfo, voucherReleaseAreas=$voucherReleaseAreas" +
                ", geohash=$geohash, poiBackendType=$poiBackendType, rankScore=$rankScore, collectCount=$collectCount" +
                ", collectStatus=$collectStatus, iconServiceTypeList=$iconServiceTypeList, isAdminArea=$isAdminArea, subtitleImg=$subtitleImg" +
                ", recommendReason=$recommendReason, distance=$distance, recommendTags=$recommendTags, prizeStruct=$prizeStruct" +
                ", commentLabel=$commentLabel, driving=$driving, groupId=$groupId, popularity=$popularity, poiExtraInfo=" +
                "$poiExtraInfo, recommendedScore=$recommendedScore, town=$town, floor=$floor, favRstImg=$favRstImg" +
                ", poiRankScoreDesc=$poiRankScoreDesc, coverRgb=$coverRgb, schema=$schema)"
    }

    override fun hashCode(): Int {
        // The patch hook may supply the hash outright, in which case its boxed result is cast to
        // Int.
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 52814)
        if (result.isSupported) {
            return result.result as Int
        }
        // Folds all properties in declaration order with a multiplier of 31, each null
        // contributing 0, and Int overflow wraps silently. Traced: if only schema is set, with
        // hash h, every earlier step yields 0 and the result is h. If only coverRgb is set, the
        // result is h * 31, because one more multiply follows it.
        var hash = poiId?.hashCode() ?: 0
        hash = hash * 31 + (poiName?.hashCode() ?: 0)
        hash = hash * 31 + (cover?.hashCode() ?: 0)
        hash = hash * 31 + (longitude?.hashCode() ?: 0)
        hash = hash * 31 + (latitude?.hashCode() ?: 0)
        hash = hash * 31 + (rating?.hashCode() ?: 0)
        hash = hash * 31 + (cost?.hashCode() ?: 0)
        hash = hash * 31 + (businessAreaName?.hashCode() ?: 0)
        hash = hash * 31 + (optionName?.hashCode() ?: 0)
        hash = hash * 31 + (poiRankDesc?.hashCode() ?: 0)
        hash = hash * 31 + (poiVoucher?.hashCode() ?: 0)
        hash = hash * 31 + (addressInfo?.hashCode() ?: 0)
        hash = hash * 31 + (voucherReleaseAreas?.hashCode() ?: 0)
        hash = hash * 31 + (geohash?.hashCode() ?: 0)
        hash = hash * 31 + (poiBackendType?.hashCode() ?: 0)
        hash = hash * 31 + (rankScore?.hashCode() ?: 0)
        hash = hash * 31 + (collectCount?.hashCode() ?: 0)
        hash = hash * 31 + (collectStatus?.hashCode() ?: 0)
        hash = hash * 31 + (iconServiceTypeList?.hashCode() ?: 0)
        hash = hash * 31 + (isAdminArea?.hashCode() ?: 0)
        hash = hash * 31 + (subtitleImg?.hashCode() ?: 0)
        hash = hash * 31 + (recommendReason?.hashCode() ?: 0)
        hash = hash * 31 + (distance?.hashCode() ?: 0)
        hash = hash * 31 + (recommendTags?.hashCode() ?: 0)
        hash = hash * 31 + (prizeStruct?.hashCode() ?: 0)
        hash = hash * 31 + (commentLabel?.hashCode() ?: 0)
        hash = hash * 31 + (driving?.hashCode() ?: 0)
        hash = hash * 31 + (groupId?.hashCode() ?: 0)
        hash = hash * 31 + (popularity?.hashCode() ?: 0)
        hash = hash * 31 + (poiExtraInfo?.hashCode() ?: 0)
        hash = hash * 31 + (recommendedScore?.hashCode() ?: 0)
        hash = hash * 31 + (town?.hashCode() ?: 0)
        hash = hash * 31 + (floor?.hashCode() ?: 0)
        hash = hash * 31 + (favRstImg?.hashCode() ?: 0)
        hash = hash * 31 + (poiRankScoreDesc?.hashCode() ?: 0)
        hash = hash * 31 + (coverRgb?.hashCode() ?: 0)
        hash = hash * 31 + (schema?.hashCode() ?: 0)
        // Uses the same properties as equals, so a property added to one should be added to the
        // other.
        return hash
    }

    // Nullable values are written as a 0/1 presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When a patch takes over, nothing at all is written here, so the patch must produce the
        // whole layout that createFromParcel expects.
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 52820).isSupported) {
            return
        }
        // writeString accepts null and encodes it in place, so string fields carry no separate
        // presence flag.
        parcel.writeString(poiId)
        parcel.writeString(poiName)
        // Each nullable field is copied into a local val so the smart cast to non-null holds
        // between the check and the write, since the property is a mutable var.
        val cover = this.cover
        if (cover != null) {
            parcel.writeInt(1)
            // Nested Parcelables write their own fields inline with flags 0. The matching read
            // calls that type's CREATOR, so its layout decides how much of the parcel follows.
            cover.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val longitude = this.longitude
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        } else {
            parcel.writeInt(0)
        }
        val latitude = this.latitude
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        } else {
            parcel.writeInt(0)
        }
        val rating = this.rating
        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        } else {
            parcel.writeInt(0)
        }
        val cost = this.cost
        if (cost != null) {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(businessAreaName)
        parcel.writeString(optionName)
        parcel.writeString(poiRankDesc)
        parcel.writeString(poiVoucher)
        val addressInfo = this.addressInfo
        if (addressInfo != null) {
            parcel.writeInt(1)
            addressInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeStringList stores a length prefix, negative for null, followed by each element.
        // createStringArrayList reads that back and returns null for a null list, so no extra flag
        // is needed.
        parcel.writeStringList(voucherReleaseAreas)
        parcel.writeString(geohash)
        val poiBackendType = this.poiBackendType
        if (poiBackendType != null) {
            parcel.writeInt(1)
            poiBackendType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val rankScore = this.rankScore
        if (rankScore != null) {
            parcel.writeInt(1)
            parcel.writeLong(rankScore)
        } else {
            parcel.writeInt(0)
        }
        val collectCount = this.collectCount
        if (collectCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(collectCount)
        } else {
            parcel.writeInt(0)
        }
        val collectStatus = this.collectStatus
        if (collectStatus != null) {
            parcel.writeInt(1)
            parcel.writeLong(collectStatus)
        } else {
            parcel.writeInt(0)
        }
        val iconServiceTypeList = this.iconServiceTypeList
        if (iconServiceTypeList != null) {
            parcel.writeInt(1)
            // Unlike the string lists, this list uses the presence flag plus an explicit size,
            // then each element's own writeToParcel. An empty list writes 1 then 0, while null
            // writes only 0.
            parcel.writeInt(iconServiceTypeList.size)
            for (type in iconServiceTypeList) {
                type.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val isAdminArea = this.isAdminArea
        if (isAdminArea != null) {
            parcel.writeInt(1)
            // The Boolean takes two ints, the presence flag then the value: true writes 1, 1;
            // false writes 1, 0; null writes a single 0.
            parcel.writeInt(if (isAdminArea) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val subtitleImg = this.subtitleImg
        if (subtitleImg != null) {
            parcel.writeInt(1)
            subtitleImg.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(recommendReason)
        parcel.writeString(distance)
        parcel.writeStringList(recommendTags)
        val prizeStruct = this.prizeStruct
        if (prizeStruct != null) {
            parcel.writeInt(1)
            prizeStruct.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(commentLabel)
        parcel.writeString(driving)
        val groupId = this.groupId
        if (groupId != null) {
            parcel.writeInt(1)
            parcel.writeLong(groupId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(popularity)
        val poiExtraInfo = this.poiExtraInfo
        if (poiExtraInfo != null) {
            parcel.writeInt(1)
            poiExtraInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val recommendedScore = this.recommendedScore
        if (recommendedScore != null) {
            parcel.writeInt(1)
            parcel.writeDouble(recommendedScore)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(town)
        parcel.writeString(floor)
        val favRstImg = this.favRstImg
        if (favRstImg != null) {
            parcel.writeInt(1)
            favRstImg.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(poiRankScoreDesc)
        parcel.writeString(coverRgb)
        // schema is the last value written and must stay the last value read in createFromParcel,
        // or every field after a mismatch reads shifted data.
        parcel.writeString(schema)
    }

    // Holds the hook field and the CREATOR that Android looks up to rebuild instances from a
    // Parcel.
    companion object {
        // Hotfix hook; a patch may take over the instrumented methods
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<SimplePoiInfoStruct> = object : Parcelable.Creator<SimplePoiInfoStruct> {
            // The creator has its own hook field: inside createFromParcel, changeQuickRedirect
            // resolves to this property, not to the companion's field.
            var changeQuickRedirect: ChangeQuickRedirect? = null

            override fun createFromParcel(parcel: Parcel): SimplePoiInfoStruct {
                // A supported patch result is returned as the rebuilt instance, and nothing is
                // read from the parcel here.
                val result = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 52813)
                if (result.isSupported) {
                    return result.result as SimplePoiInfoStruct
                }
                // Kotlin evaluates these named arguments top to bottom, and that order drives the
                // reads, so it must mirror writeToParcel field for field. A nonzero flag selects
                // the value read next, and zero yields null. For example, a stored flag 1 followed
                // by a double gives longitude that double, while a lone 0 gives null without
                // consuming a double.
                return SimplePoiInfoStruct(
                        poiId = parcel.readString(),
                        poiName = parcel.readString(),
                        cover = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                        longitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        latitude = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        rating = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        cost = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        businessAreaName = parcel.readString(),
                        optionName = parcel.readString(),
                        poiRankDesc = parcel.readString(),
                        poiVoucher = parcel.readString(),
                        addressInfo = if (parcel.readInt() != 0) AddressStruct.CREATOR.createFromParcel(parcel) else null,
                        voucherReleaseAreas = parcel.createStringArrayList(),
                        geohash = parcel.readString(),
                        poiBackendType = if (parcel.readInt() != 0) PoiBackendTypeStruct.CREATOR.createFromParcel(parcel) else null,
                        rankScore = if (parcel.readInt() != 0) parcel.readLong() else null,
                        collectCount = if (parcel.readInt() != 0) parcel.readLong() else null,
                        collectStatus = if (parcel.readInt() != 0) parcel.readLong() else null,
                        iconServiceTypeList = if (parcel.readInt() != 0) {
                            // Reads the element count written after the presence flag and presizes
                            // the list with it.
                            var count = parcel.readInt()
                            val tmpIconServiceTypeList = ArrayList<PoiIconServiceType>(count)
                            // Counts down to zero, reading one element per pass through
                            // PoiIconServiceType.CREATOR; a count of 0 gives an empty list,
                            // matching a written empty list.
                            while (count != 0) {
                                tmpIconServiceTypeList.add(PoiIconServiceType.CREATOR.createFromParcel(parcel))
                                count--
                            }
                            tmpIconServiceTypeList
                        } else null,
                        isAdminArea = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        subtitleImg = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                        recommendReason = parcel.readString(),
                        distance = parcel.readString(),
                        recommendTags = parcel.createStringArrayList(),
                        prizeStruct = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                        commentLabel = parcel.readString(),
                        driving = parcel.readString(),
                        groupId = if (parcel.readInt() != 0) parcel.readLong() else null,
                        popularity = parcel.readString(),
                        poiExtraInfo = if (parcel.readInt() != 0) SearchPoiExtra.CREATOR.createFromParcel(parcel) else null,
                        recommendedScore = if (parcel.readInt() != 0) parcel.readDouble() else null,
                        town = parcel.readString(),
                        floor = parcel.readString(),
                        favRstImg = if (parcel.readInt() != 0) UrlStruct.CREATOR.createFromParcel(parcel) else null,
                        poiRankScoreDesc = parcel.readString(),
                        coverRgb = parcel.readString(),
                        schema = parcel.readString())
            }

            // Returns a new array of the requested size, filled with nulls for the caller to
            // populate.
            override fun newArray(size: Int): Array<SimplePoiInfoStruct?> = arrayOfNulls(size)
        }
    }
}
