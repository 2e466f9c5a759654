/*
 * Holds a text entry and moves it through Android Parcels. The entry has a start time, a duration,
 * a scale, an editable flag and two strings. writeToParcel writes the six fields in declaration
 * order, and the creator rebuilds the item by reading them back in that order, so both must change
 * together. Strings come back from the parcel exactly as written, so a null text or label stays
 * null. Only the masked constructor replaces nulls with defaults.
 */
package com.ss.android.ugc.aweme.smartvideo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SVTextItem implements Parcelable {
    public static final Parcelable.Creator<SVTextItem> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;

    public final long startTime;

    public final boolean isEditable;

    public final String text;

    public final double scale;

    public final long duration;

    public final String label;

    public static final class SVTextItemCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return readTextItem(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return newTextItemArray(i);
        }

        public final SVTextItem readTextItem(Parcel parcel) {
            Object[] args = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 39740);
            if (proxy.isSupported) {
                SVTextItem patchedItem = (SVTextItem) proxy.result;
                return patchedItem;
            }
            // The editable flag travels as an int, 1 or 0, and any nonzero value reads back as
            // true. Arguments are evaluated left to right, which matches the write order.
            SVTextItem item = new SVTextItem(parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readDouble(), parcel.readLong(), parcel.readString());
            return item;
        }

        public final SVTextItem[] newTextItemArray(int i) {
            return new SVTextItem[i];
        }
    }

    static {
        CREATOR = new SVTextItemCreator();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public SVTextItem(long startTime, boolean isEditable, String text, double scale, long duration, String label) {
        this.startTime = startTime;
        this.isEditable = isEditable;
        this.text = text;
        this.scale = scale;
        this.duration = duration;
        this.label = label;
    }

    // Arguments whose bit is set in the mask take their default value.
    public SVTextItem(long startTime, boolean isEditable, String text, double scale, long duration, String label, int defaultMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 0x10 and 0x20 select startTime through label in parameter order. Their
        // defaults are 0, false, an empty string, 0.0, 0 and an empty string. For a mask of 0x24,
        // text and label become empty strings and the other four fields keep their arguments.
        this((defaultMask & 1) != 0 ? 0L : startTime, (defaultMask & 2) != 0 ? false : isEditable, (defaultMask & 4) != 0 ? "" : text,
                (defaultMask & 8) != 0 ? 0.0 : scale, (defaultMask & 0x10) == 0 ? duration : 0L, (defaultMask & 0x20) == 0 ? label : "");
    }

    public SVTextItem() {
        // 63 is 0x3F, which sets all six bits, so every null or zero passed here is replaced. The
        // new item has zero times and scale, false for editable, and empty strings.
        this(0L, false, null, 0.0, 0L, null, 63, null);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Object[] args = {parcel, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(args, this, redirect, false, 39741).isSupported) {
            return;
        }
        parcel.writeLong(this.startTime);
        parcel.writeInt(this.isEditable ? 1 : 0);
        parcel.writeString(this.text);
        parcel.writeDouble(this.scale);
        parcel.writeLong(this.duration);
        parcel.writeString(this.label);
    }
}
