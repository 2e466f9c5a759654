/*
 * Lets callers wait, with a timeout, for the outcome of a message preload identified by an integer
 * task id. preload issues a message request whose PreloadCallback later calls notifyWaiting.
 * waitFor either answers at once from a stored outcome or registers a waiter and posts a
 * PreloadTimeoutTask on the main handler. Stored outcomes and waiter sets are only touched while
 * holding the waiter map's lock, and each waiter is answered at most once: by notifyWaiting, or by
 * onTimeout if it is still registered.
 */
package com.bytedance.ies.im.core.config2;

import android.os.Handler;

import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.internal.task.TaskCallback;
import com.bytedance.im.core.internal.handler.MessagesByConversationHandler;
import com.bytedance.im.core.internal.utils.CollectionUtils;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.ies.im.core.api.ImDependencies;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 预加载消息任务。
 */
@Metadata
public final class PreloadMessageTask {

  @Metadata
  public static final class PreloadWaiter {

    public int taskId;

    public TaskCallback<Pair<Boolean, List<Message2>>> callback;

    public PreloadWaiter(int taskId, TaskCallback<Pair<Boolean, List<Message2>>> callback) {
      this.taskId = taskId;
      this.callback = callback;
    }
  }

  public static final KProperty[] $$delegatedProperties = {
      Reflection.property1(new PropertyReference1Impl(Reflection
          .getOrCreateKotlinClass(PreloadMessageTask.class), "sPreloadResult",
          "getSPreloadResult()Ljava/util/Map;")),
      Reflection.property1(new PropertyReference1Impl(Reflection
          .getOrCreateKotlinClass(PreloadMessageTask.class), "sWaitingTasks",
          "getSWaitingTasks()Ljava/util/Map;")),
      Reflection.property1(new PropertyReference1Impl(Reflection
          .getOrCreateKotlinClass(PreloadMessageTask.class), "sTimeoutHandler",
          "getSTimeoutHandler()Landroid/os/Handler;"))
  };

  public static final PreloadMessageTask INSTANCE = new PreloadMessageTask();
  /**
   * Starts at 100000; nextId pre-increments it under the instance lock, so the first id handed out
   * is 100001.
   */
  public static volatile int taskIdCounter = 100000;
  public static final Lazy sPreloadResult$delegate = LazyKt.lazy(PreloadResultMapFactory.INSTANCE);
  public static final Lazy sWaitingTasks$delegate = LazyKt.lazy(WaitingMapFactory.INSTANCE);
  public static final Lazy sTimeoutHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);

  public final synchronized int nextId() {
    return ++taskIdCounter;
  }

  @Nullable
  private final Boolean checkOrEnqueue(@NotNull PreloadWaiter waiter) {
    // Checking and enqueuing under one lock stops notifyWaiting from storing the outcome between
    // the two steps, which would leave the waiter to end only by timeout.
    synchronized (getSWaitingTasks()) {
      // A stored outcome means notifyWaiting already ran for this id, so the waiter is not
      // enqueued and the caller answers directly.
      Boolean preloadResult = getSPreloadResult().get(waiter.taskId);
      if (preloadResult != null) {
        return preloadResult;
      }

      Set<PreloadWaiter> waitings = getSWaitingTasks().get(waiter.taskId);
      if (waitings == null) {
        waitings = new LinkedHashSet();
        getSWaitingTasks().put(waiter.taskId, waitings);
      }
      waitings.add(waiter);
      return null;
    }
  }

  public final void onTimeout(@NotNull PreloadWaiter waiter) {
    boolean removed = false;
    synchronized (getSWaitingTasks()) {
      Set<PreloadWaiter> waitings = getSWaitingTasks().get(waiter.taskId);
      if (waitings != null) {
        // remove returns false when notifyWaiting has already taken this waiter's set, so the
        // callback below fires only if the timeout came first.
        removed = waitings.remove(waiter);
        ImDependencies.INSTANCE.getLoggerDepend().logInfo("PreloadMessageTask",
            "timeout:" + waiter.taskId + ", " + removed);
      }
    }

    // The callback runs outside the lock and reports failure with no messages.
    if (removed && waiter.callback != null) {
      waiter.callback.onCallback(new Pair(false, (List)null));
    }
  }

  public final void waitFor(int taskId,
                            @Nullable TaskCallback<Pair<Boolean, List<Message2>>> callback,
                            long timeout) {
    PreloadWaiter waiter = new PreloadWaiter(taskId, callback);
    Boolean preloadResult = checkOrEnqueue(waiter);
    if (preloadResult != null) {
      //预加载结果存在，直接返回
      ImDependencies.INSTANCE.getLoggerDepend().logInfo("PreloadMessageTask",
          "waitFor, callback directly:" + taskId);
      if (callback != null) {
        // Only the success flag is stored, so a late waiter gets a null message list even after a
        // successful preload.
        callback.onCallback(new Pair(preloadResult, (List)null));
      }
      return;
    }

    PreloadTimeoutTask timeoutTask = new PreloadTimeoutTask(waiter);
    // The timeout is not cancelled when the result arrives; onTimeout then finds the waiter gone
    // and does nothing.
    getSTimeoutHandler().postDelayed(timeoutTask, timeout);
  }

  public final void notifyWaiting(int taskId, boolean success, @Nullable List<Message2> messages) {
    Set<PreloadWaiter> waitings = null;
    synchronized (getSWaitingTasks()) {
      //存储预加载结果
      getSPreloadResult().put(taskId, success);

      waitings = getSWaitingTasks().remove(taskId);
      if (waitings != null) {
        // Copying the set lets the callbacks below run outside the lock.
        waitings = new LinkedHashSet(waitings);
      }
    }

    // A null or empty set means nobody is waiting, for example because every waiter already timed
    // out.
    if (CollectionUtils.isEmpty(waitings)) {
      return;
    }

    ImDependencies.INSTANCE.getLoggerDepend().logInfo("PreloadMessageTask",
        "notifyWaiting:" + taskId);
    for (PreloadWaiter waiter : waitings) {
      if (waiter.callback != null) {
        waiter.callback.onCallback(new Pair(success, messages));
      }
    }
  }

  /**
   * Requests count messages in the older direction from lastReadIndex and returns the given taskId
   * unchanged, which callers use with waitFor, for example a value from nextId.
   */
  public final int preload(@NotNull String conversationId, long lastReadIndex,
                               int taskId, int count) {
    ImDependencies.INSTANCE.getLoggerDepend().logInfo("PreloadMessageTask",
        "preload:" + conversationId + ", " + lastReadIndex + ", " + taskId + ", " + count);
    PreloadCallback callback = new PreloadCallback(conversationId, taskId);
    MessagesByConversationHandler handler = new MessagesByConversationHandler(
        (ResultCallback2)callback);
    handler.requestMessages(conversationId, lastReadIndex, MessageDirection.OLDER, 0L, count);
    return taskId;
  }

  private final Map<Integer, Boolean> getSPreloadResult() {
    return (Map)sPreloadResult$delegate.getValue();
  }

  private final Map<Integer, Set<PreloadWaiter>> getSWaitingTasks() {
    return (Map)sWaitingTasks$delegate.getValue();
  }

  private final Handler getSTimeoutHandler() {
    return (Handler)sTimeoutHandler$delegate.getValue();
  }
}
