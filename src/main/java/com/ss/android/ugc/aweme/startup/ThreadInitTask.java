/*
 * Startup task that points the shared TaskExecutor instance at the app's background thread pool,
 * so work later handed to TaskExecutor runs on that pool.
 */
package com.ss.android.ugc.aweme.startup;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.thread.ThreadPools;

import com.ss.android.ugc.aweme.init.InitTask;

public class ThreadInitTask implements InitTask {
  public static ChangeQuickRedirect changeQuickRedirect;

  public void init(Context context) {
    if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 32121).isSupported) {
      return;
    }
    TaskExecutor.Builder builder =
        new TaskExecutor.Builder().setExecutor(ThreadPools.backgroundExecutor());
    // Configures the process-wide singleton rather than a new executor, so every later caller of
    // getInstance sees this executor.
    TaskExecutor.getInstance().configure(builder);
  }
}
