/*
 * Reads boolean and string values by key, each read taking a default supplied by the caller.
 * Instances are obtained per Scene through IMusicExternalService.provideGuideSPManager.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import kotlin.Metadata;

@Metadata
public interface GuideSpManager {
  boolean getBoolean(String key, boolean defValue);
  String getString(String key, String defValue);
  static final GuideSpManager.Companion Companion = GuideSpManager.Companion.INSTANCE;
  @Metadata
  static final class Companion {
    public static final GuideSpManager.Companion INSTANCE = new GuideSpManager.Companion();
  }
}
