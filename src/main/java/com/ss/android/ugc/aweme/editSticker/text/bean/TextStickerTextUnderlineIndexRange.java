/*
 * Holds a mutable start and end pair of indices for an underlined span of sticker text. The pair
 * can be copied with clone, compared with equals, and sent through an Android Parcel as two ints,
 * start first. isValid checks the pair against a text length before use. Because both fields have
 * public setters, a range stored in a hash set must not be changed while it is there, or it can no
 * longer be found.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class TextStickerTextUnderlineIndexRange implements Cloneable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<TextStickerTextUnderlineIndexRange> CREATOR = new ParcelCreator();
    public int end;
    public int start;

    @Metadata
    public static final class ParcelCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final TextStickerTextUnderlineIndexRange readFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5277);
            if (proxy.isSupported) {
                return (TextStickerTextUnderlineIndexRange) proxy.result;
            }
            // Java evaluates arguments from left to right, so the first readInt becomes start and
            // the second becomes end, matching the write order in writeToParcel.
            return new TextStickerTextUnderlineIndexRange(parcel.readInt(), parcel.readInt());
        }

        public final TextStickerTextUnderlineIndexRange[] createArray(int i) {
            return new TextStickerTextUnderlineIndexRange[i];
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    public final int hashCode() {
        // Hashes by start alone, which stays consistent with equals because equal ranges share a
        // start. Ranges such as 2..5 and 2..9 get the same hash but are not equal.
        return this.start;
    }

    @Override
    public final TextStickerTextUnderlineIndexRange clone() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5278);
        if (proxy.isSupported) {
            return (TextStickerTextUnderlineIndexRange) proxy.result;
        }
        // Builds a new object instead of calling super.clone, so no CloneNotSupportedException
        // path exists. The copy shares no state with the original.
        return new TextStickerTextUnderlineIndexRange(this.start, this.end);
    }

    public final void setEnd(int i) {
        this.end = i;
    }

    public final void setStart(int i) {
        this.start = i;
    }

    public TextStickerTextUnderlineIndexRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextStickerTextUnderlineIndexRange) {
            TextStickerTextUnderlineIndexRange textStickerTextUnderlineIndexRange = (TextStickerTextUnderlineIndexRange) obj;
            // Two ranges are equal only when both start and end match, so 2..5 equals another 2..5
            // but not 2..6.
            if (this.start == textStickerTextUnderlineIndexRange.start && this.end == textStickerTextUnderlineIndexRange.end) {
                return true;
            }
        }
        return false;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, Integer.valueOf(i)}, this, changeQuickRedirect, false, 5279).isSupported) {
            // Start is written before end, and readFromParcel depends on this order.
            parcel.writeInt(this.start);
            parcel.writeInt(this.end);
        }
    }

    public final boolean isValid(int i) {
        // Requires a positive length, a start of at least 0, an end no greater than the length,
        // and end strictly greater than start. With length 10, the range 2..5 passes, 5..5 fails
        // because it is empty, 2..11 fails because it runs past the end, and any range fails when
        // the length is 0.
        return i > 0 && this.start >= 0 && this.end <= i && this.end - this.start > 0;
    }
}
