/*
 * Holds creation-flow parameters as a mutable bean that Gson maps to and from JSON through the
 * snake_case key on each field, and that Java serialization can also carry. An instance comes from
 * the all-args constructor, the masked constructor, or the no-arg constructor. The no-arg
 * constructor routes through the masked one with every bit set, so every field starts as null, 0
 * or false. After that, the public fields and the final getters and setters read and write the
 * same state, so a change made through either path is visible through the other.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Java serialization of an instance also writes the searchParams and magic3 objects. When either
 * is non-null it must itself be serializable, or writeObject throws NotSerializableException.
 */
@Metadata
public class CreativeParams implements Serializable {
   @SerializedName("search_params")
   public SearchParams searchParams;
   @SerializedName("activity_extra_json")
   public String activityExtraJson;
   @SerializedName("original_from_mv_id")
   public String originalFromMvId;
   /**
    * This is a string even though its key reads like a flag, so isBeautify hands back this string,
    * or null when it was never set, rather than a boolean.
    */
   @SerializedName("is_beautify")
   public String beautify;
   @SerializedName("shoot_way")
   public String shootWay;
   @SerializedName("activity_mob_json")
   public String activityMobJson;
   @SerializedName("original_from_music_id")
   public String originalFromMusicId;
   /**
    * This is a primitive, so it is never null; it reads 0 when unset, and 0 is also what bit 8192
    * of the masked constructor gives.
    */
   @SerializedName("draft_id")
   public int draftId;
   @SerializedName("shoot_enter_from")
   public String shootEnterFrom;
   @SerializedName("dynamic_activity_id")
   public String dynamicActivityId;
   @SerializedName("last_item_id")
   public String lastItemId;
   @SerializedName("content_type")
   public String contentType;
   @SerializedName("content_source")
   public String contentSource;
   @SerializedName("selected_method")
   public String selectedMethod;
   @SerializedName("search_clue_id")
   public String searchClueId;
   @SerializedName("track_params")
   public String trackParams;
   @SerializedName("magic3")
   public MagicReportData magic3;
   /**
    * This is a primitive boolean that starts as false, which is also what bit 16384 of the masked
    * constructor gives.
    */
   @SerializedName("is_silent_publish")
   public boolean silentPublish;
   @SerializedName("ec_params")
   public String ecParams;
   @SerializedName("album_material_source")
   public String albumMaterialSource;

   /**
    * Assigns each argument to the field of the same name without checks, so nulls are stored as
    * given. The parameter order differs from the field declaration order, so positional callers
    * and the mask bits both follow this list, not the fields.
    */
   public CreativeParams(String shootWay, String selectedMethod, String shootEnterFrom, String searchClueId, MagicReportData magic3, String activityMobJson, String trackParams, String contentType, String contentSource, String lastItemId, String originalFromMusicId, String originalFromMvId, String activityExtraJson, int draftId, boolean silentPublish, String ecParams, String albumMaterialSource, String beautify, SearchParams searchParams, String dynamicActivityId) {
      this.shootWay = shootWay;
      this.selectedMethod = selectedMethod;
      this.shootEnterFrom = shootEnterFrom;
      this.searchClueId = searchClueId;
      this.magic3 = magic3;
      this.activityMobJson = activityMobJson;
      this.trackParams = trackParams;
      this.contentType = contentType;
      this.contentSource = contentSource;
      this.lastItemId = lastItemId;
      this.originalFromMusicId = originalFromMusicId;
      this.originalFromMvId = originalFromMvId;
      this.activityExtraJson = activityExtraJson;
      this.draftId = draftId;
      this.silentPublish = silentPublish;
      this.ecParams = ecParams;
      this.albumMaterialSource = albumMaterialSource;
      this.beautify = beautify;
      this.searchParams = searchParams;
      this.dynamicActivityId = dynamicActivityId;
   }

   // Each bit set in mask replaces the matching argument with its default value.
   public CreativeParams(String shootWay, String selectedMethod, String shootEnterFrom, String searchClueId, MagicReportData magic3, String activityMobJson, String trackParams, String contentType, String contentSource, String lastItemId, String originalFromMusicId, String originalFromMvId, String activityExtraJson, int draftId, boolean silentPublish, String ecParams, String albumMaterialSource, String beautify, SearchParams searchParams, String dynamicActivityId, int mask, DefaultConstructorMarker marker) {
      // Bit k (value 2^k) belongs to parameter k, counting from zero in this list. For example,
      // mask 5 = 1 + 4 nulls shootWay and shootEnterFrom and keeps the rest. Bit 8192 sets draftId
      // to 0 and bit 16384 sets silentPublish to false; these are the only two primitive defaults
      // here.
      this((mask & 1) != 0 ? null : shootWay,
            (mask & 2) != 0 ? null : selectedMethod,
            (mask & 4) != 0 ? null : shootEnterFrom,
            (mask & 8) != 0 ? null : searchClueId,
            (mask & 16) != 0 ? null : magic3,
            (mask & 32) != 0 ? null : activityMobJson,
            (mask & 64) != 0 ? null : trackParams,
            (mask & 128) != 0 ? null : contentType,
            (mask & 256) != 0 ? null : contentSource,
            (mask & 512) != 0 ? null : lastItemId,
            (mask & 1024) != 0 ? null : originalFromMusicId,
            (mask & 2048) != 0 ? null : originalFromMvId,
            (mask & 4096) != 0 ? null : activityExtraJson,
            (mask & 8192) != 0 ? 0 : draftId,
            (mask & 16384) != 0 ? false : silentPublish,
            (mask & 32768) != 0 ? null : ecParams,
            (mask & 65536) != 0 ? null : albumMaterialSource,
            (mask & 131072) != 0 ? null : beautify,
            (mask & 262144) != 0 ? null : searchParams,
            (mask & 524288) != 0 ? null : dynamicActivityId);
   }

