package com.ss.android.ugc.aweme.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A marked span [start, end) of a work's text on the creation side: a mention, a hashtag and the
 * like, as type tells. Gson writes the hashtag under hashTagName, which the publish renames, and a
 * mention's user under the post's names.
 */
public class TextExtraStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<TextExtraStruct> CREATOR = new Parcelable.Creator<TextExtraStruct>() {
        @Override
        public TextExtraStruct createFromParcel(Parcel parcel) {
            TextExtraStruct struct = new TextExtraStruct();
            struct.start = parcel.readInt();
            struct.end = parcel.readInt();
            struct.type = parcel.readInt();
            struct.hashTagName = parcel.readString();
            struct.userId = parcel.readString();
            struct.secUid = parcel.readString();
            return struct;
        }

        @Override
        public TextExtraStruct[] newArray(int size) {
            return new TextExtraStruct[size];
        }
    };

    public int start;
    public int end;
    public int type;
    @SerializedName("hashTagName")
    public String hashTagName;
    /** The mentioned user of a mention, under the names the post's text_extra gives them. */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("sec_uid")
    public String secUid;

    public int getStart() {
        return this.start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHashTagName() {
        return this.hashTagName;
    }

    /** A copy of this span with the same fields. */
    public TextExtraStruct clone() {
        TextExtraStruct copy = new TextExtraStruct();
        copy.start = this.start;
        copy.end = this.end;
        copy.type = this.type;
        copy.hashTagName = this.hashTagName;
        copy.userId = this.userId;
        copy.secUid = this.secUid;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.start);
        parcel.writeInt(this.end);
        parcel.writeInt(this.type);
        parcel.writeString(this.hashTagName);
        parcel.writeString(this.userId);
        parcel.writeString(this.secUid);
    }
}
