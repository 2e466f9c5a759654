/*
 * Holds eight placement values: rotation, scale, two transforms, a canvas ratio, maxTBPadding and
 * two boolean flags. Gson maps them through their @SerializedName keys, and Android moves them
 * through a Parcel. writeToParcel writes the fields in constructor-parameter order, with booleans
 * as int 1 or 0. fromParcel in the nested creator reads them back in exactly that order into the
 * eight-argument constructor, so field order, parcel order and parameter order must change
 * together. The no-argument constructor passes mask 255, so every argument takes its default:
 * rotation 0, scale 1, transforms 0, both flags false, canvasRatio 0 and maxTBPadding -1.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class LocationInfoEntry implements Parcelable, Serializable {
    /**
     * Android finds this static CREATOR field by name when rebuilding a LocationInfoEntry from a
     * Parcel.
     */
    public static final Parcelable.Creator<LocationInfoEntry> CREATOR = new LocationInfoEntryCreator();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson matches on these literal keys, which mix snake_case and camelCase. Renaming a Java
     * field keeps existing JSON readable, but changing a key string does not.
     */
    @SerializedName("canvas_ratio")
    public double canvasRatio;
    @SerializedName("isLeftAxis")
    public boolean isLeftAxis;
    @SerializedName("is_ration_coord")
    public boolean rationCoord;
    @SerializedName("rotation")
    public double rotation;
    @SerializedName("scale")
    public double scale;
    @SerializedName("maxTBPadding")
    public float maxTBPadding;
    @SerializedName("transformX")
    public double transformX;
    @SerializedName("transformY")
    public double transformY;

    public final double getCanvasRatio() {
        return this.canvasRatio;
    }

    public final boolean getIsleftaxis() {
        return this.isLeftAxis;
    }

    public final float getMaxtbpadding() {
        return this.maxTBPadding;
    }

    public final double getRotation() {
        return this.rotation;
    }

    public final double getScale() {
        return this.scale;
    }

    public final double getTransformx() {
        return this.transformX;
    }

    public final double getTransformy() {
        return this.transformY;
    }

    public final boolean isRationCoord() {
        return this.rationCoord;
    }

    public final void setCanvasRatio(double d) {
        this.canvasRatio = d;
    }

    public final void setIsleftaxis(boolean z) {
        this.isLeftAxis = z;
    }

    public final void setMaxtbpadding(float f) {
        this.maxTBPadding = f;
    }

    public final void setRationCoord(boolean z) {
        this.rationCoord = z;
    }

    public final void setRotation(double d) {
        this.rotation = d;
    }

    public final void setScale(double d) {
        this.scale = d;
    }

    public final void setTransformx(double d) {
        this.transformX = d;
    }

    public final void setTransformy(double d) {
        this.transformY = d;
    }

    public LocationInfoEntry() {
        // Mask 255 overrides all of these explicit arguments. A default instance therefore has
        // scale 1.0 and maxTBPadding -1.0, not the 0.0 and 0.0f written in this call.
        this(0.0d, 0.0d, 0.0d, 0.0d, false, 0.0d, false, 0.0f, 255, null);
    }

    public LocationInfoEntry(double rotation, double scale, double transformX, double transformY, boolean rationCoord, double canvasRatio, boolean isLeftAxis, float maxTBPadding) {
        this.rotation = rotation;
        this.scale = scale;
        this.transformX = transformX;
        this.transformY = transformY;
        this.rationCoord = rationCoord;
        this.canvasRatio = canvasRatio;
        this.isLeftAxis = isLeftAxis;
        this.maxTBPadding = maxTBPadding;
    }

    @Metadata
    public static final class LocationInfoEntryCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final LocationInfoEntry fromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 55535);
            if (proxy.isSupported) {
                return (LocationInfoEntry) proxy.result;
            }
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order:
            // four doubles, an int flag, a double, an int flag, then a float. Any nonzero int
            // reads as true.
            return new LocationInfoEntry(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0, parcel.readDouble(), parcel.readInt() != 0, parcel.readFloat());
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public final LocationInfoEntry[] createArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new LocationInfoEntry[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

    public LocationInfoEntry(double rotation, double scale, double transformX, double transformY, boolean rationCoord, double canvasRatio, boolean isLeftAxis, float maxTBPadding, int mask, DefaultConstructorMarker marker) {
        // Bits and their defaults: 1 rotation 0, 2 scale 1, 4 transformX 0, 8 transformY 0, 16
        // rationCoord false, 32 canvasRatio 0, 64 isLeftAxis false, 128 maxTBPadding -1. For
        // example, mask 2 with scale 3.0 gives scale 1.0 and keeps the other seven arguments.
        this((mask & 1) != 0 ? 0.0d : rotation, (mask & 2) != 0 ? 1.0d : scale, (mask & 4) != 0 ? 0.0d : transformX, (mask & 8) != 0 ? 0.0d : transformY, (mask & 16) != 0 ? false : rationCoord, (mask & 32) == 0 ? canvasRatio : 0.0d, (mask & 64) == 0 ? isLeftAxis : false, (mask & 128) != 0 ? -1.0f : maxTBPadding);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 to report that the parceled content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A supported PatchProxy result skips every write below.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 55536).isSupported) {
            parcel.writeDouble(this.rotation);
            parcel.writeDouble(this.scale);
            parcel.writeDouble(this.transformX);
            parcel.writeDouble(this.transformY);
            // Booleans are written as 1 or 0 because fromParcel turns any nonzero int back into
            // true.
            parcel.writeInt(this.rationCoord ? 1 : 0);
            parcel.writeDouble(this.canvasRatio);
            parcel.writeInt(this.isLeftAxis ? 1 : 0);
            // maxTBPadding is a float, so it is written with writeFloat to match the final
            // readFloat in fromParcel.
            parcel.writeFloat(this.maxTBPadding);
        }
    }
}
