/*
 * Offers deletion of the shared post. performAction checks that the shared struct has an aweme id,
 * disposes any request still running and opens a confirmation bottom sheet. Confirming runs
 * DeleteConfirm, which goes through accessRequestDelete to requestDelete and sends the delete
 * call, keeping its subscription in the inherited disposable field that the next performAction
 * checks. On success the user sees a toast, the profile publish tab is flagged for refresh and a
 * DELETE interaction goes to the cache service; failures go to the shared DeleteErrorConsumer.
 * Each entry point first asks the patch redirect and returns early when it reports the call as
 * handled.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.ActivityTracker;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.ui.dialog.CommonBottomSheet;
import com.ss.android.ugc.sicily.common.utils.RequestKt;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DeleteAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.DELETE;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66807);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    return new ActionUiInfo(R.string.share_action_delete, R.drawable.share_action_delete);
  }
  
  /**
   * Sends the delete request for awemeId and stores the subscription in disposable, replacing the
   * earlier reference. It runs only from the confirm callback, never straight from performAction.
   */
  private void requestDelete(String awemeId)
  {
    if (PatchProxy.proxy(new Object[] { awemeId }, this, patchRedirect, false, 66806).isSupported) {
      return;
    }
    this.disposable = RequestKt.request(ShareApi.INSTANCE.deleteSelfSicily2(awemeId)).subscribe(new Consumer<BaseResponse>()
    {
      public static ChangeQuickRedirect patchRedirect;
      
      @Override
      public void accept(BaseResponse response)
      {
        onDeleted(response);
      }
      
      public final void onDeleted(BaseResponse response)
      {
        if (PatchProxy.proxy(new Object[] { response }, this, patchRedirect, false, 66803).isSupported) {
          return;
        }
        // The callback holds no context, so the toast goes to the activity at the bottom of
        // ActivityTracker's stack instead of the context given to performAction.
        ToastUtils.show(ActivityTracker.Companion.getInstance().getBottomActivity(), R.string.share_delete_success);
        com.ss.android.ugc.core.profile_api.ProfileServiceProxy.instance.setNeedRefreshTab(com.ss.android.ugc.core.profile_api.ProfileTabId.PUBLISH);
        // shareStruct is read when the response arrives, not when the request was sent. If it has
        // been cleared by then, the cache update is skipped while the toast and tab refresh still
        // happen.
        if (DeleteAction.this.shareStruct != null)
        {
          ISicilyCacheService service = SicilyCacheServiceImpl.getInstance(false);
          SicilyStruct struct = DeleteAction.this.shareStruct;
          InteractionType type = InteractionType.DELETE;
          service.operate(new InteractionEvent(struct, type, false));
        }
      }
    }, DeleteErrorConsumer.instance);
  }
  
  @Override
  public void performAction(final Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66808).isSupported) {
      return;
    }
    SicilyStruct struct = this.shareStruct;
    if (struct != null)
    {
      String awemeId = FeedStructKt.getAwemeId(struct);
      if (awemeId != null)
      {
        // Disposes an earlier delete that has not finished, so an old subscription is not left
        // running under the one disposable field. The new request is stored only after
        // confirmation.
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed())
        {
          Disposable pending = this.disposable;
          if (pending != null) {
            pending.dispose();
          }
        }
        // Deletion only runs once the user confirms in the bottom sheet.
        CommonBottomSheet.BottomSheetCompanion companion = CommonBottomSheet.Companion;
        DeleteConfirm confirm = new DeleteConfirm(awemeId);
        companion.show(context, new CommonBottomSheet.BottomSheetConfig(confirm));
      }
    }
  }
  
  /**
   * Static forwarder to the private requestDelete, which DeleteConfirm uses to start the request.
   * action must be non-null.
   */
  public static final void accessRequestDelete(DeleteAction action, String awemeId)
  {
    if (PatchProxy.proxy(new Object[] { action, awemeId }, null, patchRedirect, true, 66805).isSupported) {
      return;
    }
    action.requestDelete(awemeId);
  }
  
  /**
   * Zero-argument Kotlin function given to the bottom sheet as its confirm callback. It holds the
   * aweme id captured when the sheet opened, so a later change to shareStruct does not change
   * which post is deleted.
   */
  @Metadata
  final class DeleteConfirm
    extends Lambda
    implements Function0
  {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private final String awemeId;
    
    DeleteConfirm(String awemeId)
    {
      super(0);
      this.awemeId = awemeId;
    }
    
    @Override
    public Object invoke()
    {
      invokeDelete();
      // Function0 must return an object, and Unit.INSTANCE is Kotlin's value for no result.
      return Unit.INSTANCE;
    }
    
    public final void invokeDelete()
    {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66802).isSupported) {
        return;
      }
      DeleteAction.accessRequestDelete(DeleteAction.this, awemeId);
    }
  }
}
