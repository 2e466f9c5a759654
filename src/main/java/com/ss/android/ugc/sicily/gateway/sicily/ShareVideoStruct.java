package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The video a share schema opens. The app reads none of its fields, so none are declared; it
 * travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class ShareVideoStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<ShareVideoStruct> CREATOR = new Parcelable.Creator<ShareVideoStruct>() {
        @Override
        public ShareVideoStruct createFromParcel(Parcel parcel) {
            return (ShareVideoStruct) parcel.readSerializable();
        }

        @Override
        public ShareVideoStruct[] newArray(int size) {
            return new ShareVideoStruct[size];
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
