/*
 * Names the two integers that LinkModeChecker compares the experiment mode against: 1 for
 * launchMode and 2 for coldLaunchMode, the default group.
 */
package com.ss.android.ugc.aweme.notice2;

import com.bytedance.ies.abmock.annotations.ExperimentGroup;

public final class LaunchModeSettings {
  @ExperimentGroup(isDefault = true)
  public static int coldLaunchMode = 2;
  
  public static final LaunchModeSettings INSTANCE = new LaunchModeSettings();
  
  public static int launchMode = 1;
  
  public final int getLaunchMode() {
    return launchMode;
  }
  
  public final int getColdLaunchMode() {
    return coldLaunchMode;
  }
}
