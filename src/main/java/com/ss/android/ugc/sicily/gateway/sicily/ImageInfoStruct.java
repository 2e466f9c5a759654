package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * One image of an image post. The app reads only its label thumbnail; it travels whole through
 * parcels as part of the struct that holds it.
 */
@Metadata
public final class ImageInfoStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<ImageInfoStruct> CREATOR = new Parcelable.Creator<ImageInfoStruct>() {
        @Override
        public ImageInfoStruct createFromParcel(Parcel parcel) {
            return (ImageInfoStruct) parcel.readSerializable();
        }

        @Override
        public ImageInfoStruct[] newArray(int size) {
            return new ImageInfoStruct[size];
        }
    };
    @SerializedName("label_thumb")
    public UrlStruct labelThumb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
