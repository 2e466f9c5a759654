package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Search extras of a POI. The app reads none of its fields, so none are declared; it travels
 * whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class SearchPoiExtra implements Parcelable, Serializable {
    public static final Parcelable.Creator<SearchPoiExtra> CREATOR = new Parcelable.Creator<SearchPoiExtra>() {
        @Override
        public SearchPoiExtra createFromParcel(Parcel parcel) {
            return (SearchPoiExtra) parcel.readSerializable();
        }

        @Override
        public SearchPoiExtra[] newArray(int size) {
            return new SearchPoiExtra[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
