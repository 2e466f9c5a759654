/*
 * Runs once AppLog reports it is initialized. It turns off setActiveOnce and event user ids. Then,
 * for any channel other than "local_test", it schedules EventFilterTask on a background thread, so
 * this callback returns without waiting for the filter to be enabled.
 */
package com.ss.android.ugc.aweme.statistic;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.applog.InitCallback;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.AppLog;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class AppLogInitializer implements InitCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onInitialized() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39816).isSupported) {
      return;
    }
    AppLog.setActiveOnce(false);
    AppLog.setEnableEventUserId(false);
    if (!Intrinsics.areEqual((Object) AppContextManager.INSTANCE.getChannel(), (Object) "local_test")) {
      Task.callInBackground(EventFilterTask.INSTANCE);
    }
  }
}
