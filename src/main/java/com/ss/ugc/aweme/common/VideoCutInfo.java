package com.ss.ugc.aweme.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * How one imported video is cut: kept in the draft's import data and edit segments. It holds no fields, so its parcel form is empty.
 */
public class VideoCutInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoCutInfo> CREATOR = new Parcelable.Creator<VideoCutInfo>() {
        @Override
        public VideoCutInfo createFromParcel(Parcel parcel) {
            return new VideoCutInfo();
        }

        @Override
        public VideoCutInfo[] newArray(int size) {
            return new VideoCutInfo[size];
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
