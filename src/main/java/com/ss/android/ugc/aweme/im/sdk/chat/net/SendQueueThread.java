/*
 * Runs KeyedRunnable tasks one at a time on a daemon thread, taking them from a shared queue and
 * waiting on the queue's monitor while it is empty. Producers must notify that monitor after
 * adding a task, or the thread stays asleep. Before running a task, the loop files it in the
 * shared map under its key and gives the task that map.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Map;
import java.util.Queue;

/**
 * 调用requestStop使线程停止。
 */
public final class SendQueueThread extends Thread {
  public static ChangeQuickRedirect changeRedirect;
  /**
   * Volatile, so a requestStop call from another thread is seen by the loop.
   */
  public volatile boolean running;
  public final Queue<KeyedRunnable> taskQueue;
  public final Map<String, KeyedRunnable> taskMap;

  public SendQueueThread(String str, Queue<KeyedRunnable> queue, Map<String, KeyedRunnable> map) {
    super(str);
    setDaemon(true);
    this.taskQueue = queue;
    this.taskMap = map;
    running = true;
  }

  public void requestStop() {
    // running is read at the top of the loop and before waiting. A thread waiting on an empty
    // queue is notified so that it sees the change.
    running = false;
    synchronized (taskQueue) {
      taskQueue.notifyAll();
    }
  }

  @Override
  public void run() {
    if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 14076).isSupported) {
      return;
    }

    while (running) {
      synchronized (taskQueue) {
        if (taskQueue.isEmpty() && running) {
          try {
            // Releases the queue lock until a producer or requestStop notifies.
            taskQueue.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
            continue;
          }
        }
      }
      // Taken outside the lock; a null result, such as after a wakeup with the queue still empty,
      // just restarts the loop.
      KeyedRunnable next = taskQueue.poll();
      if (next == null) {
        continue;
      }
      taskMap.put(next.key, next);
      next.taskMap = taskMap;
      next.run();
    }
    return;
  }
}
