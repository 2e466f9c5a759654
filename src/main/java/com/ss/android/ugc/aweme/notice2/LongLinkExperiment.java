/*
 * Reads an integer from AbSettingsManager once, keyed by this class, during class initialization.
 * getLongLinkValue then returns that fixed value.
 */
package com.ss.android.ugc.aweme.notice2;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

public final class LongLinkExperiment {
  public static final LongLinkExperiment INSTANCE = new LongLinkExperiment();
  
  public static final int longLinkValue = AbSettingsManager.getInstance().getIntValue(LongLinkExperiment.class);
  
  public final int getLongLinkValue() {
    return longLinkValue;
  }
}
