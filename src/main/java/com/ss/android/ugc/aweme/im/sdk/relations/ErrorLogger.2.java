package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import io.reactivex.functions.Consumer;

import kotlin.Metadata;

/**
 * Single shared consumer for pipeline errors. It logs the throwable with its trace under the
 * TopOnlineUserList tag and does not rethrow.
 */
@Metadata
public final class ErrorLogger<T> implements Consumer {
   public static ChangeQuickRedirect quickRedirect;
   public static final ErrorLogger instance = new ErrorLogger();

   @Override
   public void accept(Object error) {
      this.logError((Throwable) error);
   }

   public final void logError(Throwable error) {
      if (PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 26407).isSupported) {
         return;
      }

      ImLog.logErrorWithTrace("TopOnlineUserList", error);
   }
}
