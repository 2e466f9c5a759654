package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The mini app a work is published with. It holds no fields, so its parcel form is empty.
 */
public class MicroApp implements Parcelable, Serializable {
    public static final Parcelable.Creator<MicroApp> CREATOR = new Parcelable.Creator<MicroApp>() {
        @Override
        public MicroApp createFromParcel(Parcel parcel) {
            return new MicroApp();
        }

        @Override
        public MicroApp[] newArray(int size) {
            return new MicroApp[size];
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
