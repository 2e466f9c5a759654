/*
 * Holds a video id, a cut id, a nullable video count and three more string fields, each with a
 * Gson JSON key, and moves them through a Parcel. writeToParcel and
 * ImportAICutDataCreator.readFromParcel share one layout: two strings, then the count as a
 * presence int plus its value, then three strings. The layout matches the constructor's parameter
 * order, which is why the reader can pass the values straight through.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ImportAICutData implements Parcelable, Serializable {
    /**
     * Used by the framework to rebuild instances; it forwards to readFromParcel.
     */
    public static final Parcelable.Creator<ImportAICutData> CREATOR = new ImportAICutDataCreator();
    @SerializedName("ai_cut_id")
    public String aiCutId;
    /**
     * The only field that is not a String; as a boxed Integer it can be null, and the parcel keeps
     * null apart from 0.
     */
    @SerializedName("video_count")
    public Integer videoCount;
    @SerializedName("video_cut_len_list")
    public String videoCutLenList;
    @SerializedName("video_cut_start_time")
    public String videoCutStartTime;
    @SerializedName("video_id")
    public String videoId;
    @SerializedName("video_src_len_list")
    public String videoSrcLenList;

    public final String getAiCutId() {
        return this.aiCutId;
    }

    public final Integer getVideoCount() {
        return this.videoCount;
    }

    public final String getVideoCutLenList() {
        return this.videoCutLenList;
    }

    public final String getVideoCutStartTime() {
        return this.videoCutStartTime;
    }

    public final String getVideoId() {
        return this.videoId;
    }

    public final String getVideoSrcLenList() {
        return this.videoSrcLenList;
    }

    public final void setAiCutId(String aiCutId) {
        this.aiCutId = aiCutId;
    }

    public final void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }

    public final void setVideoCutLenList(String videoCutLenList) {
        this.videoCutLenList = videoCutLenList;
    }

    public final void setVideoCutStartTime(String videoCutStartTime) {
        this.videoCutStartTime = videoCutStartTime;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setVideoSrcLenList(String videoSrcLenList) {
        this.videoSrcLenList = videoSrcLenList;
    }

    /**
     * Stores the arguments as given. readFromParcel passes its values in this same order.
     */
    public ImportAICutData(String videoId, String aiCutId, Integer videoCount, String videoSrcLenList, String videoCutLenList, String videoCutStartTime) {
        this.videoId = videoId;
        this.aiCutId = aiCutId;
        this.videoCount = videoCount;
        this.videoSrcLenList = videoSrcLenList;
        this.videoCutLenList = videoCutLenList;
        this.videoCutStartTime = videoCutStartTime;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ImportAICutData(String videoId, String aiCutId, Integer videoCount, String videoSrcLenList, String videoCutLenList, String videoCutStartTime, int mask, DefaultConstructorMarker marker) {
        // Bits 0 to 5 follow the parameter order, and every default is null, so each set bit nulls
        // exactly that argument.
        this((mask & 1) != 0 ? null : videoId, (mask & 2) != 0 ? null : aiCutId, (mask & 4) != 0 ? null : videoCount, (mask & 8) != 0 ? null : videoSrcLenList, (mask & 16) != 0 ? null : videoCutLenList, (mask & 32) != 0 ? null : videoCutStartTime);
    }

    public ImportAICutData() {
        // Mask 63 sets all six bits, leaving every field null.
        this(null, null, null, null, null, null, 63, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        int countValue;
        parcel.writeString(this.videoId);
        parcel.writeString(this.aiCutId);
        // countValue holds either the count or 0, so the single writeInt after the branch writes
        // the value when present and writes the lone absence marker when not. A videoCount of 5
        // writes 1 then 5; null writes only 0.
        Integer count = this.videoCount;
        if (count != null) {
            parcel.writeInt(1);
            countValue = count.intValue();
        } else {
            countValue = 0;
        }
        parcel.writeInt(countValue);
        // The remaining three strings are written in the constructor's parameter order, which
        // readFromParcel depends on.
        parcel.writeString(this.videoSrcLenList);
        parcel.writeString(this.videoCutLenList);
        parcel.writeString(this.videoCutStartTime);
    }

    @Metadata
    public static final class ImportAICutDataCreator implements Parcelable.Creator<ImportAICutData> {
        @Override // android.os.Parcelable.Creator
        public ImportAICutData[] newArray(int size) {
            return createArray(size);
        }

        @Override // android.os.Parcelable.Creator
        public ImportAICutData createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public final ImportAICutData[] createArray(int size) {
            return new ImportAICutData[size];
        }

        public final ImportAICutData readFromParcel(Parcel parcel) {
            String videoId = parcel.readString();
            String aiCutId = parcel.readString();
            // Reads the value int only after a non-zero presence int, so it consumes exactly the
            // one or two ints that writeToParcel produced.
            Integer videoCount = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            // The last three strings are read inside the argument list. Java evaluates arguments
            // left to right, so they arrive in the order they were written and line up with the
            // constructor's parameters.
            return new ImportAICutData(videoId, aiCutId, videoCount, parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
