package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class DyLiteParams implements Parcelable,Serializable {
    @SerializedName(value = "lite_red_packet_tab_type")
    public Integer liteRedPacketTabType;
    @SerializedName(value = "theme_name")
    public String themeName;
    @SerializedName(value = "is_theme_record")
    public Boolean themeRecord;

    public final Integer getLiteRedPacketTabType() {
        return this.liteRedPacketTabType;
    }

    public final String getThemeName() {
        return this.themeName;
    }

    public final Boolean isThemeRecord() {
        return this.themeRecord;
    }

    public final void setLiteRedPacketTabType(Integer value) {
        this.liteRedPacketTabType = value;
    }

    public final void setThemeName(String value) {
        this.themeName = value;
    }

    public final void setThemeRecord(Boolean value) {
        this.themeRecord = value;
    }

    public DyLiteParams(Boolean themeRecord, String themeName, Integer liteRedPacketTabType) {
        this.themeRecord = themeRecord;
        this.themeName = themeName;
        this.liteRedPacketTabType = liteRedPacketTabType;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public DyLiteParams(Boolean themeRecord, String themeName, Integer liteRedPacketTabType, int mask, DefaultConstructorMarker marker) {
        this((mask & '\u0001') != 0 ? (Boolean)null : themeRecord, (mask & 2) != 0 ? (String)null : themeName, (mask & 4) != 0 ? (Integer)null : liteRedPacketTabType);
    }

    public DyLiteParams() {
        this((Boolean)null,(String)null,(Integer)null,7,(DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Boolean themeRecord = this.themeRecord;

        if (themeRecord != null) {
            dest.writeInt(1);
            dest.writeInt(themeRecord.booleanValue()?1:0);
        } else {
            dest.writeInt(0);
        }

        dest.writeString(this.themeName);
        Integer liteRedPacketTabType =this.liteRedPacketTabType;
        if(liteRedPacketTabType != null) {
            dest.writeInt(1);
            dest.writeInt(liteRedPacketTabType.intValue());
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<DyLiteParams> CREATOR = new DyLiteParamsCreator();

    @Metadata
    public static final class DyLiteParamsCreator implements Creator {

        @Override
        public DyLiteParams createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public DyLiteParams[] newArray(int size) {
            return createArray(size);
        }


        public final DyLiteParams parseFromParcel(Parcel input) {
            Boolean themeRecord  = (Boolean)null;
            if (input.readInt() != 0) {
                themeRecord = input.readInt() != 0;
            }
            String themeName = input.readString();
            Integer liteRedPacketTabType = (Integer)null;
            if (input.readInt() != 0) {
                liteRedPacketTabType = input.readInt();
            }

            DyLiteParams result = new DyLiteParams(themeRecord, themeName, liteRedPacketTabType);
            return result;

        }

        public final DyLiteParams[] createArray(int size) {
            return new DyLiteParams[size];
        }
    }

}
