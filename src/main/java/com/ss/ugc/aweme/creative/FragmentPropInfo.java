/*
 * Holds six values (rec id, grade key, tab order, impression position, source and an auto-use
 * flag), each with a Gson JSON key, and moves them through a Parcel. writeToParcel and
 * FragmentPropInfoCreator.readFromParcel must keep one shared field order, which differs from the
 * order the fields are declared in. The two nullable Integers are each written as a presence int
 * followed by the value only when present, so null stays distinct from zero.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class FragmentPropInfo implements Parcelable, Serializable {
    /**
     * Used by the framework, and by FragmentInfo's readParcelable call, to rebuild instances; it
     * forwards to readFromParcel.
     */
    public static final Parcelable.Creator<FragmentPropInfo> CREATOR = new FragmentPropInfoCreator();
    @SerializedName("is_auto_use_prop")
    public boolean isAutoUseProp;
    @SerializedName("grade_key")
    public String gradeKey;
    /**
     * Integer rather than int, so an absent value stays null in both JSON and the parcel instead
     * of turning into 0; propTabOrder works the same way.
     */
    @SerializedName("prop_impr_position")
    public Integer propImprPosition;
    @SerializedName("prop_source")
    public String propSource;
    @SerializedName("prop_tab_order")
    public Integer propTabOrder;
    @SerializedName("rec_id")
    public String recId;

    public final String getGradeKey() {
        return this.gradeKey;
    }

    public final Integer getPropImprPosition() {
        return this.propImprPosition;
    }

    public final String getPropSource() {
        return this.propSource;
    }

    public final Integer getPropTabOrder() {
        return this.propTabOrder;
    }

    public final String getRecId() {
        return this.recId;
    }

    public final boolean isAutoUseProp() {
        return this.isAutoUseProp;
    }

    public final void setAutoUseProp(boolean isAutoUseProp) {
        this.isAutoUseProp = isAutoUseProp;
    }

    public final void setGradeKey(String gradeKey) {
        this.gradeKey = gradeKey;
    }

    public final void setPropImprPosition(Integer propImprPosition) {
        this.propImprPosition = propImprPosition;
    }

    public final void setPropSource(String propSource) {
        this.propSource = propSource;
    }

    public final void setPropTabOrder(Integer propTabOrder) {
        this.propTabOrder = propTabOrder;
    }

    public final void setRecId(String recId) {
        this.recId = recId;
    }

    /**
     * The parameter order (recId, gradeKey, tab order, impression position, source, flag) is what
     * readFromParcel and the mask constructor follow, not the field declaration order.
     */
    public FragmentPropInfo(String recId, String gradeKey, Integer propTabOrder, Integer propImprPosition, String propSource, boolean isAutoUseProp) {
        this.recId = recId;
        this.gradeKey = gradeKey;
        this.propTabOrder = propTabOrder;
        this.propImprPosition = propImprPosition;
        this.propSource = propSource;
        this.isAutoUseProp = isAutoUseProp;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FragmentPropInfo(String recId, String gradeKey, Integer propTabOrder, Integer propImprPosition, String propSource, boolean isAutoUseProp, int mask, DefaultConstructorMarker marker) {
        // Bit 0 maps to recId through bit 5 for isAutoUseProp. Every default is null except false
        // for the flag, so mask 4 drops only propTabOrder.
        this((mask & 1) != 0 ? null : recId, (mask & 2) != 0 ? null : gradeKey, (mask & 4) != 0 ? null : propTabOrder, (mask & 8) != 0 ? null : propImprPosition, (mask & 16) != 0 ? null : propSource, (mask & 32) != 0 ? false : isAutoUseProp);
    }

    public FragmentPropInfo() {
        // Mask 63 (1+2+4+8+16+32) sets all six bits, so every field starts null and isAutoUseProp
        // starts false.
        this(null, null, null, null, null, false, 63, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.recId);
        parcel.writeString(this.gradeKey);
        // Presence int, then the value: a tab order of 7 writes 1 then 7, and null writes only 0.
        // The reader relies on this to decide whether to read a second int.
        Integer tabOrder = this.propTabOrder;
        if (tabOrder != null) {
            parcel.writeInt(1);
            parcel.writeInt(tabOrder.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer imprPosition = this.propImprPosition;
        if (imprPosition != null) {
            parcel.writeInt(1);
            parcel.writeInt(imprPosition.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.propSource);
        // The flag is written last as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(this.isAutoUseProp ? 1 : 0);
    }

    @Metadata
    public static final class FragmentPropInfoCreator implements Parcelable.Creator<FragmentPropInfo> {
        @Override // android.os.Parcelable.Creator
        public FragmentPropInfo[] newArray(int size) {
            return createArray(size);
        }

        @Override // android.os.Parcelable.Creator
        public FragmentPropInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public final FragmentPropInfo[] createArray(int size) {
            return new FragmentPropInfo[size];
        }

        public final FragmentPropInfo readFromParcel(Parcel parcel) {
            String recId = parcel.readString();
            String gradeKey = parcel.readString();
            Integer propImprPosition = null;
            // Reads the value only after a non-zero presence int. Tab order must be read before
            // impression position to mirror the write order.
            Integer propTabOrder = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            if (parcel.readInt() != 0) {
                propImprPosition = Integer.valueOf(parcel.readInt());
            }
            // propSource and the flag are read inside the argument list. Java evaluates arguments
            // left to right, so propSource is still read before the flag, as they were written.
            return new FragmentPropInfo(recId, gradeKey, propTabOrder, propImprPosition, parcel.readString(), parcel.readInt() != 0);
        }
    }
}
