/*
 * Holds duet settings as a mutable bean: the source item, layout, media paths and video size, the
 * singing and upload flags, and a reverberation model. Gson maps it to JSON through the
 * @SerializedName keys, and Java serialization can carry the whole object. The masked constructor
 * fills in defaults for flagged arguments and delegates to the full constructor, and the
 * no-argument constructor flags all fifteen. In a default instance, duetOrigin, duetVideoPath and
 * duetAudioPath are empty strings. The other strings and the boxed and object fields are null.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class DuetParams implements Serializable {

	@SerializedName("duet_item_id")
	
	public String duetItemId;

	@SerializedName("duet_origin")
	
	public String duetOrigin;

	@SerializedName("duet_layout")
	
	public String duetLayout;

	@SerializedName("duet_layout_mode")
	
	public String duetLayoutMode;

	@SerializedName("duet_video_path")
	
	public String duetVideoPath;

	@SerializedName("duet_audio_path")
	
	public String duetAudioPath;

	@SerializedName("fixed_part_of_title")
	
	public String fixedPartOfTitle;

	@SerializedName("duet_video_width")
	
	public int duetVideoWidth;

	@SerializedName("duet_video_height")
	
	public int duetVideoHeight;

	@SerializedName("duet_layout_direction")
	
	public Integer duetLayoutDirection;

	@SerializedName("is_duet_sing")
	
	public boolean isDuetSing;

	@SerializedName("is_duet_upload")
	
	public boolean isDuetUpload;

	@SerializedName("duet_upload_type")
	
	public int duetUploadType;

	@SerializedName("reverberation")
	
	public ReverberationModel reverberation;

	@SerializedName("chorus_method")
	
	public String chorusMethod;

	public DuetParams(
			String duetItemId,
			String duetOrigin,
			String duetLayout,
			String duetLayoutMode,
			String duetVideoPath,
			String duetAudioPath,
			String fixedPartOfTitle,
			int duetVideoWidth,
			int duetVideoHeight,
			Integer duetLayoutDirection,
			boolean isDuetSing,
			boolean isDuetUpload,
			int duetUploadType,
			ReverberationModel reverberation,
			String chorusMethod) {
		// Takes every argument as given, so a null path passed here stays null instead of taking
		// the empty-string default.
		this.duetItemId = duetItemId;
		this.duetOrigin = duetOrigin;
		this.duetLayout = duetLayout;
		this.duetLayoutMode = duetLayoutMode;
		this.duetVideoPath = duetVideoPath;
		this.duetAudioPath = duetAudioPath;
		this.fixedPartOfTitle = fixedPartOfTitle;
		this.duetVideoWidth = duetVideoWidth;
		this.duetVideoHeight = duetVideoHeight;
		this.duetLayoutDirection = duetLayoutDirection;
		this.isDuetSing = isDuetSing;
		this.isDuetUpload = isDuetUpload;
		this.duetUploadType = duetUploadType;
		this.reverberation = reverberation;
		this.chorusMethod = chorusMethod;
	}

	// Every argument whose bit is set in mask is replaced by its default value.
	public DuetParams(
			String duetItemId,
			String duetOrigin,
			String duetLayout,
			String duetLayoutMode,
			String duetVideoPath,
			String duetAudioPath,
			String fixedPartOfTitle,
			int duetVideoWidth,
			int duetVideoHeight,
			Integer duetLayoutDirection,
			boolean isDuetSing,
			boolean isDuetUpload,
			int duetUploadType,
			ReverberationModel reverberation,
			String chorusMethod,
			int mask,
			DefaultConstructorMarker marker) {
		// Bit i (value 1<<i) flags the i-th parameter counting from 0, up to bit 14 (0x4000) for
		// chorusMethod. For example, mask 0x32 (bits 1, 4 and 5) sets duetOrigin, duetVideoPath
		// and duetAudioPath to empty strings and keeps the other arguments.
		this((mask & 1) != 0 ? null : duetItemId,
				(mask & 2) != 0 ? "" : duetOrigin,
				(mask & 4) != 0 ? null : duetLayout,
				(mask & 8) != 0 ? null : duetLayoutMode,
				(mask & 0x10) != 0 ? "" : duetVideoPath,
				(mask & 0x20) != 0 ? "" : duetAudioPath,
				(mask & 0x40) != 0 ? null : fixedPartOfTitle,
				(mask & 0x80) != 0 ? 0 : duetVideoWidth,
				(mask & 0x100) != 0 ? 0 : duetVideoHeight,
				(mask & 0x200) != 0 ? null : duetLayoutDirection,
				(mask & 0x400) != 0 ? false : isDuetSing,
				(mask & 0x800) != 0 ? false : isDuetUpload,
				(mask & 0x1000) != 0 ? 0 : duetUploadType,
				(mask & 0x2000) != 0 ? null : reverberation,
				(mask & 0x4000) != 0 ? null : chorusMethod);
	}

	public DuetParams() {
		// 32767 is 0x7FFF, all fifteen bits set, so every placeholder null, zero and false here is
		// swapped for its default, including the three empty strings.
		this(null, null, null, null, null, null, null, 0, 0, null, false, false, 0, null, null, 32767, null);
	}

	public final String getChorusMethod() {
		return chorusMethod;
	}

	public final String getDuetAudioPath() {
		return duetAudioPath;
	}

	public final String getDuetItemId() {
		return duetItemId;
	}

	public final String getDuetLayout() {
		return duetLayout;
	}

	public final Integer getDuetLayoutDirection() {
		return duetLayoutDirection;
	}

	public final String getDuetLayoutMode() {
		return duetLayoutMode;
	}

	public final String getDuetOrigin() {
		return duetOrigin;
	}

	public final int getDuetUploadType() {
		return duetUploadType;
	}

	public final int getDuetVideoHeight() {
		return duetVideoHeight;
	}

	public final String getDuetVideoPath() {
		return duetVideoPath;
	}

	public final int getDuetVideoWidth() {
		return duetVideoWidth;
	}

	public final String getFixedPartOfTitle() {
		return fixedPartOfTitle;
	}

	public final ReverberationModel getReverberation() {
		return reverberation;
	}

	public final boolean isDuetSing() {
		return isDuetSing;
	}

	public final boolean isDuetUpload() {
		return isDuetUpload;
	}

	public final void setChorusMethod(String str) {
		chorusMethod = str;
	}

	public final void setDuetAudioPath(String str) {
		// Accepts null, which replaces the empty-string default.
		duetAudioPath = str;
	}

	public final void setDuetItemId(String str) {
		duetItemId = str;
	}

	public final void setDuetLayout(String str) {
		duetLayout = str;
	}

	public final void setDuetLayoutDirection(Integer num) {
		duetLayoutDirection = num;
	}

	public final void setDuetLayoutMode(String str) {
		duetLayoutMode = str;
	}

	public final void setDuetOrigin(String str) {
		duetOrigin = str;
	}

	public final void setDuetSing(boolean duetSing) {
		isDuetSing = duetSing;
	}

	public final void setDuetUpload(boolean duetUpload) {
		isDuetUpload = duetUpload;
	}

	public final void setDuetUploadType(int i) {
		duetUploadType = i;
	}

	public final void setDuetVideoHeight(int i) {
		duetVideoHeight = i;
	}

	public final void setDuetVideoPath(String str) {
		duetVideoPath = str;
	}

	public final void setDuetVideoWidth(int i) {
		// Any int is stored, including 0 and negatives.
		duetVideoWidth = i;
	}

	public final void setFixedPartOfTitle(String str) {
		fixedPartOfTitle = str;
	}

	public final void setReverberation(ReverberationModel reverberationModel) {
		reverberation = reverberationModel;
	}
}
