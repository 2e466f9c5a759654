/*
 * Holds the settings of one media import as a mutable bean: how many videos and photos were
 * picked, clip and sync mode flags, fast-import data, cut info for each video, and an attached
 * image album or static-image context. Each field has a Gson @SerializedName key, and the class is
 * Serializable, so an instance can be carried as JSON or through Java serialization. The getters
 * and setters read and write the public fields directly, with no checks and no links between
 * fields. Construction runs as a chain: the no-argument constructor calls the mask constructor
 * with every bit set, which swaps in defaults and then calls the full constructor that assigns
 * each field.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.image.ImageAlbum;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoImageMixFastImportData;
import com.ss.android.ugc.aweme.staticimage.StaticImageVideoContext;
import com.ss.ugc.aweme.common.VideoCutInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CreativeImportData implements Serializable {

    @SerializedName("ai_cut_data")
    public ImportAICutData aiCutData;
    /**
     * Kept apart from videoCutInfo; nothing here keeps the count equal to that list's size.
     */
    @SerializedName("video_count")
    public int videoCount;
    @SerializedName("photo_count")
    public int photoCount;
    @SerializedName("is_music_clip_mode")
    public boolean isMusicClipMode;
    @SerializedName("clip_source_type")
    public int clipSourceType;
    @SerializedName("is_multi_video_upload")
    public boolean isMultiVideoUpload;
    @SerializedName("upload_image_path")
    public String uploadImagePath;
    /**
     * Gets a fresh empty ArrayList when built through the no-argument constructor, but the full
     * constructor and the setter accept and keep null.
     */
    @SerializedName("video_cut_info")
    public List<VideoCutInfo> videoCutInfo;
    @SerializedName("is_fast_import")
    public boolean isFastImport;
    @SerializedName("is_fast_import_for_log")
    public boolean isFastImportForLog;
    /**
     * Free-form string that is stored as given; no format is checked here.
     */
    @SerializedName("fast_import_resolution")
    public String fastImportResolution;
    @SerializedName("video_image_mix_fast_import_data")
    public VideoImageMixFastImportData videoImageMixFastImportData;
    @SerializedName("clip_support_cut")
    public boolean clipSupportCut;
    @SerializedName("static_image_video_context")
    public StaticImageVideoContext staticImageVideoContext;
    @SerializedName("image_data")
    public ImageAlbum imageData;
    /**
     * Defaults to -1 rather than 0 under the mask constructor, so a caller can tell an unset
     * source from a real value of 0.
     */
    @SerializedName("from")
    public int from;
    @SerializedName("is_stick_point_mode")
    public boolean isStickPointMode;
    @SerializedName("music_sync_mode")
    public boolean musicSyncMode;
    @SerializedName("enable_draft_re_sync")
    public boolean enableDraftReSync;

    public final ImportAICutData getAiCutData() {
        return aiCutData;
    }

    public final int getClipSourceType() {
        return clipSourceType;
    }

    public final boolean getClipSupportCut() {
        return clipSupportCut;
    }

    public final boolean getEnableDraftReSync() {
        return enableDraftReSync;
    }

    public final String getFastImportResolution() {
        return fastImportResolution;
    }

    public final int getFrom() {
        return from;
    }

    public final ImageAlbum getImageData() {
        return imageData;
    }

    public final boolean getMusicSyncMode() {
        return musicSyncMode;
    }

    public final int getPhotoCount() {
        return photoCount;
    }

    public final StaticImageVideoContext getStaticImageVideoContext() {
        return staticImageVideoContext;
    }

    public final String getUploadImagePath() {
        return uploadImagePath;
    }

    public final int getVideoCount() {
        return videoCount;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it change this object's
     * state.
     */
    public final List<VideoCutInfo> getVideoCutInfo() {
        return videoCutInfo;
    }

    public final VideoImageMixFastImportData getVideoImageMixFastImportData() {
        return videoImageMixFastImportData;
    }

    public final boolean isFastImport() {
        return isFastImport;
    }

    public final boolean isFastImportForLog() {
        return isFastImportForLog;
    }

    public final boolean isMultiVideoUpload() {
        return isMultiVideoUpload;
    }

    public final boolean isMusicClipMode() {
        return isMusicClipMode;
    }

    public final boolean isStickPointMode() {
        return isStickPointMode;
    }

    public final void setAiCutData(ImportAICutData importAICutData) {
        this.aiCutData = importAICutData;
    }

    public final void setClipSourceType(int clipSourceType) {
        this.clipSourceType = clipSourceType;
    }

    public final void setClipSupportCut(boolean clipSupportCut) {
        this.clipSupportCut = clipSupportCut;
    }

    public final void setEnableDraftReSync(boolean enableDraftReSync) {
        this.enableDraftReSync = enableDraftReSync;
    }

    public final void setFastImport(boolean fastImport) {
        this.isFastImport = fastImport;
    }

    public final void setFastImportForLog(boolean fastImportForLog) {
        this.isFastImportForLog = fastImportForLog;
    }

    public final void setFastImportResolution(String fastImportResolution) {
        this.fastImportResolution = fastImportResolution;
    }

    public final void setFrom(int from) {
        this.from = from;
    }

    public final void setImageData(ImageAlbum imageAlbum) {
        this.imageData = imageAlbum;
    }

    public final void setMultiVideoUpload(boolean multiVideoUpload) {
        this.isMultiVideoUpload = multiVideoUpload;
    }

    public final void setMusicClipMode(boolean musicClipMode) {
        this.isMusicClipMode = musicClipMode;
    }

    public final void setMusicSyncMode(boolean musicSyncMode) {
        this.musicSyncMode = musicSyncMode;
    }

    public final void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public final void setStaticImageVideoContext(StaticImageVideoContext staticImageVideoContext) {
        this.staticImageVideoContext = staticImageVideoContext;
    }

    public final void setStickPointMode(boolean stickPointMode) {
        this.isStickPointMode = stickPointMode;
    }

    public final void setUploadImagePath(String uploadImagePath) {
        this.uploadImagePath = uploadImagePath;
    }

    public final void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Stores the given reference without copying; passing null undoes the empty-list default.
     */
    public final void setVideoCutInfo(List<VideoCutInfo> videoCutInfo) {
        this.videoCutInfo = videoCutInfo;
    }

    public final void setVideoImageMixFastImportData(VideoImageMixFastImportData videoImageMixFastImportData) {
        this.videoImageMixFastImportData = videoImageMixFastImportData;
    }

    /**
     * Assigns every argument exactly as passed, with no validation; null references and negative
     * counts are kept.
     */
    public CreativeImportData(ImportAICutData aiCutData, int videoCount, int photoCount, boolean musicClipMode, int clipSourceType, boolean multiVideoUpload, String uploadImagePath, List<VideoCutInfo> videoCutInfo, boolean fastImport, boolean fastImportForLog, String fastImportResolution, VideoImageMixFastImportData videoImageMixFastImportData, boolean clipSupportCut, StaticImageVideoContext staticImageVideoContext, ImageAlbum imageAlbum, int from, boolean stickPointMode, boolean musicSyncMode, boolean enableDraftReSync) {
        this.aiCutData = aiCutData;
        this.videoCount = videoCount;
        this.photoCount = photoCount;
        this.isMusicClipMode = musicClipMode;
        this.clipSourceType = clipSourceType;
        this.isMultiVideoUpload = multiVideoUpload;
        this.uploadImagePath = uploadImagePath;
        this.videoCutInfo = videoCutInfo;
        this.isFastImport = fastImport;
        this.isFastImportForLog = fastImportForLog;
        this.fastImportResolution = fastImportResolution;
        this.videoImageMixFastImportData = videoImageMixFastImportData;
        this.clipSupportCut = clipSupportCut;
        this.staticImageVideoContext = staticImageVideoContext;
        this.imageData = imageAlbum;
        this.from = from;
        this.isStickPointMode = stickPointMode;
        this.musicSyncMode = musicSyncMode;
        this.enableDraftReSync = enableDraftReSync;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CreativeImportData(ImportAICutData aiCutData, int videoCount, int photoCount, boolean musicClipMode, int clipSourceType, boolean multiVideoUpload, String uploadImagePath, List<VideoCutInfo> videoCutInfo, boolean fastImport, boolean fastImportForLog, String fastImportResolution, VideoImageMixFastImportData videoImageMixFastImportData, boolean clipSupportCut, StaticImageVideoContext staticImageVideoContext, ImageAlbum imageAlbum, int from, boolean stickPointMode, boolean musicSyncMode, boolean enableDraftReSync, int mask, DefaultConstructorMarker marker) {
        // Bit n, counted from 0, maps to the n-th parameter in declaration order, from 0x1 for
        // aiCutData to 0x40000 for enableDraftReSync. For example, mask 0x8080 replaces
        // videoCutInfo with a new empty list and from with -1, and keeps every other argument. The
        // marker argument is never read; it only gives this constructor a signature distinct from
        // the full one.
        this((mask & 1) != 0 ? null : aiCutData, (mask & 2) != 0 ? 0 : videoCount, (mask & 4) != 0 ? 0 : photoCount,
                (mask & 8) != 0 ? false : musicClipMode, (mask & 0x10) != 0 ? 0 : clipSourceType,
                (mask & 0x20) != 0 ? false : multiVideoUpload, (mask & 0x40) != 0 ? null : uploadImagePath,
                (mask & 0x80) != 0 ? new ArrayList<VideoCutInfo>() : videoCutInfo, (mask & 0x100) != 0 ? false : fastImport,
                (mask & 0x200) != 0 ? false : fastImportForLog, (mask & 0x400) != 0 ? null : fastImportResolution,
                (mask & 0x800) != 0 ? null : videoImageMixFastImportData, (mask & 0x1000) != 0 ? false : clipSupportCut,
                (mask & 0x2000) != 0 ? null : staticImageVideoContext, (mask & 0x4000) != 0 ? null : imageAlbum,
                (mask & 0x8000) != 0 ? -1 : from, (mask & 0x10000) != 0 ? false : stickPointMode,
                (mask & 0x20000) != 0 ? false : musicSyncMode, (mask & 0x40000) != 0 ? false : enableDraftReSync);
    }

    public CreativeImportData() {
        // 524287 is 2^19 − 1, so all 19 low bits are set and each of the 19 arguments passed here
        // is replaced. The 0 given for from therefore ends up as -1, and the null given for
        // videoCutInfo becomes an empty list. Gson can build instances through this constructor,
        // so JSON that lacks a key leaves that field at its default.
        this(null, 0, 0, false, 0, false, null, null, false, false, null, null, false, null, null, 0, false, false, false, 524287, (DefaultConstructorMarker) null);
    }
}
