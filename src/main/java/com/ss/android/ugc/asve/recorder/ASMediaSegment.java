/*
 * Immutable Parcelable pair of a long duration and a double speed that can be written to and
 * rebuilt from an Android Parcel through the static CREATOR. writeToParcel writes the long and
 * then the double, and the Parcel constructor reads them back in that same order, so the two must
 * change together. equals, hashCode and toString follow the Kotlin data-class form, and each first
 * defers to the patch proxy.
 */
package com.ss.android.ugc.asve.recorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ASMediaSegment implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays
     * from a Parcel.
     */
    public static final ASMediaSegmentCreator CREATOR;
    public final long duration;
    public final double speed;

    static {
        ASMediaSegment.ASMediaSegmentCreator creator = new ASMediaSegment.ASMediaSegmentCreator((DefaultConstructorMarker)null);
        CREATOR = creator;
    }

    public ASMediaSegment(long duration, double speed) {
        this.duration = duration;
        this.speed = speed;
    }

    public ASMediaSegment(Parcel parcel) {
        // The read order must mirror writeToParcel, long first and then double; reversing either
        // side alone garbles both fields.
        this(parcel.readLong(), parcel.readDouble());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument only reaches the proxy and serialization ignores it; when the proxy
        // reports support, nothing is written.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 1357).isSupported) {
            parcel.writeLong(this.duration);
            parcel.writeDouble(this.speed);
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 1354);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this != other) {
            if (other instanceof ASMediaSegment) {
                ASMediaSegment segment = (ASMediaSegment) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches doubleToLongBits in hashCode, so equal segments hash alike.
                if (this.duration == segment.duration && Double.compare(this.speed, segment.speed) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1352);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        long duration = this.duration;
        long speedBits = Double.doubleToLongBits(this.speed);
        // Each field is folded to an int by XORing its high and low halves, then combined as
        // first*31+second. For example, duration 1000 and speed 1.0 give 1000*31 = 31000, the
        // speed bits 0x3FF0000000000000 fold to 1072693248, and the sum is 1072724248.
        return (int) (duration ^ duration >>> 32) * 31 + (int) (speedBits ^ speedBits >>> 32);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1356);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "ASMediaSegment(duration=" + this.duration + ", speed=" + this.speed + ")";
    }

    @Metadata
    public static final class ASMediaSegmentCreator implements Creator<ASMediaSegment> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ASMediaSegmentCreator() {
        }

        public ASMediaSegmentCreator(DefaultConstructorMarker marker) {
            // Delegates to the no-argument constructor; the marker is ignored and lets the static
            // initializer pass null.
            this();
        }

        public ASMediaSegment createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1351);
            if (proxy.isSupported) {
                return (ASMediaSegment)proxy.result;
            } else {
                return new ASMediaSegment(parcel);
            }
        }

        public ASMediaSegment[] newArray(int size) {
            return new ASMediaSegment[size];
        }
    }
}
