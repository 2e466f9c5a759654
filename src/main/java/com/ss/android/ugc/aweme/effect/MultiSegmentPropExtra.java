package com.ss.android.ugc.aweme.effect;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The clips of a multi-segment prop, kept in the draft's prop model. It holds no fields, so its parcel form is empty.
 */
public class MultiSegmentPropExtra implements Parcelable, Serializable {
    public static final Parcelable.Creator<MultiSegmentPropExtra> CREATOR = new Parcelable.Creator<MultiSegmentPropExtra>() {
        @Override
        public MultiSegmentPropExtra createFromParcel(Parcel parcel) {
            return new MultiSegmentPropExtra();
        }

        @Override
        public MultiSegmentPropExtra[] newArray(int size) {
            return new MultiSegmentPropExtra[size];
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
