/*
 * Carries an item's music play URL as Gson maps it from play_url. It passes through parcels by
 * Java-serializing itself: writeToParcel writes this, and CREATOR casts readSerializable's result
 * back, so UrlStruct must be Serializable.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The music of an item; playUrl is where it plays from.
 */
@Metadata
public final class MusicStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<MusicStruct> CREATOR = new Parcelable.Creator<MusicStruct>() {
        @Override
        public MusicStruct createFromParcel(Parcel parcel) {
            return (MusicStruct) parcel.readSerializable();
        }

        @Override
        public MusicStruct[] newArray(int size) {
            return new MusicStruct[size];
        }
    };

    /**
     * This field is null when the response has no play_url key, and getPlayUrl passes that null
     * through unchanged.
     */
    @SerializedName("play_url")
    public UrlStruct playUrl;

    public final UrlStruct getPlayUrl() {
        return this.playUrl;
    }

    public final void setPlayUrl(UrlStruct playUrl) {
        this.playUrl = playUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
