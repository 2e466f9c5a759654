/*
 * Startup task that configures app logging. It runs the shared AppLog setup, adds the mcc_mnc
 * network parameter and installs ExtraParamsProvider as the source of extra request parameters.
 * Then, in a non-main process or when tourist mode is enabled, it turns off tourist mode and
 * tourist-mode events before finishing setup with the application context. Since isTouristEnabled
 * returns true, that last branch runs in every process.
 */
package com.ss.android.ugc.aweme.startup.applog;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextHolder;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.app.launch.applog.AppLogSetup;
import com.ss.android.ugc.aweme.base.utils.MccMncUtils;
import com.ss.android.ugc.aweme.statistic.AppLogInitKt;

import com.ss.android.ugc.aweme.init.InitTask;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class AppLogInitTask implements InitTask {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Companion object with no members, created eagerly when the class loads.
   */
  public static final AppLogInitTask.Companion Companion = new AppLogInitTask.Companion(null);

  private final void reportMccMnc() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32127).isSupported) {
      return;
    }
    NetUtil.a("mcc_mnc", MccMncUtils.getMccMnc());
    // Registers the shared provider, so later requests built through NetUtil can draw their extra
    // parameters from it.
    NetUtil.setExtraParams(ExtraParamsProvider.INSTANCE);
  }

  private final void configureAppLog() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32126).isSupported) {
      return;
    }
    AppLogSetup.init();
    reportMccMnc();
    // With isTouristEnabled fixed at true, this condition always holds, so the process check does
    // not change the outcome.
    if (!ProcessUtils.isMainProcess(AppContextHolder.getContext()) || isTouristEnabled()) {
      AppLog.setEnableEventInTouristMode(false);
      AppLog.setTouristMode(false);
      // The cast assumes the stored context is an Application, and any other context type throws
      // ClassCastException.
      AppLogInitKt.setupAppLog((android.app.Application) AppContextHolder.getContext());
    }
  }

  public void init(Context context) {
    if (PatchProxy.proxy(new Object[] {context}, this, changeQuickRedirect, false, 32125).isSupported) {
      return;
    }
    configureAppLog();
  }

  private final boolean isTouristEnabled() {
    return true;
  }

  @Metadata
  public static final class Companion {
    public Companion() {}

    /**
     * Takes an unused marker argument and only delegates to the no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
