/*
 * Marks the shared post as disliked. Before the action runs, onBeforeAction logs a "dislike" event
 * built from the post and from the extras of the current share request held in ShareState.
 * performAction then sends a request for the post's aweme id and stores the subscription in the
 * inherited disposable field. On a response it shows a toast and posts a DISLIKE interaction to
 * the cache service; errors go to a DislikeErrorConsumer bound to the same context. Without a
 * share struct or aweme id nothing is sent.
 */
package com.ss.android.ugc.sicily.share.impl.action;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.applog.api.EventLogger;
import com.ss.android.ugc.sicily.cache.SicilyCacheServiceImpl;
import com.ss.android.ugc.sicily.cache_api.ISicilyCacheService;
import com.ss.android.ugc.sicily.common.interaction.InteractionEvent;
import com.ss.android.ugc.sicily.common.interaction.InteractionType;
import com.ss.android.ugc.sicily.common.model.enumswitch.FeedStructKt;
import com.ss.android.ugc.sicily.common.utils.RequestKt;
import com.ss.android.ugc.sicily.common.utils.DisplayUtils;
import com.ss.android.ugc.sicily.common.utils.ToastUtils;
import com.ss.android.ugc.sicily.compliance.api.ComplianceProxy;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.share.api.ActionUiInfo;
import com.ss.android.ugc.sicily.share.api.IShare;
import com.ss.android.ugc.sicily.share.impl.R;
import com.ss.android.ugc.sicily.share.impl.ShareApi;
import com.ss.android.ugc.sicily.share.impl.ShareState;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

@Metadata
public final class DislikeAction
  extends ShareAction
{
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  public com.ss.android.ugc.sicily.share.api.ShareAction getAction()
  {
    return com.ss.android.ugc.sicily.share.api.ShareAction.DISLIKE;
  }
  
  @Override
  public ActionUiInfo getUiInfo()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 66814);
    if (result.isSupported) {
      return (ActionUiInfo)result.result;
    }
    return new ActionUiInfo(R.string.share_action_dislike, R.drawable.share_action_dislike);
  }
  
  @Override
  public void performAction(final Context context)
  {
    if (PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 66815).isSupported) {
      return;
    }
    SicilyStruct struct = this.shareStruct;
    if (struct != null)
    {
      String awemeId = FeedStructKt.getAwemeId(struct);
      if (awemeId != null)
      {
        // There is no confirmation step, so the request goes out on the first tap. The new
        // subscription overwrites whatever disposable held.
        this.disposable = RequestKt.request(ShareApi.INSTANCE.getSicilyInfo(awemeId)).subscribe(new Consumer<SicilyBffBasicClient.DislikeItemResponse>()
        {
          public static ChangeQuickRedirect patchRedirect;
          
          @Override
          public void accept(SicilyBffBasicClient.DislikeItemResponse response)
          {
            onDisliked(response);
          }
          
          public final void onDisliked(SicilyBffBasicClient.DislikeItemResponse response)
          {
            if (PatchProxy.proxy(new Object[] { response }, this, patchRedirect, false, 66811).isSupported) {
              return;
            }
            // shareStruct is read again when the response arrives; if it was cleared meanwhile,
            // neither the toast nor the cache update happens.
            if (DislikeAction.this.shareStruct != null)
            {
              // The message depends on whether personalised recommendation is enabled.
              String message = ComplianceProxy.instance.enableRecommend()
                  ? DisplayUtils.getString(R.string.dislike_success) : DisplayUtils.getString(R.string.dislike_cancel);
              // Uses the context passed to performAction, captured by this anonymous consumer,
              // rather than the bottom activity.
              ToastUtils.show(context, message);
              ISicilyCacheService service = SicilyCacheServiceImpl.getInstance(false);
              SicilyStruct current = DislikeAction.this.shareStruct;
              InteractionType type = InteractionType.DISLIKE;
              service.operate(new InteractionEvent(current, type, false));
            }
          }
        }, new DislikeErrorConsumer(context));
      }
    }
  }
  
  @Override
  public void onBeforeAction(SicilyStruct struct)
  {
    if (PatchProxy.proxy(new Object[] { struct }, this, patchRedirect, false, 66813).isSupported) {
      return;
    }
    // Logging needs the struct, the current share request and its extras. If any of them is null,
    // no event is sent.
    if (struct != null)
    {
      IShare.ShareParams params = ShareState.INSTANCE.getShareRequest();
      if (params != null)
      {
        Bundle extras = params.extras;
        if (extras != null) {
          // Each event field comes from the extras key of the matching name, for example
          // "enter_from" fills enterFrom. A missing key gives null for that field, as
          // Bundle.getString returns.
          EventLogger.helper.newEvent()
              .groupId(FeedStructKt.getAwemeId(struct))
              .contentType(FeedStructKt.getFeedTypeName(struct)).imprId(extras.getString("impr_id"))
              .enterFrom(extras.getString("enter_from")).tabName(extras.getString("tab_name")).flowType(extras.getString("flow_type"))
              .send("dislike");
        }
      }
    }
  }
  
  /**
   * Returns false, so dislike declares no login requirement.
   */
  @Override
  public boolean needsLogin()
  {
    return false;
  }
}
