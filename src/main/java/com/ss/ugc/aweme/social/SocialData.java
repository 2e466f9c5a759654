/*
 * Holds six values (a raw social string, a nested SocialModel, an int express type, a delivered
 * music id, a group type and a school id) for transport through a Parcel, Java serialization or
 * Gson. Gson uses the SerializedName keys, while the parcel uses the fixed order in writeToParcel.
 * SocialDataCreator.readFromParcel reads the values in that same order and passes them straight
 * into the six-argument constructor, whose parameter order lines up with it, so reordering either
 * side breaks the round trip.
 */
package com.ss.ugc.aweme.social;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.model.SocialModel;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class SocialData implements Parcelable, Serializable {
    public static final Parcelable.Creator<SocialData> CREATOR = new SocialDataCreator();

    @SerializedName("delivered_music_id")
    public String deliveredMusicId;

    @SerializedName("extra_social_express_type")
    public int extraSocialExpressType;

    @SerializedName("group_type")
    public String groupType;

    @SerializedName("school_id")
    public String schoolId;

    @SerializedName("social_data")
    public String socialData;

    @SerializedName("socialModel")
    public SocialModel socialModel;

    public final String getDeliveredMusicId() {
        return this.deliveredMusicId;
    }

    public final int getExtraSocialExpressType() {
        return this.extraSocialExpressType;
    }

    public final String getGroupType() {
        return this.groupType;
    }

    public final String getSchoolId() {
        return this.schoolId;
    }

    public final String getSocialData() {
        return this.socialData;
    }

    public final SocialModel getSocialmodel() {
        return this.socialModel;
    }

    public final void setDeliveredMusicId(String str) {
        this.deliveredMusicId = str;
    }

    public final void setExtraSocialExpressType(int i) {
        this.extraSocialExpressType = i;
    }

    public final void setGroupType(String str) {
        this.groupType = str;
    }

    public final void setSchoolId(String str) {
        this.schoolId = str;
    }

    public final void setSocialData(String str) {
        this.socialData = str;
    }

    public final void setSocialmodel(SocialModel socialModel) {
        this.socialModel = socialModel;
    }

    public SocialData(String str, SocialModel socialModel, int i, String str2, String str3, String str4) {
        this.socialData = str;
        this.socialModel = socialModel;
        this.extraSocialExpressType = i;
        this.deliveredMusicId = str2;
        this.groupType = str3;
        this.schoolId = str4;
    }

    /**
     * Each mask bit from 1 up to 32 swaps the matching argument, in parameter order, for its
     * default: null, or 0 for the int. The no-argument constructor passes 63, which sets all six
     * bits, so every field starts unset.
     */
    public SocialData(String str, SocialModel socialModel, int i, String str2, String str3, String str4, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : socialModel, (i2 & 4) != 0 ? 0 : i, (i2 & 8) != 0 ? null : str2,
                (i2 & 16) != 0 ? null : str3, (i2 & 32) != 0 ? null : str4);
    }

    public SocialData() {
        this(null, null, 0, null, null, null, 63, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.socialData);
        // The parcel flags are passed through unchanged to the nested SocialModel's own write.
        parcel.writeParcelable(this.socialModel, i);
        parcel.writeInt(this.extraSocialExpressType);
        parcel.writeString(this.deliveredMusicId);
        parcel.writeString(this.groupType);
        parcel.writeString(this.schoolId);
    }

    @Metadata
    public static final class SocialDataCreator implements Parcelable.Creator {
        public final SocialData[] createArray(int i) {
            return new SocialData[i];
        }

        public final SocialData readFromParcel(Parcel parcel) {
            // Arguments evaluate left to right, so this reads a string, the parcelable, an int and
            // then three strings, exactly as written above; the nested model is loaded with this
            // class's class loader.
            return new SocialData(parcel.readString(), (SocialModel) parcel.readParcelable(SocialData.class.getClassLoader()), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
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
