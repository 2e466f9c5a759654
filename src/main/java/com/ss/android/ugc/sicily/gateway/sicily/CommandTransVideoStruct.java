package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * The video a share command opens. The app reads none of its fields, so none are declared; it
 * travels whole through parcels as part of the struct that holds it.
 */
@Metadata
public final class CommandTransVideoStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<CommandTransVideoStruct> CREATOR = new Parcelable.Creator<CommandTransVideoStruct>() {
        @Override
        public CommandTransVideoStruct createFromParcel(Parcel parcel) {
            return (CommandTransVideoStruct) parcel.readSerializable();
        }

        @Override
        public CommandTransVideoStruct[] newArray(int size) {
            return new CommandTransVideoStruct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
