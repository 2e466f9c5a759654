/*
 * Drives the add-member entry in a group detail list and a bubble tip anchored on it. onInit finds
 * the anchor image and, 500 ms later, shows the bubble if the conversation settings still have the
 * add tip pending and the conversation qualifies, then marks the tip as shown. bindAt gives a
 * GroupEntryParams item with a title a click handler. That handler opens member selection through
 * GroupMemberRouter, passing either the lazily held member count and FragmentManager or neither,
 * depending on the item's enabled flag.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.bubble.BubblePopup;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.BaseViewHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.groupchat.member.FansGroupMemberInfo;
import com.ss.android.ugc.aweme.im.sdk.detail.api.OnSelectListener;
import com.ss.android.ugc.aweme.im.sdk.detail.model.GroupEntryParams;
import com.ss.android.ugc.aweme.im.sdk.group.GroupManageFragment;
import com.ss.android.ugc.aweme.im.sdk.utils.ConversationSettingsManager;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.TouchFeedbackUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GroupAddTipViewHolder extends BaseViewHolder<FansGroupMemberInfo> {
   public final boolean allowsInvite;
   public TouchFeedbackUtils.PressFeedbackListener tipAnimator;
   public ImageView anchorView;
   public final String conversationId;
   /**
    * These lazy delegates are built in the constructor; each provider is invoked on first access
    * and its value is reused after that. Only the enabled branch of the click handler reads them.
    */
   public final Lazy fragmentManager$delegate;
   public final Lazy memberCount$delegate;
   public final OnSelectListener groupDetailApi;
   public final int sourceType;
   /**
    * Has the same role as in AvatarViewHolder: a supported PatchProxy result replaces the method
    * body.
    */
   public static ChangeQuickRedirect patchRedirect;

   public GroupAddTipViewHolder(ViewGroup parent, int layoutId, String conversationId, Integer memberCount, FragmentManager fragmentManager, boolean allowsInvite, int sourceType, OnSelectListener groupDetailApi) {
      super(parent, layoutId);
      this.conversationId = conversationId;
      this.allowsInvite = allowsInvite;
      this.sourceType = sourceType;
      this.groupDetailApi = groupDetailApi;
      this.memberCount$delegate = LazyKt.lazy(new CountProvider(memberCount));
      this.fragmentManager$delegate = LazyKt.lazy(new FragmentManagerProvider(fragmentManager));
   }

   /**
    * Returns the patched result when supported, otherwise the value held by the lazy delegate,
    * which may be null if the constructor got null.
    */
   private final Integer getMemberCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18340);
      return (Integer)(result.isSupported ? result.result : this.memberCount$delegate.getValue());
   }

   private final FragmentManager getFragmentManager() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18337);
      return (FragmentManager)(result.isSupported ? result.result : this.fragmentManager$delegate.getValue());
   }

   @Override
   public void onInit() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18336).isSupported) {
         return;
      }
      super.onInit();
      this.anchorView = (ImageView)this.itemView.findViewById(2131297612);
      // The 500 ms delay gives the anchor time to be laid out, because the bubble is placed from
      // the anchor's screen location and measured size.
      this.anchorView.postDelayed(new Runnable() {
         public static ChangeQuickRedirect quickRedirect;

         @Override
         public final void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18335).isSupported) {
               return;
            }
            GroupAddTipViewHolder.showTipFor(GroupAddTipViewHolder.this);
         }
      }, 500L);
   }

   @Override
   public void bindItemView() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18338).isSupported) {
         return;
      }
      // A new feedback listener is created and attached to the anchor on every bind.
      this.tipAnimator = TouchFeedbackUtils.PressFeedbackListener.create();
      this.tipAnimator.attach(this.anchorView);
   }

   private final void showGroupAddTip() {
      if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18342).isSupported) {
         return;
      }
      // Both checks must pass before anything is built; markAddTipShown at the end records in the
      // settings manager that the tip was displayed.
      if (ConversationSettingsManager.getInstance().isAddTipPending() && GroupManageFragment.Companion.shouldShowAddTip(this.conversationId)) {
         // The cast requires the item view's context to be an Activity; any other context throws
         // ClassCastException here.
         Activity activity = (Activity)this.itemView.getContext();
         // The bubble dismisses itself after 4000 ms. measure() runs before getBubbleWidth is
         // read, so the width is available for positioning.
         BubblePopup bubble = new BubblePopup.Builder(activity).setText(2131755463).setAutoDismiss(true).setDuration(4000L).build();
         bubble.measure();
         int[] location = new int[2];
         this.anchorView.getLocationOnScreen(location);
         int bubbleWidth = bubble.getBubbleWidth();
         int top = location[1];
         // Places the bubble just below the anchor: y is the anchor's top on screen plus its
         // measured height.
         int y = this.anchorView.getMeasuredHeight() + top;
         int x;
         int arrowOffset;
         // Left-align the bubble with the anchor when it fits, otherwise right-align it
         if (location[0] + this.anchorView.getMeasuredWidth() <= bubbleWidth) {
            x = location[0];
            arrowOffset = this.anchorView.getMeasuredWidth() / 2 + DpUtils.dpToPx(3.5D);
         } else {
            x = location[0] + this.anchorView.getMeasuredWidth() - bubbleWidth;
            arrowOffset = bubbleWidth - this.anchorView.getMeasuredWidth() / 2 + DpUtils.dpToPx(3.5D);
         }

         bubble.show(this.anchorView, 80, x, y, arrowOffset);
         // Reached only after show(), so the tip is recorded as shown only on the path that
         // displays it.
         ConversationSettingsManager.getInstance().markAddTipShown();
      }
   }

   @Override
   public void bindAt(final FansGroupMemberInfo item, int position) {
      if (PatchProxy.proxy(new Object[]{item, position}, this, patchRedirect, false, 18341).isSupported) {
         return;
      }
      super.bindAt(item, position);
      // Only a GroupEntryParams with a non-empty title gets a click handler; for any other item
      // the anchor keeps whatever listener it already had.
      if (item instanceof GroupEntryParams) {
         CharSequence title = ((GroupEntryParams)item).title;
         if (title != null && title.length() != 0) {
            this.anchorView.setOnClickListener(new View.OnClickListener() {
               public static ChangeQuickRedirect quickRedirect;

               @Override
               public final void onClick(View it) {
                  if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 18334).isSupported) {
                     return;
                  }
                  // Enabled entries pass the lazily held member count and FragmentManager.
                  // Disabled entries pass null for both and also log a group_add_click event with
                  // the title.
                  if (((GroupEntryParams)item).enabled) {
                     GroupMemberRouter.openMemberSelect(9, ((GroupEntryParams)item).title, 227, GroupAddTipViewHolder.getMemberCountOf(GroupAddTipViewHolder.this), GroupAddTipViewHolder.getFragmentManagerOf(GroupAddTipViewHolder.this), GroupAddTipViewHolder.this.allowsInvite, GroupAddTipViewHolder.this.sourceType, GroupAddTipViewHolder.this.groupDetailApi);
                  } else {
                     GroupMemberRouter.openMemberSelect(4, ((GroupEntryParams)item).title, 220, null, null, GroupAddTipViewHolder.this.allowsInvite, GroupAddTipViewHolder.this.sourceType, GroupAddTipViewHolder.this.groupDetailApi);
                     ImEventTracker.logGroupEvent(((GroupEntryParams)item).title, "group_add_click", "setting");
                  }
               }
            });
         }
      }
   }

   /**
    * These static accessors let the anonymous listener and Runnable reach the private getters and
    * showGroupAddTip. Each accessor makes its own patch check before delegating.
    */
   public static final Integer getMemberCountOf(GroupAddTipViewHolder holder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 18339);
      if (result.isSupported) {
         return (Integer)result.result;
      }
      return holder.getMemberCount();
   }

   public static final FragmentManager getFragmentManagerOf(GroupAddTipViewHolder holder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 18344);
      if (result.isSupported) {
         return (FragmentManager)result.result;
      }
      return holder.getFragmentManager();
   }

   public static final void showTipFor(GroupAddTipViewHolder holder) {
      if (PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 18343).isSupported) {
         return;
      }
      holder.showGroupAddTip();
   }
}
