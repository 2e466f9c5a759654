/*
 * Turns one message's arrival timestamps into a millisecond duration written into a JSON object.
 * putDuration looks up the start and end points of a DurationSpec in MessageArriveTimes.timestamps
 * by typeId. convertTimestamp normalises each value to nanoseconds according to the point's class,
 * and computeDuration subtracts the two, tolerating a small negative gap. Static state captured
 * once at class load pairs a monotonic reading with the wall clock and reserves two ids for the
 * local start and end points.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.arrival;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.ImClient;
import com.bytedance.im.core.internal.utils.TimeUtils;
import com.bytedance.im.core.model.MessageArriveTimes;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class DurationTracker {
  public static ChangeQuickRedirect patchRedirect;

  public static final DurationTracker INSTANCE = new DurationTracker();

  // Next id handed out for locally recorded points
  public static int nextId;

  /**
   * startId is Integer.MIN_VALUE and endId is MIN_VALUE + 1. TimePoints uses them as the typeIds
   * of the local start and end points.
   */
  public static final int startId;

  public static final int endId;

  /**
   * baseNanoTime and baseWallNanos are read together at class load, forming the anchor that
   * toWallClockNanos uses.
   */
  public static final long baseNanoTime;

  public static final long baseWallNanos;

  public final int getStartId() {
    return startId;
  }

  public final int getEndId() {
    return endId;
  }

  // Maps a monotonic nanosecond reading onto wall-clock nanoseconds
  private final long toWallClockNanos(long nanos) {
    // With baseNanoTime 1,000 and baseWallNanos 5,000,000, a reading of 1,500 maps to 5,000,500.
    return nanos - baseNanoTime + baseWallNanos;
  }

  private final long applyServerOffset(long nanos) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Long(nanos) }, this, patchRedirect, false, 12284);
    if (patchProxyResult.isSupported)
      return ((Long)patchProxyResult.result).longValue(); 
    Number number = ImClient.getInstance().getServerTimeOffset();
    long offset = 0L;
    if (number != null)
      offset = number.longValue(); 
    // The server offset is scaled as milliseconds: an offset of 250 adds 250,000,000 ns, and a
    // null offset adds nothing.
    return nanos + 1000000L * offset;
  }

  private final Long convertTimestamp(Long value, TimePoint point) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { value, point }, this, patchRedirect, false, 12286);
    if (patchProxyResult.isSupported)
      return (Long)patchProxyResult.result; 
    if (value == null)
      return null; 
    // Seconds points are multiplied by 1,000,000,000 to give nanoseconds.
    if (point instanceof SecondsTimePoint)
      return Long.valueOf(value.longValue() * 1000000000L); 
    // Tier-two points go through both steps: monotonic to wall clock, then a shift by the server
    // offset.
    if (point instanceof ArriveTierTwo)
      return Long.valueOf(applyServerOffset(toWallClockNanos(value.longValue()))); 
    // Tier-one values are returned unchanged, so they must already be on the same nanosecond scale
    // as the other kinds.
    if (point instanceof ArriveTierOne)
      return value; 
    // Any other TimePoint subclass reaches this throw.
    throw new NoWhenBranchMatchedException();
  }

  public final void putDuration(DurationSpec spec, MessageArriveTimes times, JSONObject json) throws JSONException {
    if (PatchProxy.proxy(new Object[] { spec, times, json }, this, patchRedirect, false, 12285).isSupported)
      return; 
    TimePoint startPoint = spec.startPoint;
    Long startValue = convertTimestamp(times.timestamps.get(Integer.valueOf(startPoint.typeId)), startPoint);
    // A missing timestamp for either point writes nothing to json, and the end point is looked up
    // only once the start is present.
    if (startValue == null)
      return; 
    long startNs = startValue.longValue();
    TimePoint endPoint = spec.endPoint;
    Long endValue = convertTimestamp(times.timestamps.get(Integer.valueOf(endPoint.typeId)), endPoint);
    if (endValue == null)
      return; 
    long endNs = endValue.longValue();
    // Nanoseconds are truncated to whole milliseconds: 2,500,000 ns gives 2.
    long durationMs = computeDuration(endNs, startNs, startPoint, endPoint) / 1000000L;
    json.put(spec.metricName, durationMs);
  }

  /**
   * A negative difference of at most one second (1,000,000,000 ns) is clamped to 0, so start
   * 5,000,000,000 and end 4,600,000,000 give 0. A larger negative gap throws ArriveReportException
   * naming both typeIds and values, and putDuration does not catch it.
   */
  private final long computeDuration(long endNs, long startNs, TimePoint startPoint, TimePoint endPoint) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Long(endNs), new Long(startNs), startPoint, endPoint }, this, patchRedirect, false, 12283);
    if (patchProxyResult.isSupported)
      return ((Long)patchProxyResult.result).longValue(); 
    long diff = endNs - startNs;
    if (diff >= 0L)
      return diff; 
    if (Math.abs(diff) > 1000000000L) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("duration cannot lower than 0,start is:");
      stringBuilder.append(startPoint.typeId);
      stringBuilder.append(",end is :");
      stringBuilder.append(endPoint.typeId);
      stringBuilder.append('.');
      stringBuilder.append("startNs:");
      stringBuilder.append(startNs);
      stringBuilder.append(",endNs:");
      stringBuilder.append(endNs);
      throw new ArriveReportException(stringBuilder.toString());
    } 
    return 0L;
  }

  static {
    // The arithmetic leaves startId = MIN_VALUE, endId = MIN_VALUE + 1 and nextId = MIN_VALUE + 2,
    // so the next id handed out follows the reserved pair.
    int i = Integer.MIN_VALUE;
    nextId = i + 1;
    startId = i;
    endId = nextId++;
    baseNanoTime = TimeUtils.nanoTime();
    baseWallNanos = System.currentTimeMillis() * 1000000L;
  }
}
