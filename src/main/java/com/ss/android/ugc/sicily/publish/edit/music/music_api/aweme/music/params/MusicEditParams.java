/*
 * Carries the settings for a music-editing screen: the selected track and its start offset, loop
 * and cut options, photo and image modes, recommendation hints, and tracking strings such as
 * creation, draft and entry source. Fields are public and mutable, and each instance field has a
 * plain getter and setter, so callers may go through either. Only setTitle passes through
 * PatchProxy, and every other accessor touches its field directly. The class implements
 * Serializable, and fields without an initializer keep Java's defaults (null, false, 0).
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.params;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public class MusicEditParams implements Serializable {

  /**
   * Static, so it belongs to the class rather than an instance and is left out of Java
   * serialization. setTitle hands it to PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * canCancel and canCut both start true, so both actions are allowed unless a caller turns them
   * off.
   */
  public boolean canCancel = true;
  public boolean canCut = true;
  /**
   * Preset toast text, a Chinese message saying the work does not support cancelling the
   * soundtrack. MusicSelectParams leaves its own cancelToast null instead.
   */
  public String cancelToast = "该作品不支持取消配乐";

  /**
   * Starts at 1 rather than the int default of 0.
   */
  public int musicChooseType = 1;
  public int selectMusicStart;


  /**
   * Null until a caller supplies a track; nothing in this class requires one to be set.
   */
  public MusicBuzModel selectMusic;
  public boolean loopSwitchOn;
  public boolean autoLoop;
  public boolean supportManuallySetMusicLoop;
  public boolean supportApplyWholeMusicSwitchOn;
  public int veDuration;

  public String position;
  public String creationId;
  public String draftId;
  /**
   * Typed only as Serializable, so any serializable object fits here, and readers must cast it
   * back to the concrete type themselves.
   */
  public Serializable style;

  /**
   * Preset title text meaning "choose music". It changes only through setTitle, which the patch
   * path can turn into a no-op, or through direct assignment.
   */
  public String title = "选择音乐";
  public int shootMode;
  public String shootWay;
  public String commercial;
  public String enterFrom;
  public String label;
  public int cutLimit;
  public String contentSource;
  public String contentType;

  /**
   * Boxed, unlike photoMvMode, so null is a third "unset" state. A caller that unboxes
   * isPhotoMode() while it is null gets a NullPointerException.
   */
  public Boolean photoMode;
  public boolean photoMvMode;

  /**
   * Also boxed, so an album type that was never set stays null rather than reading as 0.
   */
  public Integer photographAlbumType;

  public String recommendMusicId;
  public String recommendMusicType;
  public String recommendMusicExtra;

  public boolean imageEditMode;

  /**
   * Preset to 60000, while the other duration-like ints (veDuration, cutLimit,
   * imageDurationCutDuration) start at 0.
   */
  public int imagesMusicDefaultCutDuration = 60000;

  public boolean imagesEnableCut;

  public String notCutMusicId;
  public boolean applyWholeMusic;

  public int imageDurationCutDuration;

  /**
   * releasePlayer and enableLocalAudio both default to true, so a caller must clear them
   * explicitly to opt out.
   */
  public boolean releasePlayer = true;
  public boolean enableLocalAudio = true;


  public final boolean getCanCancel() {
    return this.canCancel;
  }

  public final boolean getCanCut() {
    return this.canCut;
  }

  public final String getCancelToast() {
    return this.cancelToast;
  }

  public final String getContentSource() {
    return this.contentSource;
  }

  public final String getContentType() {
    return this.contentType;
  }

  public final String getCreationId() {
    return this.creationId;
  }

  public final int getCutLimit() {
    return this.cutLimit;
  }

  public final String getDraftId() {
    return this.draftId;
  }

  public final String getEnterFrom() {
    return this.enterFrom;
  }

  public final String getLabel() {
    return this.label;
  }

  public final int getMusicChooseType() {
    return this.musicChooseType;
  }

  public final Integer getPhotographAlbumType() {
    return this.photographAlbumType;
  }

  public final String getPosition() {
    return this.position;
  }

  public final MusicBuzModel getSelectMusic() {
    return this.selectMusic;
  }

  public final int getSelectMusicStart() {
    return this.selectMusicStart;
  }

  public final int getShootMode() {
    return this.shootMode;
  }

  public final String getShootWay() {
    return this.shootWay;
  }

  public final Serializable getStyle() {
    return this.style;
  }

  public final boolean getSupportManuallySetMusicLoop() {
    return this.supportManuallySetMusicLoop;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getVeDuration() {
    return this.veDuration;
  }

  public final boolean isAutoLoop() {
    return this.autoLoop;
  }

  /**
   * Despite the is-prefix, returns the commercial String, which may be null, rather than a
   * boolean.
   */
  public final String isCommercial() {
    return this.commercial;
  }

  public final boolean isLoopSwitchOn() {
    return this.loopSwitchOn;
  }

  public final Boolean isPhotoMode() {
    return this.photoMode;
  }

  public final boolean isPhotoMvMode() {
    return this.photoMvMode;
  }

  public final void setAutoLoop(boolean z) {
    this.autoLoop = z;
  }

  public final void setCanCancel(boolean z) {
    this.canCancel = z;
  }

  public final void setCanCut(boolean z) {
    this.canCut = z;
  }

  public final void setCancelToast(String str) {
    this.cancelToast = str;
  }

  public final void setCommercial(String str) {
    this.commercial = str;
  }

  public final void setContentSource(String str) {
    this.contentSource = str;
  }

  public final void setContentType(String str) {
    this.contentType = str;
  }

  public final void setCreationId(String str) {
    this.creationId = str;
  }

  public final void setCutLimit(int i) {
    this.cutLimit = i;
  }

  public final void setDraftId(String str) {
    this.draftId = str;
  }

  public final void setEnterFrom(String str) {
    this.enterFrom = str;
  }

  public final void setLabel(String str) {
    this.label = str;
  }

  public final void setLoopSwitchOn(boolean z) {
    this.loopSwitchOn = z;
  }

  public final void setMusicChooseType(int i) {
    this.musicChooseType = i;
  }

  public final void setPhotoMode(Boolean bool) {
    this.photoMode = bool;
  }

  public final void setPhotoMvMode(boolean z) {
    this.photoMvMode = z;
  }

  public final void setPhotographAlbumType(Integer num) {
    this.photographAlbumType = num;
  }

  public final void setPosition(String str) {
    this.position = str;
  }

  public final void setSelectMusic(MusicBuzModel musicBuzModel) {
    this.selectMusic = musicBuzModel;
  }

  public final void setSelectMusicStart(int i) {
    this.selectMusicStart = i;
  }

  public final void setShootMode(int i) {
    this.shootMode = i;
  }

  public final void setShootWay(String str) {
    this.shootWay = str;
  }

  public final void setStyle(Serializable serializable) {
    this.style = serializable;
  }

  public final void setSupportManuallySetMusicLoop(boolean z) {
    this.supportManuallySetMusicLoop = z;
  }

  public final void setVeDuration(int i) {
    this.veDuration = i;
  }

  public final boolean getSupportApplyWholeMusicSwitchOn() {
    return supportApplyWholeMusicSwitchOn;
  }

  public final void setSupportApplyWholeMusicSwitchOn(boolean z) {
    supportApplyWholeMusicSwitchOn = z;
  }

  public final String getRecommendMusicExtra() {
    return recommendMusicExtra;
  }

  public final String getRecommendMusicId() {
    return recommendMusicId;
  }

  public final String getRecommendMusicType() {
    return recommendMusicType;
  }

  public final void setRecommendMusicExtra(String str) {
    recommendMusicExtra = str;
  }

  public final void setRecommendMusicId(String str) {
    recommendMusicId = str;
  }

  public final void setRecommendMusicType(String str) {
    recommendMusicType = str;
  }

  public final boolean isImageEditMode() {
    return imageEditMode;
  }

  public final void setImageEditMode(boolean z) {
    imageEditMode = z;
  }

  public final String getNotCutMusicId() {
    return notCutMusicId;
  }

  public final void setNotCutMusicId(String str) {
    notCutMusicId = str;
  }

  public final boolean isImagesEnableCut() {
    return imagesEnableCut;
  }

  public final void setImagesEnableCut(boolean z) {
    imagesEnableCut = z;
  }

  public final int getImagesMusicDefaultCutDuration() {
    return imagesMusicDefaultCutDuration;
  }

  public final void setImagesMusicDefaultCutDuration(int i) {
    imagesMusicDefaultCutDuration = i;
  }

  public final boolean isApplyWholeMusic() {
    return applyWholeMusic;
  }

  public final void setApplyWholeMusic(boolean z) {
    applyWholeMusic = z;
  }

  public final void setTitle(String str) {
    // When the proxy reports the call as supported, this returns before assigning and the previous
    // title stays in place.
    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56777).isSupported) {
      return;
    }
    this.title = str;
  }

  public final int getImageDurationCutDuration() {
    return imageDurationCutDuration;
  }

  public final void setImageDurationCutDuration(int i) {
    imageDurationCutDuration = i;
  }

  public final boolean isReleasePlayer() {
    return releasePlayer;
  }

  public final void setReleasePlayer(boolean z) {
    releasePlayer = z;
  }

  public final boolean getEnableLocalAudio() {
    return enableLocalAudio;
  }

  public final void setEnableLocalAudio(boolean z) {
    enableLocalAudio = z;
  }

}
