/*
 * Holds four optional numeric values of a music clip and carries them through Gson JSON, Java
 * serialization and Android Parcel. Each value is a nullable Double, so a missing value stays
 * distinct from zero in all three forms. writeToParcel and the nested creator's readFromParcel
 * share one field order: duration, repeat count, start, attach. That is the order of the
 * four-argument constructor, not the order the fields are declared in, so the two methods must be
 * changed together.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MusicClipData implements Parcelable, Serializable {
    /**
     * Android finds the creator through the static field named CREATOR when it rebuilds an
     * instance from a parcel, so the field's name must not change.
     */
    public static final Parcelable.Creator<MusicClipData> CREATOR = new MusicClipDataCreator();

    /**
     * Gson uses the key in the annotation, not the field name, so a field can be renamed without
     * changing the JSON, while editing a key leaves data written under the old key unread.
     */
    @SerializedName("attach")
    public Double attach;
    @SerializedName("duration")
    public Double duration;
    @SerializedName("repeat_count")
    public Double repeatCount;
    @SerializedName("start")
    public Double start;

    public MusicClipData() {
        // Mask 15 is bits 1, 2, 4 and 8 together, so all four values start as null; the trailing
        // null fills the marker parameter.
        this(null, null, null, null, 15, null);
    }

    public final Double getAttach() {
        return this.attach;
    }

    public final Double getDuration() {
        return this.duration;
    }

    public final Double getRepeatCount() {
        return this.repeatCount;
    }

    public final Double getStart() {
        return this.start;
    }

    public final void setAttach(Double attach) {
        this.attach = attach;
    }

    public final void setDuration(Double duration) {
        this.duration = duration;
    }

    public final void setRepeatCount(Double repeatCount) {
        this.repeatCount = repeatCount;
    }

    public final void setStart(Double start) {
        this.start = start;
    }

    public MusicClipData(Double duration, Double repeatCount, Double start, Double attach) {
        this.duration = duration;
        this.repeatCount = repeatCount;
        this.start = start;
        this.attach = attach;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public MusicClipData(Double duration, Double repeatCount, Double start, Double attach, int mask, DefaultConstructorMarker marker) {
        // The marker argument is never read; it only gives this constructor a signature apart from
        // the four-argument one. Example: mask 5 nulls duration (bit 1) and start (bit 4) and
        // keeps repeatCount and attach.
        this((mask & 1) != 0 ? null : duration, (mask & 2) != 0 ? null : repeatCount, (mask & 4) != 0 ? null : start, (mask & 8) != 0 ? null : attach);
    }

    @Metadata
    public static final class MusicClipDataCreator implements Parcelable.Creator<MusicClipData> {
        // Each value is preceded by a flag telling whether it is present.
        public final MusicClipData readFromParcel(Parcel parcel) {
            Double duration;
            Double repeatCount;
            Double start;
            Double attach;
            // A zero flag means the value was null when written, so no double follows and the next
            // read is already the next value's flag.
            if (parcel.readInt() != 0) {
                duration = Double.valueOf(parcel.readDouble());
            } else {
                duration = null;
            }
            if (parcel.readInt() != 0) {
                repeatCount = Double.valueOf(parcel.readDouble());
            } else {
                repeatCount = null;
            }
            if (parcel.readInt() != 0) {
                start = Double.valueOf(parcel.readDouble());
            } else {
                start = null;
            }
            if (parcel.readInt() != 0) {
                attach = Double.valueOf(parcel.readDouble());
            } else {
                attach = null;
            }
            return new MusicClipData(duration, repeatCount, start, attach);
        }

        public final MusicClipData[] createArray(int size) {
            return new MusicClipData[size];
        }

        @Override
        public MusicClipData createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public MusicClipData[] newArray(int size) {
            return createArray(size);
        }
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, in the written parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each value is written as a 1 followed by its double, or as a lone 0 for null, which is
        // the layout readFromParcel expects; a null value takes one int in the parcel, a present
        // one an int plus a double.
        Double duration = this.duration;
        if (duration != null) {
            parcel.writeInt(1);
            parcel.writeDouble(duration.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double repeatCount = this.repeatCount;
        if (repeatCount != null) {
            parcel.writeInt(1);
            parcel.writeDouble(repeatCount.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double start = this.start;
        if (start != null) {
            parcel.writeInt(1);
            parcel.writeDouble(start.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double attach = this.attach;
        if (attach != null) {
            parcel.writeInt(1);
            parcel.writeDouble(attach.doubleValue());
            // Returning here only skips the trailing 0 that is written for a null attach.
            return;
        }
        parcel.writeInt(0);
    }
}
