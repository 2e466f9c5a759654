package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Extra data of an epidemic POI banner. The app reads none of its fields, so none are declared;
 * it travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class PoiBannerWuHanEpidemicExtraStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<PoiBannerWuHanEpidemicExtraStruct> CREATOR = new Parcelable.Creator<PoiBannerWuHanEpidemicExtraStruct>() {
        @Override
        public PoiBannerWuHanEpidemicExtraStruct createFromParcel(Parcel parcel) {
            return (PoiBannerWuHanEpidemicExtraStruct) parcel.readSerializable();
        }

        @Override
        public PoiBannerWuHanEpidemicExtraStruct[] newArray(int size) {
            return new PoiBannerWuHanEpidemicExtraStruct[size];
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
