package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The user settings part of a combined settings response. The app reads none of its fields, so
 * none are declared; it travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class SicilyV1UserSettingsSubResponse implements Parcelable, Serializable {
    public static final Parcelable.Creator<SicilyV1UserSettingsSubResponse> CREATOR = new Parcelable.Creator<SicilyV1UserSettingsSubResponse>() {
        @Override
        public SicilyV1UserSettingsSubResponse createFromParcel(Parcel parcel) {
            return (SicilyV1UserSettingsSubResponse) parcel.readSerializable();
        }

        @Override
        public SicilyV1UserSettingsSubResponse[] newArray(int size) {
            return new SicilyV1UserSettingsSubResponse[size];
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
