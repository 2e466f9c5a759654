/*
 * Holds a prop id and two string lists and moves them as JSON through the Gson keys, through Java
 * serialization, or through an Android Parcel. writeToParcel writes propId, stickerText and arText
 * in that order, and ShootPic2VideoInfoCreator.readFromParcel reads them back in the same order
 * directly into the three-argument constructor. The no-argument constructor passes mask 7, so
 * propId starts null and both lists start empty.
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
public class ShootPic2VideoInfo implements Parcelable, Serializable {
    public static final Creator<ShootPic2VideoInfo> CREATOR = new ShootPic2VideoInfoCreator();
    @SerializedName("ar_text")
    public List<String> arText;
    @SerializedName("prop_id")
    public String propId;
    @SerializedName("sticker_text")
    public List<String> stickerText;

    @Metadata
    public static final class ShootPic2VideoInfoCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public final ShootPic2VideoInfo readFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads happen in write order. A
            // list written as null comes back null, not empty.
            return new ShootPic2VideoInfo(parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        public final ShootPic2VideoInfo[] createArray(int i) {
            return new ShootPic2VideoInfo[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<String> getArText() {
        return this.arText;
    }

    public final String getPropId() {
        return this.propId;
    }

    public final List<String> getStickerText() {
        return this.stickerText;
    }

    public final void setArText(List<String> list) {
        this.arText = list;
    }

    public final void setPropId(String str) {
        this.propId = str;
    }

    public final void setStickerText(List<String> list) {
        this.stickerText = list;
    }

    public ShootPic2VideoInfo(String str, List<String> list, List<String> list2) {
        this.propId = str;
        this.stickerText = list;
        this.arText = list2;
    }

    // Each set bit in i replaces the matching argument with its default value.
    public ShootPic2VideoInfo(String str, List list, List list2, int i, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps str and list2 but replaces list with a new empty ArrayList.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? new ArrayList() : list, (i & 4) != 0 ? new ArrayList() : list2);
    }

    public ShootPic2VideoInfo() {
        this(null, null, null, 7, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Either list can be null here, because writeStringList accepts null.
        parcel.writeString(this.propId);
        parcel.writeStringList(this.stickerText);
        parcel.writeStringList(this.arText);
    }
}
