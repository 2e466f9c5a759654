/*
 * Describes one timed text item: its string, start and end times, layer, and a list of
 * TextExtraStruct entries, with a Gson key on each field and a Parcelable form for Android.
 * writeToParcel writes the four scalars, then the list size, then each entry, and createFromParcel
 * reads them back in that same order, so both must change together. The no-argument constructor
 * passes mask 31 to the masked constructor, which gives every field its default before the
 * five-argument constructor assigns them.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TextModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<TextModel> CREATOR = new TextModelCreator();

    public static final class TextModelCreator implements Parcelable.Creator<TextModel> {
        @Override
        public TextModel createFromParcel(Parcel parcel) {
            // The read order must mirror writeToParcel: text, start, end and layer, then a count
            // followed by that many parcelables.
            String text = parcel.readString();
            int startTime = parcel.readInt();
            int endTime = parcel.readInt();
            int layer = parcel.readInt();
            int count = parcel.readInt();
            ArrayList textExtra = new ArrayList(count);
            // Counts down from the stored size, so a count of 0 gives an empty list.
            while (count != 0) {
                // Uses this class's loader to resolve the concrete Parcelable class named in the
                // stream.
                textExtra.add(parcel.readParcelable(TextModel.class.getClassLoader()));
                count--;
            }
            return new TextModel(text, startTime, endTime, layer, textExtra);
        }

        @Override
        public TextModel[] newArray(int size) {
            return new TextModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final int getLayer() {
        return this.layer;
    }

    public final int getStartTime() {
        return this.startTime;
    }

    public final String getText() {
        return this.text;
    }

    public final List<TextExtraStruct> getTextExtra() {
        return this.textExtra;
    }

    public final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public final void setLayer(int layer) {
        this.layer = layer;
    }

    public final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setTextExtra(List<TextExtraStruct> textExtra) {
        this.textExtra = textExtra;
    }

    public TextModel() {
        // 31 is binary 11111, so all five bits are set: text becomes "" rather than the passed
        // null, the three ints become 0, and textExtra becomes a new empty ArrayList rather than
        // null.
        this(null, 0, 0, 0, null, 31, null);
    }

    @SerializedName("text")
    public String text;
    @SerializedName("start_time")
    public int startTime;
    @SerializedName("end_time")
    public int endTime;
    @SerializedName("layer")
    public int layer;
    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;

    // Each set bit of the mask replaces the matching argument with its default value.
    public TextModel(String text, int startTime, int endTime, int layer, List textExtra, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : text,
                (mask & 2) != 0 ? 0 : startTime,
                (mask & 4) != 0 ? 0 : endTime,
                (mask & 8) != 0 ? 0 : layer,
                (mask & 16) != 0 ? new ArrayList() : textExtra);
    }

    public TextModel(String text, int startTime, int endTime, int layer, List<TextExtraStruct> textExtra) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
        this.layer = layer;
        this.textExtra = textExtra;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        parcel.writeInt(this.startTime);
        parcel.writeInt(this.endTime);
        parcel.writeInt(this.layer);
        List<TextExtraStruct> textExtra = this.textExtra;
        // textExtra must be non-null here because its size is written before the entries; objects
        // built with the no-argument constructor start with an empty list.
        parcel.writeInt(textExtra.size());
        for (TextExtraStruct struct : textExtra) {
            parcel.writeParcelable(struct, flags);
        }
    }
}
