/*
 * Serves as the base that HostMusicExternalService extends. That subclass overrides the account,
 * log, activity state, guide, UI and setting providers and inherits the rest. So in the app too
 * the music config is HostMusicConfig, and the recommend control, commercial service, creative
 * tools, network and performance providers stay null. Callers must check each provider's result
 * for null.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies;

import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.AccountService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.ActivityStateService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.CommercialService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.CreativeTools;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.GuideSpManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.INetworkService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.LogService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.MusicConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.PerformanceService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.RecommendControl;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.SettingConfig;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external.UiService;

import kotlin.Metadata;

/**
 * The fallback ServiceLocator registers while the host has bound no external services: the music
 * config is the app's own (HostMusicConfig); every other provider returns null, that is, the
 * dependency is not available.
 */
@Metadata
public class IMusicExternalServiceDefault implements IMusicExternalService {
  @Override
  public AccountService provideAccountService() {
    return null;
  }

  @Override
  public LogService provideLogService() {
    return null;
  }

  @Override
  public MusicConfig provideMusicConfig() {
    // The one non-null provider. It hands out the shared HostMusicConfig singleton, so a subclass
    // gets the app's name, version, context and paths without overriding this.
    return HostMusicConfig.INSTANCE;
  }

  @Override
  public ActivityStateService provideActivityStateService() {
    return null;
  }

  @Override
  public GuideSpManager provideGuideSPManager(Scene scene) {
    // Null for every scene; the host subclass builds a manager per scene instead.
    return null;
  }

  @Override
  public UiService provideUIService() {
    return null;
  }

  @Override
  public RecommendControl provideRecommendControl() {
    return null;
  }

  @Override
  public SettingConfig provideSettingConfig() {
    // A caller reading settings through this default gets no SettingConfig at all, so it has no
    // flag values, not even the repo defaults.
    return null;
  }

  @Override
  public CommercialService provideCommercialService() {
    return null;
  }

  @Override
  public CreativeTools provideCreativeTools() {
    return null;
  }

  @Override
  public INetworkService provideNetworkService() {
    return null;
  }

  @Override
  public PerformanceService providePerformanceService() {
    return null;
  }
}
