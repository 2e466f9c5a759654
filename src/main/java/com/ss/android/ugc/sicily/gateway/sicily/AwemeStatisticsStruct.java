/*
 * Carries an item's counters, which Gson fills from the SerializedName keys. It moves between
 * components as a Parcelable by writing the whole object as one Serializable.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Counters of one item. A count the response leaves out stays null.
 */
@Metadata
public final class AwemeStatisticsStruct implements Parcelable, Serializable {
    /**
     * createFromParcel reads back the object that writeToParcel wrote and casts it, so the parcel
     * must hold this type at that position.
     */
    public static final Parcelable.Creator<AwemeStatisticsStruct> CREATOR = new Parcelable.Creator<AwemeStatisticsStruct>() {
        @Override
        public AwemeStatisticsStruct createFromParcel(Parcel parcel) {
            return (AwemeStatisticsStruct) parcel.readSerializable();
        }

        @Override
        public AwemeStatisticsStruct[] newArray(int size) {
            // Array slots start null, as the Parcelable array contract expects.
            return new AwemeStatisticsStruct[size];
        }
    };

    /**
     * The boxed Long keeps a missing count distinct from zero. A caller that unboxes a getter
     * result must check it for null first.
     */
    @SerializedName("digg_count")
    public Long diggCount;
    @SerializedName("comment_count")
    public Long commentCount;
    @SerializedName("share_count")
    public Long shareCount;
    @SerializedName("forward_count")
    public Long forwardCount;
    @SerializedName("collect_count")
    public Long collectCount;

    public final Long getDiggCount() {
        return this.diggCount;
    }

    public final void setDiggCount(Long diggCount) {
        this.diggCount = diggCount;
    }

    public final Long getCommentCount() {
        return this.commentCount;
    }

    public final void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public final Long getShareCount() {
        return this.shareCount;
    }

    public final void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public final Long getForwardCount() {
        return this.forwardCount;
    }

    public final void setForwardCount(Long forwardCount) {
        this.forwardCount = forwardCount;
    }

    public final Long getCollectCount() {
        return this.collectCount;
    }

    public final void setCollectCount(Long collectCount) {
        this.collectCount = collectCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Java serialization writes every field, so a parcel round trip returns a new object equal
        // field by field; Long is itself Serializable.
        parcel.writeSerializable(this);
    }
}
