/*
 * Main-thread task that LoadUsersTask posts for each group relation with a non-null
 * conversationId. It passes that id and the relation's convActiveInfo to
 * ActiveStatusManager.updateConversationActive.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReportFollowTask extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String conversationId;
   public final BaseRelation relation;

   public ReportFollowTask(String conversationId, BaseRelation relation) {
      super(0);
      this.conversationId = conversationId;
      this.relation = relation;
   }

   @Override
   public Object invoke() {
      this.invokeAction();
      return Unit.INSTANCE;
   }

   public final void invokeAction() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26392).isSupported) {
         return;
      }

      // convActiveInfo is read from the shared relation when the task runs, not when the task is
      // built.
      ActiveStatusManager.INSTANCE.updateConversationActive(this.conversationId, this.relation.convActiveInfo);
   }
}
