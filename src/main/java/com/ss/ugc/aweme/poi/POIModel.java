/*
 * Mutable holder for a work's place data, made of twenty-three public fields, each named for Gson.
 * Every field except poiSelectTime also has a final getter and setter. The full constructor
 * assigns every field as given. The mask constructor, which takes a bit mask and Kotlin's
 * DefaultConstructorMarker, replaces the chosen arguments with defaults and delegates to the full
 * one, and the no-argument constructor uses it to default all of them. Parceling writes the whole
 * object through Java serialization rather than field by field, and CREATOR reads it back the same
 * way. A round trip through a Parcel therefore yields a new object, and every field has to stay
 * serializable.
 */
package com.ss.ugc.aweme.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The place (POI) chosen for a work: the one it came with and the one picked, its rating,
 * activity, position and the data sent with the publish request.
 */
public class POIModel implements Parcelable, Serializable {
    /**
     * Reverses writeToParcel: the parcel holds one serialized object, and it is cast back to
     * POIModel. Any other serialized type fails the cast with ClassCastException.
     */
    public static final Parcelable.Creator<POIModel> CREATOR = new Parcelable.Creator<POIModel>() {
        @Override
        public POIModel createFromParcel(Parcel parcel) {
            return (POIModel) parcel.readSerializable();
        }

        @Override
        public POIModel[] newArray(int size) {
            // Gives an array of size nulls for the framework to fill.
            return new POIModel[size];
        }
    };

    /**
     * Gson uses the annotation name as the JSON key. Renaming the Java field leaves the JSON
     * unchanged, but editing an annotation changes the key, and then existing JSON no longer maps
     * onto the field.
     */
    @SerializedName("poi_id")
    public String poiId;
    @SerializedName("source_poi_id")
    public String sourcePoiId;
    @SerializedName("source_poi_name")
    public String sourcePoiName;
    @SerializedName("select_poi_id")
    public String selectPoiId;
    @SerializedName("select_poi_name")
    public String selectPoiName;
    @SerializedName("poi_rating_id")
    public String poiRatingId;
    @SerializedName("poi_rating_grade")
    public String poiRatingGrade;
    @SerializedName("poi_rating_desc")
    public String poiRatingDesc;
    /**
     * Boxed, so a missing activity id is null rather than 0. Callers that unbox it without
     * checking get a NullPointerException.
     */
    @SerializedName("activity_id")
    public Long activityId;
    @SerializedName("activity_title")
    public String activityTitle;
    @SerializedName("poi_tag")
    public String poiTag;
    @SerializedName("poi_indirect")
    public String poiIndirect;
    /**
     * The coordinates are kept as text, so nothing here parses them or checks their range;
     * whatever string is set is the string serialized.
     */
    @SerializedName("poi_latitude")
    public String poiLatitude;
    @SerializedName("poi_longitude")
    public String poiLongitude;
    /**
     * Boxed, so it has three states: true, false, or null when never set.
     */
    @SerializedName("save_location")
    public Boolean saveLocation;
    @SerializedName("poi_data")
    public String poiData;
    @SerializedName("poi_backend_type")
    public String poiBackendType;
    @SerializedName("poi_address")
    public String poiAddress;
    /**
     * Unlike the other fields it is primitive, so it defaults to 0 and can never be null. It has
     * no getter or setter, so it is read and written only through the public field.
     */
    @SerializedName("poi_select_time")
    public long poiSelectTime;
    @SerializedName("poi_cps_info")
    public String poiCpsInfo;
    @SerializedName("poi_tab_id")
    public String poiTabId;
    @SerializedName("poi_content_extra")
    public String poiContentExtra;
    @SerializedName("poi_list_info")
    public String poiListInfo;

