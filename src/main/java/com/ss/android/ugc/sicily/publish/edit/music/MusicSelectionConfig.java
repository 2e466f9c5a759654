/*
 * Holds the settings for the music selection panel: a listener plus switches, one of them a
 * nullable Boolean, all final. The second constructor fills defaults from a bit mask. equals,
 * hashCode and toString cover all nine fields, so two configs with equal fields compare and hash
 * alike.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.ui.MusicSelectionListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MusicSelectionConfig {

  public static ChangeQuickRedirect quickRedirect;

  public final MusicSelectionListener musicController;
  public final boolean enableVolumeAdjustment;
  public final boolean enableCutMusic;
  public final boolean enableLyricSticker;
  public final boolean enableSearchMusic;
  public final boolean enableCollectTab;
  /**
   * Nullable, unlike the other switches; in equals and hashCode, null counts as its own value.
   */
  public final Boolean enableBottomCheckbox;
  public final boolean forceUseHorizontalPanel;
  public final boolean supportDeleteMusic;

  public MusicSelectionConfig(MusicSelectionListener musicController,
      boolean enableVolumeAdjustment, boolean enableCutMusic,
      boolean enableLyricSticker, boolean enableSearchMusic,
      boolean enableCollectTab, Boolean enableBottomCheckbox,
      boolean forceUseHorizontalPanel, boolean supportDeleteMusic) {
    this.musicController = musicController;
    this.enableVolumeAdjustment = enableVolumeAdjustment;
    this.enableCutMusic = enableCutMusic;
    this.enableLyricSticker = enableLyricSticker;
    this.enableSearchMusic = enableSearchMusic;
    this.enableCollectTab = enableCollectTab;
    this.enableBottomCheckbox = enableBottomCheckbox;
    this.forceUseHorizontalPanel = forceUseHorizontalPanel;
    this.supportDeleteMusic = supportDeleteMusic;
  }

  public MusicSelectionConfig(MusicSelectionListener musicSelectionListener,
      boolean enableVolumeAdjustment, boolean enableCutMusic, boolean enableLyricSticker,
      boolean enableSearchMusic, boolean enableCollectTab, Boolean enableBottomCheckbox,
      boolean forceUseHorizontalPanel, boolean supportDeleteMusic, int mask,
      DefaultConstructorMarker marker) {
    // Each set bit replaces its argument with a default: bits 2 to 32 and bit 256 give true, 64
    // gives null and 128 gives false. Bit 1 is not read, so the listener is always taken as
    // passed. For example, mask 66 (2 + 64) gives enableVolumeAdjustment true and
    // enableBottomCheckbox null and keeps the other arguments.
    this(musicSelectionListener, (mask & 2) != 0 ? true : enableVolumeAdjustment,
        (mask & 4) != 0 ? true : enableCutMusic,
        (mask & 8) != 0 ? true : enableLyricSticker,
        (mask & 16) != 0 ? true : enableSearchMusic,
        (mask & 32) != 0 ? true : enableCollectTab,
        (mask & 64) != 0 ? null : enableBottomCheckbox,
        (mask & 128) != 0 ? false : forceUseHorizontalPanel,
        (mask & 256) != 0 ? true : supportDeleteMusic);
  }
  @Override
  public boolean equals(Object obj) {
    // A supported hotfix result replaces the comparison.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, quickRedirect, false, 56540);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MusicSelectionConfig)) {
      return false;
    }
    MusicSelectionConfig musicSelectionConfig = (MusicSelectionConfig) obj;
    // Intrinsics.areEqual compares the listener and the nullable Boolean without failing on null;
    // the primitive switches compare with !=.
    if (!Intrinsics.areEqual(this.musicController, musicSelectionConfig.musicController)
        || this.enableVolumeAdjustment != musicSelectionConfig.enableVolumeAdjustment
        || this.enableCutMusic != musicSelectionConfig.enableCutMusic
        || this.enableLyricSticker != musicSelectionConfig.enableLyricSticker
        || this.enableSearchMusic != musicSelectionConfig.enableSearchMusic
        || this.enableCollectTab != musicSelectionConfig.enableCollectTab
        || !Intrinsics.areEqual(this.enableBottomCheckbox, musicSelectionConfig.enableBottomCheckbox)
        || this.forceUseHorizontalPanel != musicSelectionConfig.forceUseHorizontalPanel
        || this.supportDeleteMusic != musicSelectionConfig.supportDeleteMusic) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int controllerHash;
    int checkboxHash;
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56539);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    MusicSelectionListener musicSelectionListener = this.musicController;
    if (musicSelectionListener != null) {
      controllerHash = musicSelectionListener.hashCode();
    } else {
      controllerHash = 0;
    }
    // Folds with a multiplier of 31: each field's value is added and the running total is
    // multiplied by 31 before the next field, in declaration order.
    int controllerPart = controllerHash * 31;
    boolean volumeAdjustment = this.enableVolumeAdjustment;
    // Starts at 1, the value used when supportDeleteMusic is true; the branch below sets it to 0
    // when the switch is false.
    int deleteMusicHash = 1;
    if (volumeAdjustment) {
      volumeAdjustment = true;
    }
    int volumePart = (controllerPart + (volumeAdjustment ? 1 : 0)) * 31;
    boolean cutMusic = this.enableCutMusic;
    if (cutMusic) {
      cutMusic = true;
    }
    int cutMusicPart = (volumePart + (cutMusic ? 1 : 0)) * 31;
    boolean lyricSticker = this.enableLyricSticker;
    if (lyricSticker) {
      lyricSticker = true;
    }
    int lyricStickerPart = (cutMusicPart + (lyricSticker ? 1 : 0)) * 31;
    boolean searchMusic = this.enableSearchMusic;
    if (searchMusic) {
      searchMusic = true;
    }
    int searchMusicPart = (lyricStickerPart + (searchMusic ? 1 : 0)) * 31;
    boolean collectTab = this.enableCollectTab;
    if (collectTab) {
      collectTab = true;
    }
    int collectTabPart = (searchMusicPart + (collectTab ? 1 : 0)) * 31;
    Boolean bottomCheckbox = this.enableBottomCheckbox;
    // A null checkbox adds 0, as a null listener does above.
    if (bottomCheckbox != null) {
      checkboxHash = bottomCheckbox.hashCode();
    } else {
      checkboxHash = 0;
    }
    int bottomCheckboxPart = (collectTabPart + checkboxHash) * 31;
    boolean horizontalPanel = this.forceUseHorizontalPanel;
    if (horizontalPanel) {
      horizontalPanel = true;
    }
    int horizontalPanelPart = (bottomCheckboxPart + (horizontalPanel ? 1 : 0)) * 31;
    boolean deleteMusic = this.supportDeleteMusic;
    if (!deleteMusic) {
      deleteMusicHash = deleteMusic ? 1 : 0;
    }
    // Example: a null listener, a null checkbox and only forceUseHorizontalPanel true with
    // supportDeleteMusic false give horizontalPanelPart 1 * 31 = 31 and a result of 31. With
    // supportDeleteMusic also true, the result is 32. Large totals wrap on int overflow without
    // error.
    return horizontalPanelPart + deleteMusicHash;
  }

  @Override
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 56542);
    // Lists field names and values in declaration order; a null listener or checkbox prints as
    // null.
    return proxy.isSupported ? (String) proxy.result : "MusicSelectionConfig(musicController=" + this.musicController + ", enableVolumeAdjustment=" + this.enableVolumeAdjustment + ", enableCutMusic=" + this.enableCutMusic + ", enableLyricSticker=" + this.enableLyricSticker + ", enableSearchMusic=" + this.enableSearchMusic + ", enableCollectTab=" + this.enableCollectTab + ", enableBottomCheckbox=" + this.enableBottomCheckbox + ", forceUseHorizontalPanel=" + this.forceUseHorizontalPanel + ", supportDeleteMusic=" + this.supportDeleteMusic + ')';
  }

}
