/*
 * Handles a tap on the group description entry of GroupManagerSettingFragment. It reports a
 * chat_intro_click event and opens a description editor seeded with the conversation's current
 * description. In half-screen mode the editor is a GroupAnnEditFragment added over the settings
 * page in the parent fragment's child fragment manager. EditInfoResultCallback closes it and
 * EditInfoDialogListener resizes the dialog. Otherwise GroupInfoEditActivity is started for a
 * result.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;

import kotlin.Metadata;

@Metadata
public final class EditInfoClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final GroupManagerSettingFragment settingFragment;

   public EditInfoClickListener(GroupManagerSettingFragment settingFragment) {
      this.settingFragment = settingFragment;
   }

   @Override
   public final void onClick(View view) {
      // The body runs only when the patch proxy does not take over the call.
      if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17883).isSupported) {
         FragmentActivity activity = this.settingFragment.getActivity();
         // A detached fragment has no activity, so no event is reported and no editor opens.
         if(activity != null) {
            EventReporter.report("chat_intro_click", EventParamsBuilder.builder().put("conversation_id", this.settingFragment.conversationId).params);
            if(this.settingFragment.isLiveHalfScreen) {
               // In half-screen mode the edit page is shown inside the parent dialog.
               EditInfoResultCallback callback = new EditInfoResultCallback(this);
               // The close callback goes into the constructor, but the dialog listener needs the
               // editor itself, so it is assigned to the listener field after construction.
               GroupAnnEditFragment editFragment = new GroupAnnEditFragment(callback, null);
               editFragment.listener = new EditInfoDialogListener(editFragment, this);
               Bundle arguments = new Bundle();
               arguments.putString("conversationId", this.settingFragment.conversationId);
               // The description is read through null checks, so a missing conversation or core
               // info passes null as editInfo.
               Conversation conversation = this.settingFragment.conversation;
               String desc;
               if(conversation != null) {
                  ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                  if(coreInfo != null) {
                     desc = coreInfo.getDesc();
                  } else {
                     desc = null;
                  }
               } else {
                  desc = null;
               }

               arguments.putString("editInfo", desc);
               arguments.putString("source", "");
               arguments.putBoolean("isHalf", true);
               // The same value 2 is also passed as the last argument of startForResult in the
               // full-screen branch.
               arguments.putInt("type", 2);
               editFragment.setArguments(arguments);
               // The transaction goes through the parent's child fragment manager, the manager in
               // which the settings fragment is hidden and the editor is added into containerId.
               // Without a parent fragment nothing is committed and the tap only reports the
               // event.
               Fragment parentFragment = this.settingFragment.getParentFragment();
               if(parentFragment != null) {
                  FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                  if(childFragmentManager != null) {
                     FragmentTransaction transaction = childFragmentManager.beginTransaction();
                     if(transaction != null) {
                        // The enter animation slides the editor in, and the pop-exit animation
                        // slides it out when the back stack is popped. The exit and pop-enter
                        // slots are 0, which means no animation.
                        transaction = transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                        if(transaction != null) {
                           // Hiding instead of replacing keeps the settings fragment and its views
                           // alive, so EditInfoResultCallback can update them after popBackStack.
                           transaction = transaction.hide(this.settingFragment);
                           if(transaction != null) {
                              transaction = transaction.add(this.settingFragment.containerId, editFragment, "GroupInfoEditFragment");
                              if(transaction != null) {
                                 // The back stack entry lets popBackStack in
                                 // EditInfoResultCallback remove the editor and show the settings
                                 // page again.
                                 FragmentTransaction backStackTransaction = transaction.addToBackStack("GroupInfoEditFragment");
                                 if(backStackTransaction != null) {
                                    backStackTransaction.commit();
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               // Full-screen mode hands the same conversation id and description to
               // GroupInfoEditActivity, with 2 as the last argument.
               GroupInfoEditActivity.Companion companion = GroupInfoEditActivity.Companion;
               String conversationId = this.settingFragment.conversationId;
               Conversation conversation = this.settingFragment.conversation;
               String desc;
               if(conversation != null) {
                  ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                  if(coreInfo != null) {
                     desc = coreInfo.getDesc();
                  } else {
                     desc = null;
                  }
               } else {
                  desc = null;
               }

               companion.startForResult(activity, conversationId, desc, 2);
            }
         }
      }
   }
}
