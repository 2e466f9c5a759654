/*
 * Closes the half-screen description editor and brings the group settings page up to date.
 * triggerClose pops the editor off the parent's child back stack and resets the hosting dialog to
 * the settings height. It then reloads the conversation by id, refreshes the fragment, and shows
 * or hides a text view depending on whether the reloaded conversation has a description. It
 * returns null for any close type.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.ies.im.core.api.conversation.ConversationManager;
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.im.sdk.detail.api.Closer;

import kotlin.Metadata;
import kotlin.TypeCastException;

@Metadata
public final class EditInfoResultCallback implements Closer {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final EditInfoClickListener clickListener;

   public EditInfoResultCallback(EditInfoClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public Object triggerClose(int closeType, Object extra) {
      // A supported patch result is returned directly, and none of the closing steps run.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(closeType), extra}, this, changeQuickRedirect, false, 17880);
      if(result.isSupported) {
         return result.result;
      }

      Fragment parentFragment = this.clickListener.settingFragment.getParentFragment();
      if(parentFragment != null) {
         FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
         if(childFragmentManager != null) {
            // Popping reverses the transaction that EditInfoClickListener committed, removing the
            // editor and showing the hidden settings fragment. popBackStack is asynchronous, so
            // the swap happens after this call returns.
            childFragmentManager.popBackStack();
         }
      }

      // Unlike the pop above, a missing parent here throws TypeCastException, and a parent that is
      // not a DialogFragment fails the cast.
      Fragment dialogHost = this.clickListener.settingFragment.getParentFragment();
      if(dialogHost == null) {
         throw new TypeCastException("null cannot be cast to non-null type");
      }

      // Restore the dialog window to the settings page height.
      Dialog dialog = ((DialogFragment)dialogHost).getDialog();
      if(dialog != null) {
         Window window = dialog.getWindow();
         if(window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.height = this.clickListener.settingFragment.parentHeight;
            window.setAttributes(attributes);
         }
      }

      GroupManagerSettingFragment settingFragment = this.clickListener.settingFragment;
      ConversationManager conversationManager = ConversationManager.Companion.getInstance();
      Conversation conversation = this.clickListener.settingFragment.conversation;
      String conversationId;
      // The id comes from the cached conversation, so a null cached conversation passes null to
      // getConversationByConvId.
      if(conversation != null) {
         conversationId = conversation.getConversationId();
      } else {
         conversationId = null;
      }

      // The cached conversation is replaced before refreshOnResume, so the refresh and the
      // description check below both see the edited description.
      settingFragment.conversation = conversationManager.getConversationByConvId(conversationId);
      GroupManagerSettingFragment.access$refreshOnResume(this.clickListener.settingFragment);
      Conversation refreshedConversation = this.clickListener.settingFragment.conversation;
      String desc = null;
      if(refreshedConversation != null) {
         ConversationCoreInfo coreInfo = refreshedConversation.getCoreInfo();
         if(coreInfo != null) {
            desc = coreInfo.getDesc();
         }
      }

      // TextUtils.isEmpty treats null and "" alike. A non-empty description hides the
      // section-eight text view, and a null or empty one shows it.
      if(!TextUtils.isEmpty(desc)) {
         GroupManagerSettingFragment.access$getSectionEightText(this.clickListener.settingFragment).setVisibility(View.GONE);
      } else {
         GroupManagerSettingFragment.access$getSectionEightText(this.clickListener.settingFragment).setVisibility(View.VISIBLE);
      }

      // The section-eight text view is passed to hideSoftInput to close the soft keyboard.
      KeyboardUtils.hideSoftInput(GroupManagerSettingFragment.access$getSectionEightText(this.clickListener.settingFragment));
      return null;
   }
}
