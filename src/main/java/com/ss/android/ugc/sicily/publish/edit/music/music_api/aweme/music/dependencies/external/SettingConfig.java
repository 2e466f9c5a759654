package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import kotlin.Metadata;

/**
 * The host's settings that the music module reads.
 */
@Metadata
public interface SettingConfig {
  /**
   * Reported with every music download event.
   */
  int getDownloadStrategy();

  /**
   * The source the AI music list is requested from.
   */
  int getMusicSource();

  boolean isAutoPlayEnabled();

  boolean isDividerEnabled();

  boolean isLocalCoverEnabled();

  boolean isLocalMusicEnabled();

  boolean isMusicDownloadMonitorEnabled();

  boolean isMusicHttpsEnabled();

  boolean isOfflineCheckEnabled();

  boolean isPrimaryKeywordEnabled();

  boolean isSettingEnabled();

  /**
   * Whether a reset keeps the AI music list already loaded.
   */
  boolean shouldKeepAiMusicList();
}
