/*
 * Holds the settings of one fragment as public, mutable fields. Gson's SerializedName maps each
 * field to a snake_case JSON key, and the class is Parcelable so instances can be passed between
 * Android components. Values come in through the full constructor, through the mask constructor
 * that swaps in defaults, or through the setters. writeToParcel flattens the fields, and
 * FragmentInfoCreator.readFromParcel rebuilds an instance by reading the same values in the same
 * order and passing them to the full constructor. The parcel holds no field names, so any field
 * added, removed or moved must change in both methods together.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.shortvideo.ui.EmbaddedWindowInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements both Parcelable and Serializable, so the same object can go through a Parcel or
 * through Java serialization. Every field is public and non-final, so callers can change state
 * without going through the setters.
 */
@Metadata
public class FragmentInfo implements Parcelable, Serializable {
    /**
     * The Android framework uses this when unparcelling. It keeps no state and only forwards to
     * FragmentInfoCreator.readFromParcel.
     */
    public static final Parcelable.Creator<FragmentInfo> CREATOR = new FragmentInfoCreator();
    @SerializedName("anti_shake")
    public boolean antiShake;
    /**
     * Written with writeStringList, so unlike beautyMetaData it may be null at parcel time; a null
     * list comes back as null and an empty list comes back empty.
     */
    @SerializedName("ar_text")
    public List<String> arText;
    /**
     * Must be non-null when writeToParcel runs, because that method reads its size directly. The
     * no-argument constructor starts it as an empty list, while the full constructor and the
     * setter store whatever list they are given.
     */
    @SerializedName("beauty_meta_data")
    public List<BeautyMetaData> beautyMetaData;
    @SerializedName("camera_length_info")
    public String cameraLengthInfo;
    @SerializedName("camera_position")
    public int cameraPosition;
    @SerializedName("challenge")
    public FragmentChallengeData challenge;
    @SerializedName("clip_report")
    public ClipReportModel clipReport;
    @SerializedName("delay_record_mode")
    public int delayRecordMode;
    @SerializedName("duet_green_screen_appearance_duration")
    public int duetGreenScreenAppearanceDuration;
    @SerializedName("edit_page_button_style")
    public int editPageButtonStyle;
    @SerializedName("filter_id")
    public String filterId;
    @SerializedName("filter_name")
    public String filterName;
    @SerializedName("is_commerce")
    public boolean isCommerce;
    /**
     * Boxed, unlike the primitive flags, so null is a third state. The parcel form keeps null
     * apart from false by writing a presence int before the value.
     */
    @SerializedName("is_support_extract_frame")
    public Boolean isSupportExtractFrame;
    /**
     * Also a nullable Boolean, and it uses the same presence-int encoding in the parcel as
     * isSupportExtractFrame.
     */
    @SerializedName("is_use_text_sticker")
    public Boolean isUseTextSticker;
    @SerializedName("is_use_upload_sticker")
    public boolean isUseUploadSticker;
    @SerializedName("pic2video_source")
    public String pic2videoSource;
    @SerializedName("prop_bind_music_ids")
    public List<String> propBindMusicIds;
    /**
     * Travels as a nested Parcelable, so FragmentPropInfo's own field layout is embedded inside
     * this object's parcel at this position.
     */
    @SerializedName("prop_info")
    public FragmentPropInfo propInfo;
    @SerializedName("prop_save_photo")
    public SavePhotoPropData propSavePhoto;
    @SerializedName("prop_text")
    public List<String> propText;
    @SerializedName("prop_video")
    public BackgroundVideoData propVideo;
    @SerializedName("record_duration")
    public int recordDuration;
    @SerializedName("security")
    public RecordSecurityData security;
    @SerializedName("speed")
    public double speed;
    @SerializedName("sticker_id")
    public String stickerId;
    @SerializedName("sticker_name")
    public String stickerName;
    @SerializedName("sticker_poi_id")
    public String stickerPoiId;
    @SerializedName("support_retake")
    public boolean supportRetake;
    @SerializedName("upload_type_sticker_select_media_size")
    public int uploadTypeStickerSelectMediaSize;
    @SerializedName("window_info")
    public EmbaddedWindowInfo windowInfo;
    @SerializedName("words")
    public String words;

