/*
 * Bolts unobserved-task handler, installed by CrashHandler's init, that passes each unobserved
 * task exception on to the handler set before it, keeping that earlier behavior in place.
 */
package com.ss.android.ugc.aweme.im.saas.crash;

import bolts.Task;
import bolts.UnobservedTaskException;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class CrashHandler$Companion$init$1 implements Task.UnobservedExceptionHandler {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final Task.UnobservedExceptionHandler $taskExceptionHandler;
   public final CrashHandler $crashHandler;

   @Override
   public void unobservedException(Task<?> task, UnobservedTaskException exception) {
      if (!PatchProxy.proxy(new Object[]{task, exception}, this, changeQuickRedirect, false, 9954).isSupported) {
         Task.UnobservedExceptionHandler previousHandler = this.$taskExceptionHandler;
         // Null when Bolts had no handler before init, and then the exception goes no further from
         // here.
         if (previousHandler != null) {
            previousHandler.unobservedException(task, exception);
         }

      }
   }

   public CrashHandler$Companion$init$1(Task.UnobservedExceptionHandler taskExceptionHandler, CrashHandler crashHandler) {
      this.$taskExceptionHandler = taskExceptionHandler;
      this.$crashHandler = crashHandler;
   }
}
