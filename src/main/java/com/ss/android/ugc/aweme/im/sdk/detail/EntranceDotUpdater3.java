/*
 * Shows the group manager setting's entrance dot while the dot for this conversation is unread,
 * then marks it read. As a result, the first update after it becomes unread shows the dot and
 * later updates hide it.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.detail.view.DotTextItemLayout;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EntranceDotUpdater3 extends Lambda implements Function0 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final DotTextItemLayout layout;
   public final GroupManagerSettingFragment settingFragment;

   public EntranceDotUpdater3(DotTextItemLayout layout, GroupManagerSettingFragment settingFragment) {
      super(0);
      this.layout = layout;
      this.settingFragment = settingFragment;
   }

   public final void updateEntranceDot() {
      if(!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17904).isSupported) {
         // The read state is taken before marking, so this call still shows the dot it is about to
         // mark read.
         this.layout.setShowEntranceDot(ConversationSettingsManager.getInstance().isEntranceDotRead(this.settingFragment.conversationId) ^ true);
         // The dot is marked only when it is unread; the next call then sees it as read and hides
         // it.
         if(!ConversationSettingsManager.getInstance().isEntranceDotRead(this.settingFragment.conversationId)) {
            ConversationSettingsManager.getInstance().markEntranceDotRead(this.settingFragment.conversationId, true);
         }
      }

   }

   @Override
   public Object invoke() {
      // The same work runs when this object is used as a Function0 callback.
      this.updateEntranceDot();
      return Unit.INSTANCE;
   }
}
