/*
 * Connects a chat message's anchor view to a MessageActionPopup with one or two actions and routes
 * the chosen action to a ChatCellActions handler. The constructor builds the items and the popup
 * once and registers itself as the popup's click listener. bind records the conversation and
 * message, builds a handler for them and shows the popup. A click is matched to an action by
 * comparing the clicked title with the same string resources used to build the items, and then the
 * popup closes without animation.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Conversation;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.config.ImConfig2;
import com.ss.android.ugc.aweme.im.service.session.SessionRequest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class MessageMenuPresenter implements ThumbnailClickListener {
   public static ChangeQuickRedirect quickRedirect;
   public final View anchor;
   public SessionRequest conversation;
   public final Context context;
   public ChatCellActions handler;
   public Conversation message;
   public final MessageActionPopup popup;

   private final boolean isChatEnabled() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23076);
      return result.isSupported ? (Boolean)result.result : ImConfig2.isChatEnabled();
   }

   /**
    * Every item shares this colour: one colour resource when ImConfig2 reports chat disabled,
    * another when enabled.
    */
   public final int getTextColorRes() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 23072);
      return result.isSupported ? (Integer)result.result : (!this.isChatEnabled() ? 2131099885 : R.color.notice_sub_tab_text);
   }

   /**
    * When requested, the optional action is added first, so it takes index 0 and the top-row
    * background. The second action is always present, so the popup has one or two rows.
    */
   public MessageMenuPresenter(View anchor, boolean showChatAction) {
      this.anchor = anchor;
      this.context = this.anchor.getContext();
      List<ItemData> items = new ArrayList<>();
      if (showChatAction) {
         String title = this.context.getString(2131758010);
         items.add(new ItemData(2131232189, title, this.getTextColorRes()));
      }

      String title = this.context.getString(2131758011);
      items.add(new ItemData(2131232182, title, this.getTextColorRes()));
      this.popup = new MessageActionPopup(this.context, items);
      this.popup.setListener(this);
   }

   public final void bind(SessionRequest conversation, Conversation message) {
      if (!PatchProxy.proxy(new Object[]{conversation, message}, this, quickRedirect, false, 23074).isSupported) {
         this.conversation = conversation;
         this.message = message;
         Context context = this.context;
         // A new handler is built on every bind, so a click acts on the most recently bound pair.
         this.handler = new ChatCellActions(context, conversation, message);
         this.popup.show(this.anchor);
      }
   }

   public final void dismissIfMatches(SessionRequest conversation, Conversation message) {
      if (!PatchProxy.proxy(new Object[]{conversation, message}, this, quickRedirect, false, 23073).isSupported) {
         // If either argument is null, the popup is dismissed unconditionally. Otherwise it is
         // dismissed only when both equal the currently bound pair under equals.
         if (conversation != null && message != null) {
            if (Intrinsics.areEqual(conversation, this.conversation) && Intrinsics.areEqual(message, this.message)) {
               this.popup.dismiss();
               return;
            }
         } else {
            this.popup.dismiss();
         }
      }

   }

   @Override
   public void onClick(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 23075).isSupported) {
         // Matching by text depends on addItemView passing the title TextView; clicks that match
         // neither title still close the popup below.
         if (view instanceof TextView) {
            TextView textView = (TextView)view;
            if (Intrinsics.areEqual((Object)textView.getText(), (Object)this.context.getString(2131758010))) {
               ChatCellActions actions = this.handler;
               if (actions != null) {
                  actions.onSecondaryClick();
               }
            } else if (Intrinsics.areEqual((Object)textView.getText(), (Object)this.context.getString(2131758011))) {
               ChatCellActions actions = this.handler;
               if (actions != null) {
                  actions.onPrimaryClick();
               }
            }
         }

         this.popup.dismissImmediately();
      }
   }
}
