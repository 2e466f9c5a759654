package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class FilterModel implements Parcelable,Serializable {
    @SerializedName(value = "edit_filter_id")
    public String editFilterId;
    @SerializedName(value = "edited_with_lighting_filter")
    public Boolean editedWithLightingFilter;
    @SerializedName(value = "filter_intensity")
    public Float filterIntensity;
    @SerializedName(value = "filter_local_path")
    public String filterLocalPath;
    @SerializedName(value = "filter")
    public int filter;
    @SerializedName(value = "selected_filter_res_id")
    public String selectedFilterResId;
    @SerializedName(value = "edit_filter_label")
    public String editFilterLabel;

    public final String getEditFilterId() {
        return this.editFilterId;
    }

    public final String getEditFilterLabel() {
        return this.editFilterLabel;
    }

    public final Boolean getEditedWithLightingFilter() {
        return this.editedWithLightingFilter;
    }

    public final int getFilter() {
        return this.filter;
    }

    public final Float getFilterIntensity() {
        return this.filterIntensity;
    }

    public final String getFilterLocalPath() {
        return this.filterLocalPath;
    }

    public final String getSelectedFilterResId() {
        return this.selectedFilterResId;
    }

    public final void setEditFilterId(String value) {
        this.editFilterId = value;
    }

    public final void setEditFilterLabel(String value) {
        this.editFilterLabel = value;
    }

    public final void setEditedWithLightingFilter(Boolean value) {
        this.editedWithLightingFilter = value;
    }

    public final void setFilter(int value) {
        this.filter = value;
    }

    public final void setFilterIntensity(Float value) {
        this.filterIntensity = value;
    }

    public final void setFilterLocalPath(String value) {
        this.filterLocalPath = value;
    }

    public final void setSelectedFilterResId(String value) {
        this.selectedFilterResId = value;
    }

    public FilterModel(String editFilterId, Boolean editedWithLightingFilter, Float filterIntensity, String filterLocalPath, int filter, String selectedFilterResId, String editFilterLabel) {
        this.editFilterId = editFilterId;
        this.editedWithLightingFilter = editedWithLightingFilter;
        this.filterIntensity = filterIntensity;
        this.filterLocalPath = filterLocalPath;
        this.filter = filter;
        this.selectedFilterResId = selectedFilterResId;
        this.editFilterLabel = editFilterLabel;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public FilterModel(String editFilterId, Boolean editedWithLightingFilter, Float filterIntensity, String filterLocalPath, int filter, String selectedFilterResId, String editFilterLabel, int mask, DefaultConstructorMarker marker) {
        this((mask & '\u0001') != 0 ? (String)null:editFilterId,(mask & 2) != 0 ? (Boolean)null:editedWithLightingFilter,(mask & 4) != 0 ? (Float) null:filterIntensity,(mask & 8) != 0 ? (String) null:filterLocalPath,(mask & 16) != 0 ? 0:filter,(mask & 32) != 0 ? (String)null:selectedFilterResId,(mask & 64) != 0 ? (String)null:editFilterLabel);
    }

    public FilterModel() {
        this((String)null, (Boolean)null, (Float)null, (String)null,0,(String)null,(String)null,127, (DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.editFilterId);
        Boolean editedWithLightingFilter = this.editedWithLightingFilter;
        if (editedWithLightingFilter != null) {
            dest.writeInt(1);
            dest.writeInt(editedWithLightingFilter.booleanValue()?1:0);
        } else {
            dest.writeInt(0);
        }

        Float filterIntensity = this.filterIntensity;
        if (filterIntensity != null) {
            dest.writeInt(1);
            dest.writeFloat(filterIntensity.floatValue());
        } else {
            dest.writeInt(0);
        }

        dest.writeString(this.filterLocalPath);
        dest.writeInt(this.filter);
        dest.writeString(this.selectedFilterResId);
        dest.writeString(this.editFilterLabel);
    }

    public static final Creator<FilterModel> CREATOR = new FilterModelCreator();

    @Metadata
    public static final class FilterModelCreator implements Creator {

        @Override
        public FilterModel createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return createArray(size);
        }


        public final FilterModel parseFromParcel(Parcel input) {
            String editFilterId = input.readString();
            Boolean editedWithLightingFilter = (Boolean)null;

            if (input.readInt() != 0) {
                boolean flag = input.readInt() != 0;
                editedWithLightingFilter = flag;
            }

            Float filterIntensity = (Float)null;
            if (input.readInt() != 0) {
                filterIntensity = input.readFloat();
            }

            String filterLocalPath = input.readString();
            int filter = input.readInt();
            String selectedFilterResId = input.readString();
            String editFilterLabel = input.readString();
            FilterModel result = new FilterModel(editFilterId, editedWithLightingFilter, filterIntensity, filterLocalPath, filter, selectedFilterResId, editFilterLabel);
            return result;

        }

        public final FilterModel[] createArray(int size) {
            return new FilterModel[size];
        }
    }

}
