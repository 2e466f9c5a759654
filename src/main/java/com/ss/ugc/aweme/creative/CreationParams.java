/*
 * Carries a flat set of creation settings (keys such as record_mode, draft_type and publish_state)
 * as a mutable bean. Gson maps its fields by their @SerializedName keys, and Java serialization
 * can carry the whole object. Construction always ends in the 29-argument constructor: the masked
 * constructor picks a default for every flagged argument, and the no-argument constructor sets all
 * 29 bits. A default instance therefore has null strings and boxed values, false booleans, 0 for
 * most ints, and -1 for activityVideoType, draftType and videoRecordToEditframeOptimized. Changing
 * a @SerializedName key changes the JSON this class reads and writes.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CreationParams implements Serializable {

	@SerializedName("create_app_version")
	
	public String createAppVersion;

	@SerializedName("creation_id")
	
	public String creationId;

	@SerializedName("original")
	
	public int original;

	@SerializedName("activity_video_type")
	
	public int activityVideoType;

	@SerializedName("max_duration")
	
	public double maxDuration;

	@SerializedName("video_length_mode")
	
	public int videoLengthMode;

	@SerializedName("is_story_video_record_mode")
	
	public boolean isStoryVideoRecordMode;

	@SerializedName("draft_type")
	
	public int draftType;

	@SerializedName("is_classic_mv_mode")
	
	public boolean isClassicMvMode;

	@SerializedName("is_photo_mv_mode")
	
	public boolean isPhotoMvMode;

	@SerializedName("video_type")
	
	public int videoType;

	@SerializedName("shoot_mode")
	
	public int shootMode;

	@SerializedName("record_mode")
	
	public int recordMode;

	@SerializedName("is_single_template")
	
	public int singleTemplate;

	@SerializedName("last_gid_id")
	
	public String lastGidId;

	@SerializedName("last_group_id")
	
	public String lastGroupId;

	@SerializedName("original_group_id")
	
	public String originalGroupId;

	@SerializedName("original_gid_distance")
	
	public Integer originalGidDistance;

	@SerializedName("containBackgroundVideo")
	
	public boolean containBackgroundVideo;

	@SerializedName("current_zoom_value")
	
	public Float currentZoomValue;

	@SerializedName("enable_music_sync")
	
	public Boolean enableMusicSync;

	@SerializedName("music_sync_mode")
	
	public Boolean musicSyncMode;

	@SerializedName("origin_avatar_uri")
	
	public String originAvatarUri;

	@SerializedName("is_video_record_to_editframe_optimized")
	
	public int videoRecordToEditframeOptimized;

	@SerializedName("publish_state")
	
	public int publishState;

	@SerializedName("is_meteor_mode")
	
	public boolean isMeteorMode;

	@SerializedName("is_video_composer_creation")
	
	public boolean isVideoComposerCreation;

	@SerializedName("edit_page_bottom_button_style")
	
	public int editPageBottomButtonStyle;

	@SerializedName("activity_task_token")
	
	public String activityTaskToken;

	public CreationParams(
			String createAppVersion,
			String creationId,
			int original,
			int activityVideoType,
			double maxDuration,
			int videoLengthMode,
			boolean isStoryVideoRecordMode,
			int draftType,
			boolean isClassicMvMode,
			boolean isPhotoMvMode,
			int videoType,
			int shootMode,
			int recordMode,
			int singleTemplate,
			String lastGidId,
			String lastGroupId,
			String originalGroupId,
			Integer originalGidDistance,
			boolean containBackgroundVideo,
			Float currentZoomValue,
			Boolean enableMusicSync,
			Boolean musicSyncMode,
			String originAvatarUri,
			int videoRecordToEditframeOptimized,
			int publishState,
			boolean isMeteorMode,
			boolean isVideoComposerCreation,
			int editPageBottomButtonStyle,
			String activityTaskToken) {
		// Assigns all 29 arguments in declaration order without checks. Boxed nulls stay null.
		this.createAppVersion = createAppVersion;
		this.creationId = creationId;
		this.original = original;
		this.activityVideoType = activityVideoType;
		this.maxDuration = maxDuration;
		this.videoLengthMode = videoLengthMode;
		this.isStoryVideoRecordMode = isStoryVideoRecordMode;
		this.draftType = draftType;
		this.isClassicMvMode = isClassicMvMode;
		this.isPhotoMvMode = isPhotoMvMode;
		this.videoType = videoType;
		this.shootMode = shootMode;
		this.recordMode = recordMode;
		this.singleTemplate = singleTemplate;
		this.lastGidId = lastGidId;
		this.lastGroupId = lastGroupId;
		this.originalGroupId = originalGroupId;
		this.originalGidDistance = originalGidDistance;
		this.containBackgroundVideo = containBackgroundVideo;
		this.currentZoomValue = currentZoomValue;
		this.enableMusicSync = enableMusicSync;
		this.musicSyncMode = musicSyncMode;
		this.originAvatarUri = originAvatarUri;
		this.videoRecordToEditframeOptimized = videoRecordToEditframeOptimized;
		this.publishState = publishState;
		this.isMeteorMode = isMeteorMode;
		this.isVideoComposerCreation = isVideoComposerCreation;
		this.editPageBottomButtonStyle = editPageBottomButtonStyle;
		this.activityTaskToken = activityTaskToken;
	}

	// Every argument whose bit is set in mask is replaced by its default value.
	public CreationParams(
			String createAppVersion,
			String creationId,
			int original,
			int activityVideoType,
			double maxDuration,
			int videoLengthMode,
			boolean isStoryVideoRecordMode,
			int draftType,
			boolean isClassicMvMode,
			boolean isPhotoMvMode,
			int videoType,
			int shootMode,
			int recordMode,
			int singleTemplate,
			String lastGidId,
			String lastGroupId,
			String originalGroupId,
			Integer originalGidDistance,
			boolean containBackgroundVideo,
			Float currentZoomValue,
			Boolean enableMusicSync,
			Boolean musicSyncMode,
			String originAvatarUri,
			int videoRecordToEditframeOptimized,
			int publishState,
			boolean isMeteorMode,
			boolean isVideoComposerCreation,
			int editPageBottomButtonStyle,
			String activityTaskToken,
			int mask,
			DefaultConstructorMarker marker) {
		// Bit i (value 1<<i) belongs to the i-th parameter counting from 0, up to bit 28
		// (0x10000000) for activityTaskToken. For example, mask 0x88 (bits 3 and 7) sets
		// activityVideoType and draftType to -1 and keeps everything else. A new field needs its
		// own parameter here, the next bit after 0x10000000, and a wider all-bits mask in the
		// no-argument constructor.
		this((mask & 1) != 0 ? null : createAppVersion,
				(mask & 2) != 0 ? null : creationId,
				(mask & 4) != 0 ? 0 : original,
				(mask & 8) != 0 ? -1 : activityVideoType,
				(mask & 0x10) != 0 ? 0.0D : maxDuration,
				(mask & 0x20) != 0 ? 0 : videoLengthMode,
				(mask & 0x40) != 0 ? false : isStoryVideoRecordMode,
				(mask & 0x80) != 0 ? -1 : draftType,
				(mask & 0x100) != 0 ? false : isClassicMvMode,
				(mask & 0x200) != 0 ? false : isPhotoMvMode,
				(mask & 0x400) != 0 ? 0 : videoType,
				(mask & 0x800) != 0 ? 0 : shootMode,
				(mask & 0x1000) != 0 ? 0 : recordMode,
				(mask & 0x2000) != 0 ? 0 : singleTemplate,
				(mask & 0x4000) != 0 ? null : lastGidId,
				(mask & 0x8000) != 0 ? null : lastGroupId,
				(mask & 0x10000) != 0 ? null : originalGroupId,
				(mask & 0x20000) != 0 ? null : originalGidDistance,
				(mask & 0x40000) != 0 ? false : containBackgroundVideo,
				(mask & 0x80000) != 0 ? null : currentZoomValue,
				(mask & 0x100000) != 0 ? null : enableMusicSync,
				(mask & 0x200000) != 0 ? null : musicSyncMode,
				(mask & 0x400000) != 0 ? null : originAvatarUri,
				(mask & 0x800000) != 0 ? -1 : videoRecordToEditframeOptimized,
				(mask & 0x1000000) != 0 ? 0 : publishState,
				(mask & 0x2000000) != 0 ? false : isMeteorMode,
				(mask & 0x4000000) != 0 ? false : isVideoComposerCreation,
				(mask & 0x8000000) != 0 ? 0 : editPageBottomButtonStyle,
				(mask & 0x10000000) != 0 ? null : activityTaskToken);
	}

	public CreationParams() {
		// 536870911 is 0x1FFFFFFF, the low 29 bits, so every placeholder here is ignored. The 0
		// passed for draftType, for example, becomes -1.
		this(null, null, 0, 0, 0.0D, 0, false, 0, false, false, 0, 0, 0, 0, null, null, null, null, false, null, null, null, null, 0, 0, false, false, 0, null, 536870911, null);
	}

	public final String getActivityTaskToken() {
		return activityTaskToken;
	}

	public final int getActivityVideoType() {
		return activityVideoType;
	}

	public final boolean getContainbackgroundvideo() {
		return containBackgroundVideo;
	}

	public final String getCreateAppVersion() {
		return createAppVersion;
	}

	public final String getCreationId() {
		return creationId;
	}

	public final Float getCurrentZoomValue() {
		// Returns the boxed value, which is null unless it was set or read from JSON.
		return currentZoomValue;
	}

	public final int getDraftType() {
		return draftType;
	}

	public final int getEditPageBottomButtonStyle() {
		return editPageBottomButtonStyle;
	}

	public final Boolean getEnableMusicSync() {
		return enableMusicSync;
	}

	public final String getLastGidId() {
		return lastGidId;
	}

	public final String getLastGroupId() {
		return lastGroupId;
	}

	public final double getMaxDuration() {
		return maxDuration;
	}

	public final Boolean getMusicSyncMode() {
		return musicSyncMode;
	}

	public final String getOriginAvatarUri() {
		return originAvatarUri;
	}

	public final int getOriginal() {
		return original;
	}

	public final Integer getOriginalGidDistance() {
		return originalGidDistance;
	}

	public final String getOriginalGroupId() {
		return originalGroupId;
	}

	public final int getPublishState() {
		return publishState;
	}

	public final int getRecordMode() {
		return recordMode;
	}

	public final int getShootMode() {
		return shootMode;
	}

	public final int getVideoLengthMode() {
		return videoLengthMode;
	}

	public final int getVideoType() {
		return videoType;
	}

	public final boolean isClassicMvMode() {
		return isClassicMvMode;
	}

	public final boolean isMeteorMode() {
		return isMeteorMode;
	}

	public final boolean isPhotoMvMode() {
		return isPhotoMvMode;
	}

	public final int isSingleTemplate() {
		// Returns the int stored under the is_single_template key.
		return singleTemplate;
	}

	public final boolean isStoryVideoRecordMode() {
		return isStoryVideoRecordMode;
	}

	public final boolean isVideoComposerCreation() {
		return isVideoComposerCreation;
	}

	public final int isVideoRecordToEditframeOptimized() {
		return videoRecordToEditframeOptimized;
	}

	public final void setActivityTaskToken(String str) {
		// The setters do no validation. Any int and any String is stored as is, and so is null for
		// the boxed fields.
		activityTaskToken = str;
	}

	public final void setActivityVideoType(int i) {
		activityVideoType = i;
	}

	public final void setClassicMvMode(boolean classicMvMode) {
		isClassicMvMode = classicMvMode;
	}

	public final void setContainbackgroundvideo(boolean backgroundVideo) {
		containBackgroundVideo = backgroundVideo;
	}

	public final void setCreateAppVersion(String str) {
		createAppVersion = str;
	}

	public final void setCreationId(String str) {
		creationId = str;
	}

	public final void setCurrentZoomValue(Float f) {
		currentZoomValue = f;
	}

	public final void setDraftType(int i) {
		draftType = i;
	}

	public final void setEditPageBottomButtonStyle(int i) {
		editPageBottomButtonStyle = i;
	}

	public final void setEnableMusicSync(Boolean bool) {
		enableMusicSync = bool;
	}

	public final void setLastGidId(String str) {
		lastGidId = str;
	}

	public final void setLastGroupId(String str) {
		lastGroupId = str;
	}

	public final void setMaxDuration(double d) {
		maxDuration = d;
	}

	public final void setMeteorMode(boolean meteorMode) {
		isMeteorMode = meteorMode;
	}

	public final void setMusicSyncMode(Boolean bool) {
		musicSyncMode = bool;
	}

	public final void setOriginAvatarUri(String str) {
		originAvatarUri = str;
	}

	public final void setOriginal(int i) {
		original = i;
	}

	public final void setOriginalGidDistance(Integer num) {
		originalGidDistance = num;
	}

	public final void setOriginalGroupId(String str) {
		originalGroupId = str;
	}

	public final void setPhotoMvMode(boolean photoMvMode) {
		isPhotoMvMode = photoMvMode;
	}

	public final void setPublishState(int i) {
		publishState = i;
	}

	public final void setRecordMode(int i) {
		recordMode = i;
	}

	public final void setShootMode(int i) {
		shootMode = i;
	}

	public final void setSingleTemplate(int i) {
		singleTemplate = i;
	}

	public final void setStoryVideoRecordMode(boolean storyVideoRecordMode) {
		isStoryVideoRecordMode = storyVideoRecordMode;
	}

	public final void setVideoComposerCreation(boolean videoComposerCreation) {
		isVideoComposerCreation = videoComposerCreation;
	}

	public final void setVideoLengthMode(int i) {
		videoLengthMode = i;
	}

	public final void setVideoRecordToEditframeOptimized(int i) {
		videoRecordToEditframeOptimized = i;
	}

	public final void setVideoType(int i) {
		videoType = i;
	}
}
