/*
 * Carries one challenge through the creation flow: Gson fills it from JSON, Parcelable moves it
 * between Android components and Serializable lets it be stored. equals and hashCode look only at
 * cid, so two objects with the same cid but different names or counts collapse into one in a
 * HashSet or as a map key, and a null cid equals only another null cid.
 */
package com.ss.android.ugc.aweme.shortvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A challenge (hashtag) as the creation side carries it: the draft's challenge list and the
 * challenge center hold these. Two challenges are the same when their cid is.
 */
public class AVChallenge implements Parcelable, Serializable {
    public static final Parcelable.Creator<AVChallenge> CREATOR = new Parcelable.Creator<AVChallenge>() {
        // Reads the fields in exactly the order writeToParcel writes them; a field added to one
        // method must go in the same place in the other, or every later field is read wrongly.
        @Override
        public AVChallenge createFromParcel(Parcel parcel) {
            AVChallenge challenge = new AVChallenge();
            challenge.cid = parcel.readString();
            challenge.challengeName = parcel.readString();
            challenge.stickerId = parcel.readString();
            challenge.type = parcel.readInt();
            challenge.userCount = parcel.readInt();
            challenge.viewCount = parcel.readLong();
            // The boolean travels as an int, written as 1 or 0, and any non-zero value reads back
            // as true.
            challenge.isCommerce = parcel.readInt() != 0;
            challenge.musicId = parcel.readString();
            challenge.mvId = parcel.readString();
            return challenge;
        }

        @Override
        public AVChallenge[] newArray(int size) {
            return new AVChallenge[size];
        }
    };

    @SerializedName("cid")
    public String cid;
    @SerializedName("cha_name")
    public String challengeName;
    @SerializedName("sticker_id")
    public String stickerId;
    @SerializedName("type")
    public int type;
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("view_count")
    public long viewCount;
    @SerializedName("is_commerce")
    public boolean isCommerce;
    @SerializedName("music_id")
    public String musicId;
    @SerializedName("mv_id")
    public String mvId;

    public String getCid() {
        return this.cid;
    }

    public String getChallengeName() {
        return this.challengeName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AVChallenge)) {
            return false;
        }
        String otherCid = ((AVChallenge) other).cid;
        // A null-safe cid comparison: two challenges with null cids are equal, while one with cid
        // "123" never equals one with null.
        return this.cid == null ? otherCid == null : this.cid.equals(otherCid);
    }

    @Override
    public int hashCode() {
        // Hashes cid alone, to match equals, so equal challenges share a hash; a null cid hashes
        // to 0.
        return this.cid == null ? 0 : this.cid.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.cid);
        parcel.writeString(this.challengeName);
        parcel.writeString(this.stickerId);
        parcel.writeInt(this.type);
        parcel.writeInt(this.userCount);
        parcel.writeLong(this.viewCount);
        // Written as an int because Parcel is given no boolean here; createFromParcel turns it
        // back.
        parcel.writeInt(this.isCommerce ? 1 : 0);
        parcel.writeString(this.musicId);
        parcel.writeString(this.mvId);
    }
}
