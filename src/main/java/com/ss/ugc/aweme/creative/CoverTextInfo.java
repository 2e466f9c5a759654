/*
 * Describes one text item shown on a cover: whether it is an effect text, its lines of content, an
 * effect id, an int cover-text marker, nested font and color attributes, style and location
 * entries, and a path to a rendered text image. Gson fills it from JSON keys. For a Parcel,
 * writeToParcel writes the fields in a fixed order, and the nested creator reads them back in that
 * order into the all-arguments constructor. The attribute, style and location objects travel as
 * nested Parcelables, each written together with its class name.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.publish.draft.LocationInfoEntry;
import com.ss.android.ugc.sicily.publish.draft.StyleInfoEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CoverTextInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<CoverTextInfo> CREATOR = new CoverTextInfoCreator();
    @SerializedName("is_effect_text")
    public boolean effectText;
    @SerializedName("content")
    public List<String> content;
    @SerializedName("effect_id")
    public String effectId;
    /**
     * Kept as an int marker while effectText is a real boolean, so isCoverText returns the raw
     * number.
     */
    @SerializedName("is_cover_text")
    public int coverText;
    @SerializedName("cover_text_attr")
    public CoverTextAttrInfo coverTextAttr;
    @SerializedName("style_info")
    public StyleInfoEntry styleInfo;
    @SerializedName("location_info")
    public LocationInfoEntry locationInfo;
    @SerializedName("text_image_path")
    public String textImagePath;

    public final List<String> getContent() {
        return this.content;
    }

    public final CoverTextAttrInfo getCoverTextAttr() {
        return this.coverTextAttr;
    }

    public final String getEffectId() {
        return this.effectId;
    }

    public final LocationInfoEntry getLocationInfo() {
        return this.locationInfo;
    }

    public final StyleInfoEntry getStyleInfo() {
        return this.styleInfo;
    }

    public final String getTextImagePath() {
        return this.textImagePath;
    }

    public final int isCoverText() {
        return this.coverText;
    }

    public final boolean isEffectText() {
        return this.effectText;
    }

    public final void setContent(List<String> list) {
        this.content = list;
    }

    public final void setCoverText(int i) {
        this.coverText = i;
    }

    public final void setCoverTextAttr(CoverTextAttrInfo coverTextAttrInfo) {
        this.coverTextAttr = coverTextAttrInfo;
    }

    public final void setEffectId(String str) {
        this.effectId = str;
    }

    public final void setEffectText(boolean z) {
        this.effectText = z;
    }

    public final void setLocationInfo(LocationInfoEntry locationInfoEntry) {
        this.locationInfo = locationInfoEntry;
    }

    public final void setStyleInfo(StyleInfoEntry styleInfoEntry) {
        this.styleInfo = styleInfoEntry;
    }

    public final void setTextImagePath(String str) {
        this.textImagePath = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CoverTextInfo(boolean z, List<String> list, String str, int i, CoverTextAttrInfo coverTextAttrInfo, StyleInfoEntry styleInfoEntry, LocationInfoEntry locationInfoEntry, String str2) {
        this.effectText = z;
        this.content = list;
        this.effectId = str;
        this.coverText = i;
        this.coverTextAttr = coverTextAttrInfo;
        this.styleInfo = styleInfoEntry;
        this.locationInfo = locationInfoEntry;
        this.textImagePath = str2;
    }

    public CoverTextInfo(boolean z, List list, String str, int i, CoverTextAttrInfo coverTextAttrInfo, StyleInfoEntry styleInfoEntry, LocationInfoEntry locationInfoEntry, String str2, int i2, DefaultConstructorMarker jVar) {
        // Mask bits 1 to 128 match the eight parameters in order. A set bit gives false for
        // effectText, a new empty list for content, 0 for coverText and null for the rest. The
        // no-argument constructor passes 255, which sets all eight bits, so content starts as an
        // empty list rather than null.
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? new ArrayList() : list, (i2 & 4) != 0 ? null : str, (i2 & 8) != 0 ? 0 : i, (i2 & 16) != 0 ? null : coverTextAttrInfo, (i2 & 32) != 0 ? null : styleInfoEntry, (i2 & 64) != 0 ? null : locationInfoEntry, (i2 & 128) != 0 ? null : str2);
    }

    public CoverTextInfo() {
        this(false, null, null, 0, null, null, null, null, 255, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean is written as 1 or 0, and the reader turns it back with readInt() != 0.
        parcel.writeInt(this.effectText ? 1 : 0);
        parcel.writeStringList(this.content);
        parcel.writeString(this.effectId);
        parcel.writeInt(this.coverText);
        // writeParcelable writes the class name before the object's contents and also accepts
        // null, which is why the reader passes a class loader to find each class again.
        parcel.writeParcelable(this.coverTextAttr, i);
        parcel.writeParcelable(this.styleInfo, i);
        parcel.writeParcelable(this.locationInfo, i);
        parcel.writeString(this.textImagePath);
    }

    @Metadata
    public static final class CoverTextInfoCreator implements Parcelable.Creator {
        public final CoverTextInfo[] createArray(int i) {
            return new CoverTextInfo[i];
        }

        public final CoverTextInfo readFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation keeps these reads in the writer's order. The
            // CoverTextInfo class loader is used to find CoverTextAttrInfo, StyleInfoEntry and
            // LocationInfoEntry, and each result is cast to its declared type.
            return new CoverTextInfo(parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readString(), parcel.readInt(), (CoverTextAttrInfo) parcel.readParcelable(CoverTextInfo.class.getClassLoader()), (StyleInfoEntry) parcel.readParcelable(CoverTextInfo.class.getClassLoader()), (LocationInfoEntry) parcel.readParcelable(CoverTextInfo.class.getClassLoader()), parcel.readString());
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
