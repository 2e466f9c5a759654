package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The audio mode settings of a draft. It holds no fields, so its parcel form is empty.
 */
public class AudioModeModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<AudioModeModel> CREATOR = new Parcelable.Creator<AudioModeModel>() {
        @Override
        public AudioModeModel createFromParcel(Parcel parcel) {
            return new AudioModeModel();
        }

        @Override
        public AudioModeModel[] newArray(int size) {
            return new AudioModeModel[size];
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
