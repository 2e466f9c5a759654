/*
 * Holds one process-wide maximum list size, computed once when the class loads from RetryConfig's
 * retry count; getMaxListSize reads that static value.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.ss.android.ugc.aweme.im.sdk.abtest.RetryConfig;

import kotlin.Metadata;

@Metadata
public final class ListSizeConfig {
  /**
   * Non-final and public, so any write here changes what getMaxListSize returns.
   */
  public static int maxListSize;
  public static final ListSizeConfig INSTANCE = new ListSizeConfig();

  public final int getMaxListSize() {
    return maxListSize;
  }

  static {
    int size;
    // Falls back to 15 when the configured value is 0
    if(RetryConfig.INSTANCE.getRetryCount() == 0) {
      size = 15;
    } else {
      size = RetryConfig.INSTANCE.getRetryCount();
    }

    maxListSize = size;
  }
}
