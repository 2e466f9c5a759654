/*
 * Record of one reported duration: the JSON metric key and the two TimePoints whose timestamps
 * DurationTracker subtracts, end minus start.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import kotlin.Metadata;

@Metadata
public final class DurationSpec {
  public final String metricName;

  public final TimePoint startPoint;

  public final TimePoint endPoint;

  public DurationSpec(String metricName, TimePoint startPoint, TimePoint endPoint) {
    this.metricName = metricName;
    this.startPoint = startPoint;
    this.endPoint = endPoint;
  }
}
