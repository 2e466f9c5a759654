/*
 * Decides, after a short delay, whether to show a group card for a newly created group. It parses
 * the extra JSON of the creation error response into a GroupCreateResponse. When the status code
 * is missing or non-zero, it asks GroupManager to show the card for the conversation on the
 * current activity. ShareResultCallback schedules it one second after creation on the background
 * executor, and the task's own result is ignored.
 */
package com.ss.android.ugc.aweme.im.sdk.share;

import android.app.Activity;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager;
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateResponse;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;

import imsaas.com.ss.android.ugc.aweme.im.service.model.FansGroupErrorResponse;

import kotlin.Unit;

public final class GroupStatusContinuation<TTaskResult, TContinuationResult> implements Continuation {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final Conversation conversation;
  public final FansGroupErrorResponse response;

  public GroupStatusContinuation(Conversation conversation, FansGroupErrorResponse response) {
    this.conversation = conversation;
    this.response = response;
  }

  public final void handleCreateResult(Task<Void> task) {
    if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 27826).isSupported) {
      // ShareResultCallback creates this continuation only when extra is non-null and non-empty.
      GroupCreateResponse groupCreateResponse = GsonHelper.fromJson(this.response.extra, GroupCreateResponse.class);
      Integer statusCode = groupCreateResponse.getStatusCode();
      // Only a status code of exactly 0 skips the card; null or, for example, 1 shows it.
      if (statusCode == null || statusCode.intValue() != 0) {
        Activity activity = AppContextManager.getCurrentActivity();
        // With no foreground activity the card is skipped without notice.
        if (activity != null) {
          GroupManager.Companion.getInstance().showGroupCard(activity, this.conversation.getConversationId(), groupCreateResponse);
        }
      }
    }
  }

  @Override
  public Object then(Task task) {
    handleCreateResult(task);
    return Unit.INSTANCE;
  }
}
