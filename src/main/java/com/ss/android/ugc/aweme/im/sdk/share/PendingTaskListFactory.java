/*
 * Supplies a new, empty ArrayList of Runnables. It is the initializer for the lazy pendingTasks
 * queue in ShareStyleManager, so the queue is allocated only on first use. When PatchProxy reports
 * support, the proxy's result is returned instead.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingTaskListFactory extends Lambda<List<Runnable>> implements Function0<List<Runnable>> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final PendingTaskListFactory INSTANCE = new PendingTaskListFactory();

  public PendingTaskListFactory() {
    super(0);
  }

  @Override
  public final List<Runnable> invoke() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27845);
    return proxy.isSupported ? (List) proxy.result : new ArrayList();
  }
}
