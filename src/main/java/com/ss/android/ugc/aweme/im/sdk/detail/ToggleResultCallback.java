/*
 * Receives the result of the switch update that ToggleClickListener requested and brings the
 * settings row back in line. On failure it shows a status toast for the error and re-enables the
 * row. On success it flips the switch, announces the new state for accessibility, re-enables the
 * row and tracks the change with the conversation id.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.client.callback.ResultCallback2;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.ss.android.ugc.aweme.im.sdk.group.management.GroupActionHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.AccessibilityUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;

@Metadata
public final class ToggleResultCallback implements ResultCallback2<Boolean> {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * This is the conversation captured when the request was sent, and its id is used for tracking.
    */
   public final Conversation conversation;
   public final ToggleClickListener clickListener;

   public ToggleResultCallback(Conversation conversation, ToggleClickListener clickListener) {
      this.conversation = conversation;
      this.clickListener = clickListener;
   }

   @Override
   public void onFailure(ImError error) {
      if(!PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 17896).isSupported) {
         Context context = clickListener.settingFragment.getActivity();
         if(context == null) {
            context = ImageModuleProvider.getAppContext();
         }

         GroupActionHelper.showStatusToast(context, error);
         // The row was made unclickable before the request, so it is re-enabled here to let the
         // user try again.
         GroupManagerSettingFragment.access$getSectionSixLayout(clickListener.settingFragment).setClickable(true);
      }
   }

   @Override
   public void onSuccess(Boolean success) {
      if(!PatchProxy.proxy(new Object[]{success}, this, changeQuickRedirect, false, 17897).isSupported) {
         // The switch is toggled locally to match the negated value the request asked for.
         GroupManagerSettingFragment.access$getSectionSixSwitch(clickListener.settingFragment).setChecked(!GroupManagerSettingFragment.access$getSectionSixSwitch(clickListener.settingFragment).isChecked());
         // The announcement reads the checked state after the flip, so it reports the new value.
         AccessibilityUtils.announceState(GroupManagerSettingFragment.access$getSectionSixLayout(clickListener.settingFragment), GroupManagerSettingFragment.access$getSectionSixText(clickListener.settingFragment).getText().toString(), GroupManagerSettingFragment.access$getSectionSixSwitch(clickListener.settingFragment).isChecked());
         GroupManagerSettingFragment.access$getSectionSixLayout(clickListener.settingFragment).setClickable(true);
         // Tracking also runs after the flip, so the recorded state is the new one.
         ImEventTracker.trackToggle(this.conversation.getConversationId(), GroupManagerSettingFragment.access$getSectionSixSwitch(clickListener.settingFragment).isChecked());
      }
   }
}
