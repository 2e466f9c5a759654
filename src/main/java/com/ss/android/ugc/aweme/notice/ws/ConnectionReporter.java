/*
 * Turns WebSocket connect events into statistics events for a connection error-rate metric.
 * onConnectEvent passes every state change to ConnectionStateTracker and WsDurationStats, records
 * when connecting began, and calls reportConnect on a successful connect or on a reportable
 * failure. reportConnect builds category, metric and extra JSON objects from the socket state, the
 * timers, the network and process status, the parsed failure and one queued caller source, then
 * sends them through WsStatsLogger. Static fields carry the connect start time, the retry count
 * and the first-failure flag from one event to the next.
 */
package com.ss.android.ugc.aweme.notice.ws;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.event.ConnectionState;
import com.bytedance.common.wschannel.model.SocketState;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import com.ss.android.ugc.aweme.base.utils.NetworkMonitor;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.notice.ws.stats.WsStatsLogger;
import com.ss.android.ugc.aweme.ws.WebSocketManager;

import java.util.LinkedList;
import java.util.Queue;

import kotlin.text.StringsKt;
import kotlin.TypeCastException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@kotlin.Metadata
public final class ConnectionReporter {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Uptime in milliseconds at the latest CONNECTING event. It stays 0 until one arrives, and then
    * total_duration equals the time since boot.
    */
   public static long connectStartTime;
   /**
    * Reportable failures since the last CONNECTED event. It is sent as retry_times only on status
    * 2 reports.
    */
   public static long retryCount;
   /**
    * True until the first reportable failure after start or after a CONNECTED event. It chooses
    * between status 1 and status 2.
    */
   public static boolean firstFailure = true;
   /**
    * Most recent failure that passed isReportable.
    */
   public static WsChannelInfo lastFailure;
   public static final ConnectionReporter INSTANCE = new ConnectionReporter();
   /**
    * FIFO of caller sources. Each report consumes at most one, oldest first, and access is guarded
    * by the reporter's monitor in enqueueSource and pollSource.
    */
   public static final Queue<String> pendingSources = new LinkedList<>();

