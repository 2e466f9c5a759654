/*
 * Wraps a single ug_data string so it can be passed through a Parcel, Java serialization or Gson.
 * writeToParcel stores only that string, and UgModelCreator reads it back into a new instance.
 */
package com.ss.ugc.aweme.ug;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class UgModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<UgModel> CREATOR = new UgModelCreator();

    @SerializedName("ug_data")
    public String ugData;

    public final String getUgData() {
        return this.ugData;
    }

    public final void setUgData(String str) {
        this.ugData = str;
    }

    public UgModel(String str) {
        this.ugData = str;
    }

    public UgModel(String str, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask swaps the argument for null, so the no-argument constructor leaves
        // ugData unset.
        this((i & 1) != 0 ? null : str);
    }

    public UgModel() {
        this(null, 1, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ugData);
    }

    @Metadata
    public static final class UgModelCreator implements Parcelable.Creator {
        public final UgModel[] createArray(int i) {
            return new UgModel[i];
        }

        public final UgModel readFromParcel(Parcel parcel) {
            // This one read mirrors the one write; any new field needs matching changes on both
            // sides, in the same order.
            return new UgModel(parcel.readString());
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
