/*
 * Routes incoming notice push messages either to an immediate banner task or into a shared static
 * list that is later grouped into one aggregated notification. onGetNoticeMessage reports each
 * message and tags it "ws". In the foreground it passes the message to handleNoticeMessage; in the
 * background, and only when the PanelGate experiment is zero, it queues messages that may pop up.
 * onBackgroundChanged records the state, and on returning to the foreground it groups queued
 * notices by in-app type into aggregatedQueue. Any app-state change posts a UI-thread task that
 * clears both the list and the queue. Most methods first ask PatchProxy and, when it reports
 * supported, return early or return its result.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.push2;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aha.util.process.ProcessUtils;
import com.ss.android.ugc.aweme.AppStateCallback;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.im.sdk.abtest.PanelGate;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.notification.performance.PerformanceTimer;
import com.ss.android.ugc.aweme.im.sdk.notification.performance.PushPerformanceReporter;
import com.ss.android.ugc.aweme.im.sdk.notification.push.InnerImPushManager;
import com.ss.android.ugc.aweme.im.sdk.notification.push.NotificationContent;
import com.ss.android.ugc.aweme.im.sdk.notification.banner.BannerManager;
import com.ss.android.ugc.aweme.im.service.IMService2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import imsaas.com.ss.android.ugc.aweme.im.service.model.NoticePushMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Callable;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows notice push messages as in-app banners and keeps the notices queued
 * for aggregated display.
 */
public final class InnerNoticePushManager2 implements AppStateCallback {
  /**
   * Set true in the static block and cleared by the first aggregateNotices run that finds queued
   * messages, so the notice-delay timing can end at most once.
   */
  public static boolean isFirstPush;
  /**
   * Holds at most one aggregated content; aggregateNotices never replaces it while it is non-null,
   * and only ClearAggregateTask resets it to null.
   */
  public static NotificationContent aggregatedQueue;
  /**
   * Messages deferred for aggregation, added by onGetNoticeMessage and handleNoticeMessage,
   * emptied by aggregateNotices and by the UI-thread clear task.
   */
  public static final ArrayList<NoticePushMessage> aggregateList;
  /**
   * Last value passed to onBackgroundChanged; false until the first callback arrives.
   */
  public static boolean isBackground;
  /**
   * Static initializers run in text order, so this instance exists before the static block
   * registers it as the app-state callback.
   */
  public static final InnerNoticePushManager2 INSTANCE = new InnerNoticePushManager2();
  public static ChangeQuickRedirect quickRedirect;

