/*
 * Holds 22 video settings as fields with Gson keys and an Android Parcelable form: several flags,
 * canvas and microphone state, timing values, encoder values and output file paths. writeToParcel
 * writes the fields in declaration order and puts a presence int before each nullable Integer or
 * Boolean. createFromParcel reads them back in exactly that order, so a new field must go at the
 * same position in both. The no-argument constructor passes a mask with all 22 bits set, so the
 * masked constructor replaces every argument with its default before the full constructor assigns
 * them.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements Parcelable, for the hand-written int, long and string stream below, and Serializable,
 * which uses Java's own field serialization and does not depend on the parcel order.
 */
public class VideoModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<VideoModel> CREATOR = new VideoModelCreator();

    public static final class VideoModelCreator implements Parcelable.Creator<VideoModel> {
        @Override
        public VideoModel createFromParcel(Parcel parcel) {
            // Starts false and is set only by the final flag read, which is the last value in the
            // stream.
            boolean isDynamicRecorder = false;
            // Each primitive boolean travels as one int, and nonzero means true.
            boolean isVideoMuted = parcel.readInt() != 0;
            boolean isFastImportVideo = parcel.readInt() != 0;
            boolean autoEnhanceOn = parcel.readInt() != 0;
            // A nullable Integer takes two ints when present (flag 1, then the value) and one int
            // when null (flag 0); reading the value without checking the flag would shift every
            // later field.
            Integer canvasType = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Boolean needExpandCompiledSize = null;
            // A nullable Boolean uses the same flag scheme, with a nonzero second int meaning
            // true: flag 1 then 0 gives Boolean.FALSE, while a lone 0 gives null.
            if (parcel.readInt() != 0) {
                needExpandCompiledSize = Boolean.valueOf(parcel.readInt() != 0);
            }
            // readParcelable gives null when writeToParcel stored a null aspectRatioData, and the
            // cast passes that null through.
            AspectRatioData aspectRatioData = (AspectRatioData) parcel.readParcelable(VideoModel.class.getClassLoader());
            Integer microphoneBarState = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Boolean isVocalMusicMixing = null;
            if (parcel.readInt() != 0) {
                isVocalMusicMixing = Boolean.valueOf(parcel.readInt() != 0);
            }
            // autoEnhanceType, duration and hardEncode are plain ints with no presence flag, so
            // they cannot carry null and default to 0.
            int autoEnhanceType = parcel.readInt();
            // audioAecDelayTime and videoLength must be read with readLong to match writeLong;
            // reading an int instead would misalign everything after it.
            long audioAecDelayTime = parcel.readLong();
            int duration = parcel.readInt();
            boolean isNewComerVideo = parcel.readInt() != 0;
            // Uses the same flag-then-value scheme as the earlier Booleans, written on one line.
            Boolean durationMode = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            boolean isRecommendClip = parcel.readInt() != 0;
            // The three file paths and videoPartMetadata are read with readString, which gives
            // null when null was written.
            String encodeAudioOutputFile = parcel.readString();
            String outputFile = parcel.readString();
            String parallelUploadOutputFile = parcel.readString();
            int hardEncode = parcel.readInt();
            String videoPartMetadata = parcel.readString();
            boolean canvasEnableGesture = parcel.readInt() != 0;
            // videoLength comes just before the final isDynamicRecorder flag, as in writeToParcel.
            long videoLength = parcel.readLong();
            if (parcel.readInt() != 0) {
                isDynamicRecorder = true;
            }
            // The arguments follow the full constructor's parameter order, which is also the read
            // order here.
            return new VideoModel(isVideoMuted, isFastImportVideo, autoEnhanceOn, canvasType, needExpandCompiledSize, aspectRatioData, microphoneBarState, isVocalMusicMixing, autoEnhanceType, audioAecDelayTime, duration, isNewComerVideo, durationMode, isRecommendClip, encodeAudioOutputFile, outputFile, parallelUploadOutputFile, hardEncode, videoPartMetadata, canvasEnableGesture, videoLength, isDynamicRecorder);
        }

        @Override
        public VideoModel[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel to fill.
            return new VideoModel[size];
        }
    }

    public final AspectRatioData getAspectRatioData() {
        return this.aspectRatioData;
    }

    public final long getAudioAecDelayTime() {
        return this.audioAecDelayTime;
    }

    public final boolean getAutoEnhanceOn() {
        return this.autoEnhanceOn;
    }

    public final int getAutoEnhanceType() {
        return this.autoEnhanceType;
    }

    public final boolean getCanvasEnableGesture() {
        return this.canvasEnableGesture;
    }

    public final Integer getCanvasType() {
        return this.canvasType;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final Boolean getDurationmode() {
        return this.durationMode;
    }

    public final String getEncodeAudioOutputFile() {
        return this.encodeAudioOutputFile;
    }

    public final int getHardEncode() {
        return this.hardEncode;
    }

    public final Integer getMicrophoneBarState() {
        return this.microphoneBarState;
    }

    public final Boolean getNeedExpandCompiledSize() {
        return this.needExpandCompiledSize;
    }

    public final String getOutputFile() {
        return this.outputFile;
    }

    public final String getParallelUploadOutputFile() {
        return this.parallelUploadOutputFile;
    }

    public final long getVideoLength() {
        return this.videoLength;
    }

    public final boolean getVideoMuted() {
        return this.isVideoMuted;
    }

    public final String getVideoPartMetadata() {
        return this.videoPartMetadata;
    }

    public final boolean isDynamicRecorder() {
        return this.isDynamicRecorder;
    }

    public final boolean isFastImportVideo() {
        return this.isFastImportVideo;
    }

    public final boolean isNewComerVideo() {
        return this.isNewComerVideo;
    }

    public final boolean isRecommendClip() {
        return this.isRecommendClip;
    }

    public final Boolean isVocalMusicMixing() {
        return this.isVocalMusicMixing;
    }

    public final void setAspectRatioData(AspectRatioData aspectRatioData) {
        this.aspectRatioData = aspectRatioData;
    }

    public final void setAudioAecDelayTime(long audioAecDelayTime) {
        this.audioAecDelayTime = audioAecDelayTime;
    }

    public final void setAutoEnhanceOn(boolean autoEnhanceOn) {
        this.autoEnhanceOn = autoEnhanceOn;
    }

    public final void setAutoEnhanceType(int autoEnhanceType) {
        this.autoEnhanceType = autoEnhanceType;
    }

    public final void setCanvasEnableGesture(boolean canvasEnableGesture) {
        this.canvasEnableGesture = canvasEnableGesture;
    }

    public final void setCanvasType(Integer canvasType) {
        this.canvasType = canvasType;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setDurationmode(Boolean durationMode) {
        this.durationMode = durationMode;
    }

    public final void setDynamicRecorder(boolean isDynamicRecorder) {
        this.isDynamicRecorder = isDynamicRecorder;
    }

    public final void setEncodeAudioOutputFile(String encodeAudioOutputFile) {
        this.encodeAudioOutputFile = encodeAudioOutputFile;
    }

    public final void setFastImportVideo(boolean isFastImportVideo) {
        this.isFastImportVideo = isFastImportVideo;
    }

    public final void setHardEncode(int hardEncode) {
        this.hardEncode = hardEncode;
    }

    public final void setMicrophoneBarState(Integer microphoneBarState) {
        this.microphoneBarState = microphoneBarState;
    }

    public final void setNeedExpandCompiledSize(Boolean needExpandCompiledSize) {
        this.needExpandCompiledSize = needExpandCompiledSize;
    }

    public final void setNewComerVideo(boolean isNewComerVideo) {
        this.isNewComerVideo = isNewComerVideo;
    }

    public final void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public final void setParallelUploadOutputFile(String parallelUploadOutputFile) {
        this.parallelUploadOutputFile = parallelUploadOutputFile;
    }

    public final void setRecommendClip(boolean isRecommendClip) {
        this.isRecommendClip = isRecommendClip;
    }

    public final void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public final void setVideoMuted(boolean isVideoMuted) {
        this.isVideoMuted = isVideoMuted;
    }

    public final void setVideoPartMetadata(String videoPartMetadata) {
        this.videoPartMetadata = videoPartMetadata;
    }

    public final void setVocalMusicMixing(Boolean isVocalMusicMixing) {
        this.isVocalMusicMixing = isVocalMusicMixing;
    }

    @Override
    public int describeContents() {
        // Reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @SerializedName("video_muted")
    public boolean isVideoMuted;
    @SerializedName("is_fast_import_video")
    public boolean isFastImportVideo;
    @SerializedName("auto_enhance_on")
    public boolean autoEnhanceOn;
    /**
     * Boxed so that a missing value can be told apart from 0, and null is the default.
     */
    @SerializedName("canvas_type")
    public Integer canvasType;
    @SerializedName("need_expand_compiled_size")
    public Boolean needExpandCompiledSize;
    /**
     * Parcelled with writeParcelable, so its type must be Parcelable; null is allowed.
     */
    @SerializedName("aspect_ratio_data")
    public AspectRatioData aspectRatioData;
    @SerializedName("microphone_bar_state")
    public Integer microphoneBarState;
    @SerializedName("is_vocal_music_mixing")
    public Boolean isVocalMusicMixing;
    @SerializedName("auto_enhance_type")
    public int autoEnhanceType;
    @SerializedName("audio_aec_delay_time")
    public long audioAecDelayTime;
    @SerializedName("duration")
    public int duration;
    @SerializedName("is_new_comer_video")
    public boolean isNewComerVideo;
    /**
     * Its JSON key is camel-case, unlike the snake-case keys of the other fields, so Gson reads
     * and writes exactly "durationMode".
     */
    @SerializedName("durationMode")
    public Boolean durationMode;
    @SerializedName("is_recommend_clip")
    public boolean isRecommendClip;
    @SerializedName("encode_audio_output_file")
    public String encodeAudioOutputFile;
    @SerializedName("output_file")
    public String outputFile;
    @SerializedName("parallel_upload_output_file")
    public String parallelUploadOutputFile;
    @SerializedName("hard_encode")
    public int hardEncode;
    @SerializedName("video_part_metadata")
    public String videoPartMetadata;
    @SerializedName("canvas_enable_gesture")
    public boolean canvasEnableGesture;
    @SerializedName("video_length")
    public long videoLength;
    @SerializedName("is_dynamic_recorder")
    public boolean isDynamicRecorder;

    // Each set bit of the mask replaces the matching argument with its default value.
    public VideoModel(boolean isVideoMuted, boolean isFastImportVideo, boolean autoEnhanceOn, Integer canvasType, Boolean needExpandCompiledSize, AspectRatioData aspectRatioData, Integer microphoneBarState, Boolean isVocalMusicMixing, int autoEnhanceType, long audioAecDelayTime, int duration, boolean isNewComerVideo, Boolean durationMode, boolean isRecommendClip, String encodeAudioOutputFile, String outputFile, String parallelUploadOutputFile, int hardEncode, String videoPartMetadata, boolean canvasEnableGesture, long videoLength, boolean isDynamicRecorder, int mask, DefaultConstructorMarker marker) {
        // Bit n of the mask, counted from 0, controls the n-th parameter: mask 8 (bit 3) resets
        // only canvasType to null, and mask 1024 (bit 10) resets only duration to 0. Boxed and
        // reference parameters default to null, and primitives default to false, 0 or 0L.
        this((mask & 1) != 0 ? false : isVideoMuted,
                (mask & 2) != 0 ? false : isFastImportVideo,
                (mask & 4) != 0 ? false : autoEnhanceOn,
                (mask & 8) != 0 ? null : canvasType,
                (mask & 16) != 0 ? null : needExpandCompiledSize,
                (mask & 32) != 0 ? null : aspectRatioData,
                (mask & 64) != 0 ? null : microphoneBarState,
                (mask & 128) != 0 ? null : isVocalMusicMixing,
                (mask & 256) != 0 ? 0 : autoEnhanceType,
                (mask & 512) != 0 ? 0L : audioAecDelayTime,
                (mask & 1024) != 0 ? 0 : duration,
                (mask & 2048) != 0 ? false : isNewComerVideo,
                (mask & 4096) != 0 ? null : durationMode,
                (mask & 8192) != 0 ? false : isRecommendClip,
                (mask & 16384) != 0 ? null : encodeAudioOutputFile,
                (32768 & mask) != 0 ? null : outputFile,
                (65536 & mask) != 0 ? null : parallelUploadOutputFile,
                (131072 & mask) != 0 ? 0 : hardEncode,
                (262144 & mask) != 0 ? null : videoPartMetadata,
                (524288 & mask) != 0 ? false : canvasEnableGesture,
                (1048576 & mask) != 0 ? 0L : videoLength,
                (mask & 2097152) != 0 ? false : isDynamicRecorder);
    }

    public VideoModel(boolean isVideoMuted, boolean isFastImportVideo, boolean autoEnhanceOn, Integer canvasType, Boolean needExpandCompiledSize, AspectRatioData aspectRatioData, Integer microphoneBarState, Boolean isVocalMusicMixing, int autoEnhanceType, long audioAecDelayTime, int duration, boolean isNewComerVideo, Boolean durationMode, boolean isRecommendClip, String encodeAudioOutputFile, String outputFile, String parallelUploadOutputFile, int hardEncode, String videoPartMetadata, boolean canvasEnableGesture, long videoLength, boolean isDynamicRecorder) {
        // Assigns every field directly with no checks, so null strings, null boxed values and any
        // numbers are stored as given.
        this.isVideoMuted = isVideoMuted;
        this.isFastImportVideo = isFastImportVideo;
        this.autoEnhanceOn = autoEnhanceOn;
        this.canvasType = canvasType;
        this.needExpandCompiledSize = needExpandCompiledSize;
        this.aspectRatioData = aspectRatioData;
        this.microphoneBarState = microphoneBarState;
        this.isVocalMusicMixing = isVocalMusicMixing;
        this.autoEnhanceType = autoEnhanceType;
        this.audioAecDelayTime = audioAecDelayTime;
        this.duration = duration;
        this.isNewComerVideo = isNewComerVideo;
        this.durationMode = durationMode;
        this.isRecommendClip = isRecommendClip;
        this.encodeAudioOutputFile = encodeAudioOutputFile;
        this.outputFile = outputFile;
        this.parallelUploadOutputFile = parallelUploadOutputFile;
        this.hardEncode = hardEncode;
        this.videoPartMetadata = videoPartMetadata;
        this.canvasEnableGesture = canvasEnableGesture;
        this.videoLength = videoLength;
        this.isDynamicRecorder = isDynamicRecorder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order below is the stream format read by createFromParcel, and each step must
        // match a read of the same type at the same position.
        parcel.writeInt(this.isVideoMuted ? 1 : 0);
        parcel.writeInt(this.isFastImportVideo ? 1 : 0);
        parcel.writeInt(this.autoEnhanceOn ? 1 : 0);
        Integer canvasType = this.canvasType;
        // A present value writes flag 1 and then the value, while null writes only flag 0.
        if (canvasType != null) {
            parcel.writeInt(1);
            parcel.writeInt(canvasType.intValue());
        } else {
            parcel.writeInt(0);
        }
        Boolean needExpandCompiledSize = this.needExpandCompiledSize;
        if (needExpandCompiledSize != null) {
            parcel.writeInt(1);
            // Writes the boolean as 1 or 0 after the presence flag, so a present Boolean takes two
            // ints.
            parcel.writeInt(needExpandCompiledSize.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // writeParcelable accepts null and records it so the reader gets null back; otherwise it
        // writes the object's class name and contents.
        parcel.writeParcelable(this.aspectRatioData, flags);
        Integer microphoneBarState = this.microphoneBarState;
        // Same scheme as canvasType, and a reader that skipped the flag would take the flag as the
        // value.
        if (microphoneBarState != null) {
            parcel.writeInt(1);
            parcel.writeInt(microphoneBarState.intValue());
        } else {
            parcel.writeInt(0);
        }
        Boolean isVocalMusicMixing = this.isVocalMusicMixing;
        if (isVocalMusicMixing != null) {
            parcel.writeInt(1);
            parcel.writeInt(isVocalMusicMixing.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.autoEnhanceType);
        // Written as a long to match readLong on the reading side.
        parcel.writeLong(this.audioAecDelayTime);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.isNewComerVideo ? 1 : 0);
        // durationMode follows isNewComerVideo here and in createFromParcel.
        Boolean durationMode = this.durationMode;
        if (durationMode != null) {
            parcel.writeInt(1);
            parcel.writeInt(durationMode.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.isRecommendClip ? 1 : 0);
        // writeString accepts null, so unset paths and metadata go into the parcel without error.
        parcel.writeString(this.encodeAudioOutputFile);
        parcel.writeString(this.outputFile);
        parcel.writeString(this.parallelUploadOutputFile);
        parcel.writeInt(this.hardEncode);
        parcel.writeString(this.videoPartMetadata);
        parcel.writeInt(this.canvasEnableGesture ? 1 : 0);
        parcel.writeLong(this.videoLength);
        // The last value in the stream, which createFromParcel reads after videoLength.
        parcel.writeInt(this.isDynamicRecorder ? 1 : 0);
    }

    public VideoModel() {
        // 4194303 is 2^22 − 1, with all 22 low bits set, so every passed argument is discarded and
        // replaced by its default of false, 0, 0L or null.
        this(false, false, false, null, null, null, null, null, 0, 0, 0, false, null, false, null, null, null, 0, null, false, 0, false, 4194303, null);
    }
}