   /**
    * 1048575 is 2^20 - 1, the low twenty bits set, one per parameter, so every argument passed
    * here is replaced by its default. Gson builds instances through this no-arg constructor, so a
    * key missing from the JSON leaves its field at these defaults.
    */
   public CreativeParams() {
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, null, null, null, null, 1048575, null);
   }

   public final String getActivityExtraJson() {
      return this.activityExtraJson;
   }

   public final String getActivityMobJson() {
      return this.activityMobJson;
   }

   public final String getAlbumMaterialSource() {
      return this.albumMaterialSource;
   }

   public final String getContentSource() {
      return this.contentSource;
   }

   public final String getContentType() {
      return this.contentType;
   }

   public final int getDraftId() {
      return this.draftId;
   }

   public final String getDynamicActivityId() {
      return this.dynamicActivityId;
   }

   public final String getEcParams() {
      return this.ecParams;
   }

   public final String getLastItemId() {
      return this.lastItemId;
   }

   public final MagicReportData getMagic3() {
      return this.magic3;
   }

   public final String getOriginalFromMusicId() {
      return this.originalFromMusicId;
   }

   public final String getOriginalFromMvId() {
      return this.originalFromMvId;
   }

   public final String getSearchClueId() {
      return this.searchClueId;
   }

   public final SearchParams getSearchParams() {
      return this.searchParams;
   }

   public final String getSelectedMethod() {
      return this.selectedMethod;
   }

   public final String getShootEnterFrom() {
      return this.shootEnterFrom;
   }

   public final String getShootWay() {
      return this.shootWay;
   }

   public final String getTrackParams() {
      return this.trackParams;
   }

   /**
    * Named like a boolean test but returns the stored string unchanged, which may be null.
    */
   public final String isBeautify() {
      return this.beautify;
   }

   /**
    * Returns the primitive flag, which is false until set by the constructor or setSilentPublish.
    */
   public final boolean isSilentPublish() {
      return this.silentPublish;
   }

   public final void setActivityExtraJson(String activityExtraJson) {
      this.activityExtraJson = activityExtraJson;
   }

   public final void setActivityMobJson(String activityMobJson) {
      this.activityMobJson = activityMobJson;
   }

   public final void setAlbumMaterialSource(String albumMaterialSource) {
      this.albumMaterialSource = albumMaterialSource;
   }

   /**
    * Sets the field behind isBeautify; no parsing or validation is done on the string.
    */
   public final void setBeautify(String beautify) {
      this.beautify = beautify;
   }

   public final void setContentSource(String contentSource) {
      this.contentSource = contentSource;
   }

   public final void setContentType(String contentType) {
      this.contentType = contentType;
   }

   /**
    * Any int is accepted, including 0 and negatives; nothing here checks it against a draft.
    */
   public final void setDraftId(int draftId) {
      this.draftId = draftId;
   }

   public final void setDynamicActivityId(String dynamicActivityId) {
      this.dynamicActivityId = dynamicActivityId;
   }

   public final void setEcParams(String ecParams) {
      this.ecParams = ecParams;
   }

   public final void setLastItemId(String lastItemId) {
      this.lastItemId = lastItemId;
   }

   public final void setMagic3(MagicReportData magic3) {
      this.magic3 = magic3;
   }

   public final void setOriginalFromMusicId(String originalFromMusicId) {
      this.originalFromMusicId = originalFromMusicId;
   }

   public final void setOriginalFromMvId(String originalFromMvId) {
      this.originalFromMvId = originalFromMvId;
   }

   public final void setSearchClueId(String searchClueId) {
      this.searchClueId = searchClueId;
   }

   /**
    * Stores the reference itself, so later changes made through the caller's SearchParams object
    * are seen through this instance and are included when it is serialized.
    */
   public final void setSearchParams(SearchParams searchParams) {
      this.searchParams = searchParams;
   }

   public final void setSelectedMethod(String selectedMethod) {
      this.selectedMethod = selectedMethod;
   }

   public final void setShootEnterFrom(String shootEnterFrom) {
      this.shootEnterFrom = shootEnterFrom;
   }

   public final void setShootWay(String shootWay) {
      this.shootWay = shootWay;
   }

   public final void setSilentPublish(boolean silentPublish) {
      this.silentPublish = silentPublish;
   }

   public final void setTrackParams(String trackParams) {
      this.trackParams = trackParams;
   }
}
