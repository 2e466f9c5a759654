/*
 * Holds one text span as Gson fills it from the keys named in each SerializedName. The getters and
 * setters only read and write the fields: nothing checks that start is not past end, or that the
 * ids suit the type. A Parcel carries the object through Java serialization, so writeToParcel and
 * CREATOR must stay paired.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * A marked span [start, end) of an item's or comment's text: a mention, a hashtag, a title and
 * the like, as type tells. userId and secUid name the mentioned user, hashtagId and hashtagName the
 * hashtag.
 */
@Metadata
public final class TextExtraStruct implements Parcelable, Serializable {
    /**
     * Rebuilds a new TextExtraStruct from the serialized bytes. The cast throws ClassCastException
     * if that parcel position held another Serializable.
     */
    public static final Parcelable.Creator<TextExtraStruct> CREATOR = new Parcelable.Creator<TextExtraStruct>() {
        @Override
        public TextExtraStruct createFromParcel(Parcel parcel) {
            return (TextExtraStruct) parcel.readSerializable();
        }

        @Override
        public TextExtraStruct[] newArray(int size) {
            return new TextExtraStruct[size];
        }
    };

    @SerializedName("start")
    public int start;
    @SerializedName("end")
    public int end;
    @SerializedName("type")
    public TextSegmentType type;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("hashtag_id")
    public String hashtagId;
    @SerializedName("hashtag_name")
    public String hashtagName;

    /**
     * Leaves start and end at 0, an empty span at the start of the text, until they are set.
     */
    public TextExtraStruct() {
    }

    /**
     * Sets only the bounds, as in new TextExtraStruct(3, 8); type and every id and name stay null
     * until set.
     */
    public TextExtraStruct(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getStart() {
        return this.start;
    }

    public final void setStart(int start) {
        this.start = start;
    }

    public final int getEnd() {
        return this.end;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final TextSegmentType getType() {
        return this.type;
    }

    public final void setType(TextSegmentType type) {
        this.type = type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getSecUid() {
        return this.secUid;
    }

    public final void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public final String getHashtagId() {
        return this.hashtagId;
    }

    public final void setHashtagId(String hashtagId) {
        this.hashtagId = hashtagId;
    }

    public final String getHashtagName() {
        return this.hashtagName;
    }

    public final void setHashtagName(String hashtagName) {
        this.hashtagName = hashtagName;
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
