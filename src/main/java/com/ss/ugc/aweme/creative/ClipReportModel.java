/*
 * Holds a record location string, a countdown type number and a by-hand countdown string, mapped
 * to JSON keys by Gson and sent through Parcels. The parcel layout is a string, then the optional
 * Integer as a presence int plus value, then the second string, and fromParcel reads them back in
 * that order.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ClipReportModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<ClipReportModel> CREATOR = new Creator();
    @SerializedName("count_down_by_hand")
    public String countDownByHand;
    /**
     * Nullable, so its parcel form needs the extra presence int that the strings do without.
     */
    @SerializedName("count_down_type")
    public Integer countDownType;
    @SerializedName("record_location")
    public String recordLocation;

    public final String getCountDownByHand() {
        return this.countDownByHand;
    }

    public final Integer getCountDownType() {
        return this.countDownType;
    }

    public final String getRecordLocation() {
        return this.recordLocation;
    }

    public final void setCountDownByHand(String str) {
        this.countDownByHand = str;
    }

    public final void setCountDownType(Integer num) {
        this.countDownType = num;
    }

    public final void setRecordLocation(String str) {
        this.recordLocation = str;
    }

    public ClipReportModel(String recordLocation, Integer countDownType, String countDownByHand) {
        this.recordLocation = recordLocation;
        this.countDownType = countDownType;
        this.countDownByHand = countDownByHand;
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public ClipReportModel(String recordLocation, Integer countDownType, String countDownByHand, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : recordLocation, (i & 2) != 0 ? null : countDownType, (i & 4) != 0 ? null : countDownByHand);
    }

    public ClipReportModel() {
        // 7 is binary 111, so all three fields default to null.
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Integer num;
        parcel.writeString(this.recordLocation);
        // Example: countDownType 3 writes ints 1 and 3; null skips the flag write and writes only
        // num's 0.
        Integer currentType = this.countDownType;
        if (currentType != null) {
            num = currentType;
            parcel.writeInt(1);
        } else {
            num = 0;
        }
        parcel.writeInt(num);
        parcel.writeString(this.countDownByHand);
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

        public final ClipReportModel fromParcel(Parcel parcel) {
            // Left-to-right argument evaluation reads the first string, then the flag and optional
            // int, then the second string.
            return new ClipReportModel(parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString());
        }

        public final ClipReportModel[] arrayOfSize(int i) {
            return new ClipReportModel[i];
        }
    }
}
