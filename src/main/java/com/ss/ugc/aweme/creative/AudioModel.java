/*
 * Holds an audio recorder parameter object and an audio track URL model, mapped to JSON keys by
 * Gson and passed between Android components as a Parcelable. writeToParcel and Creator.fromParcel
 * must handle the two fields in the same order, the parameter as a nested Parcelable and the track
 * through Java serialization.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class AudioModel implements Parcelable, Serializable {
    @SerializedName("audio_recorder_param")
    public AudioRecorderParam audioRecorderParam;
    @SerializedName("audio_track")
    public UrlModel audioTrack;

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<AudioModel> CREATOR = new Creator();

    public final AudioRecorderParam getAudioRecorderParam() {
        return this.audioRecorderParam;
    }

    public final UrlModel getAudioTrack() {
        return this.audioTrack;
    }

    public final void setAudioRecorderParam(AudioRecorderParam audioRecorderParam) {
        this.audioRecorderParam = audioRecorderParam;
    }

    public final void setAudioTrack(UrlModel urlModel) {
        this.audioTrack = urlModel;
    }

    public AudioModel(AudioRecorderParam audioRecorderParam, UrlModel urlModel) {
        this.audioRecorderParam = audioRecorderParam;
        this.audioTrack = urlModel;
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public AudioModel(AudioRecorderParam audioRecorderParam, UrlModel urlModel, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : audioRecorderParam, (i & 2) != 0 ? null : urlModel);
    }

    public AudioModel() {
        // Mask 3 is binary 11, so both bits are set and both fields start as null.
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parameter goes first and the track second, which is the order fromParcel reads them
        // back; swapping either side misreads the stream.
        parcel.writeParcelable(this.audioRecorderParam, i);
        parcel.writeSerializable(this.audioTrack);
    }

    @Metadata
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return arrayOfSize(i);
        }

        public final AudioModel fromParcel(Parcel parcel) {
            // AudioModel's class loader is passed so the nested Parcelable class can be resolved;
            // the cast on readSerializable relies on the track having been written with
            // writeSerializable.
            return new AudioModel((AudioRecorderParam) parcel.readParcelable(AudioModel.class.getClassLoader()), (UrlModel) parcel.readSerializable());
        }

        public final AudioModel[] arrayOfSize(int i) {
            return new AudioModel[i];
        }
    }
}
