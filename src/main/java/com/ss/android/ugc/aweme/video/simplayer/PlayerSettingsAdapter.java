/*
 * Answers the PlaybackFlags queries from a PlayerController. Each method first lets the patch
 * redirect supply a result, and otherwise returns one of the controller's state getters.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.api.PlayerController;

public class PlayerSettingsAdapter implements PlayerApi.PlaybackFlags {
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Every query dereferences this field with no null check, so the constructor argument must not
   * be null.
   */
  public PlayerController player;

  @Override
  public boolean isPlaying() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41493);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return player.isPlaying();
  }

  @Override
  public boolean isPrepared() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41489);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return player.isBuffering();
  }

  @Override
  public boolean isPaused() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41490);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return player.isLooping();
  }

  @Override
  public boolean isReleased() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 41492);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return player.isReleased();
  }

  public PlayerSettingsAdapter(PlayerController player) {
    this.player = player;
  }
}
