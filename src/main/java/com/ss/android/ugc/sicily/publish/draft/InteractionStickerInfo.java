/*
 * Pairs an integer sticker type with an InteractStickerStruct and stores the pair as JSON under
 * the keys "type" and "struct", or in an Android Parcel. writeToParcel writes the type as an int,
 * then the struct with writeSerializable. The nested creator's fromParcel reads them back in that
 * same order, so the two must change together. The no-argument constructor passes mask 3, which
 * gives type 0 and a null struct.
 */
package com.ss.android.ugc.sicily.publish.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class InteractionStickerInfo implements Parcelable, Serializable {
    /**
     * Android finds this static CREATOR field by name when rebuilding an InteractionStickerInfo
     * from a Parcel.
     */
    public static final Parcelable.Creator<InteractionStickerInfo> CREATOR = new InteractionStickerInfoCreator();
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("struct")
    public InteractStickerStruct struct;
    @SerializedName("type")
    public int type;

    public final InteractStickerStruct getStruct() {
        return this.struct;
    }

    public final int getType() {
        return this.type;
    }

    public final void setStruct(InteractStickerStruct interactStickerStruct) {
        this.struct = interactStickerStruct;
    }

    public final void setType(int i) {
        this.type = i;
    }

    public InteractionStickerInfo() {
        this(0, null, 3, null);
    }

    public InteractionStickerInfo(int i, InteractStickerStruct interactStickerStruct) {
        this.type = i;
        this.struct = interactStickerStruct;
    }

    @Metadata
    public static final class InteractionStickerInfoCreator implements Parcelable.Creator {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final InteractionStickerInfo fromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 55530);
            if (proxy.isSupported) {
                return (InteractionStickerInfo) proxy.result;
            }
            // readInt must come before readSerializable to mirror writeToParcel. A null struct
            // comes back as null. If the Parcel holds some other Serializable at that position,
            // the unchecked cast fails with ClassCastException.
            return new InteractionStickerInfo(parcel.readInt(), (InteractStickerStruct) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        /**
         * Returns an array of i null slots for the framework to fill.
         */
        public final InteractionStickerInfo[] createArray(int i) {
            return new InteractionStickerInfo[i];
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return createArray(i);
        }
    }

    public InteractionStickerInfo(int i, InteractStickerStruct interactStickerStruct, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces the type with 0, and bit 2 replaces the struct with null. For example,
        // mask 2 with (5, s) gives (5, null).
        this((mask & 1) != 0 ? 0 : i, (mask & 2) != 0 ? null : interactStickerStruct);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 to report that the parceled content holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // When PatchProxy reports isSupported, nothing is written, so the Parcel gets none of this
        // object's data.
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 55531).isSupported) {
            parcel.writeInt(this.type);
            parcel.writeSerializable(this.struct);
        }
    }
}
