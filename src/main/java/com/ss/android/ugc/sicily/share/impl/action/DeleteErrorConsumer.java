/*
 * RxJava error handler for the delete request. After the patch redirect check it passes the
 * throwable to ErrorHandler, shown on the bottom activity taken from ActivityTracker.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class DeleteErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Every DeleteAction shares this one instance, which works because the consumer keeps no state.
   */
  public static final DeleteErrorConsumer instance = new DeleteErrorConsumer<>();
  
  @Override
  public void accept(Throwable throwable)
  {
    onError(throwable);
  }
  
  public final void onError(Throwable throwable)
  {
    if (PatchProxy.proxy(new Object[] { throwable }, this, patchRedirect, false, 66804).isSupported) {
      return;
    }
    ErrorHandler.instance.showError(ActivityTracker.Companion.getInstance().getBottomActivity(), throwable);
  }
}
