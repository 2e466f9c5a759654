/*
 * Carries an item id, module key, order index and challenge name, all as strings, for Gson and for
 * Parcel transfer. The JSON keys are camelCase (itemID, moduleKey and so on) while the Java fields
 * are lower-cased, so the SerializedName annotations, not the field names, decide the JSON form.
 * writeToParcel and fromParcel move the four strings in constructor order with no presence flags,
 * since Parcel's writeString and readString carry null themselves.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BindChallengeEntry implements Parcelable, Serializable {
    public static final Parcelable.Creator<BindChallengeEntry> CREATOR = new Creator();
    @SerializedName("challengeName")
    public String challengename;
    @SerializedName("itemID")
    public String itemid;
    @SerializedName("moduleKey")
    public String modulekey;
    /**
     * Stored as a String; nothing here parses or checks it as a number.
     */
    @SerializedName("orderIndex")
    public String orderindex;

    public final String getChallengename() {
        return this.challengename;
    }

    public final String getItemid() {
        return this.itemid;
    }

    public final String getModulekey() {
        return this.modulekey;
    }

    public final String getOrderindex() {
        return this.orderindex;
    }

    public final void setChallengename(String str) {
        this.challengename = str;
    }

    public final void setItemid(String str) {
        this.itemid = str;
    }

    public final void setModulekey(String str) {
        this.modulekey = str;
    }

    public final void setOrderindex(String str) {
        this.orderindex = str;
    }

    public BindChallengeEntry(String itemid, String modulekey, String orderindex, String challengename) {
        this.itemid = itemid;
        this.modulekey = modulekey;
        this.orderindex = orderindex;
        this.challengename = challengename;
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public BindChallengeEntry(String itemid, String modulekey, String orderindex, String challengename, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : itemid, (i & 2) != 0 ? null : modulekey, (i & 4) != 0 ? null : orderindex, (i & 8) != 0 ? null : challengename);
    }

    public BindChallengeEntry() {
        // 15 sets the four low bits, so all four fields start as null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order itemid, modulekey, orderindex, challengename must match the constructor
        // argument order used in fromParcel; reordering one side swaps values without any error.
        parcel.writeString(this.itemid);
        parcel.writeString(this.modulekey);
        parcel.writeString(this.orderindex);
        parcel.writeString(this.challengename);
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

        public final BindChallengeEntry fromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the four reads fill the constructor in the
            // written order.
            return new BindChallengeEntry(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final BindChallengeEntry[] arrayOfSize(int i) {
            return new BindChallengeEntry[i];
        }
    }
}
