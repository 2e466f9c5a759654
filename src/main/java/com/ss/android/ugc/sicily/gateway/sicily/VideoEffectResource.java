package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The video effect of a comment easter egg. The app reads none of its fields, so none are
 * declared; it travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class VideoEffectResource implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoEffectResource> CREATOR = new Parcelable.Creator<VideoEffectResource>() {
        @Override
        public VideoEffectResource createFromParcel(Parcel parcel) {
            return (VideoEffectResource) parcel.readSerializable();
        }

        @Override
        public VideoEffectResource[] newArray(int size) {
            return new VideoEffectResource[size];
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
