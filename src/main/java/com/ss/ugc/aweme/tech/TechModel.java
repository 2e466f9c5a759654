/*
 * Wraps a single tech_data string so it can be passed through a Parcel, Java serialization or
 * Gson. The parcel holds only that one string: writeToParcel writes it and TechModelCreator reads
 * it back from the same position.
 */
package com.ss.ugc.aweme.tech;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class TechModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<TechModel> CREATOR = new TechModelCreator();

    @SerializedName("tech_data")
    public String techData;

    public final String getTechData() {
        return this.techData;
    }

    public final void setTechData(String str) {
        this.techData = str;
    }

    public TechModel(String str) {
        this.techData = str;
    }

    /**
     * Bit 1 of the mask swaps the argument for null, which is how the no-argument constructor
     * leaves techData unset.
     */
    public TechModel(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : str);
    }

    public TechModel() {
        this(null, 1, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.techData);
    }

    @Metadata
    public static final class TechModelCreator implements Parcelable.Creator {
        public final TechModel[] createArray(int i) {
            return new TechModel[i];
        }

        public final TechModel readFromParcel(Parcel parcel) {
            // This single read matches the single write, so adding a field means changing both
            // methods in the same order.
            return new TechModel(parcel.readString());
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
