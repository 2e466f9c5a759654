/*
 * Lets threads park until a cache key is filled: await blocks on a Condition until signal wakes
 * all waiters together. Both methods hold the same ReentrantLock around the Condition call, as
 * Condition requires, and release it in finally even when await is interrupted.
 */
package com.ss.android.ugc.aweme.net.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Metadata;

@Metadata
public final class PendingLock {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ReentrantLock lock = new ReentrantLock();
  public final Condition condition = this.lock.newCondition();
  
  public final void await() throws InterruptedException
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32959).isSupported) {
      return;
    }
    this.lock.lock();
    try
    {
      this.condition.await();
      return;
    }
    finally
    {
      this.lock.unlock();
    }
  }
  
  public final void signal()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32958).isSupported) {
      return;
    }
    this.lock.lock();
    try
    {
      this.condition.signalAll();
      return;
    }
    finally
    {
      this.lock.unlock();
    }
  }
}
