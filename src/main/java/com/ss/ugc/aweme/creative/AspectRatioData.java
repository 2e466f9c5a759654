package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The aspect ratio chosen for a video. It holds no fields, so its parcel form is empty.
 */
public class AspectRatioData implements Parcelable, Serializable {
    public static final Parcelable.Creator<AspectRatioData> CREATOR = new Parcelable.Creator<AspectRatioData>() {
        @Override
        public AspectRatioData createFromParcel(Parcel parcel) {
            return new AspectRatioData();
        }

        @Override
        public AspectRatioData[] newArray(int size) {
            return new AspectRatioData[size];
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
