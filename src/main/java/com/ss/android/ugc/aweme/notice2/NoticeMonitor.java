/*
 * Measures notice loading latencies with SystemClock.elapsedRealtime and reports them as monitor
 * events under monitorTag. Long link rounds are stored per code in longLinkTimes. startLongLink
 * opens a record, markCountReturn and handleReturnCode fill in its marks, and
 * handleFinalReturnCode reports it as type 2. Notice requests follow startNoticeRequest,
 * markNoticeReady and reportNoticeDuration and are reported as type 4. The code 0 path uses fixed
 * slots in eventTimestamps for a type 3 report. Marks that find no record are dropped, so calls
 * for a code must come in that order.
 */
package com.ss.android.ugc.aweme.notice2;

import android.os.SystemClock;

import androidx.collection.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class NoticeMonitor {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final NoticeMonitor INSTANCE = new NoticeMonitor();
  
  /**
   * Event name shared by every report; it is public and non-final, so reassigning it renames later
   * events.
   */
  public static String monitorTag = "notice_preformance_monitor";
  
  /**
   * Timestamps keyed by slot number rather than by code. handleReturnCode(0) writes slot 5,
   * markEarlyReturn writes slot 2, and handleFinalReturnCode(0) reads slots 4 and 5 together. The
   * concurrent map lets these calls come from different threads.
   */
  public static ConcurrentHashMap<Integer, Long> eventTimestamps = new ConcurrentHashMap<Integer, Long>();
  
  /**
   * Holds at most 5 codes. Opening a sixth evicts the least recently used record, and later marks
   * or reports for the evicted code find null and do nothing.
   */
  public static final LruCache<Integer, LongLinkTime> longLinkTimes = new LruCache<>(5);
  
  /**
   * Same capacity and eviction rule, for notice request records.
   */
  public static final LruCache<Integer, NoticeRequestTime> noticeRequestTimes = new LruCache<>(5);
  
  private final long getElapsedRealtime() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6858);
    if (result.isSupported)
      return ((Long)result.result).longValue();
    // Milliseconds since boot, including deep sleep, so durations are unaffected by wall-clock
    // changes.
    return SystemClock.elapsedRealtime();
  }
  
  public static final void handleFinalReturnCode(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6864).isSupported)
      return; 
    // Reports only when both slot 4 and slot 5 are present. For example, start 1000, multi return
    // 1400 and now 1900 give 400, 500 and 900.
    if (code == 0) {
      Long startTimestamp = eventTimestamps.get(Integer.valueOf(4));
      if (startTimestamp != null) {
        long startTime = startTimestamp.longValue();
        Long multiTimestamp = eventTimestamps.get(Integer.valueOf(5));
        if (multiTimestamp != null) {
          long multiReturnTime = multiTimestamp.longValue();
          long now = INSTANCE.getElapsedRealtime();
          INSTANCE.reportEvent(EventParamsBuilder.newBuilder().appendInt("notice_duration_type", 3).appendLong("duration_start_multi_return", multiReturnTime - startTime).appendLong("duration_multi_end", now - multiReturnTime).appendLong("duration_total_time", now - startTime).params);
          // Clearing both slots makes a second code-0 call report nothing. The removal happens
          // even when the switch is off, because only reportEvent checks it on this path.
          eventTimestamps.remove(Integer.valueOf(4));
          eventTimestamps.remove(Integer.valueOf(5));
        } 
      } 
    } else if (code != -1) {
      // -1 is ignored; any other code reports that code's long link record.
      INSTANCE.reportCountDuration(code);
    } 
  }
  
  public static final void handleReturnCode(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6860).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    // Code 0 only stamps slot 5 for the later final report. Other codes, except -1, set the multi
    // return mark on that code's record.
    if (code == 0) {
      eventTimestamps.put(Integer.valueOf(5), Long.valueOf(INSTANCE.getElapsedRealtime()));
    } else if (code != -1) {
      INSTANCE.recordMultiReturn(code);
    } 
  }
  
  public static final void markCountReturn(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6861).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    // 0 and -1 do not address a per-code record, so they are skipped.
    if (code != 0 && code != -1) {
      LongLinkTime longLinkTime = longLinkTimes.get(Integer.valueOf(code));
      if (longLinkTime != null) {
        longLinkTime.countReturnTime = INSTANCE.getElapsedRealtime();
        // The record is changed in place; putting the same instance back keeps it in the cache
        // under its code.
        longLinkTimes.put(Integer.valueOf(code), longLinkTime);
      } 
    } 
  }
  
  public static final void markEarlyReturn(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6856).isSupported)
      return; 
    // Only -2 and 0 stamp slot 2, overwriting any earlier stamp.
    if (MonitorSwitch.isEnabled() && (code == -2 || code == 0))
      eventTimestamps.put(Integer.valueOf(2), Long.valueOf(INSTANCE.getElapsedRealtime())); 
  }
  
  public static final void markNoticeReady(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6865).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    NoticeRequestTime noticeRequestTime = noticeRequestTimes.get(Integer.valueOf(code));
    if (noticeRequestTime != null) {
      // Stamps the record opened by startNoticeRequest; a code without a record is ignored.
      noticeRequestTime.readyToRequest = INSTANCE.getElapsedRealtime();
      noticeRequestTimes.put(Integer.valueOf(code), noticeRequestTime);
    } 
  }
  
  public static final void reportNoticeDuration(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6857).isSupported)
      return; 
    // The record is not removed, so a second call reports again with larger end and total
    // durations. If markNoticeReady was not called, readyToRequest is still 0, and
    // duration_start_notice comes out as minus startTime.
    NoticeRequestTime noticeRequestTime = noticeRequestTimes.get(Integer.valueOf(code));
    if (noticeRequestTime != null) {
      long now = INSTANCE.getElapsedRealtime();
      INSTANCE.reportEvent(EventParamsBuilder.newBuilder().appendInt("notice_duration_type", 4).appendLong("duration_start_notice", noticeRequestTime.readyToRequest - noticeRequestTime.startTime).appendLong("duration_notice_end", now - noticeRequestTime.readyToRequest).appendLong("duration_total_time", now - noticeRequestTime.startTime).params);
    } 
  }
  
  private final void recordMultiReturn(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, this, changeQuickRedirect, false, 6863).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    LongLinkTime longLinkTime = longLinkTimes.get(Integer.valueOf(code));
    if (longLinkTime != null) {
      // Overwrites any earlier multi return mark for this code.
      longLinkTime.multiReturnTime = getElapsedRealtime();
      longLinkTimes.put(Integer.valueOf(code), longLinkTime);
    } 
  }
  
  private final void reportCountDuration(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, this, changeQuickRedirect, false, 6850).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    LongLinkTime longLinkTime = longLinkTimes.get(Integer.valueOf(code));
    if (longLinkTime != null) {
      String str = monitorTag;
      // For example, start 100, count return 250, multi return 400 and now 700 give 150, 150, 300
      // and 600. The clock is read twice, so the end and total durations can drift apart slightly.
      // A mark that was never written is 0, which makes its durations negative or equal to a raw
      // timestamp.
      Map<String, String> map = EventParamsBuilder.newBuilder().appendInt("notice_duration_type", 2).appendLong("duration_start_count_return", longLinkTime.countReturnTime - longLinkTime.startTime).appendLong("duration_count_return_multi_return", longLinkTime.multiReturnTime - longLinkTime.countReturnTime).appendLong("duration_multi_return_end", getElapsedRealtime() - longLinkTime.multiReturnTime).appendLong("duration_total_time", getElapsedRealtime() - longLinkTime.startTime).params;
      // Sends directly instead of through reportEvent, so the switch check above is the only gate.
      EventReporter2.reportMonitorEvent(str, new JSONObject(map), null, null, false, 0);
    } 
  }
  
  private final void reportEvent(Map<String, String> params) {
    if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 6862).isSupported)
      return; 
    if (MonitorSwitch.isEnabled()) {
      // The other reports pass through here, so the switch is checked again at send time.
      EventReporter2.reportMonitorEvent(monitorTag, new JSONObject(params), null, null, false, 0);
    } 
  }
  
  public static final void startLongLink(int code) {
    if (PatchProxy.proxy(new Object[] { new Integer(code) }, null, changeQuickRedirect, true, 6855).isSupported)
      return; 
    if (!MonitorSwitch.isEnabled())
      return; 
    LruCache<Integer, LongLinkTime> times = longLinkTimes;
    Integer key = Integer.valueOf(code);
    long startTime = INSTANCE.getElapsedRealtime();
    // Replaces any earlier record for this code, restarting its marks at 0.
    times.put(key, new LongLinkTime(startTime, 0L, 0L));
  }
  
  public static final void startNoticeRequest(boolean enabled, int code) {
    // The boolean is passed to the proxy as a byte: 1 for true, 0 for false.
    if (PatchProxy.proxy(new Object[] { new Byte(enabled ? (byte) 1 : (byte) 0), new Integer(code) }, null, changeQuickRedirect, true, 6859).isSupported)
      return; 
    // The caller's enabled flag must also be true. Otherwise no record is opened, and the later
    // ready mark and report for this code do nothing.
    if (MonitorSwitch.isEnabled() && enabled) {
      LruCache<Integer, NoticeRequestTime> times = noticeRequestTimes;
      Integer key = Integer.valueOf(code);
      long startTime = INSTANCE.getElapsedRealtime();
      times.put(key, new NoticeRequestTime(startTime, 0L));
    } 
  }
}
