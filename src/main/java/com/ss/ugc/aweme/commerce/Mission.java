package com.ss.ugc.aweme.commerce;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The commerce task a work is published for. It holds no fields, so its parcel form is empty.
 */
public class Mission implements Parcelable, Serializable {
    public static final Parcelable.Creator<Mission> CREATOR = new Parcelable.Creator<Mission>() {
        @Override
        public Mission createFromParcel(Parcel parcel) {
            return new Mission();
        }

        @Override
        public Mission[] newArray(int size) {
            return new Mission[size];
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
