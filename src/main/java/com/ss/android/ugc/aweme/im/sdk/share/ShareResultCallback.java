/*
 * Handles the outcome of createGroupByUsers for sharing. It receives the created Conversation or
 * null, plus an optional error response, logs the result and passes the conversation on to the
 * wrapped callback. On success it marks a group as created. When the response carries non-empty
 * extra data, it also schedules GroupStatusContinuation one second later on the background
 * executor. On failure it shows an error toast built from the parsed status message, or a fallback
 * string.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import android.content.Context;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareResultCallback extends Lambda implements Function2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Function1 callback;

  public ShareResultCallback(Function1 callback) {
    super(2);
    this.callback = callback;
  }

  @Override
  public Object invoke(Object first, Object second) {
    invoke((Conversation) first, (FansGroupErrorResponse) second);
    return Unit.INSTANCE;
  }

  public final void invoke(Conversation conversation, FansGroupErrorResponse errorResponse) {
    if (!PatchProxy.proxy(new Object[]{conversation, errorResponse}, this, changeQuickRedirect, false, 27827).isSupported) {
      if (conversation != null) {
        ImEventTracker.logCreateGroupResult(conversation.getConversationId(), "success", "share");
        ConversationSettingsManager.getInstance().markGroupCreated(2);
        // Even a successful creation with non-empty extra data schedules the delayed status check,
        // which may show a group card.
        if (!(errorResponse == null || errorResponse.extra == null || errorResponse.extra.length() <= 0)) {
          Task.delay(1000L).continueWith(new GroupStatusContinuation(conversation, errorResponse), Task.BACKGROUND_EXECUTOR);
        }
      }
      if (conversation != null) {
        // The callback runs right away and does not wait for the delayed check.
        this.callback.invoke(conversation);
        return;
      }
      // If fromJson returns a response, its status message is shown, or the fallback string when
      // that message is null. Otherwise only the fallback string is shown.
      GroupCreateResponse groupCreateResponse = GsonHelper.fromJson(errorResponse != null ? errorResponse.extra : null, GroupCreateResponse.class);
      if (groupCreateResponse != null) {
        Context applicationContext = AppContextManager.INSTANCE.getApplicationContext();
        String statusMsg = groupCreateResponse.getStatusMsg();
        if (statusMsg == null) {
          statusMsg = AppContextManager.INSTANCE.getApplicationContext().getString(2131756345);
        }
        DmtToast.makeErrorToast(applicationContext, statusMsg).show();
        if (groupCreateResponse == null) {
          DmtToast.makeErrorToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getString(2131756345)).show();
        }
      } else {
        DmtToast.makeErrorToast(AppContextManager.INSTANCE.getApplicationContext(), AppContextManager.INSTANCE.getApplicationContext().getString(2131756345)).show();
      }
      ImEventTracker.logCreateGroupResult(null, "failure", "share");
      // conversation is null here, so on failure the wrapped callback receives null.
      this.callback.invoke(conversation);
    }
  }
}
