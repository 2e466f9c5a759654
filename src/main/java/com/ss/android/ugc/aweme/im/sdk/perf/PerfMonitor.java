/*
 * Records timestamps for an enter-chat trace, a list trace and a first-init trace in static
 * singletons, and turns them into log lines and analytics events. startEnterChatTrace or
 * markActivityCreated opens the chat trace, and the later mark methods stamp stages only while its
 * startTs is positive. reportEnterChatEnd reaches this class through EnterChatEndTask on a
 * background thread, checks that the trace is complete and for the same conversation, reports each
 * stage's offset from startTs, then resets the trace. The list trace follows the same pattern:
 * markListStart, markConversationOk, markDispatchOk, then reportListTrace.
 */
package com.ss.android.ugc.aweme.im.sdk.perf;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.bytedance.common.utility.reflect.Reflect;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImIntSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.event.ImValueEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.preload.PreloadChecker;
import com.ss.android.ugc.aweme.im.sdk.gate.DeferredTaskHolder;
import com.ss.android.ugc.aweme.im.sdk.utils.ImDateUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.qos.ImFeatureFlags;
import com.ss.android.ugc.aweme.im.service.qos.ImTaskExecutor;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.utils.ActivityStack;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import kotlin.Metadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Metadata
public final class PerfMonitor {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Sent as 1 or 0 in the is_first_login category of both the chat event and the list event.
    */
   public static boolean isFirstLogin;
   /**
    * A weak reference, so registering a fragment does not keep it reachable. While the feature
    * flag is on and the referent is alive, markListStart ignores new start times.
    */
   public static WeakReference<Fragment> fragmentRef;
   public static final PerfMonitor instance = new PerfMonitor();
   /**
    * True until the first enter-chat event is built, then false for the rest of the process, so
    * only one report carries is_first_enter=true.
    */
   public static boolean isFirstEnter = true;
   /**
    * Shared by every chat-trace method. startEnterChatTrace, putEnterHolder and reportEnterChatEnd
    * lock on this object while they change or read it.
    */
   public static final PerfMonitor.EnterChatTrace enterChat = new PerfMonitor.EnterChatTrace();
   public static final PerfMonitor.ListTrace listTrace = new PerfMonitor.ListTrace();
   public static final PerfMonitor.InitTrace initTrace = new PerfMonitor.InitTrace();

   /**
    * Resets the trace before stamping, so an unfinished earlier trace is discarded along with its
    * holders and its cancelled flag.
    */
   public final void startEnterChatTrace(String conversationId) {
      if (!PatchProxy.proxy(new Object[]{conversationId}, this, changeQuickRedirect, false, 23547).isSupported) {
         String message = "enterChatStartTrace conversationId = " + conversationId;
         ImLog.logInfo("ImPerfMonitor", message);
         synchronized (enterChat) {
            enterChat.reset();
            enterChat.startTs = System.currentTimeMillis();
            enterChat.conversationId = conversationId;
         }
      }
   }

