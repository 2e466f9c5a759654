/*
 * Holds the global share style and defers work until the style is known. shareStyle stays -1 until
 * setShareHeadShow stores 1 or 0. getShareStyle reports 0 while it is -1 or while
 * isShareStyleEnabled is false. runWhenShareStyleReady queues a runnable only while isStylePending
 * is true, the style is unset and the style is enabled; otherwise the runnable runs at once.
 * setShareHeadShow then runs the queue and clears it. Both methods synchronize on the class, so a
 * task cannot slip between the check and the drain.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.saas.log.Log;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShareStyleManager {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ShareStyleManager INSTANCE = new ShareStyleManager();
  public static final Lazy pendingTasks = LazyKt.lazy(PendingTaskListFactory.INSTANCE);

  public static volatile boolean isStylePending;
  public static int shareStyle = -1;

  public static final boolean isShareHeadShown() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27850);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    return getShareStyle() == 1;
  }

  public static final int getShareStyle() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27846);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    String str = "getShareStyle: " + shareStyle + " ---- " + Log.getStackTraceString(new Exception());
    // For example, after setShareHeadShow(true) this returns 1, so isShareHeadShown is true,
    // unless isShareStyleEnabled is false.
    return (shareStyle == -1 || !com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils.isShareStyleEnabled()) ? 0 : shareStyle;
  }

  public static final synchronized void runWhenShareStyleReady(Runnable runnable) {
    if (!PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, 27848).isSupported) {
      if (!isStylePending || shareStyle != -1 || !com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils.isShareStyleEnabled()) {
        runnable.run();
      } else {
        INSTANCE.getPendingTasks().add(runnable);
      }
    }
  }

  public static final synchronized void setShareHeadShow(boolean show) {
    if (!PatchProxy.proxy(new Object[]{Byte.valueOf(show ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 27847).isSupported) {
      String str = "setShareHeadShow: " + show;
      shareStyle = show ? 1 : 0;
      isStylePending = false;
      // Queued runnables run in the order they were added, while the class lock is held.
      for (Runnable runnable : INSTANCE.getPendingTasks()) {
        runnable.run();
      }
      INSTANCE.getPendingTasks().clear();
    }
  }

  private final List<Runnable> getPendingTasks() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27849);
    if (proxy.isSupported) {
      return (List) proxy.result;
    }
    return (List) pendingTasks.getValue();
  }
}
