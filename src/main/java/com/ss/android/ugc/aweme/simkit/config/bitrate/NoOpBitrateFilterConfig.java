/*
 * Supplies a dimension bitrate filter configuration that always reports the filter as disabled and
 * returns null portrait info.
 */
package com.ss.android.ugc.aweme.simkit.config.bitrate;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;

public class NoOpBitrateFilterConfig implements IDimensionBitrateFilterConfig {
  @Override
  public boolean isFilterEnabled() {
    return false;
  }

  @Override
  public PortraitInfo getPortraitInfo() {
    return null;
  }
}
