/*
 * Groups two media paths, two timing values, a uid, a multi-video flag and a directory for a
 * background video, mapped to snake_case JSON keys by Gson and sent through Parcels. Each nullable
 * boxed number is written as a presence int (1 or 0) followed by the value only when present, and
 * fromParcel reads that int before deciding whether to read the value. The seven fields travel in
 * constructor order, so the writer, the reader and the constructor's parameter list must change
 * together.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BackgroundVideoData implements Parcelable, Serializable {
    public static final Parcelable.Creator<BackgroundVideoData> CREATOR = new Creator();
    @SerializedName("audio_path")
    public String audioPath;
    @SerializedName("background_video_dir")
    public String backgroundVideoDir;
    @SerializedName("end_time")
    public Long endTime;
    @SerializedName("max_duration")
    public Long maxDuration;
    /**
     * Kept as a nullable Integer rather than a boolean; isMultiBgVideo returns the raw value,
     * including null.
     */
    @SerializedName("is_multi_bg_video")
    public Integer multiBgVideo;
    @SerializedName("uid")
    public String uid;
    @SerializedName("video_path")
    public String videoPath;

    public final String getAudioPath() {
        return this.audioPath;
    }

    public final String getBackgroundVideoDir() {
        return this.backgroundVideoDir;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Long getMaxDuration() {
        return this.maxDuration;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final Integer isMultiBgVideo() {
        return this.multiBgVideo;
    }

    public final void setAudioPath(String str) {
        this.audioPath = str;
    }

    public final void setBackgroundVideoDir(String str) {
        this.backgroundVideoDir = str;
    }

    public final void setEndTime(Long l) {
        this.endTime = l;
    }

    public final void setMaxDuration(Long l) {
        this.maxDuration = l;
    }

    public final void setMultiBgVideo(Integer num) {
        this.multiBgVideo = num;
    }

    public final void setUid(String str) {
        this.uid = str;
    }

    public final void setVideoPath(String str) {
        this.videoPath = str;
    }

    /**
     * This parameter order is the parcel order: videoPath, audioPath, maxDuration, multiBgVideo,
     * endTime, uid, backgroundVideoDir.
     */
    public BackgroundVideoData(String videoPath, String audioPath, Long maxDuration, Integer multiBgVideo, Long endTime, String uid, String backgroundVideoDir) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.maxDuration = maxDuration;
        this.multiBgVideo = multiBgVideo;
        this.endTime = endTime;
        this.uid = uid;
        this.backgroundVideoDir = backgroundVideoDir;
    }

    // Each set bit of i replaces the matching argument with its default (null).
    public BackgroundVideoData(String videoPath, String audioPath, Long maxDuration, Integer multiBgVideo, Long endTime, String uid, String backgroundVideoDir, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : videoPath, (i & 2) != 0 ? null : audioPath, (i & 4) != 0 ? null : maxDuration, (i & 8) != 0 ? null : multiBgVideo,
                (i & 0x10) != 0 ? null : endTime, (i & 0x20) != 0 ? null : uid, (i & 0x40) != 0 ? null : backgroundVideoDir);
    }

    public BackgroundVideoData() {
        // 127 is 0x7F, all seven low bits set, so every field defaults to null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.videoPath);
        parcel.writeString(this.audioPath);
        // Example: maxDuration 5000 writes int 1 then long 5000, while null writes only int 0, so
        // the reader sees 0 and reads no long.
        Long l = this.maxDuration;
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        } else {
            parcel.writeInt(0);
        }
        Integer num = this.multiBgVideo;
        if (num != null) {
            parcel.writeInt(1);
            parcel.writeInt(num.intValue());
        } else {
            parcel.writeInt(0);
        }
        // Same presence-flag layout as maxDuration, with a long payload.
        Long endTimeValue = this.endTime;
        if (endTimeValue != null) {
            parcel.writeInt(1);
            parcel.writeLong(endTimeValue.longValue());
        } else {
            parcel.writeInt(0);
        }
        // The two remaining strings go last, after the three optional numbers, in the order the
        // reader passes them to the constructor.
        parcel.writeString(this.uid);
        parcel.writeString(this.backgroundVideoDir);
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

        public final BackgroundVideoData fromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each presence int is consumed just
            // before its optional value, matching the write order exactly.
            BackgroundVideoData backgroundVideoData = new BackgroundVideoData(parcel.readString(), parcel.readString(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readString(), parcel.readString());
            return backgroundVideoData;
        }

        public final BackgroundVideoData[] arrayOfSize(int i) {
            return new BackgroundVideoData[i];
        }
    }
}
