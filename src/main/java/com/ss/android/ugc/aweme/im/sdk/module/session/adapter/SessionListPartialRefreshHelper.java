/*
 * Computes RecyclerView diffs between old and new session lists, either synchronously or on the
 * computation scheduler depending on a config flag. A shared atomic generation counter guards the
 * asynchronous path. Each async request increments it and gives the new value to its success and
 * error consumers, which deliver on the main thread only if no later request or markDataChanged
 * call has moved the counter. The sync path calls the callbacks directly and does not touch the
 * counter.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.adapter;

import android.os.SystemClock;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.Single;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImConfigHolder;
import com.ss.android.ugc.aweme.im.sdk.core.SessionListManager;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class SessionListPartialRefreshHelper {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final SessionListPartialRefreshHelper INSTANCE = new SessionListPartialRefreshHelper();

  // Bumped on every data change; async diff results from an older generation are dropped.
  public static AtomicInteger diffGeneration = new AtomicInteger(0);

  /**
   * Invalidates any async diff still in flight without starting a new one.
   */
  public final void markDataChanged() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22642).isSupported) {
      return;
    }
    diffGeneration.incrementAndGet();
  }

  public final boolean isPartialRefreshEnabled() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22645);
    // All three conditions must hold; if any one is false, partial refresh is disabled.
    return proxy.isSupported ? ((Boolean) proxy.result).booleanValue()
        : ImConfigHolder.INSTANCE.isFeatureAEnabled()
            && SessionListManager.getInstance().isPageSyncEnabled()
            && SessionListManager.getInstance().pageListReady;
  }

  /**
   * A static accessor so the consumer classes can read the counter; the helper argument is
   * ignored.
   */
  public static final AtomicInteger getDiffGeneration(SessionListPartialRefreshHelper helper) {
    return diffGeneration;
  }

  private final DiffUtil.DiffResult calculateDiff(List<SessionRequest> list, List<SessionRequest> newList) {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {list, newList}, this, changeQuickRedirect, false, 22644);
    if (proxy.isSupported) {
      return (DiffUtil.DiffResult) proxy.result;
    }
    long uptimeMillis = SystemClock.uptimeMillis();
    // The callback takes the new list first, hence the swapped argument order.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SessionListDiffCallback(newList, list));
    long uptimeMillis2 = SystemClock.uptimeMillis() - uptimeMillis;
    // Timing uses uptimeMillis. A diff over 10 ms (for example, 15 ms) logs an error in addition
    // to the debug line that every call logs.
    if (uptimeMillis2 > 10) {
      ImLog.logError("SessionListPartialRefreshHelper",
          "async calculateDiff cost too much time , time =" + uptimeMillis2 + ",sessionCount="
              + newList.size());
    }
    ImLog.logDebug("SessionListPartialRefreshHelper", "async calculate ,cost=" + uptimeMillis2
        + ",sessionCount=" + newList.size());
    return diffResult;
  }

  public static final DiffUtil.DiffResult computeDiff(SessionListPartialRefreshHelper sessionListPartialRefreshHelper, List list, List list2) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {sessionListPartialRefreshHelper, list, list2}, null, changeQuickRedirect, true, 22646);
    return proxy.isSupported ? (DiffUtil.DiffResult) proxy.result : sessionListPartialRefreshHelper.calculateDiff(list, list2);
  }

  public final void calculateSessionListDiff(List<SessionRequest> list, List<SessionRequest> newList, kotlin.jvm.functions.Function1<? super DiffUtil.DiffResult, Unit> onResult, kotlin.jvm.functions.Function0<Unit> onError) {
    if (PatchProxy.proxy(new Object[] {list, newList, onResult, onError}, this, changeQuickRedirect, false, 22643).isSupported) {
      return;
    }
    if (ImConfigHolder.INSTANCE.isFeatureBEnabled()) {
      // The incremented value becomes this request's generation, so any diff queued earlier now
      // fails the check in its consumer.
      int incrementAndGet = diffGeneration.incrementAndGet();
      // The diff runs on the computation scheduler and both consumers run on the main thread, so
      // the callbacks can touch the adapter.
      Single.fromCallable(new DiffComputeTask(list, newList)).subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new DiffSuccessConsumer(incrementAndGet, onResult),
              new DiffErrorConsumer(incrementAndGet, onError));
      return;
    }
    DiffUtil.DiffResult diffResult;
    try {
      // On the sync path, a null result ends the call with neither callback invoked.
      diffResult = calculateDiff(list, newList);
      if (diffResult == null) {
        return;
      }
    } catch (Exception e) {
      ImLog.logErrorWithTrace("SessionListPartialRefreshHelper",
          "sync calculateSessionListDiff, error", e);
      onError.invoke();
      return;
    }
    // This call sits outside the try, so an exception thrown by onResult itself is not routed to
    // onError.
    onResult.invoke(diffResult);
  }
}
