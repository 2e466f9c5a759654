/*
 * Point kind whose timestamp DurationTracker reads as whole seconds and scales to nanoseconds.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import kotlin.Metadata;

@Metadata
public final class SecondsTimePoint extends TimePoint {
  public SecondsTimePoint(int typeId) {
    super(typeId, null);
  }
}
