/*
 * Reports the start, end or failure of an operation, each call naming it by a name and a category.
 * None of the calls returns anything, so all results stay inside the implementation.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.external;

import kotlin.Metadata;

@Metadata
public interface PerformanceService {
  void reportStart(String name, String category);
  void reportEnd(String name, String category);
  void reportFailure(String name, String category);
  static final PerformanceService.Companion Companion = PerformanceService.Companion.INSTANCE;
  @Metadata
  static final class Companion {
    public static final PerformanceService.Companion INSTANCE = new PerformanceService.Companion();
  }
}
