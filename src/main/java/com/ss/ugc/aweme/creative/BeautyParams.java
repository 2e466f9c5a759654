/*
 * Holds beauty settings as a mutable bean. Gson maps its fields to JSON through the
 * @SerializedName keys, and Java serialization can carry the whole object. Every constructor ends
 * in the full eleven-argument one. The masked constructor swaps in a default for each flagged
 * argument, and the no-argument constructor flags all of them, so a fresh instance starts with
 * empty maps and lists, zero ints and a beautyType of -1. Accessors read and replace fields
 * directly, with no checks and no copies.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class BeautyParams implements Serializable {

	@SerializedName("category_id")
	
	public String categoryId;

	@SerializedName("selected_beauty_map")
	
	public Map<String, String> selectedBeautyMap;

	@SerializedName("beauty_value_map")
	
	public Map<String, Float> beautyValueMap;

	@SerializedName("selected_album_map")
	
	public Map<String, String> selectedAlbumMap;

	@SerializedName("beauty_panel_type")
	
	public String beautyPanelType;

	@SerializedName("applied_effect_ids")
	
	public List<String> appliedEffectIds;

	@SerializedName("face_beauty")
	
	public int faceBeauty;

	@SerializedName("use_beauty")
	
	public int useBeauty;

	@SerializedName("beauty_type")
	
	public int beautyType;

	@SerializedName("beauty_meta_data")
	
	public List<BeautyMetaData> beautyMetaData;

	@SerializedName("edit_page_beauty_info")
	
	public String editPageBeautyInfo;

	public BeautyParams(
			String categoryId,
			Map<String, String> selectedBeautyMap,
			Map<String, Float> beautyValueMap,
			Map<String, String> selectedAlbumMap,
			String beautyPanelType,
			List<String> appliedEffectIds,
			int faceBeauty,
			int useBeauty,
			int beautyType,
			List<BeautyMetaData> beautyMetaData,
			String editPageBeautyInfo) {
		// Each argument is stored as is, null included. Defaults come only from the masked
		// constructor.
		this.categoryId = categoryId;
		this.selectedBeautyMap = selectedBeautyMap;
		this.beautyValueMap = beautyValueMap;
		this.selectedAlbumMap = selectedAlbumMap;
		this.beautyPanelType = beautyPanelType;
		this.appliedEffectIds = appliedEffectIds;
		this.faceBeauty = faceBeauty;
		this.useBeauty = useBeauty;
		this.beautyType = beautyType;
		this.beautyMetaData = beautyMetaData;
		this.editPageBeautyInfo = editPageBeautyInfo;
	}

	// Every argument whose bit is set in mask is replaced by its default value.
	public BeautyParams(
			String categoryId,
			Map<String, String> selectedBeautyMap,
			Map<String, Float> beautyValueMap,
			Map<String, String> selectedAlbumMap,
			String beautyPanelType,
			List<String> appliedEffectIds,
			int faceBeauty,
			int useBeauty,
			int beautyType,
			List<BeautyMetaData> beautyMetaData,
			String editPageBeautyInfo,
			int mask,
			DefaultConstructorMarker marker) {
		// Bit i (value 1<<i) stands for the i-th parameter counting from 0, from bit 0 for
		// categoryId to bit 10 (0x400) for editPageBeautyInfo. For example, mask 0x104 (bits 2 and
		// 8) replaces beautyValueMap with a new empty map and beautyType with -1, and passes every
		// other argument through. The marker is never read; it only keeps this signature apart
		// from the full constructor.
		this((mask & 1) != 0 ? null : categoryId,
				(mask & 2) != 0 ? new LinkedHashMap<>() : selectedBeautyMap,
				(mask & 4) != 0 ? new LinkedHashMap<>() : beautyValueMap,
				(mask & 8) != 0 ? new LinkedHashMap<>() : selectedAlbumMap,
				(mask & 0x10) != 0 ? null : beautyPanelType,
				(mask & 0x20) != 0 ? new ArrayList<>() : appliedEffectIds,
				(mask & 0x40) != 0 ? 0 : faceBeauty,
				(mask & 0x80) != 0 ? 0 : useBeauty,
				(mask & 0x100) != 0 ? -1 : beautyType,
				(mask & 0x200) != 0 ? new ArrayList<>() : beautyMetaData,
				(mask & 0x400) != 0 ? null : editPageBeautyInfo);
	}

	public BeautyParams() {
		// 2047 is 0x7FF, all eleven bits set, so every placeholder here is discarded. The 0 passed
		// for beautyType, for example, becomes -1.
		this(null, null, null, null, null, null, 0, 0, 0, null, null, 2047, null);
	}

	public final List<String> getAppliedEffectIds() {
		// Returns the stored list itself, so a caller that adds to it changes this object.
		return appliedEffectIds;
	}

	public final List<BeautyMetaData> getBeautyMetaData() {
		return beautyMetaData;
	}

	public final String getBeautyPanelType() {
		return beautyPanelType;
	}

	public final int getBeautyType() {
		return beautyType;
	}

	public final Map<String, Float> getBeautyValueMap() {
		return beautyValueMap;
	}

	public final String getCategoryId() {
		return categoryId;
	}

	public final String getEditPageBeautyInfo() {
		return editPageBeautyInfo;
	}

	public final int getFaceBeauty() {
		return faceBeauty;
	}

	public final Map<String, String> getSelectedAlbumMap() {
		return selectedAlbumMap;
	}

	public final Map<String, String> getSelectedBeautyMap() {
		return selectedBeautyMap;
	}

	public final int getUseBeauty() {
		return useBeauty;
	}

	public final void setAppliedEffectIds(List<String> list) {
		// Only replaces the reference. Passing null leaves the field null, even though the
		// constructors default it to an empty list.
		appliedEffectIds = list;
	}

	public final void setBeautyMetaData(List<BeautyMetaData> list) {
		beautyMetaData = list;
	}

	public final void setBeautyPanelType(String str) {
		beautyPanelType = str;
	}

	public final void setBeautyType(int i) {
		beautyType = i;
	}

	public final void setBeautyValueMap(Map<String, Float> map) {
		beautyValueMap = map;
	}

	public final void setCategoryId(String str) {
		categoryId = str;
	}

	public final void setEditPageBeautyInfo(String str) {
		editPageBeautyInfo = str;
	}

	public final void setFaceBeauty(int i) {
		faceBeauty = i;
	}

	public final void setSelectedAlbumMap(Map<String, String> map) {
		selectedAlbumMap = map;
	}

	public final void setSelectedBeautyMap(Map<String, String> map) {
		selectedBeautyMap = map;
	}

	public final void setUseBeauty(int i) {
		useBeauty = i;
	}
}
