/*
 * Logs a failed resource request under the IMResourceManager tag. No state changes, so
 * resourceConfig stays null and no fetch time is saved, and a later fetchResourceConfig call may
 * send a new request.
 */
package com.ss.android.ugc.aweme.im.sdk.download;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class ResourceErrorHandler<T> implements Consumer {
   public static ChangeQuickRedirect quickRedirect;
   public static final ResourceErrorHandler instance = new ResourceErrorHandler<>();

   @Override
   public void accept(Object value) {
      this.onError((Throwable)value);
   }

   public final void onError(Throwable error) {
      if(!PatchProxy.proxy(new Object[]{error}, this, quickRedirect, false, 27695).isSupported) {
         ImLog.logError("IMResourceManager", "fetchResourceInfo error = " + error.getMessage());
      }

   }
}
