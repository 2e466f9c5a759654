/*
 * Holds the settings for a music-selection screen: the chosen track and its start offset, loop
 * switches, photo modes, cancel behaviour, and tracking strings such as creation, draft, challenge
 * and entry source. It overlaps closely with MusicEditParams. Unlike that class it is final and
 * adds challengeId and showTip, and it lacks canCut, contentType, and the image-edit,
 * recommendation and player options. Fields are public and mutable, each paired with a plain
 * getter and setter, and only setTitle is routed through PatchProxy.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.params;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * 选择音乐的参数
 *
 */
@Metadata
public final class MusicSelectParams implements Serializable {

  /**
   * Static and shared by all instances, so Java serialization skips it. Only setTitle passes it to
   * PatchProxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The field carries the is-prefix, but it is read through isPhotoMode() and written through
   * setPhotoMode(). As a boxed Boolean it can be null, and an unboxing caller would then hit a
   * NullPointerException.
   */
  public Boolean isPhotoMode;

  public boolean isPhotoMvMode;

  public MusicBuzModel selectMusic;
  public boolean loopSwitchOn;
  public boolean autoLoop;
  public boolean supportManuallySetMusicLoop;
  public int selectMusicStart;
  public int veDuration;

  public String position;
  public String creationId;
  public String draftId;
  /**
   * Declared only as Serializable, so callers must cast it back to whatever concrete type they
   * stored.
   */
  public Serializable style;

  /**
   * Same preset title text as MusicEditParams. It is changed through setTitle or by direct
   * assignment.
   */
  public String title = "选择音乐";
  public String challengeId;
  public int shootMode;
  public String shootWay;
  public String commercial;
  public String enterFrom;
  public String label;
  public int cutLimit;
  public String contentSource;

  /**
   * canCancel defaults to true, but cancelToast below has no initializer and stays null until set,
   * unlike the preset message in MusicEditParams.
   */
  public boolean canCancel = true;
  public String cancelToast;
  /**
   * Starts at 1, the same initial value used in MusicEditParams.
   */
  public int musicChooseType = 1;

  public boolean showTip;

  public Integer photographAlbumType;


  public final boolean getCanCancel() {
    return this.canCancel;
  }


  public final String getCancelToast() {
    return this.cancelToast;
  }


  public final String getChallengeId() {
    return this.challengeId;
  }


  public final String getContentSource() {
    return this.contentSource;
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


  public final boolean getShowTip() {
    return this.showTip;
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
   * Returns the commercial String, possibly null, not a boolean, despite the is-prefix.
   */
  public final String isCommercial() {
    return this.commercial;
  }


  public final boolean isLoopSwitchOn() {
    return this.loopSwitchOn;
  }


  public final Boolean isPhotoMode() {
    return this.isPhotoMode;
  }


  public final boolean isPhotoMvMode() {
    return this.isPhotoMvMode;
  }


  public final void setAutoLoop(boolean z) {
    this.autoLoop = z;
  }


  public final void setCanCancel(boolean z) {
    this.canCancel = z;
  }


  public final void setCancelToast(String str) {
    this.cancelToast = str;
  }


  public final void setChallengeId(String str) {
    this.challengeId = str;
  }


  public final void setCommercial(String str) {
    this.commercial = str;
  }


  public final void setContentSource(String str) {
    this.contentSource = str;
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
    this.isPhotoMode = bool;
  }


  public final void setPhotoMvMode(boolean z) {
    this.isPhotoMvMode = z;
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


  public final void setShowTip(boolean z) {
    this.showTip = z;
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

  public final void setTitle(String str) {
    // When the proxy reports the call as supported, the method returns before assigning, leaving
    // the earlier title unchanged.
    if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56776).isSupported) {
      return;
    }
    this.title = str;
  }
}
