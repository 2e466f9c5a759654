/*
 * PoiStruct carries a point-of-interest record that Gson fills from snake_case JSON keys through
 * @SerializedName, and that can also travel through an Android Parcel or through Java
 * serialization. writeToParcel flattens the properties into the parcel in one fixed order, and
 * ParcelCreator.readFromParcel reads them back in exactly that order, so the two methods must
 * always change together. Nullable numbers, Booleans, enums and nested structs are preceded by an
 * int presence flag, where 1 means present and 0 means absent. Strings and string lists rely on
 * the parcel's own null encoding. Lists of structs add a flag and then a count. Both methods first
 * call PatchProxy with their own changeQuickRedirect field and skip their body when it reports
 * isSupported.
 */
package com.ss.android.ugc.sicily.gateway.sicily

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a mutable var with a default, except shareInfo, which has no default and is
 * non-null, so every constructor call, including the one in the parcel reader, must supply it.
 * List properties default to an empty ArrayList rather than null when a Kotlin constructor call
 * omits them.
 */
data class PoiStruct(
  @SerializedName("poi_id")
  var poiId: String? = "",
  @SerializedName("poi_name")
  var poiName: String? = "",
  @SerializedName("type_code")
  var typeCode: String? = "",
  @SerializedName("user_count")
  var userCount: Int? = null,
  @SerializedName("item_count")
  var itemCount: Int? = null,
  @SerializedName("share_info")
  var shareInfo: ShareStruct,
  @SerializedName("cover_hd")
  var coverHd: UrlStruct? = null,
  @SerializedName("cover_large")
  var coverLarge: UrlStruct? = null,
  @SerializedName("cover_medium")
  var coverMedium: UrlStruct? = null,
  @SerializedName("cover_thumb")
  var coverThumb: UrlStruct? = null,
  @SerializedName("distance")
  var distance: String? = null,
  @SerializedName("address_info")
  var addressInfo: AddressStruct? = null,
  @SerializedName("icon_type")
  var iconType: Int? = null,
  @SerializedName("collect_stat")
  var collectStat: CollectState? = null,
  @SerializedName("poi_longitude")
  var poiLongitude: Double? = null,
  @SerializedName("poi_latitude")
  var poiLatitude: Double? = null,
  @SerializedName("expand_type")
  var expandType: Int? = null,
  @SerializedName("icon_on_map")
  var iconOnMap: UrlStruct? = null,
  @SerializedName("icon_on_entry")
  var iconOnEntry: UrlStruct? = null,
  @SerializedName("icon_on_info")
  var iconOnInfo: UrlStruct? = null,
  @SerializedName("poi_type")
  var poiType: Int = 0,
  @SerializedName("poi_voucher")
  var poiVoucher: String? = null,
  @SerializedName("rating")
  var rating: Double? = null,
  @SerializedName("cost")
  var cost: Double? = null,
  @SerializedName("poi_rank_desc")
  var poiRankDesc: String? = null,
  @SerializedName("business_area_name")
  var businessAreaName: String? = null,
  @SerializedName("is_local_city")
  var isLocalCity: Boolean? = null,
  @SerializedName("option_name")
  var optionName: String? = null,
  @SerializedName("poi_subtitle")
  var poiSubtitle: String? = null,
  @SerializedName("sp_source")
  var spSource: String? = null,
  @SerializedName("show_type")
  var showType: Int? = null,
  @SerializedName("is_candidate")
  var isCandidate: Boolean? = null,
  @SerializedName("poi_card")
  var poiCard: PoiCardStruct? = null,
  @SerializedName("poi_subtitle_type")
  var poiSubtitleType: PoiSubtitleType? = null,
  @SerializedName("voucher_release_areas")
  var voucherReleaseAreas: List<String>? = ArrayList(),
  @SerializedName("is_show_halfcard")
  var isShowHalfcard: Int? = null,
  @SerializedName("poi_frontend_type")
  var poiFrontendType: List<PoiFrontendTypeStruct>? = ArrayList(),
  @SerializedName("poi_backend_type")
  var poiBackendType: PoiBackendTypeStruct? = null,
  @SerializedName("cover_item")
  var coverItem: UrlStruct? = null,
  @SerializedName("is_top_recommend")
  var isTopRecommend: Boolean? = null,
  @SerializedName("is_admin_area")
  var isAdminArea: Boolean? = null,
  @SerializedName("collected_count")
  var collectedCount: String? = null,
  @SerializedName("view_count")
  var viewCount: String? = null,
  @SerializedName("icon_service_type_list")
  var iconServiceTypeList: List<PoiIconServiceType>? = ArrayList(),
  @SerializedName("item_tag")
  var itemTag: String? = null,
  @SerializedName("guess_expect")
  var guessExpect: Int? = null,
  @SerializedName("within_geo_fence")
  var withinGeoFence: Boolean? = null,
  @SerializedName("ext_json")
  var extJson: String? = null,
  @SerializedName("product_simple")
  var productSimple: PoiProductSimpleStruct? = null,
  @SerializedName("with_recommend_tag")
  var withRecommendTag: Int? = null,
  @SerializedName("effect_ids")
  var effectIds: List<String>? = ArrayList(),
  @SerializedName("poi_detail_tags")
  var poiDetailTags: List<PoiDetailItemTagStruct>? = ArrayList(),
  @SerializedName("poi_feed_lynx_data")
  var poiFeedLynxData: PoiLynxStruct? = null,
  @SerializedName("cps_detail_lynx_url")
  var cpsDetailLynxUrl: String? = null,
  @SerializedName("is_food_group_buy")
  var isFoodGroupBuy: Boolean? = null,
  @SerializedName("popularity")
  var popularity: String? = null,
  @SerializedName("is_at_call_back_collect")
  var isAtCallBackCollect: Boolean? = null,
  @SerializedName("quality_score")
  var qualityScore: Int? = null,
  @SerializedName("service_type_list")
  var serviceTypeList: List<UniPoiServiceType>? = ArrayList(),
  @SerializedName("poi_ranks")
  var poiRanks: List<PoiRankEntryStruct>? = ArrayList(),
  @SerializedName("poi_3class_type")
  var poi3classType: String? = null,
  @SerializedName("amway_reason")
  var amwayReason: String? = null,
  @SerializedName("spu_count")
  var spuCount: Int? = null,
  @SerializedName("is_commerce_intention")
  var isCommerceIntention: Boolean? = null,
  @SerializedName("video_spu_lynx_url")
  var videoSpuLynxUrl: String? = null,
  @SerializedName("is_cps")
  var isCps: Boolean? = null
) : Parcelable, Serializable {

  // Returns 0, declaring that the flattened form holds no special objects such as file
  // descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Inside with(dest) the bare write calls target dest, so this@PoiStruct is needed to pass the
  // struct itself to the proxy call.
  override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
    // When PatchProxy reports the call as supported, nothing at all is written to dest.
    if (PatchProxy.proxy(
        arrayOf(
          dest,
          flags
        ), this@PoiStruct, changeQuickRedirect, false, 51768
      ).isSupported
    ) {
      return
    }
    // writeString accepts null, so nullable strings need no presence flag, and the reader's
    // readString restores the null.
    writeString(poiId)
    writeString(poiName)
    writeString(typeCode)
    // This is the presence-flag pattern for nullable values. For example, userCount = 5 writes 1
    // and then 5, while userCount = null writes only 0. The reader therefore reads a second int
    // only after a non-zero flag.
    writeInt(userCount?. let { 1 } ?: 0)
    userCount?.let { writeInt(it) }
    writeInt(itemCount?. let { 1 } ?: 0)
    itemCount?.let { writeInt(it) }
    // shareInfo is non-null, so it is written with no flag and read back unconditionally. Adding a
    // flag here without changing the reader would shift every later field.
    shareInfo.writeToParcel(this, 0)
    writeInt(coverHd?. let { 1 } ?: 0)
    coverHd?.writeToParcel(this, 0)
    writeInt(coverLarge?. let { 1 } ?: 0)
    coverLarge?.writeToParcel(this, 0)
    writeInt(coverMedium?. let { 1 } ?: 0)
    coverMedium?.writeToParcel(this, 0)
    writeInt(coverThumb?. let { 1 } ?: 0)
    coverThumb?.writeToParcel(this, 0)
    writeString(distance)
    writeInt(addressInfo?. let { 1 } ?: 0)
    addressInfo?.writeToParcel(this, 0)
    writeInt(iconType?. let { 1 } ?: 0)
    iconType?.let { writeInt(it) }
    writeInt(collectStat?. let { 1 } ?: 0)
    // Enums are stored by their constant name, so the reader's enum must contain a constant with
    // that exact name.
    collectStat?.let {
      writeString(it.name)
    }
    writeInt(poiLongitude?. let { 1 } ?: 0)
    poiLongitude?.let { writeDouble(it) }
    writeInt(poiLatitude?. let { 1 } ?: 0)
    poiLatitude?.let { writeDouble(it) }
    writeInt(expandType?. let { 1 } ?: 0)
    expandType?.let { writeInt(it) }
    writeInt(iconOnMap?. let { 1 } ?: 0)
    iconOnMap?.writeToParcel(this, 0)
    writeInt(iconOnEntry?. let { 1 } ?: 0)
    iconOnEntry?.writeToParcel(this, 0)
    writeInt(iconOnInfo?. let { 1 } ?: 0)
    iconOnInfo?.writeToParcel(this, 0)
    // poiType is a non-null Int, so it is written bare, without a flag, and read back the same
    // way.
    writeInt(poiType)
    writeString(poiVoucher)
    writeInt(rating?. let { 1 } ?: 0)
    rating?.let { writeDouble(it) }
    writeInt(cost?. let { 1 } ?: 0)
    cost?.let { writeDouble(it) }
    writeString(poiRankDesc)
    writeString(businessAreaName)
    writeInt(isLocalCity?. let { 1 } ?: 0)
    // A present Boolean takes two ints: flag 1, then 1 for true or 0 for false. A null Boolean
    // writes a single 0.
    isLocalCity?.let { writeInt(if (it) 1 else 0) }
    writeString(optionName)
    writeString(poiSubtitle)
    writeString(spSource)
    writeInt(showType?. let { 1 } ?: 0)
    showType?.let { writeInt(it) }
    writeInt(isCandidate?. let { 1 } ?: 0)
    isCandidate?.let { writeInt(if (it) 1 else 0) }
    writeInt(poiCard?. let { 1 } ?: 0)
    poiCard?.writeToParcel(this, 0)
    writeInt(poiSubtitleType?. let { 1 } ?: 0)
    poiSubtitleType?.let {
      writeString(it.name)
    }
    // writeStringList handles null itself by writing a length of -1, which createStringArrayList
    // turns back into null, so no separate flag is written.
    writeStringList(voucherReleaseAreas)
    writeInt(isShowHalfcard?. let { 1 } ?: 0)
    isShowHalfcard?.let { writeInt(it) }
    // Struct lists are written as flag, then size, then each element. Two entries write 1, 2 and
    // then both elements; an empty list writes 1, 0; null writes 0. The ?. calls repeat the null
    // check because a mutable var property cannot be smart-cast.
    if (poiFrontendType != null) {
      writeInt(1)
      writeInt(poiFrontendType?.size ?: 0)
      poiFrontendType?.forEach {
        it.writeToParcel(this, 0)
      }
    } else {
      writeInt(0)
    }
    writeInt(poiBackendType?. let { 1 } ?: 0)
    poiBackendType?.writeToParcel(this, 0)
    writeInt(coverItem?. let { 1 } ?: 0)
    coverItem?.writeToParcel(this, 0)
    writeInt(isTopRecommend?. let { 1 } ?: 0)
    isTopRecommend?.let { writeInt(if (it) 1 else 0) }
    writeInt(isAdminArea?. let { 1 } ?: 0)
    isAdminArea?.let { writeInt(if (it) 1 else 0) }
    writeString(collectedCount)
    writeString(viewCount)
    // This list uses the same flag, size and elements layout as poiFrontendType.
    if (iconServiceTypeList != null) {
      writeInt(1)
      writeInt(iconServiceTypeList?.size ?: 0)
      iconServiceTypeList?.forEach {
        it.writeToParcel(this, 0)
      }
    } else {
      writeInt(0)
    }
    writeString(itemTag)
    writeInt(guessExpect?. let { 1 } ?: 0)
    guessExpect?.let { writeInt(it) }
    writeInt(withinGeoFence?. let { 1 } ?: 0)
    withinGeoFence?.let { writeInt(if (it) 1 else 0) }
    writeString(extJson)
    writeInt(productSimple?. let { 1 } ?: 0)
    productSimple?.writeToParcel(this, 0)
    writeInt(withRecommendTag?. let { 1 } ?: 0)
    withRecommendTag?.let { writeInt(it) }
    // effectIds uses the same self-describing null encoding as voucherReleaseAreas.
    writeStringList(effectIds)
    if (poiDetailTags != null) {
      writeInt(1)
      writeInt(poiDetailTags?.size ?: 0)
      poiDetailTags?.forEach {
        it.writeToParcel(this, 0)
      }
    } else {
      writeInt(0)
    }
    writeInt(poiFeedLynxData?. let { 1 } ?: 0)
    poiFeedLynxData?.writeToParcel(this, 0)
    writeString(cpsDetailLynxUrl)
    writeInt(isFoodGroupBuy?. let { 1 } ?: 0)
    isFoodGroupBuy?.let { writeInt(if (it) 1 else 0) }
    writeString(popularity)
    writeInt(isAtCallBackCollect?. let { 1 } ?: 0)
    isAtCallBackCollect?.let { writeInt(if (it) 1 else 0) }
    writeInt(qualityScore?. let { 1 } ?: 0)
    qualityScore?.let { writeInt(it) }
    // UniPoiServiceType elements are enums, so each is stored as its name string rather than
    // through writeToParcel.
    if (serviceTypeList != null) {
      writeInt(1)
      writeInt(serviceTypeList?.size ?: 0)
      serviceTypeList?.forEach {
          writeString(it.name)
      }
    } else {
      writeInt(0)
    }
    if (poiRanks != null) {
      writeInt(1)
      writeInt(poiRanks?.size ?: 0)
      poiRanks?.forEach {
        it.writeToParcel(this, 0)
      }
    } else {
      writeInt(0)
    }
    writeString(poi3classType)
    writeString(amwayReason)
    writeInt(spuCount?. let { 1 } ?: 0)
    spuCount?.let { writeInt(it) }
    writeInt(isCommerceIntention?. let { 1 } ?: 0)
    isCommerceIntention?.let { writeInt(if (it) 1 else 0) }
    writeString(videoSpuLynxUrl)
    writeInt(isCps?. let { 1 } ?: 0)
    isCps?.let { writeInt(if (it) 1 else 0) }
    // Unit ends the with block so the expression body has the declared Unit type, since the
    // preceding ?.let yields Unit?.
    Unit
  }

  // Rebuilds a PoiStruct from a parcel, and is exposed through the CREATOR field that Android
  // looks up for Parcelable types.
  class ParcelCreator : Parcelable.Creator<PoiStruct> {

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each value is held in a local
     * and passed positionally to the constructor at the end. If the order changes on one side
     * only, every later value is misread.
     */
    fun readFromParcel(source: Parcel): PoiStruct  = with(source) {
      val result: PatchProxyResult = PatchProxy.proxy(
        arrayOf(
          source
        ), this@ParcelCreator, changeQuickRedirect, false, 51759
      )
      // If PatchProxy reports the call as supported, its result is cast to PoiStruct and returned
      // without reading the parcel.
      if (result.isSupported) {
        return result.result as PoiStruct
      }
      val poiId = readString()
      val poiName = readString()
      val typeCode = readString()
      // The flag int comes first: non-zero means a value follows, and 0 means null with nothing
      // further to read for this field.
      val userCount: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val itemCount: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      // No flag precedes shareInfo, matching the writer; ShareStruct's own creator consumes its
      // bytes.
      val shareInfo: ShareStruct = ShareStruct.CREATOR.createFromParcel(this)
      val coverHd: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val coverLarge: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val coverMedium: UrlStruct? = if(readInt() != 0) {
      UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val coverThumb: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val distance = readString()
      val addressInfo: AddressStruct? = if(readInt() != 0) {
        AddressStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val iconType: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val collectStat: CollectState? = if(readInt() != 0) {
        // The !! throws NullPointerException if the stored name is null, and valueOf throws
        // IllegalArgumentException if no constant has that name.
        CollectState.valueOf(readString()!!)
      } else {
        null
      }
      val poiLongitude: Double? = if(readInt() != 0) {
        readDouble()
      } else {
        null
      }
      val poiLatitude: Double? = if(readInt() != 0) {
        readDouble()
      } else {
        null
      }
      val expandType: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val iconOnMap: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val iconOnEntry: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val iconOnInfo: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      // poiType is read bare, with no flag, because writeToParcel writes it without one.
      val poiType = readInt()
      val poiVoucher = readString()
      val rating: Double? = if(readInt() != 0) {
        readDouble()
      } else {
        null
      }
      val cost: Double? = if(readInt() != 0) {
        readDouble()
      } else {
        null
      }
      val poiRankDesc = readString()
      val businessAreaName = readString()
      val isLocalCity: Boolean? = if(readInt() != 0) {
        // The second int decodes the Boolean, and any non-zero value counts as true.
        readInt() != 0
      } else {
        null
      }
      val optionName = readString()
      val poiSubtitle = readString()
      val spSource = readString()
      val showType: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val isCandidate: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val poiCard: PoiCardStruct? = if(readInt() != 0) {
        PoiCardStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val poiSubtitleType: PoiSubtitleType? = if(readInt() != 0) {
        PoiSubtitleType.valueOf(readString()!!)
      } else {
        null
      }
      // Returns null when the writer stored a null list (length -1); otherwise it returns a new
      // ArrayList of the strings.
      val voucherReleaseAreas = createStringArrayList()
      val isShowHalfcard: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      // rId holds the element count and is counted down to zero, reading one element per pass, so
      // a count of 3 runs the loop three times. A negative count makes the ArrayList constructor
      // throw IllegalArgumentException before the loop starts.
      val poiFrontendType: ArrayList<PoiFrontendTypeStruct>? = if(readInt() != 0) {
        var rId = readInt()
        val _arrayList = ArrayList<PoiFrontendTypeStruct>(rId)
        while(rId != 0) {
          rId--
          _arrayList.add(PoiFrontendTypeStruct.CREATOR.createFromParcel(this))
        }
        _arrayList
      } else {
        null
      }
      val poiBackendType: PoiBackendTypeStruct? = if(readInt() != 0) {
        PoiBackendTypeStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val coverItem: UrlStruct? = if(readInt() != 0) {
        UrlStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val isTopRecommend: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val isAdminArea: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val collectedCount = readString()
      val viewCount = readString()
      val iconServiceTypeList: ArrayList<PoiIconServiceType>? = if(readInt() != 0) {
        var rId = readInt()
        val _arrayList = ArrayList<PoiIconServiceType>(rId)
        while(rId != 0) {
          rId--
          _arrayList.add(PoiIconServiceType.CREATOR.createFromParcel(this))
        }
        _arrayList
      } else {
        null
      }
      val itemTag = readString()
      val guessExpect: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val withinGeoFence: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val extJson = readString()
      val productSimple: PoiProductSimpleStruct? = if(readInt() != 0) {
        PoiProductSimpleStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val withRecommendTag: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val effectIds = createStringArrayList()
      val poiDetailTags: ArrayList<PoiDetailItemTagStruct>? = if(readInt() != 0) {
      var rId = readInt()
        val _arrayList = ArrayList<PoiDetailItemTagStruct>(rId)
        while(rId != 0) {
          rId--
          _arrayList.add(PoiDetailItemTagStruct.CREATOR.createFromParcel(this))
        }
        _arrayList
      } else {
        null
      }
      val poiFeedLynxData: PoiLynxStruct? = if(readInt() != 0) {
        PoiLynxStruct.CREATOR.createFromParcel(this)
      } else {
        null
      }
      val cpsDetailLynxUrl = readString()
      val isFoodGroupBuy: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val popularity = readString()
      val isAtCallBackCollect: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val qualityScore: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      // Each element is an enum name, read with readString and mapped through valueOf. The same
      // null and unknown-name exceptions as for single enums apply.
      val serviceTypeList = if(readInt() != 0) {
        var rId = readInt()
        val _arrayList = ArrayList<UniPoiServiceType>(rId)
        while(rId != 0) {
          rId--
          _arrayList.add(UniPoiServiceType.valueOf(readString()!!))
        }
        _arrayList
      } else {
        null
      }
      val poiRanks: ArrayList<PoiRankEntryStruct>? = if(readInt() != 0) {
        var rId = readInt()
        val _arrayList = ArrayList<PoiRankEntryStruct>(rId)
        while(rId != 0) {
          rId--
          _arrayList.add(PoiRankEntryStruct.CREATOR.createFromParcel(this))
        }
        _arrayList
      } else {
        null
      }
      val poi3classType = readString()
      val amwayReason = readString()
      val spuCount: Int? = if(readInt() != 0) {
        readInt()
      } else {
        null
      }
      val isCommerceIntention: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      val videoSpuLynxUrl = readString()
      val isCps: Boolean? = if(readInt() != 0) {
        readInt() != 0
      } else {
        null
      }
      // Arguments are positional and must follow the constructor's parameter order. Swapping two
      // adjacent arguments of the same type would still compile but would silently exchange their
      // values.
      return PoiStruct(poiId, poiName, typeCode, userCount, itemCount, shareInfo, coverHd,
        coverLarge, coverMedium, coverThumb, distance, addressInfo, iconType, collectStat,
        poiLongitude, poiLatitude, expandType, iconOnMap, iconOnEntry, iconOnInfo, poiType,
        poiVoucher, rating, cost, poiRankDesc, businessAreaName, isLocalCity, optionName, poiSubtitle,
        spSource, showType, isCandidate, poiCard, poiSubtitleType, voucherReleaseAreas, isShowHalfcard,
        poiFrontendType, poiBackendType, coverItem, isTopRecommend, isAdminArea, collectedCount, viewCount,
        iconServiceTypeList, itemTag, guessExpect, withinGeoFence, extJson, productSimple,
        withRecommendTag, effectIds, poiDetailTags, poiFeedLynxData, cpsDetailLynxUrl,
        isFoodGroupBuy, popularity, isAtCallBackCollect, qualityScore, serviceTypeList, poiRanks
        , poi3classType, amwayReason, spuCount, isCommerceIntention, videoSpuLynxUrl, isCps
      )
    }

    /**
     * Delegates to readFromParcel, so the proxy check also runs when the platform creates
     * instances through CREATOR.
     */
    override fun createFromParcel(source: Parcel): PoiStruct  = readFromParcel(source)

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<PoiStruct?> {
      return newPoiStructArray(size)
    }

    fun newPoiStructArray(size: Int): Array<PoiStruct?> = arrayOfNulls(size)

    companion object {

      // Starts null. As a @JvmField var it is a plain static field on ParcelCreator, and
      // readFromParcel hands its current value to PatchProxy.proxy.
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PoiStruct> = ParcelCreator()

    /**
     * This field is separate from ParcelCreator's field of the same name; writeToParcel passes
     * this one to PatchProxy.proxy.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
