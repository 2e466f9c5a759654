/*
 * Installs a crash hook for the SDK. init records the process's current default uncaught-exception
 * handler, installs a CrashHandler in its place, and wraps Bolts' unobserved-task handler the same
 * way. On a crash the handler logs the throwable through ImDebugLog and then forwards it to the
 * recorded handler, so the earlier crash behavior still runs.
 */
package com.ss.android.ugc.aweme.im.saas.crash;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.ImDebugLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Static, so every CrashHandler instance shares it and each init call overwrites it.
    */
   public static Thread.UncaughtExceptionHandler defaultHandler;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   @Override
   public void uncaughtException(Thread thread, Throwable throwable) {
      if (!PatchProxy.proxy(new Object[]{thread, throwable}, this, changeQuickRedirect, false, 9957).isSupported) {
         ImDebugLog.Companion.logError("SAAS崩溃了", throwable);
         Thread.UncaughtExceptionHandler previousHandler = defaultHandler;
         if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
         }

      }
   }

   public static final void init() {
      if (!PatchProxy.proxy(new Object[0], (Object)null, changeQuickRedirect, true, 9956).isSupported) {
         Companion.init();
      }
   }

   @Metadata
   public static final class Companion {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Companion() {
      }

      public final void init() {
         if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9955).isSupported) {
            // Must be read before the new handler is set, or the chain would point at itself;
            // calling init twice makes this the first CrashHandler, so a crash is logged twice
            // before it reaches the original handler.
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            CrashHandler handler = new CrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(handler);
            Task.UnobservedExceptionHandler unobservedHandler = Task.getUnobservedExceptionHandler();
            Task.UnobservedExceptionHandler androidUnobservedTaskExceptionHandler = new CrashHandler$Companion$init$1(unobservedHandler, handler);
            Task.setUnobservedExceptionHandler(androidUnobservedTaskExceptionHandler);
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
