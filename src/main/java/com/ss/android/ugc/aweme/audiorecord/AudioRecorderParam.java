package com.ss.android.ugc.aweme.audiorecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The parameters of a voice recording, kept in the draft's audio model. It holds no fields, so its parcel form is empty.
 */
public class AudioRecorderParam implements Parcelable, Serializable {
    public static final Parcelable.Creator<AudioRecorderParam> CREATOR = new Parcelable.Creator<AudioRecorderParam>() {
        @Override
        public AudioRecorderParam createFromParcel(Parcel parcel) {
            return new AudioRecorderParam();
        }

        @Override
        public AudioRecorderParam[] newArray(int size) {
            return new AudioRecorderParam[size];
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
