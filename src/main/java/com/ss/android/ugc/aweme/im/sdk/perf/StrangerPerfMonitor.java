/*
 * Measures one refresh of the stranger list and reports it as an analytics event. All timing and
 * comparison state lives in static fields of the nested Recorder, so only one measurement runs at
 * a time across the process. A caller runs start, then markFetchStart and markFetchEnd around the
 * fetch, optionally setDiffBetweenHintAndConv, and finally finish, which reports and clears. reset
 * or resetRecorder discard a measurement without reporting it, and the mark methods ignore calls
 * made before start.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ChatStateGate;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import java.util.Iterator;

import kotlin.text.StringsKt;
import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class StrangerPerfMonitor {
  public static ChangeQuickRedirect patchRedirect;
  
  public static final StrangerPerfMonitor instance = new StrangerPerfMonitor();
  
  @Metadata
  public static final class Recorder {
    public static ChangeQuickRedirect patchRedirect;
    
    public static long startTime;
    
    public static long hintTime;
    
    public static int fetchDuration;
    
    public static boolean sameAsConv;
    
    public static int nullState;
    
    /**
     * Decided once when Recorder is loaded, so a later change in ChatStateGate does not alter the
     * reported strategy.
     */
    public static final String loadStrategy = ChatStateGate.instance.isActive() ? "local" : "remote";
    
    public static final Recorder instance = new Recorder();
    
    /**
     * A startTime of zero doubles as the not-started marker.
     */
    public final boolean isStarted() {
      return (startTime > 0L);
    }
    
    /**
     * nullState is not cleared here and keeps its last value until setDiffBetweenHintAndConv runs
     * again.
     */
    private final void clearState() {
      hintTime = 0L;
      fetchDuration = 0;
      startTime = 0L;
      sameAsConv = false;
    }
    
    // 3: both null, 1: only the hint is null, 2: only the conversation is null, 0: neither is null
    private final void updateNullState(String hint, String conversation) {
      byte state;
      if (hint == null && conversation == null) {
        state = 3;
      } else if (hint == null) {
        state = 1;
      } else if (conversation == null) {
        state = 2;
      } else {
        state = 0;
      } 
      nullState = state;
    }
    
    public final Recorder start() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23571);
      if (patchProxyResult.isSupported)
        return (Recorder)patchProxyResult.result; 
      clearState();
      startTime = System.currentTimeMillis();
      return this;
    }
    
    public final void reset() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23569).isSupported)
        return; 
      clearState();
    }
    
    /**
     * Reports only when start ran. State is cleared either way, so the next start begins fresh.
     */
    public final void finish() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23572).isSupported)
        return; 
      if (isStarted())
        collectAndReport(); 
      clearState();
    }
    
    public final Recorder markFetchStart() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23573);
      if (patchProxyResult.isSupported)
        return (Recorder)patchProxyResult.result; 
      if (isStarted())
        hintTime = System.currentTimeMillis(); 
      return this;
    }
    
    public final Recorder markFetchEnd() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23575);
      if (patchProxyResult.isSupported)
        return (Recorder)patchProxyResult.result; 
      // Needs markFetchStart to have run first. For example, stamps of 1000 and 1350 give a
      // fetchDuration of 350, and the difference is narrowed to int.
      if (isStarted() && hintTime > 0L)
        fetchDuration = (int)(System.currentTimeMillis() - hintTime); 
      return this;
    }
    
    private final void collectAndReport() {
      try {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23574).isSupported)
          return; 
        // A zero duration means the fetch was never timed or took under a millisecond, so no event
        // is sent.
        if (fetchDuration == 0) {
          ImLog.logDebug("im_strangerlist_refresh_event", "collectAndReport params check is not pass!!!");
          return;
        } 
        JSONObject event = new JSONObject();
        event.put("load_strategy", loadStrategy);
        event.put("fetch_duration", fetchDuration);
        event.put("is_hint_same_as_conv", sameAsConv ? 1 : 0);
        event.put("hint_or_conv_null", nullState);
        EventReporter.reportEvent("im_strangerlist_refresh_event", event);
        // After sending, each reported field is echoed to the debug log.
        Iterator<String> iterator = event.keys();
        while (iterator.hasNext()) {
          String key = iterator.next();
          ImLog.logDebug("im_strangerlist_refresh_event", key + ": " + event.get(key));
        } 
      } catch (Throwable throwable) {
        // Any exception, including checked ones from JSONObject, leaves this method without being
        // wrapped.
        throw sneakyThrow(throwable);
      } 
    }
    
    public final Recorder setDiffBetweenHintAndConv(String hint, String conversation) {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { hint, conversation }, this, patchRedirect, false, 23570);
      if (patchProxyResult.isSupported)
        return (Recorder)patchProxyResult.result; 
      updateNullState(hint, conversation);
      boolean same = false;
      if (hint != null && conversation != null) {
        try {
          // The hint is parsed as JSON, and its text value must end the conversation string,
          // case-sensitive. Hint {"text":"hi"} with conversation "say hi" gives true, while a
          // parse failure or a missing text key leaves same false.
          same = StringsKt.endsWith(conversation, new JSONObject(hint).get("text").toString(), false);
        } catch (Exception exception) {
          ImLog.logInfo("ImStrangerPerfMonitor", "setDiffBetweenHintAndConv catch");
          exception.printStackTrace();
        } 
      } 
      sameAsConv = same;
      return this;
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
  
  /**
   * Discards the shared Recorder measurement without reporting it.
   */
  public final void resetRecorder() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23576).isSupported)
      return; 
    Recorder.instance.reset();
  }
}
