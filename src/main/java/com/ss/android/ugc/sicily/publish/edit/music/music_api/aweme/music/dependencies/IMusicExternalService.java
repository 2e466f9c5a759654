/*
 * Gathers the host-side dependencies of the music module behind one interface. Each provide method
 * returns a separate service: accounts, logging, app configuration, the current activity, UI
 * actions, recommendation control, settings, commercial checks, creative resources, networking and
 * performance reporting. The guide preference store is the only one requested with an argument, a
 * Scene, so callers must pick the Guide or ChooseMusic context before they get it. The nested
 * Scene enum holds a public static ChangeQuickRedirect field like the other hotfix-aware types in
 * the document.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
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
 * 模块服务，例如 json序列化等等，可以通过该接口获取
 */
@Metadata
public interface IMusicExternalService {

  AccountService provideAccountService();

  LogService provideLogService();

  MusicConfig provideMusicConfig();

  ActivityStateService provideActivityStateService();

  /**
   * The Scene argument is the context for which the GuideSpManager is requested. Implementations
   * can return different stores per scene, but this interface does not require it.
   */
  GuideSpManager provideGuideSPManager(Scene scene);

  UiService provideUIService();

  /**
   * RecommendControl declares no members, so callers can do nothing with the returned object
   * except hold or pass it on.
   */
  RecommendControl provideRecommendControl();

  SettingConfig provideSettingConfig();

  CommercialService provideCommercialService();

  CreativeTools provideCreativeTools();

  /**
   * The returned INetworkService can be IMusicNetworkServiceDefault, whose createApi builds
   * classes by reflection and whose URL prefix is empty.
   */
  INetworkService provideNetworkService();

  PerformanceService providePerformanceService();

  /**
   * Exactly two constants. Any new constant widens the set of values every provideGuideSPManager
   * implementation has to handle.
   */
  @Metadata
  enum Scene {
    Guide, ChooseMusic;

    // Hotfix patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;
  }
}
