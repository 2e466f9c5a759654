/*
 * Combines two experiment integers into long link and cold launch flags. Each integer was read
 * once, when its experiment class initialized.
 */
package com.ss.android.ugc.aweme.notice2;

public final class LongLinkSettings {
  public static final LongLinkSettings INSTANCE = new LongLinkSettings();
  
  public static final int coldLaunchMode = ColdLaunchExperiment.INSTANCE.getColdLaunchValue();
  
  public static final int longLinkMode = LongLinkExperiment.INSTANCE.getLongLinkValue();
  
  // 1 only when both the long link and the cold launch experiments are on.
  public static final int getLongLinkState() {
    // Only a zero long link value short-circuits. For example, longLinkMode -1 with coldLaunchMode
    // 1 yields 1, while isLongLinkEnabled returns false for -1. isColdLaunch follows the same
    // steps and returns a boolean.
    int i = longLinkMode;
    if (i == 0)
      return 0; 
    if (coldLaunchMode > 0)
      return 1; 
    return 0;
  }
  
  public static final boolean isColdLaunch() {
    int i = longLinkMode;
    boolean bool = false;
    if (i == 0)
      return false; 
    if (coldLaunchMode > 0)
      bool = true; 
    return bool;
  }
  
  /**
   * Needs a strictly positive value, so 0 and any negative value both give false.
   */
  public static final boolean isLongLinkEnabled() {
    boolean bool;
    if (longLinkMode > 0) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
}
