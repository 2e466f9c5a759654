/*
 * Holds a list of texts and a nullable paint flag, and moves them as JSON through the Gson keys,
 * through Java serialization, or through an Android Parcel. writeToParcel writes the string list
 * and then the flag as a presence int followed by a value int, and
 * StoryModelCreator.readFromParcel reads them back in that order.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class StoryModel implements Parcelable, Serializable {
    public static final Creator<StoryModel> CREATOR = new StoryModelCreator();
    @SerializedName("texts")
    public List<String> texts;
    @SerializedName("usePaint")
    public Boolean usePaint;

    @Metadata
    public static final class StoryModelCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final StoryModel readFromParcel(Parcel parcel) {
            // Returns null if the list was written as null, so texts can be null after unparceling
            // even though the masked constructor would give an empty list.
            ArrayList<String> createStringArrayList = parcel.createStringArrayList();
            Boolean bool = null;
            // Example: [1,1] gives TRUE, [1,0] gives FALSE and [0] gives null.
            if (parcel.readInt() != 0) {
                bool = Boolean.valueOf(parcel.readInt() != 0);
            }
            return new StoryModel(createStringArrayList, bool);
        }

        public final StoryModel[] createArray(int i) {
            return new StoryModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<String> getTexts() {
        return this.texts;
    }

    public final Boolean getUsepaint() {
        return this.usePaint;
    }

    public final void setTexts(List<String> list) {
        this.texts = list;
    }

    public final void setUsepaint(Boolean bool) {
        this.usePaint = bool;
    }

    public StoryModel(List<String> list, Boolean bool) {
        this.texts = list;
        this.usePaint = bool;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public StoryModel(List list, Boolean bool, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? new ArrayList() : list, (i & 2) != 0 ? null : bool);
    }

    public StoryModel() {
        // Mask 3 sets both bits, so texts becomes a new empty ArrayList and usePaint becomes null.
        this(null, null, 3, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        boolean z;
        parcel.writeStringList(this.texts);
        // A null usePaint writes only 0, and a non-null one writes 1 followed by its value, so the
        // reader's presence check reads the right number of ints.
        Boolean bool = this.usePaint;
        if (bool != null) {
            parcel.writeInt(1);
            z = bool.booleanValue();
        } else {
            z = false;
        }
        parcel.writeInt(z ? 1 : 0);
    }
}
