/*
 * Main-thread task that LoadUsersTask posts for each non-group relation with a secUid. It passes
 * that secUid, the relation's activeTime and the run's request time to
 * ActiveStatusManager.updateActiveTime. activeTime is read when the task runs, not when it is
 * built, so the task sees the value LoadUsersTask has already multiplied by 1000.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.ActiveStatusManager;
import com.ss.android.ugc.aweme.im.sdk.relations.core.model.item.BaseRelation;

import java.util.Set;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ReportActiveTask extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String secUid;
   public final BaseRelation relation;
   public final LoadUsersTask loadTask;
   public final Set invalidSecUids;
   public final long requestTime;

   public ReportActiveTask(String secUid, BaseRelation relation, LoadUsersTask loadTask, Set invalidSecUids, long requestTime) {
      super(0);
      this.secUid = secUid;
      this.relation = relation;
      this.loadTask = loadTask;
      this.invalidSecUids = invalidSecUids;
      this.requestTime = requestTime;
   }

   @Override
   public Object invoke() {
      this.invokeAction();
      return Unit.INSTANCE;
   }

   public final void invokeAction() {
      // A supported PatchProxy result skips the update.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26391).isSupported) {
         return;
      }

      ActiveStatusManager.INSTANCE.updateActiveTime(this.secUid, this.relation.activeTime, this.requestTime);
   }
}