    /**
     * Assigns every argument without checks. Both the mask constructor and the no-argument
     * constructor end here.
     */
    public POIModel(String poiId, String sourcePoiId, String sourcePoiName, String selectPoiId, String selectPoiName, String poiRatingId, String poiRatingGrade, String poiRatingDesc, Long activityId, String activityTitle, String poiTag, String poiIndirect, String poiLatitude, String poiLongitude, Boolean saveLocation, String poiData, String poiBackendType, String poiAddress, long poiSelectTime, String poiCpsInfo, String poiTabId, String poiContentExtra, String poiListInfo) {
        this.poiId = poiId;
        this.sourcePoiId = sourcePoiId;
        this.sourcePoiName = sourcePoiName;
        this.selectPoiId = selectPoiId;
        this.selectPoiName = selectPoiName;
        this.poiRatingId = poiRatingId;
        this.poiRatingGrade = poiRatingGrade;
        this.poiRatingDesc = poiRatingDesc;
        this.activityId = activityId;
        this.activityTitle = activityTitle;
        this.poiTag = poiTag;
        this.poiIndirect = poiIndirect;
        this.poiLatitude = poiLatitude;
        this.poiLongitude = poiLongitude;
        this.saveLocation = saveLocation;
        this.poiData = poiData;
        this.poiBackendType = poiBackendType;
        this.poiAddress = poiAddress;
        this.poiSelectTime = poiSelectTime;
        this.poiCpsInfo = poiCpsInfo;
        this.poiTabId = poiTabId;
        this.poiContentExtra = poiContentExtra;
        this.poiListInfo = poiListInfo;
    }

    // Bit n of mask replaces argument n with its default: null, or 0 for the select time.
    public POIModel(String poiId, String sourcePoiId, String sourcePoiName, String selectPoiId, String selectPoiName, String poiRatingId, String poiRatingGrade, String poiRatingDesc, Long activityId, String activityTitle, String poiTag, String poiIndirect, String poiLatitude, String poiLongitude, Boolean saveLocation, String poiData, String poiBackendType, String poiAddress, long poiSelectTime, String poiCpsInfo, String poiTabId, String poiContentExtra, String poiListInfo, int mask, DefaultConstructorMarker marker) {
        // With mask 5 (bits 0 and 2 set), poiId and sourcePoiName become null and every other
        // argument passes through. Bit 18 (262144) is the only one whose default is 0L rather than
        // null.
        this((mask & 1) != 0 ? null : poiId,
                (mask & 2) != 0 ? null : sourcePoiId,
                (mask & 4) != 0 ? null : sourcePoiName,
                (mask & 8) != 0 ? null : selectPoiId,
                (mask & 16) != 0 ? null : selectPoiName,
                (mask & 32) != 0 ? null : poiRatingId,
                (mask & 64) != 0 ? null : poiRatingGrade,
                (mask & 128) != 0 ? null : poiRatingDesc,
                (mask & 256) != 0 ? null : activityId,
                (mask & 512) != 0 ? null : activityTitle,
                (mask & 1024) != 0 ? null : poiTag,
                (mask & 2048) != 0 ? null : poiIndirect,
                (mask & 4096) != 0 ? null : poiLatitude,
                (mask & 8192) != 0 ? null : poiLongitude,
                (mask & 16384) != 0 ? null : saveLocation,
                (mask & 32768) != 0 ? null : poiData,
                (mask & 65536) != 0 ? null : poiBackendType,
                (mask & 131072) != 0 ? null : poiAddress,
                (mask & 262144) != 0 ? 0L : poiSelectTime,
                (mask & 524288) != 0 ? null : poiCpsInfo,
                (mask & 1048576) != 0 ? null : poiTabId,
                (mask & 2097152) != 0 ? null : poiContentExtra,
                (mask & 4194304) != 0 ? null : poiListInfo);
    }

    public POIModel() {
        // 8388607 is 2^23 − 1, so bits 0 to 22 are all set and all 23 arguments passed here are
        // replaced. The result has every reference field null and poiSelectTime 0. Gson calls a
        // declared no-argument constructor, so a JSON object that lacks a key leaves that field at
        // these defaults.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, 8388607, null);
    }