   /**
    * Holders are keyed by viewType. A second holder with the same view type replaces the first but
    * keeps the first one's place in the LinkedHashMap order.
    */
   public final void putEnterHolder(PerfMonitor.HolderStat holder) {
      if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23556).isSupported) {
         synchronized (enterChat) {
            enterChat.holders.put(holder.viewType, holder);
         }
      }
   }

   /**
    * Returns at once; the report itself runs later on a background thread. An endTs of 0 or less
    * is replaced with the current time when the report runs.
    */
   public final void submitEnterChatEnd(String from, String conversationId, int dataSize, long endTs, int position) {
      if (!PatchProxy.proxy(new Object[]{from, conversationId, dataSize, endTs, position}, this, changeQuickRedirect, false, 23559).isSupported) {
         Task.callInBackground(new EnterChatEndTask(from, conversationId, dataSize, endTs, position));
      }
   }

   public final void resetListTrace() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23568).isSupported) {
         listTrace.reset();
      }
   }

   public final void markConversationOk() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23560).isSupported) {
         listTrace.conversationOkTs = System.currentTimeMillis();
      }
   }

   public final void markInitStart() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23552).isSupported) {
         initTrace.startTs = System.currentTimeMillis();
      }
   }

   /**
    * Only the first call after a trace starts is stamped, because later calls see a nonzero
    * getDataTs. markNotifyDataChange differs: the last call wins.
    */
   public final void markGetData() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23563).isSupported) {
         if (enterChat.startTs > 0L) {
            PerfMonitor.EnterChatTrace trace = enterChat;
            if (trace.getDataTs == 0L) {
               trace.getDataTs = System.currentTimeMillis();
            }
         }

      }
   }

   /**
    * Each call overwrites the stamp. A nonzero notifyDataTs is one of the conditions
    * reportEnterChatEnd requires when dataSize is above 0.
    */
   public final void markNotifyDataChange() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23566).isSupported) {
         if (enterChat.startTs > 0L) {
            enterChat.notifyDataTs = System.currentTimeMillis();
         }

      }
   }

   /**
    * The patch result is returned when it reports the call as handled. Otherwise any positive
    * startTs counts as started.
    */
   public final boolean isEnterChatStarted() {
      Object result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23555);
      boolean started;
      if (((PatchProxyResult)result).isSupported) {
         result = ((PatchProxyResult)result).result;
         return ((Boolean)result).booleanValue();
      } else {
         started = false;
         if (enterChat.startTs > 0L) {
            started = true;
         }

         return started;
      }
   }

   /**
    * True only when start, conversation-ok and dispatch-ok are all positive. For example,
    * startTs=100, conversationOkTs=150 and dispatchOkTs=0 gives false.
    */
   public final boolean isListTraceComplete() {
      Object result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23562);
      boolean complete;
      if (((PatchProxyResult)result).isSupported) {
         result = ((PatchProxyResult)result).result;
         return ((Boolean)result).booleanValue();
      } else {
         complete = false;
         if (listTrace.startTs > 0L) {
            PerfMonitor.ListTrace trace = listTrace;
            if (trace.conversationOkTs > 0L) {
               if (trace.dispatchOkTs > 0L) {
                  return true;
               }
            }
         }

         return complete;
      }
   }

   /**
    * Ignored until markListStart has set a start time.
    */
   public final void markDispatchOk() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23551).isSupported) {
         if (listTrace.startTs > 0L) {
            listTrace.dispatchOkTs = System.currentTimeMillis();
         }

      }
   }

   /**
    * startTs is cleared before logging, so a second call without a new markInitStart logs nothing.
    * The result is only logged; no analytics event is sent.
    */
   public final void reportFirstInit() {
      try {
         if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23549).isSupported) {
            if (initTrace.startTs > 0L) {
               long duration = System.currentTimeMillis() - initTrace.startTs;
               initTrace.startTs = 0L;
               if (duration > 0L) {
                  JSONObject category = new JSONObject();
                  JSONObject metric = new JSONObject();
                  metric.put("cost_duration", duration);
                  JSONObject extra = new JSONObject();
                  String message = "first init category=" + category + " metric=" + metric + " extra=" + extra;
                  ImLog.logInfo("ImPerfMonitor", message);
               }
            }

         }
      } catch (Throwable thrown) {
         // Rethrows a checked JSONException or any other throwable without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public final void markRefreshData() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23548).isSupported) {
         if (enterChat.startTs > 0L) {
            enterChat.refreshDataTs = System.currentTimeMillis();
         }

      }
   }

   public final void setFirstLogin(boolean isFirstLogin) {
      PerfMonitor.isFirstLogin = isFirstLogin;
   }

   /**
    * The flag makes the id check in reportEnterChatEnd fail, which also skips the reset there.
    * Only reset, for example through startEnterChatTrace, clears the flag.
    */
   public final void cancelEnterChat(String from) {
      if (!PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 23558).isSupported) {
         String message = "enterChatCancelTrace from=" + from;
         ImLog.logInfo("ImPerfMonitor", message);
         enterChat.isCancelled = true;
      }
   }

   public final void addListHolder(PerfMonitor.HolderStat holder) {
      if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 23557).isSupported) {
         listTrace.holders.put(holder.viewType, holder);
      }
   }

   /**
    * A startTs of 0 or less means "now". Example: markListStart(0) at 5000 stores 5000.
    */
   public final void markListStart(long startTs) {
      if (!PatchProxy.proxy(new Object[]{startTs}, this, changeQuickRedirect, false, 23550).isSupported) {
         long ts = startTs;
         if (startTs <= 0L) {
            ts = System.currentTimeMillis();
         }

         // With the flag on, a start time is stored only when no live fragment is registered
         // through setFragmentRef.
         if (ImFeatureFlags.isEnabled()) {
            WeakReference<Fragment> ref = fragmentRef;
            if (ref == null || ref.get() == null) {
               listTrace.startTs = ts;
            }
         } else {
            listTrace.startTs = ts;
         }

      }
   }

   /**
    * Stamps the activity-create stage of a running trace. If no trace is running and at most one
    * activity is on the stack, it opens one.
    */
   public final void markActivityCreated(String from) {
      if (!PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 23543).isSupported) {
         String message = "enterChatOnCreate this.enterChat.startTs=" + enterChat.startTs + " from=" + from;
         ImLog.logInfo("ImPerfMonitor", message);
         if (enterChat.startTs > 0L) {
            enterChat.activityCreateTs = System.currentTimeMillis();
         } else if (ActivityStack.getActivityStack().length <= 1) {
            // The start and create stamps come from two clock reads a moment apart, so
            // activity_create_duration is then about 0 and is sent only if it is positive.
            enterChat.startTs = System.currentTimeMillis();
            enterChat.activityCreateTs = System.currentTimeMillis();
         }

      }
   }

   /**
    * Does nothing while the feature flag is off. add=true replaces any stored reference; add=false
    * clears the reference only for the same instance.
    */
   public static final void setFragmentRef(Fragment fragment, boolean add) {
      if (!PatchProxy.proxy(new Object[]{fragment, Byte.valueOf((byte) (add ? 1 : 0))}, (Object)null, changeQuickRedirect, true, 23546).isSupported) {
         if (ImFeatureFlags.isEnabled()) {
            if (add) {
               fragmentRef = new WeakReference<>(fragment);
            } else {
               WeakReference<Fragment> ref = fragmentRef;
               if (ref != null) {
                  Object current = ref.get();
                  if (current != null) {
                     // Identity comparison, so removing a different fragment leaves the stored
                     // reference in place.
                     if (current == fragment) {
                        fragmentRef = null;
                     }
                  }
               }
            }
         }

      }
   }

   /**
    * Reads RecyclerView's running averages for creating and binding holders of each view type. It
    * sends one rv_list_pref event per view type, with nanoseconds converted to milliseconds.
    */
   private final void statRecyclerPool(RecyclerView view, String scene) {
      if (!PatchProxy.proxy(new Object[]{view, scene}, this, changeQuickRedirect, false, 23545).isSupported) {
         long startTime = System.currentTimeMillis();
         // RecycledViewPool keeps its per-view-type scrap data in private fields, read by reflection
         SparseArray stats = (SparseArray)Reflect.on(view.getRecycledViewPool()).get("mScrap", SparseArray.class);
         int i = 0;

         for(int size = stats.size(); i < size; ++i) {
            int viewType = stats.keyAt(i);
            Object stat = stats.get(viewType);
            Long createNs = (Long)Reflect.on(stat).get("mCreateRunningAverageNs", long.class);
            Long bindNs = (Long)Reflect.on(stat).get("mBindRunningAverageNs", long.class);
            Map params = (Map)(new HashMap());
            params.put("view_type", String.valueOf(viewType));
            params.put("scene", scene);
            // Integer division truncates. For example, 2,500,000 ns becomes "2".
            params.put("create_duration", String.valueOf(createNs.longValue() / (long)1000000));
            params.put("bind_duration", String.valueOf(bindNs.longValue() / (long)1000000));
            // Measured from the start of the whole method, so the value logged for each later view
            // type includes the time spent on earlier ones.
            long duration = System.currentTimeMillis() - startTime;
            String message = "statisticsRvCreateAndBindInner scene=" + scene + " duration=" + duration + " params=" + params;
            ImLog.logDebug("ImPerfMonitor", message);
            EventReporter.onEvent("rv_list_pref", params);
         }

      }
   }

   /**
    * Sampled by percent. With a setting of 10, nextInt(100) yields 0–99 and only values 0–9 pass,
    * so about 10 in 100 calls collect stats; a setting of 100 or more passes every call.
    */
   public final void reportRecyclerViewStats(RecyclerView view, String scene) {
      if (!PatchProxy.proxy(new Object[]{view, scene}, this, changeQuickRedirect, false, 23561).isSupported) {
         if (view != null && ImIntSettings.getIntSetting() > 0 && (new Random()).nextInt(100) < ImIntSettings.getIntSetting()) {
            try {
               instance.statRecyclerPool(view, scene);
            } catch (Exception exception) {
               Map<String, Object> params = new HashMap<>();
               params.put("trace", exception.toString());
               params.put("scene", scene);
               ImUserUtils.logEvent("rv_list_pref_error", params);
            }
         }

      }
   }

   /**
    * Builds the list event from listTrace, like reportEnterChatEnd, but also sums holder durations
    * and renames two keys. The trace is reset whenever startTs was set.
    */
   public final void reportListTrace(int dataSize, long endTs, int position) {
      try {
         if (PatchProxy.proxy(new Object[]{dataSize, endTs, position}, this, changeQuickRedirect, false, 23565).isSupported) {
            return;
         }
         if (listTrace.startTs > 0L) {
            // An endTs of 0 or less means "now". Example: startTs=1000 and endTs=0 at clock 1600
            // gives duration 600.
            if (endTs <= 0L) {
               endTs = System.currentTimeMillis();
            }

            long duration = endTs - listTrace.startTs;
            if (duration > 0L) {
               JSONObject category = new JSONObject();
               category.put("is_first_login", isFirstLogin ? 1 : 0);
               category.put("preload", 1);
               category.put("launch_from", listTrace.launchFrom);
               category.put("error_code", listTrace.errorCode);
               category.put("count", dataSize);
               JSONObject metric = new JSONObject();
               // api_duration is sent only when both pull stamps are set and in order. For
               // example, 200 to 260 gives 60; an unset startPull leaves the field out.
               if (listTrace.endPullTs > listTrace.startPullTs && listTrace.startPullTs > 0L) {
                  metric.put("api_duration", listTrace.endPullTs - listTrace.startPullTs);
               }

               metric.put("duration", duration);
               // dispatch_duration is left out unless dispatch happened after the start time.
               if (listTrace.dispatchOkTs > listTrace.startTs) {
                  metric.put("dispatch_duration", listTrace.dispatchOkTs - listTrace.startTs);
               }

               JSONObject extra = new JSONObject();
               JSONObject stackTrace = new JSONObject();
               stackTrace.put("startTs", ImDateUtils.formatFullTime(listTrace.startTs));
               stackTrace.put("conversationOkTs", ImDateUtils.formatFullTime(listTrace.conversationOkTs));
               stackTrace.put("dispatchOkTs", ImDateUtils.formatFullTime(listTrace.dispatchOkTs));
               stackTrace.put("endTs", ImDateUtils.formatFullTime(endTs));
               stackTrace.put("startPullTs", ImDateUtils.formatFullTime(listTrace.startPullTs));
               stackTrace.put("endPullTs", ImDateUtils.formatFullTime(listTrace.endPullTs));
               stackTrace.put("position", position);
               JSONArray holders = new JSONArray();
               int i = 0;
               // These totals are ints. For example, holders with create durations 3 and 5 give
               // create_duration "8".
               int totalCreateDuration = 0;
               int totalBindDuration = 0;

               for (Map.Entry<Integer, PerfMonitor.HolderStat> entry : listTrace.holders.entrySet()) {
                  PerfMonitor.HolderStat stat = entry.getValue();
                  holders.put(i, stat.toJson());
                  totalCreateDuration += stat.createDuration;
                  totalBindDuration += stat.bindDuration;
                  i++;
               }

               stackTrace.put("holders", holders);
               extra.put("stackTrace", stackTrace.toString());
               ImLog.logDebug("ImPerfMonitor", "enter list category=" + category + " metric=" + metric + " extra=" + extra);
               // Flattens category, then metric, into one map of string values for EventReporter.
               // Same-named keys from metric would overwrite those from category.
               Map params = new HashMap();
               Iterator<String> keys = category.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  params.put(key, category.getString(key));
               }

               keys = metric.keys();

               while(keys.hasNext()) {
                  String key = keys.next();
                  params.put(key, metric.getString(key));
               }

               // launch_from and error_code are sent under t_-prefixed names; the original keys
               // are removed.
               if (params.get("launch_from") != null) {
                  Object launchFrom = params.get("launch_from");
                  if (launchFrom != null) {
                     params.put("t_launch_from", launchFrom);
                  }
                  params.remove("launch_from");
               }

               if (params.get("error_code") != null) {
                  Object errorCode = params.get("error_code");
                  if (errorCode != null) {
                     params.put("t_error_code", errorCode);
                  }
                  params.remove("error_code");
               }

               // Records which feature flags were on, as "1" or "0".
               params.put("opt_enter_p", ImFeatureFlags.isEnabled() ? "1" : "0");
               params.put("opt_tab_perf", !ImTaskExecutor.isEnabled() ? "0" : "1");
               params.put("create_duration", String.valueOf(totalCreateDuration));
               params.put("bind_duration", String.valueOf(totalBindDuration));
               EventReporter.onEvent("im_enter_list_event", params);
            }

            // Runs even when the duration was 0 or negative, so a stale or reversed trace is
            // discarded without an event.
            listTrace.reset();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   /**
    * Static entry point for EnterChatEndTask. It gives the background task access to the private
    * reportEnterChatEnd.
    */
   public static final void runEnterChatEnd(PerfMonitor monitor, String from, String convId, int dataSize, long endTs, int position) throws JSONException {
      if (!PatchProxy.proxy(new Object[]{monitor, from, convId, dataSize, endTs, position}, (Object)null, changeQuickRedirect, true, 23554).isSupported) {
         monitor.reportEnterChatEnd(from, convId, dataSize, endTs, position);
      }
   }

   /**
    * The lookup key is msgType, matched against the map's viewType keys. If no holder was added
    * under that key, nothing changes.
    */
   public final void updateListHolder(int msgType, int type, int createDuration, int bindDuration) {
      if (!PatchProxy.proxy(new Object[]{msgType, type, createDuration, bindDuration}, this, changeQuickRedirect, false, 23541).isSupported) {
         PerfMonitor.HolderStat stat = listTrace.holders.get(msgType);
         if (stat != null) {
            stat.update(type, createDuration, bindDuration);
         }

      }
   }

   public final void updateEnterHolder(int msgType, int type, int createDuration, int bindDuration) {
      if (!PatchProxy.proxy(new Object[]{msgType, type, createDuration, bindDuration}, this, changeQuickRedirect, false, 23544).isSupported) {
         PerfMonitor.HolderStat stat = enterChat.holders.get(msgType);
         if (stat != null) {
            stat.update(type, createDuration, bindDuration);
         }

      }
   }

   /**
    * Sends one im_enter_chat_event when the trace matches this end signal, then resets the trace
    * and runs a deferred task. A call that does not match leaves the trace untouched.
    */
   private final void reportEnterChatEnd(String from, String convId, int dataSize, long endTs, int position) throws JSONException {
      if (!PatchProxy.proxy(new Object[]{from, convId, dataSize, endTs, position}, this, changeQuickRedirect, false, 23542).isSupported) {
         String message = "enterChatEndTrace from = " + from + ", conversationId = " + convId + ", dataSize = " + dataSize + ", endTsTemp = " + endTs + ", position = " + position;
         ImLog.logInfo("ImPerfMonitor", message);
         long runBegin = System.currentTimeMillis();
         // Posted on every call, before any of the checks below.
         EventBusUtils.postEvent(new ImValueEvent("enterChatEndTrace"));
         Runnable task = null;
         synchronized (enterChat) {
         // Reports only a started, uncancelled trace for this conversation whose data was
         // notified. A dataSize of 0 skips the notify requirement. A null convId never matches.
         if (enterChat.startTs > 0L && (enterChat.notifyDataTs > 0L || dataSize == 0) && convId != null && convId.equals(enterChat.conversationId) && !enterChat.isCancelled) {
            if (endTs <= 0L) {
               endTs = System.currentTimeMillis();
            }

            // Example: startTs=1000 and endTs=1800 gives duration 800. Every stage metric below is
            // also an offset from startTs.
            long duration = endTs - enterChat.startTs;
            if (duration > 0L) {
               JSONObject category = new JSONObject();
               category.put("count", dataSize);
               category.put("is_first_login", isFirstLogin ? 1 : 0);
               category.put("reverse", 0);
               category.put("preload", PreloadChecker.isEnabled() ? 1 : 0);
               category.put("preloadRandom", enterChat.preloadRandom ? 1 : 0);
               // The current value is recorded before it is cleared.
               category.put("is_first_enter", isFirstEnter);
               if (isFirstEnter) {
                  isFirstEnter = false;
               }

               JSONObject metric = new JSONObject();
               metric.put("duration", duration);
               // Each stage is sent only if it was stamped and falls after startTs. A zero stamp
               // gives a negative difference and fails the check.
               long activityCreateDuration = enterChat.activityCreateTs - enterChat.startTs;
               if (enterChat.activityCreateTs > 0L && activityCreateDuration > 0L) {
                  metric.put("activity_create_duration", activityCreateDuration);
               }

               long refreshDuration = enterChat.refreshDataTs - enterChat.startTs;
               if (enterChat.refreshDataTs > 0L && refreshDuration > 0L) {
                  metric.put("refresh_data_duration", refreshDuration);
               }

               long getDataDuration = enterChat.getDataTs - enterChat.startTs;
               if (enterChat.getDataTs > 0L && getDataDuration > 0L) {
                  metric.put("get_data_duration", getDataDuration);
               }

               long notifyDuration = enterChat.notifyDataTs - enterChat.startTs;
               if (enterChat.notifyDataTs > 0L && notifyDuration > 0L) {
                  metric.put("notify_duration", notifyDuration);
               }

               JSONObject extra = new JSONObject();
               extra.put("conversation_id", convId);
               JSONObject stackTrace = new JSONObject();
               stackTrace.put("startTs", ImDateUtils.formatFullTime(enterChat.startTs));
               stackTrace.put("activityOnCreateTs", ImDateUtils.formatFullTime(enterChat.activityCreateTs));
               stackTrace.put("refreshDataTs", ImDateUtils.formatFullTime(enterChat.refreshDataTs));
               stackTrace.put("getDataTs", ImDateUtils.formatFullTime(enterChat.getDataTs));
               stackTrace.put("notifyDataSetChangeTs", ImDateUtils.formatFullTime(enterChat.notifyDataTs));
               stackTrace.put("endTs", ImDateUtils.formatFullTime(endTs));
               stackTrace.put("position", position);
               JSONArray holders = new JSONArray();
               int i = 0;

               for (Map.Entry<Integer, PerfMonitor.HolderStat> entry : enterChat.holders.entrySet()) {
                  PerfMonitor.HolderStat stat = entry.getValue();
                  holders.put(i, stat.toJson());
                  i++;
               }

               stackTrace.put("holders", holders);
               // Time spent building this report so far, measured from runBegin.
               stackTrace.put("record_cost", System.currentTimeMillis() - runBegin);
               extra.put("stackTrace", stackTrace.toString());
               ImLog.logInfo("ImPerfMonitor", "enter chat category=" + category + " metric=" + metric + " extra=" + extra);
               Map<String, String> params = new HashMap<>();
               Iterator<String> data = category.keys();

               while(data.hasNext()) {
                  String key = data.next();
                  params.put(key, category.getString(key));
               }

               data = metric.keys();

               while(data.hasNext()) {
                  String key = data.next();
                  params.put(key, metric.getString(key));
               }

               EventReporter.onEvent("im_enter_chat_event", params);
            }

            // Reset while the lock is still held. The deferred task is taken then, but only on a
            // matching report.
            enterChat.reset();
            task = DeferredTaskHolder.instance.getTask();
         }
         }
         // The task runs after the enterChat lock is released.
         if (task != null) {
            task.run();
         }
      }

   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
      throw (T) thrown;
   }

   /**
    * Timestamps for each stage of entering a chat, in epoch milliseconds. A value of 0 means not
    * reached. startTs > 0 marks the trace as running.
    */
   @Metadata
   public static final class EnterChatTrace {
      public static ChangeQuickRedirect changeQuickRedirect;
      public long startTs;
      public long activityCreateTs;
      public long refreshDataTs;
      public long getDataTs;
      public long notifyDataTs;
      /**
       * Insertion-ordered, so holders appear in the report in the order their view types were
       * first added.
       */
      public LinkedHashMap<Integer, PerfMonitor.HolderStat> holders = new LinkedHashMap<>();
      public String conversationId;
      public boolean preloadRandom = true;
      public boolean isCancelled;

      /**
       * Returns every field to its initial value, including preloadRandom=true and an empty
       * holders map.
       */
      public final void reset() {
         if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23536).isSupported) {
            this.startTs = 0L;
            this.activityCreateTs = 0L;
            this.refreshDataTs = 0L;
            this.getDataTs = 0L;
            this.notifyDataTs = 0L;
            this.conversationId = null;
            this.preloadRandom = true;
            this.isCancelled = false;
            this.holders.clear();
         }
      }
   }

   @Metadata
   public static final class HolderStat {
      public static ChangeQuickRedirect changeQuickRedirect;
      public int viewType;
      public int msgType;
      public int createDuration;
      public int bindDuration;
      public int position;

      /**
       * The JSON includes msgType, the two durations and the position, but not viewType.
       */
      public final JSONObject toJson() throws JSONException {
         Object result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23539);
         if (((PatchProxyResult)result).isSupported) {
            return (JSONObject)((PatchProxyResult)result).result;
         } else {
            JSONObject json = new JSONObject();
            json.put("msgType", this.msgType);
            json.put("createDuration", this.createDuration);
            json.put("bindDuration", this.bindDuration);
            json.put("position", this.position);
            return json;
         }
      }

      public HolderStat(int viewType, int createDuration) {
         this.viewType = viewType;
         this.createDuration = createDuration;
      }

      /**
       * Overwrites all three fields on each call; the last update wins.
       */
      public final void update(int messageType, int duration, int position) {
         this.msgType = messageType;
         this.bindDuration = duration;
         this.position = position;
      }
   }

   @Metadata
   public static final class ListTrace {
      public static ChangeQuickRedirect changeQuickRedirect;
      public long startTs;
      public long conversationOkTs;
      public long dispatchOkTs;
      public LinkedHashMap<Integer, PerfMonitor.HolderStat> holders = new LinkedHashMap<>();
      public long startPullTs;
      public int launchFrom;
      public long endPullTs;
      public int errorCode;

      /**
       * Clears every field so the next markListStart begins a fresh trace.
       */
      public final void reset() {
         if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23538).isSupported) {
            this.startTs = 0L;
            this.conversationOkTs = 0L;
            this.dispatchOkTs = 0L;
            this.startPullTs = 0L;
            this.launchFrom = 0;
            this.endPullTs = 0L;
            this.errorCode = 0;
            this.holders.clear();
         }
      }
   }

   @Metadata
   public static final class InitTrace {
      public long startTs;
   }
}
