/*
 * One-argument Kotlin function used as the error handler of the recent-contact load: it casts the
 * Throwable it receives and hands it unchanged to the listener's authFailure.
 */
package com.ss.android.ugc.aweme.im.sdk.helpers;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.service.service.IImRelationService;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RecentContactErrorCallback extends Lambda implements Function1 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final IImRelationService.RelationLoadListener listener;

  @Override
  public Object invoke(Object throwable) {
    invoke((Throwable) throwable);
    return Unit.INSTANCE;
  }
  
  public final void invoke(Throwable throwable) {
    if (PatchProxy.proxy(new Object[] { throwable }, this, changeQuickRedirect, false, 27774).isSupported)
      return; 
    this.listener.authFailure(throwable);
  }

  public RecentContactErrorCallback(IImRelationService.RelationLoadListener listener) {
    // super(1) declares an arity of one, matching invoke's single argument.
    super(1);
    this.listener = listener;
  }
}