    /**
     * Each accessor only reads or writes its public field, so direct field access and accessor
     * calls always see the same value.
     */
    public final String getPoiId() {
        return this.poiId;
    }

    public final void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public final String getSourcePoiId() {
        return this.sourcePoiId;
    }

    public final void setSourcePoiId(String sourcePoiId) {
        this.sourcePoiId = sourcePoiId;
    }

    public final String getSourcePoiName() {
        return this.sourcePoiName;
    }

    public final void setSourcePoiName(String sourcePoiName) {
        this.sourcePoiName = sourcePoiName;
    }

    public final String getSelectPoiId() {
        return this.selectPoiId;
    }

    public final void setSelectPoiId(String selectPoiId) {
        this.selectPoiId = selectPoiId;
    }

    public final String getSelectPoiName() {
        return this.selectPoiName;
    }

    public final void setSelectPoiName(String selectPoiName) {
        this.selectPoiName = selectPoiName;
    }

    public final String getPoiRatingId() {
        return this.poiRatingId;
    }

    public final void setPoiRatingId(String poiRatingId) {
        this.poiRatingId = poiRatingId;
    }

    public final String getPoiRatingGrade() {
        return this.poiRatingGrade;
    }

    public final void setPoiRatingGrade(String poiRatingGrade) {
        this.poiRatingGrade = poiRatingGrade;
    }

    public final String getPoiRatingDesc() {
        return this.poiRatingDesc;
    }

    public final void setPoiRatingDesc(String poiRatingDesc) {
        this.poiRatingDesc = poiRatingDesc;
    }

    public final Long getActivityId() {
        return this.activityId;
    }

    public final void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public final String getActivityTitle() {
        return this.activityTitle;
    }

    public final void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public final String getPoiTag() {
        return this.poiTag;
    }

    public final void setPoiTag(String poiTag) {
        this.poiTag = poiTag;
    }

    public final String getPoiIndirect() {
        return this.poiIndirect;
    }

    public final void setPoiIndirect(String poiIndirect) {
        this.poiIndirect = poiIndirect;
    }

    public final String getPoiLatitude() {
        return this.poiLatitude;
    }

    public final void setPoiLatitude(String poiLatitude) {
        this.poiLatitude = poiLatitude;
    }

    public final String getPoiLongitude() {
        return this.poiLongitude;
    }

    public final void setPoiLongitude(String poiLongitude) {
        this.poiLongitude = poiLongitude;
    }

    public final Boolean getSaveLocation() {
        return this.saveLocation;
    }

    public final void setSaveLocation(Boolean saveLocation) {
        this.saveLocation = saveLocation;
    }

    public final String getPoiData() {
        return this.poiData;
    }

    public final void setPoiData(String poiData) {
        this.poiData = poiData;
    }

    public final String getPoiBackendType() {
        return this.poiBackendType;
    }

    public final void setPoiBackendType(String poiBackendType) {
        this.poiBackendType = poiBackendType;
    }

    public final String getPoiAddress() {
        return this.poiAddress;
    }

    public final void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public final String getPoiCpsInfo() {
        return this.poiCpsInfo;
    }

    public final void setPoiCpsInfo(String poiCpsInfo) {
        this.poiCpsInfo = poiCpsInfo;
    }

    public final String getPoiTabId() {
        return this.poiTabId;
    }

    public final void setPoiTabId(String poiTabId) {
        this.poiTabId = poiTabId;
    }

    public final String getPoiContentExtra() {
        return this.poiContentExtra;
    }

    public final void setPoiContentExtra(String poiContentExtra) {
        this.poiContentExtra = poiContentExtra;
    }

    public final String getPoiListInfo() {
        return this.poiListInfo;
    }

    public final void setPoiListInfo(String poiListInfo) {
        this.poiListInfo = poiListInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // No serialVersionUID is declared, so Java serialization derives one from the class's
        // shape. A parcel written before the fields change may then fail to read back.
        parcel.writeSerializable(this);
    }
}
