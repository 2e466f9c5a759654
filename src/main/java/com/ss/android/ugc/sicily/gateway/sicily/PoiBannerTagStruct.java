package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * A tag of a POI banner. The app reads none of its fields, so none are declared; it travels
 * whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class PoiBannerTagStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<PoiBannerTagStruct> CREATOR = new Parcelable.Creator<PoiBannerTagStruct>() {
        @Override
        public PoiBannerTagStruct createFromParcel(Parcel parcel) {
            return (PoiBannerTagStruct) parcel.readSerializable();
        }

        @Override
        public PoiBannerTagStruct[] newArray(int size) {
            return new PoiBannerTagStruct[size];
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
