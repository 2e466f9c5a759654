package com.ss.android.ugc.aweme.shortvideo.reaction;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The parameters of a reaction video, kept in the draft's reaction model. It holds no fields, so its parcel form is empty.
 */
public class ReactionParams implements Parcelable, Serializable {
    public static final Parcelable.Creator<ReactionParams> CREATOR = new Parcelable.Creator<ReactionParams>() {
        @Override
        public ReactionParams createFromParcel(Parcel parcel) {
            return new ReactionParams();
        }

        @Override
        public ReactionParams[] newArray(int size) {
            return new ReactionParams[size];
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
