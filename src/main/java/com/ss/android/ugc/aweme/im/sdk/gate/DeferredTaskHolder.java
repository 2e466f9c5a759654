/*
 * Keeps one shared Runnable in a static field, accessed through the single instance. setTask
 * replaces it only while AbTestClient's int value keyed by this class is 0. With any other value
 * setTask keeps the current task, while clear still empties it and getTask returns whatever is
 * held, possibly null.
 */
package com.ss.android.ugc.aweme.im.sdk.gate;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.abtest.client.AbTestClient;

import kotlin.Metadata;

@Metadata
public final class DeferredTaskHolder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final DeferredTaskHolder instance;
  
  public static Runnable task;
  
  static {
    DeferredTaskHolder deferredTaskHolder = new DeferredTaskHolder();
    instance = deferredTaskHolder;
  }
  
  private final boolean canSet() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27821);
    return (patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((AbTestClient.getInstance().getIntValue(DeferredTaskHolder.class) == 0)));
  }
  
  public final void clear() {
    task = null;
  }
  
  public final Runnable getTask() {
    return task;
  }
  
  public final void setTask(Runnable paramRunnable) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramRunnable }, this, changeQuickRedirect, false, 27820);
    if (patchProxyResult.isSupported)
      return; 
    // For example, with a value of 1 the argument is swapped for the current task, so the
    // assignment below writes the old value back.
    if (!canSet())
      paramRunnable = task; 
    task = paramRunnable;
  }
}
