package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;
import com.ss.ugc.aweme.common.VideoCutInfo;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class EditVideoSegmentData implements Parcelable,Serializable {
    @SerializedName(value = "video_path")
    public String videoPath;
    @SerializedName(value = "audio_path")
    public String audioPath;
    @SerializedName(value = "video_cut_info")
    public VideoCutInfo videoCutInfo;
    @SerializedName(value = "video_file_info")
    public VideoFileInfo videoFileInfo;

    public final String getAudioPath() {
        return this.audioPath;
    }

    public final VideoCutInfo getVideoCutInfo() {
        return this.videoCutInfo;
    }

    public final VideoFileInfo getVideoFileInfo() {
        return this.videoFileInfo;
    }

    public final String getVideoPath() {
        return this.videoPath;
    }

    public final void setAudioPath(String value) {
        this.audioPath = value;
    }

    public final void setVideoCutInfo(VideoCutInfo value) {
        this.videoCutInfo = value;
    }

    public final void setVideoFileInfo(VideoFileInfo value) {
        this.videoFileInfo = value;
    }

    public final void setVideoPath(String value) {
        this.videoPath = value;
    }

    public EditVideoSegmentData(String videoPath, String audioPath, VideoCutInfo videoCutInfo, VideoFileInfo videoFileInfo) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.videoCutInfo = videoCutInfo;
        this.videoFileInfo = videoFileInfo;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public EditVideoSegmentData(String videoPath, String audioPath, VideoCutInfo videoCutInfo, VideoFileInfo videoFileInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & '\u0001') != 0 ? "" : videoPath,(mask & 2) != 0 ? "" : audioPath,(mask & 4) != 0 ? (VideoCutInfo)null:videoCutInfo,(mask & 8) != 0 ? (VideoFileInfo)null:videoFileInfo);
    }

    public EditVideoSegmentData() {
        this((String)null,(String)null,(VideoCutInfo)null,(VideoFileInfo)null,15,(DefaultConstructorMarker)null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoPath);
        dest.writeString(this.audioPath);
        dest.writeParcelable(this.videoCutInfo,flags);
        dest.writeParcelable(this.videoFileInfo,flags);
    }

    public static final Creator<EditVideoSegmentData> CREATOR = new EditVideoSegmentDataCreator();

    @Metadata
    public static final class EditVideoSegmentDataCreator implements Creator {

        @Override
        public EditVideoSegmentData createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public EditVideoSegmentData[] newArray(int size) {
            return createArray(size);
        }


        public final EditVideoSegmentData parseFromParcel(Parcel input) {
            String videoPath = input.readString();
            String audioPath = input.readString();
            VideoCutInfo videoCutInfo = (VideoCutInfo)input.readParcelable(EditVideoSegmentData.class.getClassLoader());
            VideoFileInfo videoFileInfo = (VideoFileInfo)input.readParcelable(EditVideoSegmentData.class.getClassLoader());
            EditVideoSegmentData result = new EditVideoSegmentData(videoPath, audioPath, videoCutInfo, videoFileInfo);
            return result;

        }

        public final EditVideoSegmentData[] createArray(int size) {
            return new EditVideoSegmentData[size];
        }
    }

}
