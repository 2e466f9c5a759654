/*
 * Holds a response parsed from the JSON keys named in SerializedName, including a list of
 * per-activity entries. Both the response and its entries can travel through an Android Parcel.
 * Each constructor that takes a Parcel reads fields in exactly the order its writeToParcel writes
 * them, and each CREATOR rebuilds instances by calling that constructor.
 */
package com.bytedance.ug.sdk.luckydog.base.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonResp implements Parcelable {

    @SerializedName("sdk_version")
    public String sdkVersion;

    @SerializedName("settings_version")
    public int settingsVersion;

    @SerializedName("activity_infos")
    public List<ActivityInfo> activityInfos;

    @SerializedName("is_app_login")
    public boolean isAppLogin;

    @SerializedName("act_base")
    public String actBase;

    @SerializedName("act_data")
    public String actData;

    @SerializedName("act_token")
    public String actToken;

    /**
     * The read order is sdkVersion, settingsVersion, actBase, actData, actToken, activityInfos,
     * isAppLogin, which differs from the declaration order. Changing one side without the other
     * shifts every later field.
     */
    public CommonResp(Parcel in) {
        sdkVersion = in.readString();
        settingsVersion = in.readInt();
        actBase = in.readString();
        actData = in.readString();
        actToken = in.readString();
        // Rebuilds each element through ActivityInfo.CREATOR. A null list written by
        // writeTypedList reads back as null.
        activityInfos = in.createTypedArrayList(ActivityInfo.CREATOR);
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isAppLogin = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(sdkVersion);
        out.writeInt(settingsVersion);
        out.writeString(actBase);
        out.writeString(actData);
        out.writeString(actToken);
        out.writeTypedList(activityInfos);
        out.writeByte((byte) (isAppLogin ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero marks that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field by name to rebuild instances; newArray
     * only allocates an array of nulls.
     */
    public static final Creator<CommonResp> CREATOR = new Creator<CommonResp>() {
        @Override
        public CommonResp createFromParcel(Parcel in) {
            return new CommonResp(in);
        }

        @Override
        public CommonResp[] newArray(int size) {
            return new CommonResp[size];
        }
    };


    /**
     * One activity entry. Its three fields are written and read in the same order, activityId,
     * actHash, isUnionLogin, with the boolean stored as one byte.
     */
    public static class ActivityInfo implements Parcelable {

        @SerializedName("activity_id")
        public String activityId;

        @SerializedName("act_hash")
        public String actHash;

        @SerializedName("is_union_login")
        public boolean isUnionLogin;


        public ActivityInfo(Parcel in) {
            activityId = in.readString();
            actHash = in.readString();
            isUnionLogin = in.readByte() != 0;
        }



        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(activityId);
            out.writeString(actHash);
            out.writeByte((byte) (isUnionLogin ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
            @Override
            public ActivityInfo createFromParcel(Parcel in) {
                return new ActivityInfo(in);
            }

            @Override
            public ActivityInfo[] newArray(int size) {
                return new ActivityInfo[size];
            }
        };
    }
}
