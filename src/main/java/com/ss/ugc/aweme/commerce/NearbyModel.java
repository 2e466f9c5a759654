package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The nearby (same city) settings of a draft. It holds no fields, so its parcel form is empty.
 */
public class NearbyModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<NearbyModel> CREATOR = new Parcelable.Creator<NearbyModel>() {
        @Override
        public NearbyModel createFromParcel(Parcel parcel) {
            return new NearbyModel();
        }

        @Override
        public NearbyModel[] newArray(int size) {
            return new NearbyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
