/*
 * Handles a tap on the group upgrade entry of the settings page. When a conversation is available,
 * half-screen mode adds a GroupUpgradeFragment over the settings page in the parent fragment's
 * child fragment manager, closed through UpgradeResultCallback. Full-screen mode starts
 * GroupUpgradeActivity instead. Without an activity or a conversation the tap does nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;

import kotlin.Metadata;

@Metadata
public final class UpgradeClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final GroupManagerSettingFragment settingFragment;

   public UpgradeClickListener(GroupManagerSettingFragment settingFragment) {
      this.settingFragment = settingFragment;
   }

   @Override
   public final void onClick(View view) {
      if(!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17932).isSupported) {
         Activity activity = this.settingFragment.getActivity();
         // A detached fragment falls back to the current activity from AppContextManager, and that
         // activity is also handed to the close callback.
         if(activity == null) {
            activity = AppContextManager.getCurrentActivity();
         }

         if(activity != null) {
            Conversation conversation = this.settingFragment.conversation;
            // Both modes need the conversation, so a null one ends the handler with no page
            // opened.
            if(conversation != null) {
               if(this.settingFragment.isLiveHalfScreen) {
                  // In half-screen mode the upgrade page is shown inside the parent dialog.
                  UpgradeResultCallback callback = new UpgradeResultCallback(activity, this);
                  // The callback gets the resolved activity and this listener, and it reaches the
                  // settings fragment through the listener when closing.
                  Fragment upgradeFragment = new GroupUpgradeFragment(callback, null);
                  Bundle arguments = new Bundle();
                  // The conversation object itself goes into the arguments, whereas the edit flow
                  // passes only its id and description.
                  arguments.putSerializable("conversation", conversation);
                  arguments.putBoolean("isHalf", true);
                  upgradeFragment.setArguments(arguments);
                  Fragment parentFragment = this.settingFragment.getParentFragment();
                  if(parentFragment != null) {
                     FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                     if(childFragmentManager != null) {
                        FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        if(transaction != null) {
                           transaction = transaction.hide(this.settingFragment);
                           if(transaction != null) {
                              // Custom animations apply only to operations added after the call,
                              // so here they cover the add but not the hide. The exit and
                              // pop-enter slots are 0, so the hide is unanimated in either order.
                              transaction = transaction.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                              if(transaction != null) {
                                 // The tag and the back stack name are the same string, but
                                 // UpgradeResultCallback pops the top entry rather than this name.
                                 transaction = transaction.add(this.settingFragment.containerId, upgradeFragment, "GroupUpdradeFragment");
                                 if(transaction != null) {
                                    FragmentTransaction backStackTransaction = transaction.addToBackStack("GroupUpdradeFragment");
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
                  // Full-screen mode uses start rather than startForResult, unlike the description
                  // edit flow.
                  GroupUpgradeActivity.Companion.start(activity, conversation);
               }
            }
         }
      }
   }
}