    /**
     * The getters here and the setters below only read or assign the matching field, with no
     * validation and no copying, so a list returned by a getter is the same object this instance
     * holds.
     */
    public final boolean getAntiShake() {
        return this.antiShake;
    }

    public final List<String> getArText() {
        return this.arText;
    }

    public final List<BeautyMetaData> getBeautyMetaData() {
        return this.beautyMetaData;
    }

    public final String getCameraLengthInfo() {
        return this.cameraLengthInfo;
    }

    public final int getCameraPosition() {
        return this.cameraPosition;
    }

    public final FragmentChallengeData getChallenge() {
        return this.challenge;
    }

    public final ClipReportModel getClipReport() {
        return this.clipReport;
    }

    public final int getDelayRecordMode() {
        return this.delayRecordMode;
    }

    public final int getDuetGreenScreenAppearanceDuration() {
        return this.duetGreenScreenAppearanceDuration;
    }

    public final int getEditPageButtonStyle() {
        return this.editPageButtonStyle;
    }

    public final String getFilterId() {
        return this.filterId;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final String getPic2videoSource() {
        return this.pic2videoSource;
    }

    public final List<String> getPropBindMusicIds() {
        return this.propBindMusicIds;
    }

    public final FragmentPropInfo getPropInfo() {
        return this.propInfo;
    }

    public final SavePhotoPropData getPropSavePhoto() {
        return this.propSavePhoto;
    }

    public final List<String> getPropText() {
        return this.propText;
    }

    public final BackgroundVideoData getPropVideo() {
        return this.propVideo;
    }

    public final int getRecordDuration() {
        return this.recordDuration;
    }

    public final RecordSecurityData getSecurity() {
        return this.security;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final String getStickerId() {
        return this.stickerId;
    }

    public final String getStickerName() {
        return this.stickerName;
    }

    public final String getStickerPoiId() {
        return this.stickerPoiId;
    }

    public final boolean getSupportRetake() {
        return this.supportRetake;
    }

    public final int getUploadTypeStickerSelectMediaSize() {
        return this.uploadTypeStickerSelectMediaSize;
    }

    public final EmbaddedWindowInfo getWindowInfo() {
        return this.windowInfo;
    }

    public final String getWords() {
        return this.words;
    }

    public final boolean isCommerce() {
        return this.isCommerce;
    }

    public final Boolean isSupportExtractFrame() {
        return this.isSupportExtractFrame;
    }

    public final Boolean isUseTextSticker() {
        return this.isUseTextSticker;
    }

    public final boolean isUseUploadSticker() {
        return this.isUseUploadSticker;
    }

    public final void setAntiShake(boolean antiShake) {
        this.antiShake = antiShake;
    }

    public final void setArText(List<String> arText) {
        this.arText = arText;
    }

    public final void setBeautyMetaData(List<BeautyMetaData> beautyMetaData) {
        this.beautyMetaData = beautyMetaData;
    }

    public final void setCameraLengthInfo(String cameraLengthInfo) {
        this.cameraLengthInfo = cameraLengthInfo;
    }

    public final void setCameraPosition(int cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public final void setChallenge(FragmentChallengeData challenge) {
        this.challenge = challenge;
    }

    public final void setClipReport(ClipReportModel clipReport) {
        this.clipReport = clipReport;
    }

    /**
     * Named without the is prefix, but it assigns isCommerce. setSupportExtractFrame,
     * setUseTextSticker and setUseUploadSticker follow the same pattern.
     */
    public final void setCommerce(boolean isCommerce) {
        this.isCommerce = isCommerce;
    }

    public final void setDelayRecordMode(int delayRecordMode) {
        this.delayRecordMode = delayRecordMode;
    }

    public final void setDuetGreenScreenAppearanceDuration(int duetGreenScreenAppearanceDuration) {
        this.duetGreenScreenAppearanceDuration = duetGreenScreenAppearanceDuration;
    }

    public final void setEditPageButtonStyle(int editPageButtonStyle) {
        this.editPageButtonStyle = editPageButtonStyle;
    }

    public final void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public final void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public final void setPic2videoSource(String pic2videoSource) {
        this.pic2videoSource = pic2videoSource;
    }

    public final void setPropBindMusicIds(List<String> propBindMusicIds) {
        this.propBindMusicIds = propBindMusicIds;
    }

    public final void setPropInfo(FragmentPropInfo propInfo) {
        this.propInfo = propInfo;
    }

    public final void setPropSavePhoto(SavePhotoPropData propSavePhoto) {
        this.propSavePhoto = propSavePhoto;
    }

    public final void setPropText(List<String> propText) {
        this.propText = propText;
    }

    public final void setPropVideo(BackgroundVideoData propVideo) {
        this.propVideo = propVideo;
    }

    public final void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public final void setSecurity(RecordSecurityData security) {
        this.security = security;
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public final void setStickerName(String stickerName) {
        this.stickerName = stickerName;
    }

    public final void setStickerPoiId(String stickerPoiId) {
        this.stickerPoiId = stickerPoiId;
    }

    public final void setSupportExtractFrame(Boolean isSupportExtractFrame) {
        this.isSupportExtractFrame = isSupportExtractFrame;
    }

    public final void setSupportRetake(boolean supportRetake) {
        this.supportRetake = supportRetake;
    }

    public final void setUploadTypeStickerSelectMediaSize(int uploadTypeStickerSelectMediaSize) {
        this.uploadTypeStickerSelectMediaSize = uploadTypeStickerSelectMediaSize;
    }

    public final void setUseTextSticker(Boolean isUseTextSticker) {
        this.isUseTextSticker = isUseTextSticker;
    }

    public final void setUseUploadSticker(boolean isUseUploadSticker) {
        this.isUseUploadSticker = isUseUploadSticker;
    }

    public final void setWindowInfo(EmbaddedWindowInfo windowInfo) {
        this.windowInfo = windowInfo;
    }

    public final void setWords(String words) {
        this.words = words;
    }

    /**
     * Stores every argument as given, with no null checks or copies. readFromParcel and the mask
     * constructor both end here, so they depend on this parameter order.
     */
    public FragmentInfo(int cameraPosition, List<BeautyMetaData> beautyMetaData, String filterId, String filterName, String stickerId, double speed, boolean antiShake, List<String> arText, List<String> propText, int delayRecordMode, String pic2videoSource, int recordDuration, BackgroundVideoData propVideo, boolean isUseUploadSticker, int uploadTypeStickerSelectMediaSize, SavePhotoPropData propSavePhoto, boolean isCommerce, String stickerPoiId, RecordSecurityData security, List<String> propBindMusicIds, FragmentChallengeData challenge, boolean supportRetake, String cameraLengthInfo, int duetGreenScreenAppearanceDuration, FragmentPropInfo propInfo, int editPageButtonStyle, String words, EmbaddedWindowInfo windowInfo, Boolean isUseTextSticker, String stickerName, Boolean isSupportExtractFrame, ClipReportModel clipReport) {
        this.cameraPosition = cameraPosition;
        this.beautyMetaData = beautyMetaData;
        this.filterId = filterId;
        this.filterName = filterName;
        this.stickerId = stickerId;
        this.speed = speed;
        this.antiShake = antiShake;
        this.arText = arText;
        this.propText = propText;
        this.delayRecordMode = delayRecordMode;
        this.pic2videoSource = pic2videoSource;
        this.recordDuration = recordDuration;
        this.propVideo = propVideo;
        this.isUseUploadSticker = isUseUploadSticker;
        this.uploadTypeStickerSelectMediaSize = uploadTypeStickerSelectMediaSize;
        this.propSavePhoto = propSavePhoto;
        this.isCommerce = isCommerce;
        this.stickerPoiId = stickerPoiId;
        this.security = security;
        this.propBindMusicIds = propBindMusicIds;
        this.challenge = challenge;
        this.supportRetake = supportRetake;
        this.cameraLengthInfo = cameraLengthInfo;
        this.duetGreenScreenAppearanceDuration = duetGreenScreenAppearanceDuration;
        this.propInfo = propInfo;
        this.editPageButtonStyle = editPageButtonStyle;
        this.words = words;
        this.windowInfo = windowInfo;
        this.isUseTextSticker = isUseTextSticker;
        this.stickerName = stickerName;
        this.isSupportExtractFrame = isSupportExtractFrame;
        this.clipReport = clipReport;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FragmentInfo(int cameraPosition, List beautyMetaData, String filterId, String filterName, String stickerId, double speed, boolean antiShake, List arText, List propText, int delayRecordMode, String pic2videoSource, int recordDuration, BackgroundVideoData propVideo, boolean isUseUploadSticker, int uploadTypeStickerSelectMediaSize, SavePhotoPropData propSavePhoto, boolean isCommerce, String stickerPoiId, RecordSecurityData security, List propBindMusicIds, FragmentChallengeData challenge, boolean supportRetake, String cameraLengthInfo, int duetGreenScreenAppearanceDuration, FragmentPropInfo propInfo, int editPageButtonStyle, String words, EmbaddedWindowInfo windowInfo, Boolean isUseTextSticker, String stickerName, Boolean isSupportExtractFrame, ClipReportModel clipReport, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask matches the n-th parameter, from bit 0 for cameraPosition up to bit 31
        // (Integer.MIN_VALUE) for clipReport. For example, mask 130 (2 + 128) replaces
        // beautyMetaData and arText with new empty lists and keeps every other argument. The four
        // list fields default to a fresh ArrayList, numeric fields to zero, primitive flags to
        // false, and strings, nested objects and boxed Booleans to null. The marker argument is
        // never read.
        this((mask & 1) != 0 ? 0 : cameraPosition, (mask & 2) != 0 ? new ArrayList() : beautyMetaData, (mask & 4) != 0 ? null : filterId, (mask & 8) != 0 ? null : filterName, (mask & 16) != 0 ? null : stickerId, (mask & 32) != 0 ? 0.0d : speed, (mask & 64) != 0 ? false : antiShake, (mask & 128) != 0 ? new ArrayList() : arText, (mask & 256) != 0 ? new ArrayList() : propText, (mask & 512) != 0 ? 0 : delayRecordMode, (mask & 1024) != 0 ? null : pic2videoSource, (mask & 2048) != 0 ? 0 : recordDuration, (mask & 4096) != 0 ? null : propVideo, (mask & 8192) != 0 ? false : isUseUploadSticker, (mask & 16384) != 0 ? 0 : uploadTypeStickerSelectMediaSize, (mask & 32768) != 0 ? null : propSavePhoto, (mask & 65536) != 0 ? false : isCommerce, (mask & 131072) != 0 ? null : stickerPoiId, (mask & 262144) != 0 ? null : security, (mask & 524288) != 0 ? new ArrayList() : propBindMusicIds, (mask & 1048576) != 0 ? null : challenge, (mask & 2097152) != 0 ? false : supportRetake, (mask & 4194304) != 0 ? null : cameraLengthInfo, (mask & 8388608) != 0 ? 0 : duetGreenScreenAppearanceDuration, (mask & 16777216) != 0 ? null : propInfo, (mask & 33554432) != 0 ? 0 : editPageButtonStyle, (mask & 67108864) != 0 ? null : words, (mask & 134217728) != 0 ? null : windowInfo, (mask & 268435456) != 0 ? null : isUseTextSticker, (mask & 536870912) != 0 ? null : stickerName, (mask & 1073741824) != 0 ? null : isSupportExtractFrame, (mask & Integer.MIN_VALUE) != 0 ? null : clipReport);
    }

    public FragmentInfo() {
        // Passing -1 sets all 32 mask bits, so every argument here is discarded and each field
        // gets its default. The four list fields therefore start as empty lists rather than null.
        this(0, null, null, null, null, 0.0d, false, null, null, 0, null, 0, null, false, 0, null, false, null, null, null, null, false, null, 0, null, 0, null, null, null, null, null, null, -1, null);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero reports that the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Values are written without names, so this order must match readFromParcel exactly;
        // reading one value out of place shifts every value after it.
        parcel.writeInt(this.cameraPosition);
        List<BeautyMetaData> list = this.beautyMetaData;
        // The beauty list is written as a count followed by each element. A null list therefore
        // throws here instead of being encoded, and the reader uses the count to size the list and
        // drive its loop.
        parcel.writeInt(list.size());
        for (BeautyMetaData beautyMetaData : list) {
            parcel.writeParcelable(beautyMetaData, flags);
        }
        parcel.writeString(this.filterId);
        parcel.writeString(this.filterName);
        parcel.writeString(this.stickerId);
        parcel.writeDouble(this.speed);
        // Primitive booleans are written as ints, 1 for true and 0 for false, and the reader
        // treats any non-zero int as true.
        parcel.writeInt(this.antiShake ? 1 : 0);
        // writeStringList encodes a null list as length -1, and createStringArrayList turns that
        // back into null.
        parcel.writeStringList(this.arText);
        parcel.writeStringList(this.propText);
        parcel.writeInt(this.delayRecordMode);
        parcel.writeString(this.pic2videoSource);
        parcel.writeInt(this.recordDuration);
        // writeParcelable records the object's class name so readParcelable can find its creator.
        // A null field is written as a null marker and read back as null.
        parcel.writeParcelable(this.propVideo, flags);
        parcel.writeInt(this.isUseUploadSticker ? 1 : 0);
        parcel.writeInt(this.uploadTypeStickerSelectMediaSize);
        parcel.writeParcelable(this.propSavePhoto, flags);
        parcel.writeInt(this.isCommerce ? 1 : 0);
        parcel.writeString(this.stickerPoiId);
        parcel.writeParcelable(this.security, flags);
        parcel.writeStringList(this.propBindMusicIds);
        parcel.writeParcelable(this.challenge, flags);
        parcel.writeInt(this.supportRetake ? 1 : 0);
        parcel.writeString(this.cameraLengthInfo);
        parcel.writeInt(this.duetGreenScreenAppearanceDuration);
        parcel.writeParcelable(this.propInfo, flags);
        parcel.writeInt(this.editPageButtonStyle);
        parcel.writeString(this.words);
        parcel.writeParcelable(this.windowInfo, flags);
        // A nullable Boolean is written as a presence int followed, only when present, by the
        // value: null writes 0, FALSE writes 1 then 0, and TRUE writes 1 then 1.
        Boolean useTextSticker = this.isUseTextSticker;
        if (useTextSticker != null) {
            parcel.writeInt(1);
            parcel.writeInt(useTextSticker.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.stickerName);
        // Uses the same two-int presence scheme as isUseTextSticker.
        Boolean supportExtractFrame = this.isSupportExtractFrame;
        if (supportExtractFrame != null) {
            parcel.writeInt(1);
            parcel.writeInt(supportExtractFrame.booleanValue() ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        // Written last, and the reader also reads it last, as the final constructor argument.
        parcel.writeParcelable(this.clipReport, flags);
    }

    @Metadata
    public static final class FragmentInfoCreator implements Parcelable.Creator<FragmentInfo> {
        @Override // android.os.Parcelable.Creator
        public FragmentInfo[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return createArray(size);
        }

        @Override // android.os.Parcelable.Creator
        public FragmentInfo createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * Reads each value into a local in the order writeToParcel wrote it, then passes all of
         * them to the full constructor. The locals therefore have to follow the write order, not
         * the parameter order.
         */
        public final FragmentInfo readFromParcel(Parcel parcel) {
            Boolean isSupportExtractFrame = null;
            int cameraPosition = parcel.readInt();
            // A count of 0 gives an empty list rather than null, so a parcelled instance always
            // comes back with a non-null beauty list. A negative count makes the ArrayList
            // constructor throw before the loop runs.
            int beautyCount = parcel.readInt();
            ArrayList beautyMetaData = new ArrayList(beautyCount);
            while (beautyCount != 0) {
                // Each element is loaded with FragmentInfo's class loader and added without a type
                // check, because the list uses the raw type.
                beautyMetaData.add(parcel.readParcelable(FragmentInfo.class.getClassLoader()));
                beautyCount--;
            }
            String filterId = parcel.readString();
            String filterName = parcel.readString();
            String stickerId = parcel.readString();
            double speed = parcel.readDouble();
            boolean trueValue = true;
            boolean antiShake = parcel.readInt() != 0;
            ArrayList<String> arText = parcel.createStringArrayList();
            ArrayList<String> propText = parcel.createStringArrayList();
            int delayRecordMode = parcel.readInt();
            String pic2videoSource = parcel.readString();
            int recordDuration = parcel.readInt();
            BackgroundVideoData propVideo = (BackgroundVideoData) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            boolean isUseUploadSticker = parcel.readInt() != 0;
            int uploadTypeStickerSelectMediaSize = parcel.readInt();
            SavePhotoPropData propSavePhoto = (SavePhotoPropData) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            boolean isCommerce = parcel.readInt() != 0;
            String stickerPoiId = parcel.readString();
            RecordSecurityData security = (RecordSecurityData) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            ArrayList<String> propBindMusicIds = parcel.createStringArrayList();
            FragmentChallengeData challenge = (FragmentChallengeData) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            boolean supportRetake = parcel.readInt() != 0;
            String cameraLengthInfo = parcel.readString();
            int duetGreenScreenAppearanceDuration = parcel.readInt();
            FragmentPropInfo propInfo = (FragmentPropInfo) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            int editPageButtonStyle = parcel.readInt();
            String words = parcel.readString();
            EmbaddedWindowInfo windowInfo = (EmbaddedWindowInfo) parcel.readParcelable(FragmentInfo.class.getClassLoader());
            // Reads the presence int first and reads the value int only when the presence int is
            // non-zero. For ints 1, 0 this yields Boolean.FALSE; for a single 0 it yields null and
            // consumes nothing more.
            Boolean isUseTextSticker = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
            String stickerName = parcel.readString();
            // isSupportExtractFrame keeps its initial null unless the presence int is non-zero.
            // trueValue is always true, so any non-zero value int gives TRUE.
            if (parcel.readInt() != 0) {
                isSupportExtractFrame = Boolean.valueOf(parcel.readInt() == 0 ? false : trueValue);
            }
            // Java evaluates arguments left to right, so clipReport, read inside this call, is
            // still read after every other value, matching its last place in the written order.
            return new FragmentInfo(cameraPosition, beautyMetaData, filterId, filterName, stickerId, speed, antiShake, arText, propText, delayRecordMode, pic2videoSource, recordDuration, propVideo, isUseUploadSticker, uploadTypeStickerSelectMediaSize, propSavePhoto, isCommerce, stickerPoiId, security, propBindMusicIds, challenge, supportRetake, cameraLengthInfo, duetGreenScreenAppearanceDuration, propInfo, editPageButtonStyle, words, windowInfo, isUseTextSticker, stickerName, isSupportExtractFrame, (ClipReportModel) parcel.readParcelable(FragmentInfo.class.getClassLoader()));
        }

        public final FragmentInfo[] createArray(int size) {
            return new FragmentInfo[size];
        }
    }
}
