/*
 * Holds a caption group with a type number, style and location entries, and a list of TextModel
 * captions, mapped to JSON keys by Gson and sent through Parcels. The type uses a presence int
 * plus value, the two entries are nested Parcelables, and the list is a count followed by that
 * many Parcelable elements. fromParcel reads these in the same order and rebuilds the list with
 * the count as its initial capacity.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.sicily.publish.draft.LocationInfoEntry;
import com.ss.android.ugc.sicily.publish.draft.StyleInfoEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CaptionModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<CaptionModel> CREATOR = new Creator();
    @SerializedName("captions")
    public List<TextModel> captions;
    @SerializedName("location_info")
    public LocationInfoEntry locationInfo;
    @SerializedName("style_info")
    public StyleInfoEntry styleInfo;
    @SerializedName("type")
    public Integer type;

    public final List<TextModel> getCaptions() {
        return this.captions;
    }

    public final LocationInfoEntry getLocationInfo() {
        return this.locationInfo;
    }

    public final StyleInfoEntry getStyleInfo() {
        return this.styleInfo;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setCaptions(List<TextModel> list) {
        this.captions = list;
    }

    public final void setLocationInfo(LocationInfoEntry locationInfoEntry) {
        this.locationInfo = locationInfoEntry;
    }

    public final void setStyleInfo(StyleInfoEntry styleInfoEntry) {
        this.styleInfo = styleInfoEntry;
    }

    public final void setType(Integer num) {
        this.type = num;
    }

    public CaptionModel(Integer num, StyleInfoEntry styleInfoEntry, LocationInfoEntry locationInfoEntry, List<TextModel> list) {
        this.type = num;
        this.styleInfo = styleInfoEntry;
        this.locationInfo = locationInfoEntry;
        this.captions = list;
    }

    // Each set bit of i replaces the matching argument with its default (null, or an empty list for captions).
    public CaptionModel(Integer num, StyleInfoEntry styleInfoEntry, LocationInfoEntry locationInfoEntry, List list, int i, DefaultConstructorMarker marker) {
        // Unlike the other fields, captions defaults to a new empty ArrayList, so a no-arg
        // CaptionModel has a non-null list to parcel.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : styleInfoEntry, (i & 4) != 0 ? null : locationInfoEntry, (i & 8) != 0 ? new ArrayList() : list);
    }

    public CaptionModel() {
        // 15 sets all four bits: type, style and location become null and captions an empty list.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Integer num;
        // Example: type 2 writes 1 then 2, while null writes a single 0 through num, which the
        // reader's flag check turns back into null.
        Integer currentType = this.type;
        if (currentType != null) {
            num = currentType;
            parcel.writeInt(1);
        } else {
            num = 0;
        }
        parcel.writeInt(num);
        parcel.writeParcelable(this.styleInfo, i);
        parcel.writeParcelable(this.locationInfo, i);
        // captions must be non-null here because size() is called on it; an empty list writes
        // count 0 and no elements.
        Collection<TextModel> collection = this.captions;
        parcel.writeInt(collection.size());
        for (TextModel textModel : collection) {
            parcel.writeParcelable(textModel, i);
        }
    }

    @Metadata
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return arrayOfSize(i);
        }

        public final CaptionModel fromParcel(Parcel parcel) {
            Integer type = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            // Each nested read uses CaptionModel's class loader to resolve the Parcelable classes.
            StyleInfoEntry styleInfoEntry = (StyleInfoEntry) parcel.readParcelable(CaptionModel.class.getClassLoader());
            LocationInfoEntry locationInfoEntry = (LocationInfoEntry) parcel.readParcelable(CaptionModel.class.getClassLoader());
            int count = parcel.readInt();
            ArrayList captions = new ArrayList(count);
            // The loop counts down from the written size, reading one Parcelable per step, and the
            // raw ArrayList takes each element without a type check.
            for (; count != 0; count--) {
                captions.add(parcel.readParcelable(CaptionModel.class.getClassLoader()));
            }
            return new CaptionModel(type, styleInfoEntry, locationInfoEntry, captions);
        }

        public final CaptionModel[] arrayOfSize(int i) {
            return new CaptionModel[i];
        }
    }
}
