/*
 * Supplies the app name and version, an Android Context, and two filesystem locations, a root
 * directory and a base path.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import android.content.Context;

import kotlin.Metadata;

@Metadata
public interface MusicConfig {
  String getAppName();
  String getAppVersion();
  Context getContext();

  String getRootDir();

  String getBasePath();
}
