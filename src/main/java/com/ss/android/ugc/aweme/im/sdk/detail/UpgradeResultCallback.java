/*
 * Closes the half-screen group upgrade page and refreshes the settings page. triggerClose pops the
 * top entry of the parent's child back stack and reloads the cached conversation by id only when
 * closeType is 1. It then calls refreshOnResume in every case and returns null.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;

import kotlin.Metadata;

@Metadata
public final class UpgradeResultCallback implements Closer {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final Activity activity;
   public final UpgradeClickListener clickListener;

   public UpgradeResultCallback(Activity activity, UpgradeClickListener clickListener) {
      this.activity = activity;
      this.clickListener = clickListener;
   }

   @Override
   public Object triggerClose(int closeType, Object extra) {
      // A supported patch result is returned directly, and nothing is popped or refreshed.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(closeType), extra}, this, changeQuickRedirect, false, 17931);
      if(result.isSupported) {
         return result.result;
      }

      Fragment parentFragment = this.clickListener.settingFragment.getParentFragment();
      // Without a parent fragment nothing is popped and the method goes on to the refresh. Unlike
      // the edit callback, no dialog is cast or resized here.
      if(parentFragment != null) {
         FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
         if(childFragmentManager != null) {
            childFragmentManager.popBackStack();
         }
      }

      // Type 1 means the group was upgraded, so the cached conversation is reloaded.
      if(closeType == 1) {
         GroupManagerSettingFragment settingFragment = this.clickListener.settingFragment;
         ConversationManager conversationManager = ConversationManager.Companion.getInstance();
         // A null cached conversation passes null as the id.
         Conversation conversation = this.clickListener.settingFragment.conversation;
         String conversationId;
         if(conversation != null) {
            conversationId = conversation.getConversationId();
         } else {
            conversationId = null;
         }

         // The reload comes before refreshOnResume so the refresh sees the upgraded conversation.
         // For any other closeType the cached object is kept as it is.
         settingFragment.conversation = conversationManager.getConversationByConvId(conversationId);
      }

      GroupManagerSettingFragment.access$refreshOnResume(this.clickListener.settingFragment);
      return null;
   }
}
