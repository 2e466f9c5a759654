/*
 * Logs a Throwable with its stack trace under the TopOnlineUserList tag. It can serve as an RxJava
 * error Consumer through accept, or be called directly through logError.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import io.reactivex.functions.Consumer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;

@Metadata
public final class ErrorLogger<T>
  implements Consumer
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ErrorLogger INSTANCE = new ErrorLogger();
  public static ChangeQuickRedirect quickRedirect;
  public static final ErrorLogger instance = new ErrorLogger();
  
  @Override
  public void accept(Object value)
  {
    // Because of this cast, any value that isn't a Throwable throws ClassCastException here.
    accept$intelligent_im_core_release((Throwable) value);
  }
  
  public final void accept$intelligent_im_core_release(Throwable throwable)
  {
    // A supported PatchProxy result skips the logging.
    if (PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 26394).isSupported) {
      return;
    }
    ImLog.logErrorWithTrace("TopOnlineUserList", throwable);
  }
  
  public final void logError(Throwable error)
  {
    // This path checks quickRedirect rather than changeQuickRedirect and passes its own id.
    if (PatchProxy.proxy(new Object[] { error }, this, quickRedirect, false, 26407).isSupported) {
      return;
    }
    
    ImLog.logErrorWithTrace("TopOnlineUserList", error);
  }
}
