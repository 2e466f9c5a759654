/*
 * Carries the server's corrected search query from the corrected_query key, with a getter and
 * setter over that one field. It passes through parcels by serializing itself whole: writeToParcel
 * writes this, and CREATOR casts whatever readSerializable returns.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The search query as the server corrected it.
 */
@Metadata
public final class QueryCorrectInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<QueryCorrectInfo> CREATOR = new Parcelable.Creator<QueryCorrectInfo>() {
        @Override
        public QueryCorrectInfo createFromParcel(Parcel parcel) {
            return (QueryCorrectInfo) parcel.readSerializable();
        }

        @Override
        public QueryCorrectInfo[] newArray(int size) {
            return new QueryCorrectInfo[size];
        }
    };

    /**
     * This field is null when the response leaves the key out, and callers see that null through
     * getCorrectedQuery.
     */
    @SerializedName("corrected_query")
    public String correctedQuery;

    public final String getCorrectedQuery() {
        return this.correctedQuery;
    }

    public final void setCorrectedQuery(String correctedQuery) {
        this.correctedQuery = correctedQuery;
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
