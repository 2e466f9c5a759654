/*
 * Handles taps on the switch row of the group settings page. It asks ConversationSettingHelper to
 * set the switch to the opposite of its current checked state. ToggleResultCallback receives the
 * result, flips the switch and makes the row clickable again. In the other branch only a toast is
 * shown.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.sugar.conversation.ConversationSettingHelper;
import com.bytedance.ies.dmt.ui.toast.DmtToast;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;

@Metadata
public final class ToggleClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final GroupManagerSettingFragment settingFragment;

   public ToggleClickListener(GroupManagerSettingFragment settingFragment) {
      this.settingFragment = settingFragment;
   }

   @Override
   public final void onClick(View view) {
      if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17898).isSupported) {
         Conversation conversation = this.settingFragment.conversation;
         // The request path is taken when the conversation is null or
         // ImCoreUtils.isMemberLimitExceeded returns true, and every other case shows the toast.
         if(conversation == null || ImCoreUtils.isMemberLimitExceeded(conversation)) {
            // Block further clicks until the request finishes.
            GroupManagerSettingFragment.access$getSectionSixLayout(this.settingFragment).setClickable(false);
            // The conversation is read again and null-checked, so the request is sent only for a
            // non-null conversation.
            conversation = this.settingFragment.conversation;
            if(conversation != null) {
               // true ^ isChecked is the negation: a checked switch requests false and an
               // unchecked one requests true.
               ConversationSettingHelper.getInstance().updateSwitchSetting(conversation.getConversationShortId(), conversation.getConversationType(), true ^ GroupManagerSettingFragment.access$getSectionSixSwitch(this.settingFragment).isChecked(), new ToggleResultCallback(conversation, this));
            }
         } else {
            Context context = this.settingFragment.getActivity();
            // A detached fragment falls back to the application context for showing the toast.
            DmtToast.makeText(context != null ? context : ImageModuleProvider.getAppContext(), 2131757039).show();
         }
      }
   }
}
