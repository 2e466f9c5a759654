/*
 * Holds the data of an applied prop: two source ids, a default-prop marker kept as a String,
 * segment clip info, an effect parameter object and sticker info, all nullable. It carries them
 * through Gson JSON, Java serialization and Android Parcel. The parcel form mixes three encodings:
 * strings for the ids and the marker, nested Parcelables for the clip info and the effect
 * parameter, and Java serialization for the sticker info. writeToParcel and the creator's
 * readFromParcel follow the constructor's argument order, and each field must be read back with
 * the encoding it was written with.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.effect.MultiSegmentPropExtra;
import com.ss.android.ugc.aweme.sticker.StickerInfo;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class PropModel implements Parcelable, Serializable {
    /**
     * Android finds this creator through the static field named CREATOR, so the name must not
     * change.
     */
    public static final Parcelable.Creator<PropModel> CREATOR = new PropModelCreator();

    @SerializedName("cher_effect_param")
    public DraftCherEffectParam cherEffectParam;
    /**
     * The value is a String, not a boolean, even though the getter is named isDefaultProp; it is
     * stored and passed through unchanged.
     */
    @SerializedName("is_default_prop")
    public String defaultProp;
    @SerializedName("from_prop_effect_parent_id")
    public String fromPropEffectParentId;
    @SerializedName("from_prop_id")
    public String fromPropId;
    @SerializedName("multi_segment_prop_clips_info")
    public MultiSegmentPropExtra multiSegmentPropClipsInfo;
    /**
     * The JSON key here is camel case, unlike the snake case keys of the other fields, and must
     * stay exactly as written for Gson to match existing data.
     */
    @SerializedName("stickerInfo")
    public StickerInfo stickerInfo;

    public PropModel() {
        // Mask 63 covers bits 1 through 32, one per argument, so all six fields start as null.
        this(null, null, null, null, null, null, 63, null);
    }

    public final DraftCherEffectParam getCherEffectParam() {
        return this.cherEffectParam;
    }

    public final String getFromPropEffectParentId() {
        return this.fromPropEffectParentId;
    }

    public final String getFromPropId() {
        return this.fromPropId;
    }

    public final MultiSegmentPropExtra getMultiSegmentPropClipsInfo() {
        return this.multiSegmentPropClipsInfo;
    }

    public final StickerInfo getStickerinfo() {
        return this.stickerInfo;
    }

    public final String isDefaultProp() {
        return this.defaultProp;
    }

    public final void setCherEffectParam(DraftCherEffectParam cherEffectParam) {
        this.cherEffectParam = cherEffectParam;
    }

    public final void setDefaultProp(String defaultProp) {
        this.defaultProp = defaultProp;
    }

    public final void setFromPropEffectParentId(String fromPropEffectParentId) {
        this.fromPropEffectParentId = fromPropEffectParentId;
    }

    public final void setFromPropId(String fromPropId) {
        this.fromPropId = fromPropId;
    }

    public final void setMultiSegmentPropClipsInfo(MultiSegmentPropExtra multiSegmentPropClipsInfo) {
        this.multiSegmentPropClipsInfo = multiSegmentPropClipsInfo;
    }

    public final void setStickerinfo(StickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }

    public PropModel(String fromPropId, MultiSegmentPropExtra multiSegmentPropClipsInfo, String defaultProp, DraftCherEffectParam cherEffectParam, String fromPropEffectParentId, StickerInfo stickerInfo) {
        this.fromPropId = fromPropId;
        this.multiSegmentPropClipsInfo = multiSegmentPropClipsInfo;
        this.defaultProp = defaultProp;
        this.cherEffectParam = cherEffectParam;
        this.fromPropEffectParentId = fromPropEffectParentId;
        this.stickerInfo = stickerInfo;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public PropModel(String fromPropId, MultiSegmentPropExtra multiSegmentPropClipsInfo, String defaultProp, DraftCherEffectParam cherEffectParam, String fromPropEffectParentId, StickerInfo stickerInfo, int mask, DefaultConstructorMarker marker) {
        // Example: mask 33 (1 + 32) nulls fromPropId and stickerInfo and keeps the other four
        // arguments; the marker argument is never read.
        this((mask & 1) != 0 ? null : fromPropId, (mask & 2) != 0 ? null : multiSegmentPropClipsInfo, (mask & 4) != 0 ? null : defaultProp, (mask & 8) != 0 ? null : cherEffectParam, (mask & 16) != 0 ? null : fromPropEffectParentId, (mask & 32) != 0 ? null : stickerInfo);
    }

    @Metadata
    public static final class PropModelCreator implements Parcelable.Creator<PropModel> {
        public final PropModel[] createArray(int size) {
            return new PropModel[size];
        }

        public final PropModel readFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads follow the write order. The
            // nested objects are created with the class loader that loaded PropModel, and the
            // sticker info is cast back from readSerializable.
            return new PropModel(parcel.readString(), (MultiSegmentPropExtra) parcel.readParcelable(PropModel.class.getClassLoader()), parcel.readString(), (DraftCherEffectParam) parcel.readParcelable(PropModel.class.getClassLoader()), parcel.readString(), (StickerInfo) parcel.readSerializable());
        }

        @Override
        public PropModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PropModel[] newArray(int size) {
            return createArray(size);
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.fromPropId);
        // The flags passed in are forwarded to each nested object; writeParcelable also records
        // the object's class, so a null field reads back as null.
        parcel.writeParcelable(this.multiSegmentPropClipsInfo, flags);
        parcel.writeString(this.defaultProp);
        parcel.writeParcelable(this.cherEffectParam, flags);
        parcel.writeString(this.fromPropEffectParentId);
        // Sticker info goes through Java serialization rather than the Parcelable path, so its
        // whole object graph is written as a byte stream, and StickerInfo must stay Serializable
        // for this call to compile.
        parcel.writeSerializable(this.stickerInfo);
    }
}
