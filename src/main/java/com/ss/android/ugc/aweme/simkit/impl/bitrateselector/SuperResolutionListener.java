/*
 * Decides, when a player's state is cleared, whether super resolution applies. It writes the
 * outcome into the matching Session's preSuperResolution and isOpenSuperResolution fields. When it
 * applies, it also marks the PlayConfig prepared and its selected stream silent. Looping playbacks
 * take the stream path, which finds the session by video id; others take the source path, which
 * finds it by path. Both paths ask the configured IPlayerEventCallback through onRetry only for
 * muted playback and treat a return of SR_PRE_SUCCESS as enabled. The other two listener callbacks
 * do nothing.
 */
package com.ss.android.ugc.aweme.simkit.impl.bitrateselector;

import com.ss.android.ugc.aweme.player.sdk.api.IPlayerStateListener;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig;
import com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions;
import com.ss.android.ugc.aweme.simkit.ISimKitService;
import com.ss.android.ugc.aweme.simkit.api.IPlayerEventCallback;
import com.ss.android.ugc.aweme.simkit.model.settings.SuperResolutionSettings;
import com.ss.android.ugc.playerkit.session.Session;
import com.ss.android.ugc.playerkit.session.SessionManager;
import com.ss.android.ugc.playerkit.simapicommon.model.PlayItem;
import com.ss.android.ugc.playerkit.utils.PlayItemConverter;

/**
 * Decides whether super resolution is applied to a playback and records the outcome
 * on its session.
 */
public final class SuperResolutionListener implements IPlayerStateListener {

  // Values recorded in Session.preSuperResolution
  private static final int SR_PRE_SUCCESS = 100;
  /**
   * Stream-path value when playback is unmuted or no callback is configured.
   */
  private static final int SR_PRE_PLAYING_UNMUTED = 1;
  /**
   * Source-path value at position zero when playback is unmuted or no callback is configured.
   */
  private static final int SR_PRE_MUTED_DISABLE = 9;
  /**
   * Source-path value when playback is muted with a callback but no selected stream exists to pass
   * to it.
   */
  private static final int SR_PRE_MUTED_BUT_LOST = 10;
  private static final int SR_PRE_BLACKLIST = 17;

  @Override
  public void onPlayerStateChanged(int action, int state, PlayConfig config) {

  }

  @Override
  public void onPlayerStateCleared(int action, int state, PlayConfig config) {
    if (config == null) {
      return;
    }
    SuperResolutionSettings settings = ISimKitService.getInstance().getConfig().getStrategyConfig().getSuperResolutionSettings();
    // State 2 is handled only when settings exist and allow it; missing settings count as not
    // allowed.
    if (state == 2 && (settings == null || !settings.allowedInStateTwo)){
      return;
    }

    if (config.looping) {
      applyStreamSuperResolution(action, state, config);
    } else {
      applySourceSuperResolution(action, state, config);
    }
  }

  @Override
  public void onStatusChanged(int action, int state,
      com.ss.android.ugc.aweme.player.sdk.model.PlayConfig.StreamOptions info) {

  }

  private void applySourceSuperResolution(
      int action, int state, final PlayConfig config){
    Session session =
            SessionManager.getInstance().getSessionByPath(config.path);

    // The callback is consulted only at position zero. At other positions the session keeps its
    // earlier values unless the filters below override them.
    if (config.position == 0) {
      IPlayerEventCallback defaultCallback = ISimKitService.getInstance().getConfig().getStrategyConfig().getPlayerEventCallback();
      if (!config.muted || defaultCallback == null){
        if (session != null) {
          session.preSuperResolution = SR_PRE_MUTED_DISABLE;
        }
      } else if (config.selectedInfo != null){
        StreamOptions streamOptions = config.selectedInfo;
        // The returned code both decides and is stored as is. For example, 100 turns super
        // resolution on, while any other value is recorded and leaves it off.
        int retry = defaultCallback.onRetry(config.videoId, false, (long) config.volume,
                streamOptions.frameRate, streamOptions.codec, config.speed);

        if (session != null) {
          session.isOpenSuperResolution = retry == SR_PRE_SUCCESS;
        }

        if (session != null) {
          session.preSuperResolution = retry;
        }
        if(retry == SR_PRE_SUCCESS) {
          streamOptions.silent = true;
        }
      } else {
        if (session != null) {
          session.preSuperResolution = SR_PRE_MUTED_BUT_LOST;
        }
      }

    }

    PlayItem playItem =
            PlayItemConverter.convert(config, state);


    // A whitelist match forces super resolution on whatever the callback returned. It also marks
    // the selected stream silent and disabled.
    if (ISimKitService.getInstance().getConfig().getStrategyConfig().getSuperResolutionFilter().isInWhitelist(playItem)){
      if (session != null) {
        session.isOpenSuperResolution = true;
      }
      config.prepared = true;
      if (config.selectedInfo != null){
        config.selectedInfo.silent = true;
      }
      if (config.selectedInfo != null){
        config.selectedInfo.enabled = false;
      }
      if (session != null) {
        session.preSuperResolution = SR_PRE_SUCCESS;
      }
    }

    // The blacklist is checked after the whitelist, so an item in both ends up off with
    // SR_PRE_BLACKLIST. The enabled flag stays false if the whitelist cleared it.
    if (ISimKitService.getInstance().getConfig().getStrategyConfig().getSuperResolutionFilter().isInBlacklist(playItem)){
      if (session != null) {
        session.isOpenSuperResolution = false;
      }
      if (session != null) {
        session.preSuperResolution = SR_PRE_BLACKLIST;
      }
      config.prepared = false;
      if (config.selectedInfo != null){
        config.selectedInfo.silent = false;
      }

    }
  }

  private void applyStreamSuperResolution(int action, int state, PlayConfig config){
    int retry = SR_PRE_PLAYING_UNMUTED;
    IPlayerEventCallback defaultCallback = ISimKitService.getInstance().getConfig().getStrategyConfig().getPlayerEventCallback();
    if(config.muted && defaultCallback != null) {
      // Passes the looping flag as true with fixed frame rate 0, an empty codec and speed 1,
      // instead of the stream details the source path sends.
      retry = defaultCallback.onRetry(config.videoId, true, (long) config.volume, 0, "", 1f);
      if (retry == SR_PRE_SUCCESS){
        config.prepared = true;
        if (config.selectedInfo != null){
          config.selectedInfo.silent = true;
        }
      }
    }
    Session session =
        SessionManager.getInstance().getSessionByVideoId(config.videoId);
    if (session != null) {
      // prepared is never cleared here, so a config already marked prepared records SR_PRE_SUCCESS
      // even when onRetry returned another code.
      session.preSuperResolution = config.prepared ? SR_PRE_SUCCESS: retry;
      session.isOpenSuperResolution = config.prepared;
    }
  }
}
