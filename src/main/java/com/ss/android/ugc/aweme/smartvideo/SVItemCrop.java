/*
 * Holds a rectangle as four floats, its upper-left and lower-right corners, and moves it through
 * Android Parcels and Gson JSON. writeToParcel writes the four values in field order, and the
 * nested creator reads them back in that same order through the four-argument constructor, so the
 * two must change together. Before either parcel step runs, PatchProxy.proxy is consulted. When
 * its result is supported, writing is skipped, and reading returns the proxy's result instead of
 * parsing the parcel.
 */
package com.ss.android.ugc.aweme.smartvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public final class SVItemCrop implements Parcelable {
    public static final Parcelable.Creator<SVItemCrop> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson writes each coordinate under its value name and, when reading, also accepts either
     * alternate key listed.
     */
    @SerializedName(alternate = {"LIZ", "b"}, value = "upperLeftX")
    public final float upperLeftX;

    @SerializedName(alternate = {"LIZIZ", "c"}, value = "upperLeftY")
    public final float upperLeftY;

    @SerializedName(alternate = {"LIZJ", "d"}, value = "lowerRightX")
    public final float lowerRightX;

    @SerializedName(alternate = {"LIZLLL", "e"}, value = "lowerRightY")
    public final float lowerRightY;

    public static final class SVItemCropCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return newCropArray(i);
        }

        /**
         * Returns an array of i null slots, as Parcelable.Creator.newArray expects.
         */
        public final SVItemCrop[] newCropArray(int i) {
            return new SVItemCrop[i];
        }

        public final SVItemCrop readFromParcel(Parcel parcel) {
            Object[] args = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 39734);
            if (proxy.isSupported) {
                SVItemCrop patchedCrop = (SVItemCrop) proxy.result;
                return patchedCrop;
            }
            // Java evaluates arguments left to right, so the four readFloat calls fill upperLeftX,
            // upperLeftY, lowerRightX and lowerRightY in the order writeToParcel wrote them.
            SVItemCrop crop = new SVItemCrop(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
            return crop;
        }
    }

    static {
        CREATOR = new SVItemCropCreator();
    }

    public final float getLowerRightX() {
        return this.lowerRightX;
    }

    public final float getLowerRightY() {
        return this.lowerRightY;
    }

    public final float getUpperLeftX() {
        return this.upperLeftX;
    }

    public final float getUpperLeftY() {
        return this.upperLeftY;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SVItemCrop(float upperLeftX, float upperLeftY, float lowerRightX, float lowerRightY) {
        this.upperLeftX = upperLeftX;
        this.upperLeftY = upperLeftY;
        this.lowerRightX = lowerRightX;
        this.lowerRightY = lowerRightY;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] args = {parcel, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(args, this, redirect, false, 39735).isSupported) {
            return;
        }
        parcel.writeFloat(this.upperLeftX);
        parcel.writeFloat(this.upperLeftY);
        parcel.writeFloat(this.lowerRightX);
        parcel.writeFloat(this.lowerRightY);
    }
}
