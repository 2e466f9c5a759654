/*
 * Carries transcoding output settings, an optional bitrate plus output width and height, mapped to
 * Gson keys and to an Android Parcel. The bitrate is nullable, so its parcel form starts with a
 * presence flag. createFromParcel reads that flag first, reads the double only when the flag is
 * nonzero, and then reads width and height. The no-argument constructor passes mask 7 to the
 * masked constructor so that all three values take their defaults.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TranscodingModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<TranscodingModel> CREATOR = new TranscodingModelCreator();

    public static final class TranscodingModelCreator implements Parcelable.Creator<TranscodingModel> {
        @Override
        public TranscodingModel createFromParcel(Parcel parcel) {
            Double bitrate = null;
            // A flag of 0 means no double follows and bitrate stays null, so the next int read is
            // the width.
            if (parcel.readInt() != 0) {
                bitrate = Double.valueOf(parcel.readDouble());
            }
            // Java evaluates arguments left to right, so the first readInt gives the width and the
            // second gives the height, which matches the write order.
            return new TranscodingModel(bitrate, parcel.readInt(), parcel.readInt());
        }

        @Override
        public TranscodingModel[] newArray(int size) {
            return new TranscodingModel[size];
        }
    }

    public final Double getBitrate() {
        return this.bitrate;
    }

    public final int getOutputHeight() {
        return this.outputHeight;
    }

    public final int getOutputWidth() {
        return this.outputWidth;
    }

    public final void setBitrate(Double bitrate) {
        this.bitrate = bitrate;
    }

    public final void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public final void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public TranscodingModel() {
        // 7 is binary 111, so bitrate is null and both dimensions are 0.
        this(null, 0, 0, 7, null);
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public TranscodingModel(Double bitrate, int outputWidth, int outputHeight, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : bitrate,
                (mask & 2) != 0 ? 0 : outputWidth,
                (mask & 4) != 0 ? 0 : outputHeight);
    }

    public TranscodingModel(Double bitrate, int outputWidth, int outputHeight) {
        this.bitrate = bitrate;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Double bitrate = this.bitrate;
        if (bitrate != null) {
            // Flag 1 tells the reader a double follows, while a lone flag 0 stands for null.
            parcel.writeInt(1);
            parcel.writeDouble(bitrate.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.outputWidth);
        parcel.writeInt(this.outputHeight);
    }

    /**
     * Boxed so that a missing bitrate can be told apart from 0.0, and null is the default.
     */
    @SerializedName("bitrate")
    public Double bitrate;
    @SerializedName("output_width")
    public int outputWidth;
    @SerializedName("output_height")
    public int outputHeight;

    @Override
    public int describeContents() {
        return 0;
    }
}
