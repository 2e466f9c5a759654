/*
 * Thread factory whose workers lower their own Android scheduling priority to the background level
 * when they start, and are never daemons. Names are the pool name plus a counter starting at 1,
 * e.g. "low-priority-thread-1".
 */
package com.bytedance.bdp.appbase.base.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LowPriorityThreadFactory implements ThreadFactory {
  public final ThreadGroup threadGroup;
  public final String namePrefix;
  /**
   * Incremented atomically so concurrent newThread calls never share a number.
   */
  public final AtomicInteger threadNumber;

  @Override
  public Thread newThread(Runnable r) {
    String prefix = this.namePrefix;

    Thread thread = new Thread(this.threadGroup, r, prefix + this.threadNumber.getAndIncrement(), 0L) {
      // Process.setThreadPriority(int) changes the calling thread, so it must run inside run() on
      // the new thread itself. 10 is Process.THREAD_PRIORITY_BACKGROUND.
      @Override
      public void run() {
        // 设置后台优先级
        Process.setThreadPriority(10);

        super.run();
      }
    };
    // Daemon status is inherited from the creating thread; clearing it keeps pool workers
    // non-daemon.
    if (thread.isDaemon()) {
      thread.setDaemon(false);
    }

    return thread;
  }

  public LowPriorityThreadFactory(String poolName) {
    this.threadNumber = new AtomicInteger(1);
    // Uses the security manager's thread group when one is installed, otherwise the constructing
    // thread's group.
    SecurityManager securityManager = System.getSecurityManager();
    ThreadGroup group;
    if (securityManager != null) {
      group = securityManager.getThreadGroup();
    } else {
      group = Thread.currentThread().getThreadGroup();
    }

    this.threadGroup = group;
    this.namePrefix = poolName + "-thread-";
  }
}
