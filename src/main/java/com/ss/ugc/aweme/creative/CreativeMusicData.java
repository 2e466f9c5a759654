/*
 * Holds the music state of a creative session as a mutable bean: where the track was chosen from,
 * the Music2 model and local path, volume and loop flags, stick-point algorithm data, waveform
 * samples, search and category context, and several test-group flags. Each field has a Gson
 * @SerializedName key, and the class is Serializable, so the object can be stored or passed as
 * JSON or as a Java serialized object. The getters and setters only read and write the public
 * fields, so no rule between fields is enforced. Instances are made either by the full constructor
 * or by the no-argument constructor, which goes through the mask constructor to fill defaults.
 */
package com.ss.ugc.aweme.creative;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.common.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.aweme.shortvideo.StickPointMusicAlg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class CreativeMusicData implements Serializable {

    @SerializedName("selected_from")
    public String selectedFrom;
    @SerializedName("first_sticker_music_ids")
    public String firstStickerMusicIds;
    @SerializedName("use_music_before_edit")
    public boolean useMusicBeforeEdit;
    /**
     * Defaults to 1.0 under the mask constructor, not to the 0.0 that a double field starts with.
     * The setter has no range check, so negative, very large or NaN values are stored as given.
     */
    @SerializedName("music_volume")
    public double musicVolume;
    @SerializedName("enable_music_loop")
    public boolean enableMusicLoop;
    @SerializedName("edit_music_from")
    public String editMusicFrom;
    @SerializedName("music_path")
    public String musicPath;
    @SerializedName("is_commerce_music")
    public boolean isCommerceMusic;
    @SerializedName("music")
    public Music2 music;
    /**
     * Reference kept as given; the class never reads its contents.
     */
    @SerializedName("stick_point_music_alg")
    public StickPointMusicAlg stickPointMusicAlg;
    /**
     * An integer code that is stored without validation; its meaning is defined by the code that
     * uses it.
     */
    @SerializedName("music_type")
    public int musicType;
    /**
     * Boxed Float samples; the mask constructor gives a new empty ArrayList, while the full
     * constructor and the setter keep null if passed.
     */
    @SerializedName("music_wave_data")
    public List<Float> musicWaveData;
    @SerializedName("is_mv_theme_music")
    public boolean isMvThemeMusic;
    /**
     * Stored by reference and, like the other object fields, serialized together with this object.
     */
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("come_from_for_mod")
    public int comeFromForMod;
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("search_key_words")
    public String searchKeyWords;
    @SerializedName("song_id")
    public String songId;
    @SerializedName("is_original_sound")
    public boolean isOriginalSound;
    /**
     * Stored without any range check; nothing in this class compares priorities.
     */
    @SerializedName("music_priority")
    public int musicPriority;
    @SerializedName("is_force_use_downloader")
    public boolean isForceUseDownloader;
    @SerializedName("upload_path")
    public String uploadPath;
    @SerializedName("voice_volume_disable")
    public boolean voiceVolumeDisable;
    @SerializedName("is_recommend_clip")
    public boolean isRecommendClip;
    @SerializedName("import_music_id")
    public String importMusicId;
    /**
     * Boxed Boolean, so it has three states: null for unset, plus true and false. Null is its
     * default under the mask constructor.
     */
    @SerializedName("disable_music_module")
    public Boolean disableMusicModule;
    @SerializedName("use_whole_music")
    public boolean useWholeMusic;
    @SerializedName("hit_audio_range_change_test_in_image_album")
    public boolean hitAudioRangeChangeTestInImageAlbum;
    @SerializedName("hit_volume_change_test_in_image_album")
    public boolean hitVolumeChangeTestInImageAlbum;

    public final String getCategoryId() {
        return categoryId;
    }

    public final int getComeFromForMod() {
        return comeFromForMod;
    }

    /**
     * May return null; unboxing the result into a primitive boolean would then throw
     * NullPointerException.
     */
    public final Boolean getDisableMusicModule() {
        return disableMusicModule;
    }

    public final String getEditMusicFrom() {
        return editMusicFrom;
    }

    public final boolean getEnableMusicLoop() {
        return enableMusicLoop;
    }

    public final String getFirstStickerMusicIds() {
        return firstStickerMusicIds;
    }

    public final boolean getHitAudioRangeChangeTestInImageAlbum() {
        return hitAudioRangeChangeTestInImageAlbum;
    }

    public final boolean getHitVolumeChangeTestInImageAlbum() {
        return hitVolumeChangeTestInImageAlbum;
    }

    public final String getImportMusicId() {
        return importMusicId;
    }

    public final LogPbBean getLogPb() {
        return logPb;
    }

    public final Music2 getMusic() {
        return music;
    }

    public final String getMusicPath() {
        return musicPath;
    }

    public final int getMusicPriority() {
        return musicPriority;
    }

    public final int getMusicType() {
        return musicType;
    }

    public final double getMusicVolume() {
        return musicVolume;
    }

    /**
     * Returns the stored list itself, so the caller shares it with this object.
     */
    public final List<Float> getMusicWaveData() {
        return musicWaveData;
    }

    public final String getSearchKeyWords() {
        return searchKeyWords;
    }

    public final String getSelectedFrom() {
        return selectedFrom;
    }

    public final String getSongId() {
        return songId;
    }

    public final StickPointMusicAlg getStickPointMusicAlg() {
        return stickPointMusicAlg;
    }

    public final String getUploadPath() {
        return uploadPath;
    }

    public final boolean getUseMusicBeforeEdit() {
        return useMusicBeforeEdit;
    }

    public final boolean getUseWholeMusic() {
        return useWholeMusic;
    }

    public final boolean getVoiceVolumeDisable() {
        return voiceVolumeDisable;
    }

    public final boolean isCommerceMusic() {
        return isCommerceMusic;
    }

    public final boolean isForceUseDownloader() {
        return isForceUseDownloader;
    }

    public final boolean isMvThemeMusic() {
        return isMvThemeMusic;
    }

    public final boolean isOriginalSound() {
        return isOriginalSound;
    }

    public final boolean isRecommendClip() {
        return isRecommendClip;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setComeFromForMod(int comeFromForMod) {
        this.comeFromForMod = comeFromForMod;
    }

    public final void setCommerceMusic(boolean commerceMusic) {
        this.isCommerceMusic = commerceMusic;
    }

    /**
     * Accepts null to put the flag back into its unset state.
     */
    public final void setDisableMusicModule(Boolean disableMusicModule) {
        this.disableMusicModule = disableMusicModule;
    }

    public final void setEditMusicFrom(String editMusicFrom) {
        this.editMusicFrom = editMusicFrom;
    }

    public final void setEnableMusicLoop(boolean enableMusicLoop) {
        this.enableMusicLoop = enableMusicLoop;
    }

    public final void setFirstStickerMusicIds(String firstStickerMusicIds) {
        this.firstStickerMusicIds = firstStickerMusicIds;
    }

    public final void setForceUseDownloader(boolean forceUseDownloader) {
        this.isForceUseDownloader = forceUseDownloader;
    }

    public final void setHitAudioRangeChangeTestInImageAlbum(boolean hitAudioRangeChangeTestInImageAlbum) {
        this.hitAudioRangeChangeTestInImageAlbum = hitAudioRangeChangeTestInImageAlbum;
    }

    public final void setHitVolumeChangeTestInImageAlbum(boolean hitVolumeChangeTestInImageAlbum) {
        this.hitVolumeChangeTestInImageAlbum = hitVolumeChangeTestInImageAlbum;
    }

    public final void setImportMusicId(String importMusicId) {
        this.importMusicId = importMusicId;
    }

    public final void setLogPb(LogPbBean logPbBean) {
        this.logPb = logPbBean;
    }

    public final void setMusic(Music2 music) {
        this.music = music;
    }

    public final void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    public final void setMusicPriority(int musicPriority) {
        this.musicPriority = musicPriority;
    }

    public final void setMusicType(int musicType) {
        this.musicType = musicType;
    }

    /**
     * Writes the value straight through; the 1.0 default applies only at construction.
     */
    public final void setMusicVolume(double musicVolume) {
        this.musicVolume = musicVolume;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up here.
     */
    public final void setMusicWaveData(List<Float> musicWaveData) {
        this.musicWaveData = musicWaveData;
    }

    public final void setMvThemeMusic(boolean mvThemeMusic) {
        this.isMvThemeMusic = mvThemeMusic;
    }

    public final void setOriginalSound(boolean originalSound) {
        this.isOriginalSound = originalSound;
    }

    public final void setRecommendClip(boolean recommendClip) {
        this.isRecommendClip = recommendClip;
    }

    public final void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }

    public final void setSelectedFrom(String selectedFrom) {
        this.selectedFrom = selectedFrom;
    }

    public final void setSongId(String songId) {
        this.songId = songId;
    }

    public final void setStickPointMusicAlg(StickPointMusicAlg stickPointMusicAlg) {
        this.stickPointMusicAlg = stickPointMusicAlg;
    }

    public final void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public final void setUseMusicBeforeEdit(boolean useMusicBeforeEdit) {
        this.useMusicBeforeEdit = useMusicBeforeEdit;
    }

    public final void setUseWholeMusic(boolean useWholeMusic) {
        this.useWholeMusic = useWholeMusic;
    }

    public final void setVoiceVolumeDisable(boolean voiceVolumeDisable) {
        this.voiceVolumeDisable = voiceVolumeDisable;
    }

    /**
     * Assigns all 29 arguments as passed, with no checks or copying; this is the only constructor
     * that writes the fields.
     */
    public CreativeMusicData(String selectedFrom, String firstStickerMusicIds, boolean useMusicBeforeEdit, double musicVolume, boolean enableMusicLoop, String editMusicFrom, String musicPath, boolean commerceMusic, Music2 music, StickPointMusicAlg stickPointMusicAlg, int musicType, List<Float> musicWaveData, boolean mvThemeMusic, LogPbBean logPbBean, int comeFromForMod, String categoryId, String searchKeyWords, String songId, boolean originalSound, int musicPriority, boolean forceUseDownloader, String uploadPath, boolean voiceVolumeDisable, boolean recommendClip, String importMusicId, Boolean disableMusicModule, boolean useWholeMusic, boolean hitAudioRangeChangeTestInImageAlbum, boolean hitVolumeChangeTestInImageAlbum) {
        this.selectedFrom = selectedFrom;
        this.firstStickerMusicIds = firstStickerMusicIds;
        this.useMusicBeforeEdit = useMusicBeforeEdit;
        this.musicVolume = musicVolume;
        this.enableMusicLoop = enableMusicLoop;
        this.editMusicFrom = editMusicFrom;
        this.musicPath = musicPath;
        this.isCommerceMusic = commerceMusic;
        this.music = music;
        this.stickPointMusicAlg = stickPointMusicAlg;
        this.musicType = musicType;
        this.musicWaveData = musicWaveData;
        this.isMvThemeMusic = mvThemeMusic;
        this.logPb = logPbBean;
        this.comeFromForMod = comeFromForMod;
        this.categoryId = categoryId;
        this.searchKeyWords = searchKeyWords;
        this.songId = songId;
        this.isOriginalSound = originalSound;
        this.musicPriority = musicPriority;
        this.isForceUseDownloader = forceUseDownloader;
        this.uploadPath = uploadPath;
        this.voiceVolumeDisable = voiceVolumeDisable;
        this.isRecommendClip = recommendClip;
        this.importMusicId = importMusicId;
        this.disableMusicModule = disableMusicModule;
        this.useWholeMusic = useWholeMusic;
        this.hitAudioRangeChangeTestInImageAlbum = hitAudioRangeChangeTestInImageAlbum;
        this.hitVolumeChangeTestInImageAlbum = hitVolumeChangeTestInImageAlbum;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public CreativeMusicData(String selectedFrom, String firstStickerMusicIds, boolean useMusicBeforeEdit, double musicVolume, boolean enableMusicLoop, String editMusicFrom, String musicPath, boolean commerceMusic, Music2 music, StickPointMusicAlg stickPointMusicAlg, int musicType, List<Float> musicWaveData, boolean mvThemeMusic, LogPbBean logPbBean, int comeFromForMod, String categoryId, String searchKeyWords, String songId, boolean originalSound, int musicPriority, boolean forceUseDownloader, String uploadPath, boolean voiceVolumeDisable, boolean recommendClip, String importMusicId, Boolean disableMusicModule, boolean useWholeMusic, boolean hitAudioRangeChangeTestInImageAlbum, boolean hitVolumeChangeTestInImageAlbum, int mask, DefaultConstructorMarker marker) {
        // Bit n, counted from 0, maps to the n-th parameter in declaration order, from 0x1 for
        // selectedFrom to 0x10000000 for hitVolumeChangeTestInImageAlbum. For example, mask 0x808
        // sets bit 3 and bit 11, so musicVolume becomes 1.0 and musicWaveData becomes a new empty
        // list, while every other argument is kept. Other defaults are null, 0 or false. The
        // marker argument is not read.
        this((mask & 1) != 0 ? null : selectedFrom, (mask & 2) != 0 ? null : firstStickerMusicIds,
                (mask & 4) != 0 ? false : useMusicBeforeEdit, (mask & 8) != 0 ? 1.0 : musicVolume,
                (mask & 0x10) != 0 ? false : enableMusicLoop, (mask & 0x20) != 0 ? null : editMusicFrom,
                (mask & 0x40) != 0 ? null : musicPath, (mask & 0x80) != 0 ? false : commerceMusic,
                (mask & 0x100) != 0 ? null : music, (mask & 0x200) != 0 ? null : stickPointMusicAlg,
                (mask & 0x400) != 0 ? 0 : musicType, (mask & 0x800) != 0 ? new ArrayList<Float>() : musicWaveData,
                (mask & 0x1000) != 0 ? false : mvThemeMusic, (mask & 0x2000) != 0 ? null : logPbBean,
                (mask & 0x4000) != 0 ? 0 : comeFromForMod, (mask & 0x8000) != 0 ? null : categoryId,
                (mask & 0x10000) != 0 ? null : searchKeyWords, (mask & 0x20000) != 0 ? null : songId,
                (mask & 0x40000) != 0 ? false : originalSound, (mask & 0x80000) != 0 ? 0 : musicPriority,
                (mask & 0x100000) != 0 ? false : forceUseDownloader, (mask & 0x200000) != 0 ? null : uploadPath,
                (mask & 0x400000) != 0 ? false : voiceVolumeDisable, (mask & 0x800000) != 0 ? false : recommendClip,
                (mask & 0x1000000) != 0 ? null : importMusicId, (mask & 0x2000000) != 0 ? null : disableMusicModule,
                (mask & 0x4000000) != 0 ? false : useWholeMusic,
                (mask & 0x8000000) != 0 ? false : hitAudioRangeChangeTestInImageAlbum,
                (mask & 0x10000000) != 0 ? false : hitVolumeChangeTestInImageAlbum);
    }

    public CreativeMusicData() {
        // 536870911 is 2^29 − 1, covering all 29 parameters, so every value passed here is
        // discarded. The 0.0d volume turns into 1.0, and the null wave data turns into an empty
        // list; each other default matches the value written here. Gson can use this constructor
        // when it creates instances, so keys missing from JSON keep these defaults.
        this(null, null, false, 0.0d, false, null, null, false, null, null, 0, null, false, null, 0, null, null, null, false, 0, false, null, false, false, null, null, false, false, false, 536870911, (DefaultConstructorMarker) null);
    }
}
