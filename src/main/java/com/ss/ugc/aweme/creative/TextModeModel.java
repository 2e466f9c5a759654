/*
 * Holds one flag, isTextMode, that Gson maps to the JSON key "is_text_mode" and that an Android
 * Parcel carries as a single int. The no-argument constructor goes through the masked constructor,
 * which falls back to false, and then the one-argument constructor stores the value.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TextModeModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<TextModeModel> CREATOR = new TextModeModelCreator();

    @SerializedName("is_text_mode")
    public boolean isTextMode;

    public static final class TextModeModelCreator implements Parcelable.Creator<TextModeModel> {
        @Override
        public TextModeModel createFromParcel(Parcel parcel) {
            // Reads the one int that writeToParcel wrote, and any nonzero value becomes true, so
            // this read must stay in step with that single write.
            return new TextModeModel(parcel.readInt() != 0);
        }

        @Override
        public TextModeModel[] newArray(int size) {
            return new TextModeModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final boolean isTextMode() {
        return this.isTextMode;
    }

    public final void setTextMode(boolean isTextMode) {
        this.isTextMode = isTextMode;
    }

    public TextModeModel() {
        // Mask 1 sets bit 0, so the passed false is ignored and the default false is used.
        this(false, 1, null);
    }

    // Bit 0 of the mask selects the default value for isTextMode.
    public TextModeModel(boolean isTextMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isTextMode);
    }

    public TextModeModel(boolean isTextMode) {
        this.isTextMode = isTextMode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes true as 1 and false as 0.
        parcel.writeInt(this.isTextMode ? 1 : 0);
    }
}
