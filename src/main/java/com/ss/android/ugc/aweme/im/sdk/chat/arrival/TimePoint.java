/*
 * Base for timestamp points: typeId is the key looked up in MessageArriveTimes.timestamps, and the
 * subclass decides how DurationTracker converts the value.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class TimePoint {
  public final int typeId;

  public TimePoint(int typeId) {
    this.typeId = typeId;
  }

  public TimePoint(int typeId, DefaultConstructorMarker marker) {
    this(typeId);
  }
}
