/*
 * Hooks the host supplies as a mock service: a boolean query and a per-key modification marker.
 */
package com.ss.android.ugc.aweme.im.saas;

import kotlin.Metadata;

@Metadata
public interface IMockService {
  boolean isSwapNextRecUserAfterFollowOrDislikeEnable();
  
  void markModify(String key);
}
