/*
 * Reads an integer from AbSettingsManager once, keyed by this class, during class initialization.
 * getColdLaunchValue then returns that fixed value.
 */
package com.ss.android.ugc.aweme.notice2;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class ColdLaunchExperiment {
  public static final ColdLaunchExperiment INSTANCE = new ColdLaunchExperiment();
  
  public static final int coldLaunchValue = AbSettingsManager.getInstance().getIntValue(ColdLaunchExperiment.class);
  
  public final int getColdLaunchValue() {
    return coldLaunchValue;
  }
}
