package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * How a work is saved to the device when it is uploaded. It holds no fields, so its parcel form is empty.
 */
public class UploadSaveModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<UploadSaveModel> CREATOR = new Parcelable.Creator<UploadSaveModel>() {
        @Override
        public UploadSaveModel createFromParcel(Parcel parcel) {
            return new UploadSaveModel();
        }

        @Override
        public UploadSaveModel[] newArray(int size) {
            return new UploadSaveModel[size];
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
