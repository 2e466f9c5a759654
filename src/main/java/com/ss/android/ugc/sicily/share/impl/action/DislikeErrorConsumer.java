/*
 * RxJava error handler for the dislike request. It keeps the context given at construction and,
 * after the patch redirect check, passes each throwable to ErrorHandler with the network error
 * string as the message resource.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.utils.ErrorHandler;
import com.ss.android.ugc.sicily.share.impl.R;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class DislikeErrorConsumer<T>
  implements Consumer<Throwable>
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The context of the screen that started the dislike, where the error is shown.
   */
  public final Context context;
  
  public DislikeErrorConsumer(Context context)
  {
    this.context = context;
  }
  
  @Override
  public void accept(Throwable throwable)
  {
    onError(throwable);
  }
  
  public final void onError(Throwable throwable)
  {
    if (PatchProxy.proxy(new Object[] { throwable }, this, patchRedirect, false, 66812).isSupported) {
      return;
    }
    ErrorHandler.instance.showErrorResId(this.context, throwable, R.string.network_error);
  }
}
