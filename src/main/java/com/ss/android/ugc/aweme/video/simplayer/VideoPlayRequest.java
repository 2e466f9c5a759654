/*
 * Carries the settings for one video play request in public fields. Each field has a setter that
 * returns this so calls can be chained. No setter validates its argument, so null references and
 * any priority value are stored exactly as given.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.video.PlayMode;
import com.ss.android.ugc.aweme.video.PlayerConfig;
import com.ss.android.ugc.playerkit.simapicommon.model.MediaSource;

public class VideoPlayRequest {
  /**
   * Fields that are never set keep their Java defaults: 0 for priority, false for the boolean
   * flags, and null for the references.
   */
  public int priority;
  public String cacheKey;
  public boolean preRender;
  public PlayerConfig playerConfig;
  public boolean preloadEnabled;
  public MediaSource videoModel;
  public PlayMode playerOptions;
  public String sceneId;
  public boolean loopEnabled;

  public VideoPlayRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  public VideoPlayRequest setCacheKey(String cacheKey) {
    this.cacheKey = cacheKey;
    return this;
  }

  public VideoPlayRequest setPreRender(boolean preRender) {
    this.preRender = preRender;
    return this;
  }

  public VideoPlayRequest setPlayerConfig(PlayerConfig playerConfig) {
    this.playerConfig = playerConfig;
    return this;
  }

  public VideoPlayRequest setPreloadEnabled(boolean preloadEnabled) {
    this.preloadEnabled = preloadEnabled;
    return this;
  }

  public VideoPlayRequest setVideoModel(MediaSource videoModel) {
    this.videoModel = videoModel;
    return this;
  }

  public VideoPlayRequest setPlayerOptions(PlayMode playerOptions) {
    this.playerOptions = playerOptions;
    return this;
  }

  public VideoPlayRequest setSceneId(String sceneId) {
    this.sceneId = sceneId;
    return this;
  }

  public VideoPlayRequest setLoopEnabled(boolean loopEnabled) {
    this.loopEnabled = loopEnabled;
    return this;
  }
}
