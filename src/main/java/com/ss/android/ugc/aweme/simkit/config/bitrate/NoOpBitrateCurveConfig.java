/*
 * Supplies a dimension bitrate curve configuration that reports the curve as disabled and returns
 * null for both the portrait info and the curve provider.
 */
package com.ss.android.ugc.aweme.simkit.config.bitrate;

import com.ss.android.ugc.aweme.playerkit.model.PortraitInfo;
import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;

public class NoOpBitrateCurveConfig implements IDimensionBitrateCurveConfig {
  @Override
  public boolean isCurveEnabled() {
    return false;
  }

  @Override
  public PortraitInfo getPortraitInfo() {
    return null;
  }

  @Override
  public CurveProvider getCurveProvider() {
    return null;
  }
}
