package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The shared video an interaction sticker shows. The app reads none of its fields, so none are
 * declared; it travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class VideoShareInfoStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoShareInfoStruct> CREATOR = new Parcelable.Creator<VideoShareInfoStruct>() {
        @Override
        public VideoShareInfoStruct createFromParcel(Parcel parcel) {
            return (VideoShareInfoStruct) parcel.readSerializable();
        }

        @Override
        public VideoShareInfoStruct[] newArray(int size) {
            return new VideoShareInfoStruct[size];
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
