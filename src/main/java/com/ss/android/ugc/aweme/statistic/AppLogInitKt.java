/*
 * Starts AppLog for an Application. setupAppLog first queues a background task that builds a
 * custom header Bundle and hands it to AppLog.setCustomerHeader. It then calls initAppLog with a
 * settings object and an AppLogInitializer callback. Because the header task runs on a background
 * thread, it may finish before or after initAppLog returns; nothing here orders the two. An
 * exception thrown while scheduling or initializing is printed and swallowed, so the caller
 * carries on.
 */
package com.ss.android.ugc.aweme.statistic;

import android.app.Application;
import android.os.Bundle;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.applog.AppLogInfo;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;

import java.util.concurrent.Callable;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class AppLogInitKt {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final void setupAppLog(final Application application) {
    if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 39820)
        .isSupported) {
      return;
    }
    try {

      Task.callInBackground(new Callable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final void updateCustomerHeader() {
          if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39817)
              .isSupported) {
            return;
          }
          Bundle headerCustomCallback = new Bundle();
          // Outside the main process the bundle stays empty, yet it is still passed to
          // setCustomerHeader.
          if (ProcessUtils.isMainProcess(application)) {
            headerCustomCallback.putString("web_ua", RawURLGetter.getWebUserAgent(null));
            // Encodes the pad check as an int: 1 when PadUtils reports a pad device, 0 otherwise.
            headerCustomCallback.putInt("is_android_pad",
                com.bytedance.ies.ugc.aha.util.PadUtils.Companion.getDeviceInfo().isPad() ? 1 : 0);
          }
          AppLog.setCustomerHeader(headerCustomCallback);
        }

        @Override
        public Object call() {
          updateCustomerHeader();
          // Returns Unit so the Callable has a value for the Task to complete with.
          return Unit.INSTANCE;
        }
      });

      com.bytedance.ies.ugc.applog.AppLogInitializer.INSTANCE.initAppLog(
          new AppLogInfo(application) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // These overrides give fixed answers: no Google advertising id, encryption not
            // disabled, and recovery and A/B switched off.
            @Override
            public boolean useGoogleAdId() {
              return false;
            }

            @Override
            public AppLogInfo.SettingsProvider getSettings() {
              PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
                  changeQuickRedirect, false, 39819);
              if (result.isSupported) {
                return (AppLogInfo.SettingsProvider) result.result;
              }
              // Each call returns a new AppLogNetworkClientFactory, whose getSharedConfig builds
              // an AppLogNetworkClient.
              return new AppLogNetworkClientFactory();
            }

            @Override
            public boolean isEncryptDisabled() {
              return false;
            }

            @Override
            public boolean isRecoveryEnabled() {
              return false;
            }

            @Override
            public boolean isAbEnabled() {
              return false;
            }
          }, new AppLogInitializer());
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
