/*
 * Holds one bit-rate variant of a video as Gson fills it from a response, with getters and setters
 * that only read and write the public fields. It crosses Android parcels by Java serialization of
 * the whole object. writeToParcel hands this to writeSerializable, and CREATOR reads it back with
 * readSerializable and a cast. Every field type reachable from it, UrlStruct included, must
 * therefore be Serializable, or writing fails.
 */
package com.ss.android.ugc.sicily.gateway.sicily;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * One bit rate of a video: its play addresses, rate, gear name, quality and frame rate.
 */
@Metadata
public final class BitRateStruct implements Parcelable, Serializable {
    public static final Parcelable.Creator<BitRateStruct> CREATOR = new Parcelable.Creator<BitRateStruct>() {
        @Override
        public BitRateStruct createFromParcel(Parcel parcel) {
            // The read yields a new object, not the one that was written. No serialVersionUID is
            // declared, so the JVM derives one from the class shape; adding or removing fields
            // makes bytes written by the old shape unreadable.
            return (BitRateStruct) parcel.readSerializable();
        }

        @Override
        public BitRateStruct[] newArray(int size) {
            return new BitRateStruct[size];
        }
    };

    @SerializedName("play_addr")
    public UrlStruct playAddr;
    @SerializedName("play_addr_265")
    public UrlStruct playAddr265;
    @SerializedName("play_addr_bytevc1")
    public UrlStruct playAddrBytevc1;
    /**
     * The boxed numbers stay null when their key is missing, so callers must check them before
     * unboxing into long or int.
     */
    @SerializedName("bit_rate")
    public Long bitRate;
    @SerializedName("gear_name")
    public String gearName;
    @SerializedName("is_bytevc1")
    public Integer isBytevc1;
    @SerializedName("quality_type")
    public Integer qualityType;
    @SerializedName("fps")
    public Long fps;

    public final UrlStruct getPlayAddr() {
        return this.playAddr;
    }

    public final void setPlayAddr(UrlStruct playAddr) {
        this.playAddr = playAddr;
    }

    public final UrlStruct getPlayAddr265() {
        return this.playAddr265;
    }

    public final void setPlayAddr265(UrlStruct playAddr265) {
        this.playAddr265 = playAddr265;
    }

    public final UrlStruct getPlayAddrBytevc1() {
        return this.playAddrBytevc1;
    }

    public final void setPlayAddrBytevc1(UrlStruct playAddrBytevc1) {
        this.playAddrBytevc1 = playAddrBytevc1;
    }

    public final Long getBitRate() {
        return this.bitRate;
    }

    public final void setBitRate(Long bitRate) {
        this.bitRate = bitRate;
    }

    public final String getGearName() {
        return this.gearName;
    }

    public final void setGearName(String gearName) {
        this.gearName = gearName;
    }

    /**
     * Returns the boxed Integer as stored: null when the response had no is_bytevc1 key, otherwise
     * whatever number it held. It is not a boolean.
     */
    public final Integer isBytevc1() {
        return this.isBytevc1;
    }

    public final void setBytevc1(Integer isBytevc1) {
        this.isBytevc1 = isBytevc1;
    }

    public final Integer getQualityType() {
        return this.qualityType;
    }

    public final void setQualityType(Integer qualityType) {
        this.qualityType = qualityType;
    }

    public final Long getFPS() {
        return this.fps;
    }

    public final void setFps(Long fps) {
        this.fps = fps;
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the parcel carries no file descriptors, which holds because
        // only serialized bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(this);
    }
}
