/*
 * Carries three strings for a cover text (an id, a font and a color), which Gson fills from JSON
 * keys and which can travel by Java serialization or an Android Parcel. writeToParcel writes id,
 * font and color in that order, and the nested creator reads them back in the same order into the
 * three-argument constructor.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CoverTextAttrInfo implements Parcelable, Serializable {
    public static final Parcelable.Creator<CoverTextAttrInfo> CREATOR = new CoverTextAttrInfoCreator();
    @SerializedName("cover_text_id")
    public String coverTextId;
    @SerializedName("cover_text_font")
    public String coverTextFont;
    @SerializedName("cover_text_color")
    public String coverTextColor;

    public final String getCoverTextColor() {
        return this.coverTextColor;
    }

    public final String getCoverTextFont() {
        return this.coverTextFont;
    }

    public final String getCoverTextId() {
        return this.coverTextId;
    }

    public final void setCoverTextColor(String str) {
        this.coverTextColor = str;
    }

    public final void setCoverTextFont(String str) {
        this.coverTextFont = str;
    }

    public final void setCoverTextId(String str) {
        this.coverTextId = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CoverTextAttrInfo(String str, String str2, String str3) {
        this.coverTextId = str;
        this.coverTextFont = str2;
        this.coverTextColor = str3;
    }

    public CoverTextAttrInfo(String str, String str2, String str3, int i, DefaultConstructorMarker jVar) {
        // Mask bits 1, 2 and 4 each replace one argument with an empty string. The no-argument
        // constructor passes 7, so all three fields start as "" rather than null.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public CoverTextAttrInfo() {
        this(null, null, null, 7, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order id, font, color must match readFromParcel; a null string written here reads
        // back as null.
        parcel.writeString(this.coverTextId);
        parcel.writeString(this.coverTextFont);
        parcel.writeString(this.coverTextColor);
    }

    @Metadata
    public static final class CoverTextAttrInfoCreator implements Parcelable.Creator {
        public final CoverTextAttrInfo[] createArray(int i) {
            return new CoverTextAttrInfo[i];
        }

        public final CoverTextAttrInfo readFromParcel(Parcel parcel) {
            // Arguments are evaluated from left to right, so the three reads fill id, font and
            // color in the order they were written.
            return new CoverTextAttrInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }
}