   /**
    * Null or empty sources are dropped, so they never count as a business-triggered connect.
    */
   public final void enqueueSource(String source) {
      if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 33856).isSupported) {
         return;
      }
      if (TextUtils.isEmpty(source)) {
         return;
      }
      synchronized (this) {
         pendingSources.offer(source);
      }
   }

   /**
    * Removes and returns the oldest queued source, or null when the queue is empty.
    */
   private final String pollSource() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33848);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         String source;
         synchronized (this) {
            source = pendingSources.poll();
         }

         return source;
      }
   }

   /**
    * Builds a '#'-separated trail of up to three frames directly above
    * WebSocketManager.connectMessageWS, each written as simple class name and method. For example,
    * class a.b.Foo with method bar gives Foo.bar#. If connectMessageWS is not on the stack, start
    * stays 0 and frames 1 to 3 of the raw trace are used instead. Any exception yields an empty
    * string, which enqueueSource would ignore.
    */
   public final String getCallerSource() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33850);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StringBuilder builder = new StringBuilder();
            int start = 0;
            for (int index = 0; index < stackTrace.length; index++) {
               StackTraceElement element = stackTrace[index];
               // Matches on canonical class name and method name. The first match from the top of
               // the stack wins, so the most recent call is used.
               if (TextUtils.equals(element.getClassName(), WebSocketManager.class.getCanonicalName()) && TextUtils.equals(element.getMethodName(), "connectMessageWS")) {
                  start = index;
                  break;
               }
            }

            // Records the three frames that called connectMessageWS.
            for (int offset = 1; offset <= 3; offset++) {
               int index = start + offset;
               // Near the bottom of the stack fewer than three frames may exist; missing frames
               // are skipped, not padded.
               if (index < stackTrace.length) {
                  StackTraceElement element = stackTrace[index];
                  // substringAfterLast returns the whole class name when it contains no dot.
                  builder.append(StringsKt.substringAfterLast(element.getClassName(), '.', element.getClassName()) + "." + element.getMethodName());
                  builder.append("#");
               }
            }

            return builder.toString();
         } catch (Throwable e) {
            return "";
         }
      }
   }

   /**
    * Adds connect_by_business, true only when a source was queued, and in that case the source
    * itself. JSON errors are ignored so the report still goes out.
    */
   private final void putSourceInfo(JSONObject json) {
      if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 33858).isSupported) {
         try {
            String source = this.pollSource();
            boolean byBusiness;
            if (source != null) {
               byBusiness = true;
            } else {
               byBusiness = false;
            }

            json.put("connect_by_business", byBusiness);
            if (byBusiness) {
               json.put("source", source);
            }

            ImLog.logDebug("WsConnectionLog|ConnectionReport", "buildSourceInfo byBusiness: " + byBusiness + " with source: " + source);
         } catch (Throwable e) {
         }

      }
   }

   /**
    * Preference order: first redirect url, then origin url, then the bridge's wsUrl passed through
    * StringsKt.substringBefore. WebSocketManager's url is used only when that result is empty.
    */
   public final String getFailedUrl(WsChannelInfo info) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 33851);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         if (info != null) {
            if (!TextUtils.isEmpty(info.label)) {
               return info.label;
            }

            if (!TextUtils.isEmpty(info.group)) {
               return info.group;
            }
         }

         // Strips the query part, so abc?x=1 gives abc. A value without '?' is kept whole.
         String url = StringsKt.substringBefore(WsChannelBridge.COMPANION.getInstance().connectionUrl, '?', WsChannelBridge.COMPANION.getInstance().connectionUrl);
         if (url.length() > 0) {
            return url;
         } else {
            return WebSocketManager.getInstance().url;
         }
      }
   }

   /**
    * Accepts a failure only when all four hold: ws_state (priority) is 1 or 2, the error code
    * (level) is not -1, -2 or -3, a request_log (cause) was present, and net_error (flags) is
    * nonzero. info must be non-null.
    */
   private final boolean isReportable(WsChannelInfo info) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 33849);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (info.priority != 1 && info.priority != 2) {
         return false;
      } else if (info.level != -1 && info.level != -2 && info.level != -3 && info.cause != null && info.flags != 0) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Parses the socket error JSON into a WsChannelInfo. ws_state goes to priority, message to
    * title, code to level and request_log to cause. From the nested request_log base object,
    * net_error goes to flags, origin_url to group and the first redirect url to label. The first
    * socket connection attempt's address goes to tag, and the raw string is kept in channelName.
    * Null or empty input gives a fresh WsChannelInfo.
    */
   private final WsChannelInfo parseWsFailure(String error) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 33855);
      if (result.isSupported) {
         return (WsChannelInfo)result.result;
      } else if (error != null && error.length() != 0) {
         WsChannelInfo info = new WsChannelInfo();
         info.channelName = error;

         try {
            JSONObject json = new JSONObject(error);
            // Each field is set only when its key exists; every other field keeps its initial
            // value.
            if (json.has("ws_state")) {
               info.priority = json.optInt("ws_state");
            }

            if (json.has("message")) {
               info.title = json.optString("message");
            }

            if (json.has("code")) {
               info.level = json.optInt("code");
            }

            if (json.has("request_log")) {
               info.cause = json.optString("request_log");
               String requestLog = info.cause;
               if (requestLog != null) {
                  // request_log is itself a JSON string, so it is parsed a second time here.
                  JSONObject requestLogJson = new JSONObject(requestLog);
                  if (requestLogJson.has("base")) {
                     JSONObject base = requestLogJson.optJSONObject("base");
                     if (base != null) {
                        if (base.has("net_error")) {
                           info.flags = base.optInt("net_error");
                        }

                        if (base.has("origin_url")) {
                           info.group = base.optString("origin_url");
                        }

                        if (base.has("redirect_info")) {
                           JSONArray redirects = base.optJSONArray("redirect_info");
                           if (redirects != null && redirects.length() > 0) {
                              Object first = redirects.get(0);
                              // A null first element throws here, and the catch below absorbs it;
                              // fields set before that point are kept.
                              if (first == null) {
                                 throw new TypeCastException("null cannot be cast to non-null type");
                              }

                              info.label = ((JSONObject)first).optString("url");
                           }
                        }
                     }
                  }
               }
            }

            if (json.has("socket")) {
               JSONObject socket = json.optJSONObject("socket");
               if (socket != null && socket.has("connection_attemps")) {
                  JSONArray attempts = socket.optJSONArray("connection_attemps");
                  if (attempts != null && attempts.length() > 0) {
                     Object first = attempts.get(0);
                     if (first == null) {
                        throw new TypeCastException("null cannot be cast to non-null type");
                     }

                     info.tag = ((JSONObject)first).optString("address");
                  }
               }
            }
         } catch (Throwable e) {
         }

         // Any parse failure leaves the fields already filled and still returns info, so a partly
         // parsed failure can be judged and reported.
         return info;
      } else {
         return new WsChannelInfo();
      }
   }

   /**
    * Copies the whole-session, foreground and background connected times and app times from
    * WsDurationStats, then calls resetTimers after reading them. last_connect_duration is added
    * only when positive and is then zeroed, so it appears in at most one report.
    */
   private final void putDurations(JSONObject json) throws JSONException {
      if (!PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 33852).isSupported) {
         json.put("connect_duration", WsDurationStats.INSTANCE.getConnectedTime());
         json.put("app_duration", WsDurationStats.INSTANCE.getTotalTime());
         json.put("foreground_connect_duration", WsDurationStats.INSTANCE.getForegroundTimer().connectedTime);
         json.put("foreground_app_duration", WsDurationStats.INSTANCE.getForegroundTimer().getTotalTime());
         json.put("background_connect_duration", WsDurationStats.INSTANCE.getBackgroundTimer().connectedTime);
         json.put("background_app_duration", WsDurationStats.INSTANCE.getBackgroundTimer().getTotalTime());
         ImLog.logDebug("WsConnectionLog|ConnectionReport", WsDurationStats.INSTANCE.getSummary());
         // The reset must follow the reads above; moved earlier, the report would carry the
         // cleared values.
         WsDurationStats.INSTANCE.resetTimers();
         if (ConnectionStateTracker.INSTANCE.getLastConnectionDuration() > 0L) {
            json.put("last_connect_duration", ConnectionStateTracker.INSTANCE.getLastConnectionDuration());
            ConnectionStateTracker.INSTANCE.setLastConnectionDuration(0L);
         }

      }
   }

   /**
    * Copies the parsed failure into the extra object. ws_state, error_code and net_error are
    * always written, error_msg and request_log only when non-null, and address only when
    * non-empty. A null info adds nothing and logs nothing.
    */
   private final void putErrorInfo(WsChannelInfo info, JSONObject json) {
      if (!PatchProxy.proxy(new Object[]{info, json}, this, changeQuickRedirect, false, 33854).isSupported) {
         if (info == null) {
            return;
         }

         try {
            json.put("ws_state", info.priority);
            json.put("error_code", info.level);
            json.put("net_error", info.flags);
            String title = info.title;
            if (title != null) {
               json.put("error_msg", title);
            }

            String cause = info.cause;
            if (cause != null) {
               json.put("request_log", cause);
            }

            if (!TextUtils.isEmpty(info.tag)) {
               json.put("address", info.tag);
            }
         } catch (Throwable e) {
         }

         ImLog.logDebug("WsConnectionLog|ConnectionReport", "error: " + info.channelName);
         ImLog.logDebug("WsConnectionLog|ConnectionReport", "error ws_state: " + info.priority + " net_error: " + info.flags);
         ImLog.logDebug("WsConnectionLog|ConnectionReport", "error request_log: " + info.cause);
      }
   }

   /**
    * Entry point for connect events; a null event or null data is ignored entirely.
    */
   public final void onConnectEvent(ConnectEvent event, JSONObject data) {
      if (!PatchProxy.proxy(new Object[]{event, data}, this, changeQuickRedirect, false, 33853).isSupported) {
         if (event == null || data == null) {
            return;
         }

         SocketState socketState = SocketState.fromJson(data);
         ImLog.logInfo("WsConnectionLog|ConnectionReport", "onConnectEvent connectionState: " + event.connectionState.name());
         ImLog.logInfo("WsConnectionLog|ConnectionReport", "onConnectEvent socketState: " + socketState);
         // The tracker and duration stats are notified before any report is built from them.
         ConnectionStateTracker.INSTANCE.onConnectionStateChanged(event.connectionState);
         WsDurationStats.INSTANCE.onStateChanged(event.connectionState);
         ConnectionState state = event.connectionState;
         if (state != null) {
            switch (state) {
            case CONNECTING:
               connectStartTime = SystemClock.uptimeMillis();
               break;
            case CONNECT_FAILED:
               // Only failures with connectionType 0 are considered; all others are neither
               // reported nor counted.
               if (socketState.connectionType == 0) {
                  WsChannelInfo failure = parseWsFailure(socketState.error);
                  // Failures rejected by isReportable leave firstFailure, retryCount and
                  // lastFailure unchanged.
                  if (INSTANCE.isReportable(failure)) {
                     lastFailure = failure;
                     // Worked example: the first failure sends status 1 and sets retryCount to 1.
                     // The second failure sends status 2 with retry_times 1, then retryCount
                     // becomes 2.
                     if (firstFailure) {
                        INSTANCE.reportConnect(1, socketState, failure);
                        firstFailure = false;
                     } else {
                        INSTANCE.reportConnect(2, socketState, failure);
                     }

                     ++retryCount;
                  }
               }
               break;
            case CONNECTED:
               // Success is reported as status 0 with no failure. The flags are then reset, so the
               // next reportable failure is status 1 again and the count restarts at 0.
               reportConnect(this, 0, socketState, (WsChannelInfo)null, 4, (Object)null);
               firstFailure = true;
               retryCount = 0L;
               break;
            default:
               break;
            }
         }

      }
   }

   /**
    * Builds and sends one aweme_long_connection_error_rate_v2 event with status 0 for success, 1
    * for a first failure and 2 for a repeated failure. Any exception, including one thrown by the
    * helpers, is logged through AppLogger and the event is dropped.
    */
   private final void reportConnect(int status, SocketState state, WsChannelInfo failure) {
      if (!PatchProxy.proxy(new Object[]{status, state, failure}, this, changeQuickRedirect, false, 33847).isSupported) {
         try {
            int connectionType = state.connectionType;
            int connectionState = state.connectionState;
            int channelId = state.channelId;
            int channelType = state.channelType;
            // Milliseconds since the latest CONNECTING event, measured on the uptime clock.
            long totalDuration = SystemClock.uptimeMillis() - connectStartTime;
            boolean networkAvailable = NetworkMonitor.getInstance().isConnected();
            int processImportance = ProcessImportanceChecker.INSTANCE.getProcessImportance();
            boolean background = AppContextManager.isAppBackground();
            WsStatsLogger statsLogger = WsStatsLogger.instance;

            JSONObject category = new JSONObject();
            category.put("connection_type", connectionType);
            category.put("connection_state", connectionState);
            category.put("channel_id", channelId);
            category.put("channel_type", channelType);
            category.put("is_background", background);
            // Same flag written again as a string.
            category.put("is_background_for_tea", String.valueOf(background));
            category.put("is_network_available", networkAvailable);
            category.put("process_importance", processImportance);

            JSONObject metric = new JSONObject();
            metric.put("total_duration", totalDuration);
            // Reading the durations also resets the shared timers; see putDurations.
            INSTANCE.putDurations(metric);
            if (status == 2) {
               metric.put("retry_times", retryCount);
            }

            JSONObject extra = new JSONObject();
            extra.put("connection_type", connectionType);
            extra.put("connection_state", connectionState);
            extra.put("channel_id", channelId);
            extra.put("channel_type", channelType);
            extra.put("total_duration", totalDuration);
            extra.put("error", state.error);
            // When failure is null, as in the success path, the URL comes from the bridge or from
            // WebSocketManager.
            String url = INSTANCE.getFailedUrl(failure);
            if (url != null) {
               extra.put("url", url);
               ImLog.logDebug("WsConnectionLog|ConnectionReport", "url: " + url);
            }

            // A success carries ws_state 0 and no error fields, while failures get the parsed
            // error details.
            if (status == 0) {
               extra.put("ws_state", 0);
            } else {
               INSTANCE.putErrorInfo(failure, extra);
            }

            // Consumes one queued source per report, whether success or failure.
            INSTANCE.putSourceInfo(extra);
            statsLogger.sendEvent("aweme_long_connection_error_rate_v2", status, category, metric, extra);
            ImLog.logInfo("WsConnectionLog|ConnectionReport", "reportConnect status: " + status);
            ImLog.logInfo("WsConnectionLog|ConnectionReport", "is_network_available: " + networkAvailable + " is_background: " + background + " process_importance: " + processImportance + " total_duration: " + totalDuration);
         } catch (Throwable e) {
            AppLogger.logException(e);
         }
      }
   }

   /**
    * Overload taking a bit mask. When bit 4 is set, the failure argument is replaced by null,
    * which is how the CONNECTED path leaves it out.
    */
   public static void reportConnect(ConnectionReporter reporter, int status, SocketState state, WsChannelInfo failure, int defaultMask, Object marker) {
      if (!PatchProxy.proxy(new Object[]{reporter, status, state, failure, defaultMask, marker}, (Object)null, changeQuickRedirect, true, 33857).isSupported) {
         if ((defaultMask & 4) != 0) {
            failure = (WsChannelInfo)null;
         }

         reporter.reportConnect(status, state, failure);
      }
   }
}
