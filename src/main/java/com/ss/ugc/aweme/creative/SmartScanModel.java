/*
 * Holds a single flag that Gson writes under is_smart_scan and that crosses an Android Parcel as
 * one int. writeToParcel stores 1 for true and 0 for false, and
 * SmartScanModelCreator.readFromParcel treats any non-zero int as true.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SmartScanModel implements Parcelable, Serializable {
    public static final Creator<SmartScanModel> CREATOR = new SmartScanModelCreator();
    /**
     * A primitive boolean, so unlike the nullable flags in the other models it has no absent state
     * and defaults to false.
     */
    @SerializedName("is_smart_scan")
    public boolean smartScan;

    @Metadata
    public static final class SmartScanModelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final SmartScanModel readFromParcel(Parcel parcel) {
            return new SmartScanModel(parcel.readInt() != 0);
        }

        public final SmartScanModel[] createArray(int i) {
            return new SmartScanModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isSmartScan() {
        return this.smartScan;
    }

    public final void setSmartScan(boolean z) {
        this.smartScan = z;
    }

    public SmartScanModel(boolean z) {
        this.smartScan = z;
    }

    // A set bit 1 in i replaces the argument with its default value.
    public SmartScanModel(boolean z, int i, DefaultConstructorMarker marker) {
        // Only bit 1 is checked. The no-argument constructor passes 1, so it always yields false,
        // whatever z is passed.
        this((i & 1) != 0 ? false : z);
    }

    public SmartScanModel() {
        this(false, 1, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.smartScan ? 1 : 0);
    }
}
