package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The advanced editor state of a draft. It holds no fields, so its parcel form is empty.
 */
public class AdvanceEditorModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<AdvanceEditorModel> CREATOR = new Parcelable.Creator<AdvanceEditorModel>() {
        @Override
        public AdvanceEditorModel createFromParcel(Parcel parcel) {
            return new AdvanceEditorModel();
        }

        @Override
        public AdvanceEditorModel[] newArray(int size) {
            return new AdvanceEditorModel[size];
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
