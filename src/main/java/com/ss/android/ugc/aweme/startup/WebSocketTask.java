/*
 * Startup task that logs its start and initializes the web socket channel bridge service with the
 * application context. It then reports the task to app log and asks the service to finish its
 * delayed notice. Because isDelayEnabled returns false, finishNoticeDelayed never reaches
 * finishDelay.
 */
package com.ss.android.ugc.aweme.startup;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.app.launch.applog.AppLogReporter;
import com.ss.android.ugc.aweme.framework.log.AppLogger;
import com.ss.android.ugc.aweme.notice.api.WsServiceHolder;

import com.ss.android.ugc.aweme.init.InitTask;

public class WebSocketTask implements InitTask {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static boolean isDelayEnabled() {
    return false;
  }

  public void init(Context context) {
    if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 32122).isSupported) {
      return;
    }
    AppLogger.logInfo("WebSocketTask");
    // The application context is cast to Application because the bridge service's init takes that
    // type, and a context of another type would throw.
    WsServiceHolder.instance
            .getWsChannelBridgeService()
            .init((Application) AppContextManager.INSTANCE.getApplicationContext());
    AppLogReporter.report(true, "WebSocketTask");
    finishNoticeDelayed();
  }

  public static void finishNoticeDelayed() {
    // Static proxy check that passes a null receiver and sets the static flag to true.
    if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 32123).isSupported) {
      return;
    }
    // Exceptions from the bridge service are logged instead of thrown, so init still returns
    // normally.
    try {
      if (isDelayEnabled()) {
        WsServiceHolder.instance.getWsChannelBridgeService().finishDelay();
      }
    } catch (Exception e) {
      AppLogger.logException(e);
    }
  }
}
