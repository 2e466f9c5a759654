/*
 * Sends a setItemTop request for the shared post with the flag true, after disposing any earlier
 * pin request that is still running. The subscription is stored in the inherited disposable field.
 * PinSuccessConsumer handles the outcome with the struct captured at this call, and
 * PinErrorConsumer handles failures with the given context. Without a share struct nothing is
 * sent.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.RequestKt;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareApi;

import io.reactivex.disposables.Disposable;
import kotlin.Metadata;

@Metadata
public final class PinAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.PIN;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66820);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    return new ActionUiInfo(R.string.share_action_pin, R.drawable.share_action_pin);
  }
  
  @Override
  public void performAction(final Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66821).isSupported) {
      return;
    }
    String fallbackId = "";
    SicilyStruct struct = this.shareStruct;
    if (struct != null)
    {
      // Disposes an earlier pin request that has not finished, so only the newest subscription is
      // tracked.
      Disposable current = this.disposable;
      if (current != null && !current.isDisposed())
      {
        Disposable pending = this.disposable;
        if (pending != null) {
          pending.dispose();
        }
      }
      ShareApi api = ShareApi.INSTANCE;
      String awemeId = FeedStructKt.getAwemeId(struct);
      this.disposable = RequestKt.request(api.setItemTop(awemeId != null ? awemeId : fallbackId, true))
          .subscribe(new PinSuccessConsumer(struct), new PinErrorConsumer(context));
    }
  }
}
