/*
 * Key and value pair that can be sent through a Parcel. writeToParcel writes the key and then the
 * value, and the Parcel constructor used by CREATOR reads them back in that same order, so the two
 * must change together.
 */
package com.bytedance.apm.util;

import android.os.Parcel;
import android.os.Parcelable;

public class SpPair implements Parcelable {

    public String key;
    public Object value;

    public SpPair(Parcel parcel) {
        this.key = parcel.readString();
        // The value is rebuilt with this class's class loader, so it must be a type that
        // writeValue can write.
        this.value = parcel.readValue(getClass().getClassLoader());

    }

    public static final Creator<SpPair> CREATOR = new Creator<SpPair>() {


        public SpPair[] newSpPairArray(int size) {
            return new SpPair[size];
        }
        public SpPair newSpPair(Parcel in) {
            return new SpPair(in);
        }

        @Override
        public SpPair createFromParcel(Parcel source) {
            return newSpPair(source);
        }

        @Override
        public SpPair[] newArray(int size) {
            return newSpPairArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeValue(this.value);
    }


}
