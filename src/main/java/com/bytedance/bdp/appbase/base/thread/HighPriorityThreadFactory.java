/*
 * Thread factory whose workers run at Java's maximum priority and are never daemons. Threads are
 * named from the pool name plus a counter starting at 1, e.g. "high-priority-thread-1",
 * "high-priority-thread-2". All threads join the group chosen when the factory was built.
 */
package com.bytedance.bdp.appbase.base.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * desc : 设置线程优先级
 */
public final class HighPriorityThreadFactory implements ThreadFactory {
  public final ThreadGroup threadGroup;
  /**
   * Shared by all newThread calls; getAndIncrement keeps numbers unique even when threads are
   * created concurrently.
   */
  public final AtomicInteger threadNumber;
  public final String namePrefix;

  @Override
  public Thread newThread(Runnable runnable) {
    String prefix = this.namePrefix;
    Thread thread = new Thread(this.threadGroup, runnable, prefix + this.threadNumber.getAndIncrement(), 0L) {
    };
    // 10 is Thread.MAX_PRIORITY. A new thread inherits the creator's priority, and setPriority is
    // capped at the thread group's maximum.
    if (thread.getPriority() != 10) {
      thread.setPriority(10);
    }

    // Daemon status is also inherited from the creating thread; clearing it means pool workers
    // keep the JVM alive.
    if (thread.isDaemon()) {
      thread.setDaemon(false);
    }

    return thread;
  }

  public HighPriorityThreadFactory(String poolName) {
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
