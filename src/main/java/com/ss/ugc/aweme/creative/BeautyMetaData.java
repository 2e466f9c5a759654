/*
 * Describes one beauty effect entry, with a name, id, strength, md5 and validity flag, mapped to
 * JSON keys by Gson and moved across Parcels. The four strings are written and read as plain
 * strings in one fixed order, and the nullable Boolean uses a presence int followed by 1 or 0, so
 * null, false and true all survive the round trip.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.gson.BooleanTypeAdapter;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BeautyMetaData implements Parcelable, Serializable {
    /**
     * Android looks up this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<BeautyMetaData> CREATOR = new Creator();
    @SerializedName("effect_name")
    public String effectName;
    @SerializedName("id")
    public String id;
    @SerializedName("md5")
    public String md5;
    @SerializedName("strength")
    public String strength;
    /**
     * Gson reads and writes this field through BooleanTypeAdapter instead of its default Boolean
     * handling.
     */
    @SerializedName("is_valid")
    @JsonAdapter(BooleanTypeAdapter.class)
    public Boolean valid;

    public final String getEffectName() {
        return this.effectName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMd5() {
        return this.md5;
    }

    public final String getStrength() {
        return this.strength;
    }

    public final Boolean isValid() {
        return this.valid;
    }

    public final void setEffectName(String str) {
        this.effectName = str;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setMd5(String str) {
        this.md5 = str;
    }

    public final void setStrength(String str) {
        this.strength = str;
    }

    public final void setValid(Boolean bool) {
        this.valid = bool;
    }

    /**
     * Strength comes before md5 in this parameter list, and the parcel uses this same order, not
     * the order the fields are declared in.
     */
    public BeautyMetaData(String effectName, String id, String strength, String md5, Boolean valid) {
        this.effectName = effectName;
        this.id = id;
        this.strength = strength;
        this.md5 = md5;
        this.valid = valid;
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public BeautyMetaData(String effectName, String id, String strength, String md5, Boolean valid, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : effectName, (i & 2) != 0 ? null : id, (i & 4) != 0 ? null : strength, (i & 8) != 0 ? null : md5, (i & 16) != 0 ? null : valid);
    }

    public BeautyMetaData() {
        // 31 is binary 11111, setting all five bits, so every field starts as null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.effectName);
        parcel.writeString(this.id);
        parcel.writeString(this.strength);
        parcel.writeString(this.md5);
        Boolean bool = this.valid;
        // A null value writes only the 0 flag; otherwise flag 1 is followed by the value.
        int validValue = 0;
        if (bool != null) {
            parcel.writeInt(1);
            validValue = bool.booleanValue() ? 1 : 0;
        }
        parcel.writeInt(validValue);
    }

    @Metadata
    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return arrayOfSize(i);
        }

        public final BeautyMetaData fromParcel(Parcel parcel) {
            // The first readInt decides presence and the second becomes a Boolean by comparison
            // with 0, so the written pairs 1,0 and 1,1 give false and true, and a lone 0 gives
            // null.
            return new BeautyMetaData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null);
        }

        public final BeautyMetaData[] arrayOfSize(int i) {
            return new BeautyMetaData[i];
        }
    }
}
