/*
 * Holds a challenge's id and share data as Gson maps them from cid and share_info. It passes
 * through parcels by serializing itself whole: writeToParcel hands this to writeSerializable, and
 * CREATOR casts readSerializable's result back. ShareStruct must be Serializable too.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * A challenge (hashtag): its id and what sharing it uses.
 */
@Metadata
public final class ChallengeStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<ChallengeStruct> CREATOR = new Parcelable.Creator<ChallengeStruct>() {
        @Override
        public ChallengeStruct createFromParcel(Parcel parcel) {
            // The cast assumes that the next serialized object in the parcel is a ChallengeStruct;
            // any other object throws ClassCastException here.
            return (ChallengeStruct) parcel.readSerializable();
        }

        @Override
        public ChallengeStruct[] newArray(int size) {
            return new ChallengeStruct[size];
        }
    };

    @SerializedName("cid")
    public String cid;
    @SerializedName("share_info")
    public ShareStruct shareInfo;

    public final String getCid() {
        return this.cid;
    }

    public final void setCid(String cid) {
        this.cid = cid;
    }

    public final ShareStruct getShareInfo() {
        return this.shareInfo;
    }

    public final void setShareInfo(ShareStruct shareInfo) {
        this.shareInfo = shareInfo;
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