  /**
   * Clearing is posted to the bolts UI-thread executor, so it happens later on the UI thread
   * rather than inside the caller.
   */
  private final void scheduleClearTask() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24999).isSupported) {
      return;
    }
    Task.call(ClearAggregateTask.INSTANCE, Task.UI_THREAD_EXECUTOR);
  }

  public final void flushAggregate() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25002).isSupported) {
      return;
    }
    scheduleClearTask();
  }

  /**
   * Yes when the gate allows an in-app notice, otherwise Next; QueryResultProvider calls this each
   * time the task is queried, so the answer reflects the state at query time, not at task
   * creation.
   */
  private final QueryResult resolveQueryResult() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24998);
    if (result.isSupported) {
      return (QueryResult) result.result;
    }
    return NoticePushGate.INSTANCE.canShowInAppNotice() ? QueryResult.QueryResultYes : QueryResult.QueryResultNext;
  }

  /**
   * Aggregation runs only when the gate allows an in-app notice; otherwise queued messages stay in
   * aggregateList for a later call.
   */
  private final void showAggregatedNotification() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25009).isSupported) {
      return;
    }

    if (NoticePushGate.INSTANCE.canShowInAppNotice()) {
      aggregateNotices();
      NotificationContent content = InnerNoticePushManager2.aggregatedQueue;
      if (content != null) {
        BannerManager bannerManager = InnerImPushManager.Companion.createNoticeBannerManager(content);
        if (bannerManager != null) {

          NoticeTask task =
            new NoticeTask(
              bannerManager.bannerText,
              NoticePriority.PriorityImNotice,
              bannerManager,
              ReplaceStrategy.ReplaceOwn,
              QueryResultProvider.INSTANCE);
          // 120 * 1000 = 120000 ms, two minutes.
          task.expireMillis = 120 * 1000;
          task.persistent = true;
          String logMessage = "showNoticeAggregatedNotification addBannerRequest " + NoticeAppStateListener.INSTANCE.obtainKey(task);

        }
      }
    }
  }

  /**
   * Buckets queued messages by in-app type, ends the delay timing on the first http message, turns
   * the first non-empty bucket into aggregatedQueue, then empties the list.
   */
  private final void aggregateNotices() {
    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24995).isSupported) {
      return;
    }
    if (aggregateList.isEmpty()) {
      return;
    }
    // Kotlin mapOf keeps insertion order, so buckets are tried in the order 1, 7, 2, 4, 3; no
    // other type has a bucket.
    Map<String, List<NoticePushMessage>> aggregatedMap = MapsKt.mapOf(
      TuplesKt.to("1", new ArrayList<NoticePushMessage>()), TuplesKt.to("7", new ArrayList<NoticePushMessage>()),
      TuplesKt.to("2", new ArrayList<NoticePushMessage>()), TuplesKt.to("4", new ArrayList<NoticePushMessage>()),
      TuplesKt.to("3", new ArrayList<NoticePushMessage>()));
    boolean needReportMetrics = false;
    Iterator iterator = aggregateList.iterator();
    while (iterator.hasNext()) {
      NoticePushMessage it = (NoticePushMessage) iterator.next();
      // needReportMetrics is set only when this batch contained the first http-sourced message,
      // and is copied onto the resulting content.
      if (isFirstPush && Intrinsics.areEqual(it.getSource(), "http")) {
        // The first notice delivered over http ends the notice delay timing.
        PerformanceTimer.endTiming$default(PushPerformanceReporter.INSTANCE.getNoticePerformance(),
          "duration_notice_delay", 0L, 2, null);
        isFirstPush = false;
        needReportMetrics = true;
      }

      // A type without a bucket, such as "9" or null, yields null here, so that message is skipped
      // and then lost when the list is cleared.
      List<NoticePushMessage> noticeList = (List) aggregatedMap.get(it.getInAppPushType());
      if (noticeList != null) {
        noticeList.add(it);
      }
    }
    // Cleared even if no http message was seen, so later batches never end the delay timing.
    isFirstPush = false;
    Iterator it = aggregatedMap.entrySet().iterator();
    while (it.hasNext()) {
      Entry entry = (Entry) it.next();

      // Only one bucket becomes content: with two "2" messages and one "3" queued, bucket "2"
      // comes first, so the content holds the two comments and the "3" message is discarded by the
      // clear below. If aggregatedQueue was already set on entry, the loop stops at once.
      if (aggregatedQueue != null) {
        break;
      }
      if (!((Collection) entry.getValue()).isEmpty() && aggregatedQueue == null) {
        NotificationContent content =
          NotificationContent.Companion.fromNoticeList(
            (List) entry.getValue(),
            (String) entry.getKey());
        // When fromNoticeList returns null, aggregatedQueue stays null and the loop goes on to the
        // next bucket.
        if (content != null) {
          content.setNeedReportMetrics(needReportMetrics);
        }
        aggregatedQueue = content;
      }
    }
    // The list is emptied whether or not any content was built.
    aggregateList.clear();
  }

  /**
   * Reports only the pending list; a built aggregatedQueue is not counted.
   */
  public final boolean isAggregateEmpty() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0],
      this, quickRedirect, false, 25007);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return aggregateList.isEmpty();
  }

  /**
   * Static accessors let the nested ClearAggregateTask reach the shared state; the manager
   * argument is not used.
   */
  public static final ArrayList getAggregateList(InnerNoticePushManager2 manager) {
    return aggregateList;
  }

  /**
   * Static bridge so QueryResultProvider can reach the private resolveQueryResult.
   */
  public static final QueryResult getQueryResult(InnerNoticePushManager2 manager) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{manager}, null, quickRedirect, true, 24991);
    if (result.isSupported) {
      return (QueryResult) result.result;
    }
    return manager.resolveQueryResult();
  }

  /**
   * Yes when this specific message may show in-app, otherwise Next; evaluated lazily through
   * MessageQueryResultProvider.
   */
  private final QueryResult resolveMessageQueryResult(NoticePushMessage message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{message},
      this, quickRedirect, false, 25000);
    if (result.isSupported) {
      return (QueryResult) result.result;
    }

    return NoticePushGate.INSTANCE.canShowInApp(message) ? QueryResult.QueryResultYes : QueryResult.QueryResultNext;
  }

  /**
   * A message that may not pop up is dropped. One that may also show in-app gets its own banner
   * task, and one that may only pop up is queued for aggregation.
   */
  private final void handleNoticeMessage(NoticePushMessage message) {
    if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 24994).isSupported) {
      return;
    }
    if (NoticePushGate.INSTANCE.canShowPopup(message)) {
      if (NoticePushGate.INSTANCE.canShowInApp(message)) {
        NotificationContent content =
          NotificationContent.Companion.fromNotice(message, false);
        if (content != null) {
          BannerManager bannerManager = InnerImPushManager.Companion.createNoticeBannerManager(content);
          if (bannerManager != null) {
            NoticeTask task = new NoticeTask(
              bannerManager.bannerText,
              NoticePriority.PriorityImNotice,
              bannerManager,
              ReplaceStrategy.ReplaceOwn,
              new MessageQueryResultProvider(message));
            // Same two-minute expiry as the aggregated task.
            task.expireMillis = 120 * 1000;
            task.persistent = true;
            String logMessage = "onGetNoticeMessage addBannerRequest " + NoticeAppStateListener.INSTANCE.obtainKey(task);

          }
        }
      } else {
        // Popup allowed but in-app display not allowed now, so the message waits for the
        // aggregated path.
        aggregateList.add(message);
      }
    }
  }

  /**
   * Every state value triggers a flush; i itself is not read.
   */
  public final void onAppStateChanged(int i) {
    if (PatchProxy.proxy(new Object[]{i}, this, quickRedirect, false, 25010).isSupported) {
      return;
    }
    flushAggregate();
  }

  public final void onGetNoticeMessage(NoticePushMessage message) {
    if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 25003).isSupported) {
      return;
    }
    // Messages arriving in a process that ProcessUtils rejects are logged and ignored.
    if (!ProcessUtils.INSTANCE.isValidProcess()) {
      ImLog.logInfo("InnerNoticePushManager", "push notice in invalid process, process name " + ProcessUtils.INSTANCE.getProcessName());
      return;
    }
    // Always reported as non-aggregate, and before the source is overwritten with "ws".
    reportInnerPush(message, false);
    message.setSource("ws");
    if (isBackground) {
      // In the background with the experiment not at zero, the message is neither queued nor
      // shown.
      if (!PanelGate.instance.isExperimentZero()) {
        ImLog.logDebug("InnerNoticePushManager", "isBackGround !canShowNoticeAggregatedPush");
        return;
      }
      if (NoticePushGate.INSTANCE.canShowPopup(message)) {
        ImLog.logInfo("InnerNoticePushManager", "onGetNoticeMessage shouldAddToNoticeAssembleList ");
        aggregateList.add(message);
      }
    } else {
      ImLog.logInfo("InnerNoticePushManager", "onGetNoticeMessage showNoticePush");
      handleNoticeMessage(message);
    }
  }

  /**
   * Entering the background only records the flag; leaving it also tries to show the aggregated
   * notification.
   */
  public final void onBackgroundChanged(boolean z) {
    // The boolean is passed to the proxy as byte 1 or 0.
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 24989)
      .isSupported) {
      return;
    }
    isBackground = z;
    if (!z) {
      showAggregatedNotification();
    }
  }

  public static final void setAggregatedQueue(InnerNoticePushManager2 manager, NotificationContent content) {
    aggregatedQueue = content;
  }

  public static final QueryResult getMessageQueryResult(InnerNoticePushManager2 manager, NoticePushMessage message) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{manager, message}, null, quickRedirect, true, 24996);
    if (result.isSupported) {
      return (QueryResult) result.result;
    }
    return manager.resolveMessageQueryResult(message);
  }

  /**
   * Stateless Callable singleton posted by scheduleClearTask; call returns Unit because the task's
   * value is unused.
   */
  public static final class ClearAggregateTask<V> implements Callable {
    public static final ClearAggregateTask INSTANCE = new ClearAggregateTask<>();
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object call() {
      clearAggregateList();
      return Unit.INSTANCE;
    }

    public final void clearAggregateList() {
      if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 24985).isSupported) {
        return;
      }
      // The active key is set to "notice_banner_tag" before the pending list and aggregated
      // content are dropped.
      NoticeAppStateListener.INSTANCE.setActiveKey("notice_banner_tag");
      InnerNoticePushManager2.getAggregateList(InnerNoticePushManager2.INSTANCE).clear();
      InnerNoticePushManager2.setAggregatedQueue(InnerNoticePushManager2.INSTANCE, (NotificationContent) null);
    }
  }

  /**
   * Maps the in-app type to an event name and reports "inner_push_reach" with it under
   * "inner_push_type". An unknown or null type still reports, with an empty name; for example a
   * non-aggregate "3" gives "like". The aggregate table has no entry for "9".
   */
  private final void reportInnerPush(NoticePushMessage message, boolean isAggregate) {
    if (PatchProxy.proxy(new Object[]{message, Byte.valueOf(isAggregate ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 25008).isSupported) {
      return;
    }
    Map<String, String> map = new HashMap<>();
    String eventName = "";
    if (isAggregate) {
      String inAppPushType = message.getInAppPushType();
      if (inAppPushType != null) {
        // Switches on hashCode and then confirms with equals; a one-character string hashes to its
        // char code, so "1" is 49.
        switch (inAppPushType.hashCode()) {
          case 49:
            if (inAppPushType.equals("1")) {
              eventName = "follow_aggregate";
            }
            break;
          case 50:
            if (inAppPushType.equals("2")) {
              eventName = "comment_aggregate";
            }
            break;
          case 51:
            if (inAppPushType.equals("3")) {
              eventName = "like_aggregate";
            }
            break;
          case 52:
            if (inAppPushType.equals("4")) {
              eventName = "at_aggregate";
            }
            break;
          case 55:
            if (inAppPushType.equals("7")) {
              eventName = "pure_follow_aggregate";
            }
            break;
          default:
            break;
        }
      }
    } else {
      String inAppPushType = message.getInAppPushType();
      if (inAppPushType != null) {
        switch (inAppPushType.hashCode()) {
          case 49:
            if (inAppPushType.equals("1")) {
              eventName = "follow_back";
            }
            break;
          case 50:
            if (inAppPushType.equals("2")) {
              eventName = "comment";
            }
            break;
          case 51:
            if (inAppPushType.equals("3")) {
              eventName = "like";
            }
            break;
          case 52:
            if (inAppPushType.equals("4")) {
              eventName = "at";
            }
            break;
          case 55:
            if (inAppPushType.equals("7")) {
              eventName = "pure_follow";
            }
            break;
          case 57:
            if (inAppPushType.equals("9")) {
              eventName = "repost";
            }
            break;
          default:
            break;
        }
      }
    }
    map.put("inner_push_type", eventName);
    EventReporter.reportEvent("inner_push_reach", map);
  }

  public InnerNoticePushManager2() {
  }

  static {
    // Assigned here, after INSTANCE, which is safe because the constructor does not touch the
    // list.
    aggregateList = new ArrayList<>();

    // When no IM service is available, the instance is not registered here for app-state
    // callbacks, and isBackground keeps its default.
    IMService2 service = ImSdkCore.getInstance().getImService();

    if (service != null) {
      service.registerAppStateCallback(INSTANCE);
    }

    // Loading this class ends the module-load timing and starts the request-wait timing.
    PerformanceTimer.endTiming$default(PushPerformanceReporter.INSTANCE.getNoticePerformance(),
      "duration_module_load", 0L, 2, null);
    PerformanceTimer.beginTiming$default(PushPerformanceReporter.INSTANCE.getNoticePerformance(),
      "duration_request_wait", 0L, 2, null);
    isFirstPush = true;

  }


  /**
   * Zero-argument function handed to the aggregated NoticeTask; each invoke re-checks the gate
   * through getQueryResult. super(0) gives the Kotlin lambda an arity of zero.
   */
  public static final class QueryResultProvider extends Lambda<QueryResult> implements Function0<QueryResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final QueryResultProvider INSTANCE = new QueryResultProvider();

    @Override
    public final QueryResult invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24983);
      if (result.isSupported) {
        return (QueryResult) result.result;
      }
      return InnerNoticePushManager2.getQueryResult(InnerNoticePushManager2.INSTANCE);
    }

    public QueryResultProvider() { super(0); }

  }

  /**
   * Captures one message so that each invoke re-checks whether that message may show in-app.
   */
  public static final class MessageQueryResultProvider extends Lambda<QueryResult> implements Function0<QueryResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final NoticePushMessage message;

    @Override
    public final QueryResult invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24984);
      if (result.isSupported) {
        return (QueryResult) result.result;
      }
      return InnerNoticePushManager2.getMessageQueryResult(InnerNoticePushManager2.INSTANCE, message);
    }

    public MessageQueryResultProvider(NoticePushMessage message2) {
      super(0);
      message = message2;
    }
  }
}
