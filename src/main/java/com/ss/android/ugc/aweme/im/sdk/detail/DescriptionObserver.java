/*
 * Observes group settings menu responses and writes the summary each one produces into a text view
 * of GroupManagerSettingFragment. onChanged casts the value to GroupSettingsMenuResponse and
 * passes it to setDescription. setDescription asks the response for a summary built from a
 * context, the conversation id and the fragment's half-screen flag.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupSettingsMenuResponse;
import com.ss.android.ugc.image.ImageModuleProvider;

import kotlin.Metadata;

@Metadata
public final class DescriptionObserver<T> implements Observer {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final String conversationId;
   public final GroupManagerSettingFragment fragment;

   public DescriptionObserver(String conversationId, GroupManagerSettingFragment fragment) {
      this.conversationId = conversationId;
      this.fragment = fragment;
   }

   public final void setDescription(GroupSettingsMenuResponse response) {
      // When the patch proxy reports the call as supported, the body is skipped and the text view
      // is left unchanged.
      if(PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 17929).isSupported) {
         return;
      }
      DmtTextView textView = GroupManagerSettingFragment.access$getSectionThreeText(this.fragment);
      // getActivity returns null once the fragment is detached, so the application context from
      // ImageModuleProvider is used to build the summary.
      Context context = this.fragment.getActivity();
      if(context == null) {
         context = ImageModuleProvider.getAppContext();
      }

      textView.setText(response.getSummary(context, this.conversationId, this.fragment.isLiveHalfScreen));
   }

   @Override
   public void onChanged(Object value) {
      // The unchecked cast throws ClassCastException if the observed data is not a
      // GroupSettingsMenuResponse.
      this.setDescription((GroupSettingsMenuResponse) value);
   }
}
