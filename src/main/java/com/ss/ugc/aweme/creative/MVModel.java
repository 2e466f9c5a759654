/*
 * Holds the parameters of an MV project as one mutable bean: template and material ids, selected
 * media lists, resolution ratios, cover and path strings, several mode flags and nested objects.
 * Gson maps its fields to snake_case JSON keys, and Android passes it between components as a
 * Parcel. Instances come from the full 33-argument constructor, from the default-arguments
 * constructor that picks defaults by bit mask, or from the no-argument constructor, which defaults
 * everything. writeToParcel and MVModelCreator.readFromParcel share one fixed field order and
 * three encodings: plain values, count-prefixed lists and flag-prefixed nullable boxes. The two
 * methods must be kept in lockstep.
 */
package com.ss.ugc.aweme.creative;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.mvtheme.BeatMvBitInfo;
import com.ss.android.ugc.aweme.mvtheme.BirthdayBlessMvParam;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.mvtheme.SourceItem;
import com.ss.android.ugc.aweme.shortvideo.MiscInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class MVModel implements Parcelable, Serializable {
  /**
   * Android looks up this static CREATOR by name when it unparcels an MVModel.
   */
  public static final Parcelable.Creator<MVModel> CREATOR = new MVModelCreator();
  
  @SerializedName("beat_mv_bit_info")
  public BeatMvBitInfo beatMvBitInfo;
  
  @SerializedName("birthday_bless_mv_param")
  public BirthdayBlessMvParam birthdayBlessMvParam;
  
  @SerializedName("classics_mv_mode_resolution")
  public int classicsMvModeResolution;
  
  @SerializedName("is_beat_mv")
  public boolean isBeatMv;
  
  @SerializedName("is_photo_mv_mode_1080p")
  public boolean isPhotoMvMode1080p;
  
  @SerializedName("is_photo_mv_music")
  public boolean isPhotoMvMusic;
  
  @SerializedName("is_red_packet_mv")
  public boolean isRedPacketMv;
  
  /**
   * Boxed so that null (unset) stays distinct from false. The parcel form keeps that distinction
   * with a presence flag.
   */
  @SerializedName("is_upload_sticker")
  public Boolean isUploadSticker;
  
  /**
   * Boxed like isUploadSticker. It stays null after the no-argument constructor, so unboxing it
   * directly would throw NullPointerException.
   */
  @SerializedName("is_use_rgba_mode")
  public Boolean isUseRgbaMode;
  
  @SerializedName("local_algorithm_materials")
  public List<String> localAlgorithmMaterials;
  
  @SerializedName("materials")
  public List<String> materials;
  
  @SerializedName("misc_info")
  public MiscInfo miscInfo;
  
  @SerializedName("music_ids")
  public List<String> musicIds;
  
  @SerializedName("mv_auto_save_toast")
  public String mvAutoSaveToast;
  
  @SerializedName("mv_contact_video_path")
  public String mvContactVideoPath;
  
  @SerializedName("mv_create_video_data")
  public MvCreateVideoData mvCreateVideoData;
  
  @SerializedName("mv_entrance")
  public String mvEntrance;
  
  @SerializedName("mv_id")
  public String mvId;
  
  /**
   * Boxed Integer, so null is distinct from 0 both in memory and in the flag-prefixed parcel form.
   */
  @SerializedName("mv_location")
  public Integer mvLocation;
  
  @SerializedName("mv_source")
  public String mvSource;
  
  @SerializedName("mv_tab")
  public String mvTab;
  
  @SerializedName("mv_video_cover")
  public String mvVideoCover;
  
  /**
   * Nullable like mvLocation, and parceled with the same presence-flag encoding.
   */
  @SerializedName("mv_video_cover_start_time")
  public Integer mvVideoCoverStartTime;
  
  @SerializedName("mv_video_res_unzip_path")
  public String mvVideoResUnzipPath;
  
  @SerializedName("photo_to_save")
  public List<String> photoToSave;
  
  @SerializedName("res_ratio")
  public int resRatio;
  
  @SerializedName("rgba_mode_res_ratio")
  public int rgbaModeResRatio;
  
  @SerializedName("select_media_list")
  public List<String> selectMediaList;
  
  @SerializedName("select_src_media_list")
  public List<String> selectSrcMediaList;
  
  /**
   * Written element by element as Parcelables after a size, so it must be non-null when parceling.
   * The String lists differ: writeStringList can encode them as null.
   */
  @SerializedName("server_material_data")
  public List<NetFileBean> serverMaterialData;
  
  @SerializedName("slideshow_mv_id")
  public String slideshowMvId;
  
  /**
   * Each element is parceled with Java serialization after a size, so this list must also be
   * non-null when parceling.
   */
  @SerializedName("source_item_list")
  public List<SourceItem> sourceItemList;
  
  @SerializedName("template_type")
  public int templateType;
  
  public MVModel() {
    // Passes mask -1 (all 32 bits set) and mask2 1, so all 33 arguments take their defaults.
    // Strings, nested objects and boxed values become null and primitives become 0 or false. Each
    // of the eight list fields gets its own new empty ArrayList, so instances never share a
    // default list.
    this(null, 0, null, null, null, null, 0, false, false, null, null, 0, null, null, null, null, null, null, null, null, null, null, false, null, false, null, 0, null, null, null, null, null, null, -1, 1, null);
  }
  
  /**
   * Stores every argument as given, with no copying or null checks, so list arguments stay shared
   * with the caller. readFromParcel calls this constructor with its values in exactly this
   * argument order.
   */
  public MVModel(String slideshowMvId, int templateType, String mvId, List<String> musicIds, List<String> materials, List<NetFileBean> serverMaterialData, int resRatio, boolean isPhotoMvMusic, boolean isPhotoMvMode1080p, MiscInfo miscInfo, Boolean isUseRgbaMode, int rgbaModeResRatio, List<SourceItem> sourceItemList, List<String> selectMediaList, List<String> selectSrcMediaList, List<String> photoToSave, String mvVideoCover, Integer mvVideoCoverStartTime, String mvContactVideoPath, String mvVideoResUnzipPath, String mvAutoSaveToast, Boolean isUploadSticker, boolean isBeatMv, BeatMvBitInfo beatMvBitInfo, boolean isRedPacketMv, BirthdayBlessMvParam birthdayBlessMvParam, int classicsMvModeResolution, MvCreateVideoData mvCreateVideoData, List<String> localAlgorithmMaterials, String mvEntrance, String mvSource, Integer mvLocation, String mvTab) {
    this.slideshowMvId = slideshowMvId;
    this.templateType = templateType;
    this.mvId = mvId;
    this.musicIds = musicIds;
    this.materials = materials;
    this.serverMaterialData = serverMaterialData;
    this.resRatio = resRatio;
    this.isPhotoMvMusic = isPhotoMvMusic;
    this.isPhotoMvMode1080p = isPhotoMvMode1080p;
    this.miscInfo = miscInfo;
    this.isUseRgbaMode = isUseRgbaMode;
    this.rgbaModeResRatio = rgbaModeResRatio;
    this.sourceItemList = sourceItemList;
    this.selectMediaList = selectMediaList;
    this.selectSrcMediaList = selectSrcMediaList;
    this.photoToSave = photoToSave;
    this.mvVideoCover = mvVideoCover;
    this.mvVideoCoverStartTime = mvVideoCoverStartTime;
    this.mvContactVideoPath = mvContactVideoPath;
    this.mvVideoResUnzipPath = mvVideoResUnzipPath;
    this.mvAutoSaveToast = mvAutoSaveToast;
    this.isUploadSticker = isUploadSticker;
    this.isBeatMv = isBeatMv;
    this.beatMvBitInfo = beatMvBitInfo;
    this.isRedPacketMv = isRedPacketMv;
    this.birthdayBlessMvParam = birthdayBlessMvParam;
    this.classicsMvModeResolution = classicsMvModeResolution;
    this.mvCreateVideoData = mvCreateVideoData;
    this.localAlgorithmMaterials = localAlgorithmMaterials;
    this.mvEntrance = mvEntrance;
    this.mvSource = mvSource;
    this.mvLocation = mvLocation;
    this.mvTab = mvTab;
  }
  
  // Default-arguments constructor: each set bit in mask (and bit 0 of mask2 for the last argument)
  // replaces that argument with its default value
  public MVModel(String slideshowMvId, int templateType, String mvId, List musicIds, List materials, List serverMaterialData, int resRatio, boolean isPhotoMvMusic, boolean isPhotoMvMode1080p, MiscInfo miscInfo, Boolean isUseRgbaMode, int rgbaModeResRatio, List sourceItemList, List selectMediaList, List selectSrcMediaList, List photoToSave, String mvVideoCover, Integer mvVideoCoverStartTime, String mvContactVideoPath, String mvVideoResUnzipPath, String mvAutoSaveToast, Boolean isUploadSticker, boolean isBeatMv, BeatMvBitInfo beatMvBitInfo, boolean isRedPacketMv, BirthdayBlessMvParam birthdayBlessMvParam, int classicsMvModeResolution, MvCreateVideoData mvCreateVideoData, List localAlgorithmMaterials, String mvEntrance, String mvSource, Integer mvLocation, String mvTab, int mask, int mask2, DefaultConstructorMarker marker) {
    // Bits run in argument order from bit 0 (slideshowMvId) to bit 31 (mvLocation, tested with
    // 0x80000000, the int's sign bit). mvTab, the 33rd argument, needs bit 0 of mask2 because one
    // int holds only 32 flags. For example, mask 0x1008 with mask2 0 resets only musicIds (0x8)
    // and sourceItemList (0x1000) to new empty lists and keeps every other argument.
    this((mask & 1) != 0 ? null : slideshowMvId, (mask & 2) != 0 ? 0 : templateType, (mask & 4) != 0 ? null : mvId,
        (mask & 8) != 0 ? new ArrayList() : musicIds, (mask & 0x10) != 0 ? new ArrayList() : materials,
        (mask & 0x20) != 0 ? new ArrayList() : serverMaterialData, (mask & 0x40) != 0 ? 0 : resRatio,
        (mask & 0x80) != 0 ? false : isPhotoMvMusic, (mask & 0x100) != 0 ? false : isPhotoMvMode1080p,
        (mask & 0x200) != 0 ? null : miscInfo, (mask & 0x400) != 0 ? null : isUseRgbaMode,
        (mask & 0x800) != 0 ? 0 : rgbaModeResRatio, (mask & 0x1000) != 0 ? new ArrayList() : sourceItemList,
        (mask & 0x2000) != 0 ? new ArrayList() : selectMediaList, (mask & 0x4000) != 0 ? new ArrayList() : selectSrcMediaList,
        (mask & 0x8000) != 0 ? new ArrayList() : photoToSave, (mask & 0x10000) != 0 ? null : mvVideoCover,
        (mask & 0x20000) != 0 ? null : mvVideoCoverStartTime, (mask & 0x40000) != 0 ? null : mvContactVideoPath,
        (mask & 0x80000) != 0 ? null : mvVideoResUnzipPath, (mask & 0x100000) != 0 ? null : mvAutoSaveToast,
        (mask & 0x200000) != 0 ? null : isUploadSticker, (mask & 0x400000) != 0 ? false : isBeatMv,
        (mask & 0x800000) != 0 ? null : beatMvBitInfo, (mask & 0x1000000) != 0 ? false : isRedPacketMv,
        (mask & 0x2000000) != 0 ? null : birthdayBlessMvParam, (mask & 0x4000000) != 0 ? 0 : classicsMvModeResolution,
        (mask & 0x8000000) != 0 ? null : mvCreateVideoData, (mask & 0x10000000) != 0 ? new ArrayList() : localAlgorithmMaterials,
        (mask & 0x20000000) != 0 ? null : mvEntrance, (mask & 0x40000000) != 0 ? null : mvSource,
        (mask & 0x80000000) != 0 ? null : mvLocation, (mask2 & 1) != 0 ? null : mvTab);
  }
  
  public final BeatMvBitInfo getBeatMvBitInfo() {
    return this.beatMvBitInfo;
  }
  
  public final BirthdayBlessMvParam getBirthdayBlessMvParam() {
    return this.birthdayBlessMvParam;
  }
  
  public final int getClassicsMvModeResolution() {
    return this.classicsMvModeResolution;
  }
  
  public final List<String> getLocalAlgorithmMaterials() {
    return this.localAlgorithmMaterials;
  }
  
  public final List<String> getMaterials() {
    return this.materials;
  }
  
  public final MiscInfo getMiscInfo() {
    return this.miscInfo;
  }
  
  public final List<String> getMusicIds() {
    return this.musicIds;
  }
  
  public final String getMvAutoSaveToast() {
    return this.mvAutoSaveToast;
  }
  
  public final String getMvContactVideoPath() {
    return this.mvContactVideoPath;
  }
  
  public final MvCreateVideoData getMvCreateVideoData() {
    return this.mvCreateVideoData;
  }
  
  public final String getMvEntrance() {
    return this.mvEntrance;
  }
  
  public final String getMvId() {
    return this.mvId;
  }
  
  public final Integer getMvLocation() {
    return this.mvLocation;
  }
  
  public final String getMvSource() {
    return this.mvSource;
  }
  
  public final String getMvTab() {
    return this.mvTab;
  }
  
  public final String getMvVideoCover() {
    return this.mvVideoCover;
  }
  
  public final Integer getMvVideoCoverStartTime() {
    return this.mvVideoCoverStartTime;
  }
  
  public final String getMvVideoResUnzipPath() {
    return this.mvVideoResUnzipPath;
  }
  
  public final List<String> getPhotoToSave() {
    return this.photoToSave;
  }
  
  public final int getResRatio() {
    return this.resRatio;
  }
  
  public final int getRgbaModeResRatio() {
    return this.rgbaModeResRatio;
  }
  
  public final List<String> getSelectMediaList() {
    return this.selectMediaList;
  }
  
  public final List<String> getSelectSrcMediaList() {
    return this.selectSrcMediaList;
  }
  
  /**
   * Returns the live list, not a copy, so changes through it show up in the next parcel write.
   */
  public final List<NetFileBean> getServerMaterialData() {
    return this.serverMaterialData;
  }
  
  public final String getSlideshowMvId() {
    return this.slideshowMvId;
  }
  
  public final List<SourceItem> getSourceItemList() {
    return this.sourceItemList;
  }
  
  public final int getTemplateType() {
    return this.templateType;
  }
  
  public final boolean isBeatMv() {
    return this.isBeatMv;
  }
  
  public final boolean isPhotoMvMode1080p() {
    return this.isPhotoMvMode1080p;
  }
  
  public final boolean isPhotoMvMusic() {
    return this.isPhotoMvMusic;
  }
  
  public final boolean isRedPacketMv() {
    return this.isRedPacketMv;
  }
  
  /**
   * Returns the box itself, so a caller that unboxes it while it is unset gets a
   * NullPointerException.
   */
  public final Boolean isUploadSticker() {
    return this.isUploadSticker;
  }
  
  public final Boolean isUseRgbaMode() {
    return this.isUseRgbaMode;
  }
  
  public final void setBeatMv(boolean isBeatMv) {
    this.isBeatMv = isBeatMv;
  }
  
  public final void setBeatMvBitInfo(BeatMvBitInfo beatMvBitInfo) {
    this.beatMvBitInfo = beatMvBitInfo;
  }
  
  public final void setBirthdayBlessMvParam(BirthdayBlessMvParam birthdayBlessMvParam) {
    this.birthdayBlessMvParam = birthdayBlessMvParam;
  }
  
  public final void setClassicsMvModeResolution(int classicsMvModeResolution) {
    this.classicsMvModeResolution = classicsMvModeResolution;
  }
  
  public final void setLocalAlgorithmMaterials(List<String> localAlgorithmMaterials) {
    this.localAlgorithmMaterials = localAlgorithmMaterials;
  }
  
  public final void setMaterials(List<String> materials) {
    this.materials = materials;
  }
  
  public final void setMiscInfo(MiscInfo miscInfo) {
    this.miscInfo = miscInfo;
  }
  
  public final void setMusicIds(List<String> musicIds) {
    this.musicIds = musicIds;
  }
  
  public final void setMvAutoSaveToast(String mvAutoSaveToast) {
    this.mvAutoSaveToast = mvAutoSaveToast;
  }
  
  public final void setMvContactVideoPath(String mvContactVideoPath) {
    this.mvContactVideoPath = mvContactVideoPath;
  }
  
  public final void setMvCreateVideoData(MvCreateVideoData mvCreateVideoData) {
    this.mvCreateVideoData = mvCreateVideoData;
  }
  
  public final void setMvEntrance(String mvEntrance) {
    this.mvEntrance = mvEntrance;
  }
  
  public final void setMvId(String mvId) {
    this.mvId = mvId;
  }
  
  public final void setMvLocation(Integer mvLocation) {
    this.mvLocation = mvLocation;
  }
  
  public final void setMvSource(String mvSource) {
    this.mvSource = mvSource;
  }
  
  public final void setMvTab(String mvTab) {
    this.mvTab = mvTab;
  }
  
  public final void setMvVideoCover(String mvVideoCover) {
    this.mvVideoCover = mvVideoCover;
  }
  
  public final void setMvVideoCoverStartTime(Integer mvVideoCoverStartTime) {
    this.mvVideoCoverStartTime = mvVideoCoverStartTime;
  }
  
  public final void setMvVideoResUnzipPath(String mvVideoResUnzipPath) {
    this.mvVideoResUnzipPath = mvVideoResUnzipPath;
  }
  
  public final void setPhotoMvMode1080p(boolean isPhotoMvMode1080p) {
    this.isPhotoMvMode1080p = isPhotoMvMode1080p;
  }
  
  public final void setPhotoMvMusic(boolean isPhotoMvMusic) {
    this.isPhotoMvMusic = isPhotoMvMusic;
  }
  
  public final void setPhotoToSave(List<String> photoToSave) {
    this.photoToSave = photoToSave;
  }
  
  public final void setRedPacketMv(boolean isRedPacketMv) {
    this.isRedPacketMv = isRedPacketMv;
  }
  
  public final void setResRatio(int resRatio) {
    this.resRatio = resRatio;
  }
  
  public final void setRgbaModeResRatio(int rgbaModeResRatio) {
    this.rgbaModeResRatio = rgbaModeResRatio;
  }
  
  public final void setSelectMediaList(List<String> selectMediaList) {
    this.selectMediaList = selectMediaList;
  }
  
  public final void setSelectSrcMediaList(List<String> selectSrcMediaList) {
    this.selectSrcMediaList = selectSrcMediaList;
  }
  
  /**
   * Accepts null, but writeToParcel calls size() on this list and would then throw.
   */
  public final void setServerMaterialData(List<NetFileBean> serverMaterialData) {
    this.serverMaterialData = serverMaterialData;
  }
  
  public final void setSlideshowMvId(String slideshowMvId) {
    this.slideshowMvId = slideshowMvId;
  }
  
  /**
   * As with setServerMaterialData, a null list here makes a later writeToParcel throw.
   */
  public final void setSourceItemList(List<SourceItem> sourceItemList) {
    this.sourceItemList = sourceItemList;
  }
  
  public final void setTemplateType(int templateType) {
    this.templateType = templateType;
  }
  
  public final void setUploadSticker(Boolean isUploadSticker) {
    this.isUploadSticker = isUploadSticker;
  }
  
  public final void setUseRgbaMode(Boolean isUseRgbaMode) {
    this.isUseRgbaMode = isUseRgbaMode;
  }
  
  @Override
  public int describeContents() {
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order of writes here is the wire format. readFromParcel reads the same 33 fields in the
    // same sequence, so inserting, removing or reordering a write without the matching change
    // there shifts every later read.
    parcel.writeString(this.slideshowMvId);
    parcel.writeInt(this.templateType);
    parcel.writeString(this.mvId);
    // writeStringList writes -1 for a null list and createStringArrayList turns that back into
    // null, so these String lists keep null and empty apart through a round trip.
    parcel.writeStringList(this.musicIds);
    parcel.writeStringList(this.materials);
    Iterable iterable = this.serverMaterialData;
    // The element count is written first so the reader can size its list and know when to stop;
    // size() on a null list throws here.
    parcel.writeInt(this.serverMaterialData.size());
    Iterator iterator = iterable.iterator();
    while (iterator.hasNext())
      parcel.writeParcelable((Parcelable)iterator.next(), flags); 
    parcel.writeInt(this.resRatio);
    // Primitive booleans are written as the ints 1 or 0, and the reader treats any nonzero int as
    // true.
    parcel.writeInt(this.isPhotoMvMusic ? 1 : 0);
    parcel.writeInt(this.isPhotoMvMode1080p ? 1 : 0);
    // miscInfo, like beatMvBitInfo, birthdayBlessMvParam and mvCreateVideoData below, goes through
    // Java serialization, which also carries a null value.
    parcel.writeSerializable(this.miscInfo);
    // Nullable values are written as a presence flag followed by the value
    if (this.isUseRgbaMode != null) {
      parcel.writeInt(1);
      parcel.writeInt(this.isUseRgbaMode.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    } 
    parcel.writeInt(this.rgbaModeResRatio);
    // The iterator is taken before the count is written, and both come from the same list, so the
    // count matches the number of elements that follow.
    iterator = this.sourceItemList.iterator();
    parcel.writeInt(this.sourceItemList.size());
    while (iterator.hasNext())
      parcel.writeSerializable((Serializable)iterator.next()); 
    parcel.writeStringList(this.selectMediaList);
    parcel.writeStringList(this.selectSrcMediaList);
    parcel.writeStringList(this.photoToSave);
    parcel.writeString(this.mvVideoCover);
    // For example, a start time of 1500 writes 1 then 1500, while null writes only 0, so the two
    // cases take different numbers of ints and the reader must test the flag first.
    if (this.mvVideoCoverStartTime != null) {
      parcel.writeInt(1);
      parcel.writeInt(this.mvVideoCoverStartTime.intValue());
    } else {
      parcel.writeInt(0);
    } 
    parcel.writeString(this.mvContactVideoPath);
    parcel.writeString(this.mvVideoResUnzipPath);
    parcel.writeString(this.mvAutoSaveToast);
    if (this.isUploadSticker != null) {
      parcel.writeInt(1);
      parcel.writeInt(this.isUploadSticker.booleanValue() ? 1 : 0);
    } else {
      parcel.writeInt(0);
    } 
    parcel.writeInt(this.isBeatMv ? 1 : 0);
    parcel.writeSerializable(this.beatMvBitInfo);
    parcel.writeInt(this.isRedPacketMv ? 1 : 0);
    parcel.writeSerializable(this.birthdayBlessMvParam);
    parcel.writeInt(this.classicsMvModeResolution);
    parcel.writeSerializable(this.mvCreateVideoData);
    parcel.writeStringList(this.localAlgorithmMaterials);
    parcel.writeString(this.mvEntrance);
    parcel.writeString(this.mvSource);
    // Same presence-flag encoding as mvVideoCoverStartTime, so a null location costs one int and a
    // set one costs two.
    if (this.mvLocation != null) {
      parcel.writeInt(1);
      parcel.writeInt(this.mvLocation.intValue());
    } else {
      parcel.writeInt(0);
    } 
    // mvTab is the last value written, and it is also the argument whose default comes from mask2.
    parcel.writeString(this.mvTab);
  }
  
  @Metadata
  public static final class MVModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }
    
    @Override
    public Object[] newArray(int size) {
      return createArray(size);
    }
    
    /**
     * Returns an array with every slot null, for use when a Parcel reads an array of MVModel.
     */
    public final MVModel[] createArray(int size) {
      return new MVModel[size];
    }
    
    public final MVModel readFromParcel(Parcel parcel) {
      // Reads values in exactly the order writeToParcel wrote them and keeps each in a local until
      // all 33 are ready for the full constructor.
      String slideshowMvId = parcel.readString();
      int templateType = parcel.readInt();
      String mvId = parcel.readString();
      ArrayList<String> musicIds = parcel.createStringArrayList();
      ArrayList<String> materials = parcel.createStringArrayList();
      // A count of 0 leaves an empty list, while a negative count makes the ArrayList constructor
      // throw IllegalArgumentException.
      int serverMaterialCount = parcel.readInt();
      ArrayList serverMaterialData = new ArrayList(serverMaterialCount);
      while (serverMaterialCount != 0) {
        // MVModel's class loader is passed so readParcelable can resolve each stored Parcelable
        // class and its CREATOR.
        serverMaterialData.add(parcel.readParcelable(MVModel.class.getClassLoader()));
        serverMaterialCount--;
      } 
      int resRatio = parcel.readInt();
      // Any nonzero int reads as true, which matches the 1/0 written for primitive booleans.
      boolean isPhotoMvMusic = parcel.readInt() != 0;
      boolean isPhotoMvMode1080p = parcel.readInt() != 0;
      // The cast throws ClassCastException if the deserialized object has another type, and a
      // value written as null reads back as null.
      MiscInfo miscInfo = (MiscInfo)parcel.readSerializable();
      // The first int is the presence flag, and the second is read only when that flag is nonzero.
      // For example, the ints 1 then 0 give Boolean.FALSE, and a lone 0 gives null without using a
      // second int.
      Boolean isUseRgbaMode = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
      int rgbaModeResRatio = parcel.readInt();
      int sourceItemCount = parcel.readInt();
      ArrayList sourceItemList = new ArrayList(sourceItemCount);
      while (sourceItemCount != 0) {
        // Elements go into a raw list without a cast, so the list holds whatever objects were
        // deserialized.
        sourceItemList.add(parcel.readSerializable());
        sourceItemCount--;
      } 
      ArrayList<String> selectMediaList = parcel.createStringArrayList();
      ArrayList<String> selectSrcMediaList = parcel.createStringArrayList();
      ArrayList<String> photoToSave = parcel.createStringArrayList();
      String mvVideoCover = parcel.readString();
      // Same flag-then-value decoding as isUseRgbaMode, but the value is kept as an Integer.
      Integer mvVideoCoverStartTime = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
      String mvContactVideoPath = parcel.readString();
      String mvVideoResUnzipPath = parcel.readString();
      String mvAutoSaveToast = parcel.readString();
      Boolean isUploadSticker = parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null;
      boolean isBeatMv = parcel.readInt() != 0;
      BeatMvBitInfo beatMvBitInfo = (BeatMvBitInfo)parcel.readSerializable();
      boolean isRedPacketMv = parcel.readInt() != 0;
      BirthdayBlessMvParam birthdayBlessMvParam = (BirthdayBlessMvParam)parcel.readSerializable();
      int classicsMvModeResolution = parcel.readInt();
      MvCreateVideoData mvCreateVideoData = (MvCreateVideoData)parcel.readSerializable();
      ArrayList<String> localAlgorithmMaterials = parcel.createStringArrayList();
      String mvEntrance = parcel.readString();
      String mvSource = parcel.readString();
      Integer mvLocation = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
      String mvTab = parcel.readString();
      // All 33 locals are passed by position. Two values of the same type in swapped places, such
      // as two String lists, would still compile but would fill the wrong fields.
      return new MVModel(slideshowMvId, templateType, mvId, musicIds, materials, serverMaterialData, resRatio, isPhotoMvMusic, isPhotoMvMode1080p, miscInfo, isUseRgbaMode, rgbaModeResRatio, sourceItemList, selectMediaList, selectSrcMediaList, photoToSave, mvVideoCover, mvVideoCoverStartTime, mvContactVideoPath, mvVideoResUnzipPath, mvAutoSaveToast, isUploadSticker, isBeatMv, beatMvBitInfo, isRedPacketMv, birthdayBlessMvParam, classicsMvModeResolution, mvCreateVideoData, localAlgorithmMaterials, mvEntrance, mvSource, mvLocation, mvTab);
    }
  }
}
