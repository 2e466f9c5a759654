/*
 * Renders an announcement chat message as a bubble with a title, a divider and body text.
 * initViews wraps the content container into focusListener and then looks up the three child
 * views, so it has to run before bindConversation or bind touch them. bindConversation styles the
 * bubble according to whether the message is the user's own. bind fills the title and body from
 * the message content. Each override first asks PatchProxy and skips its own body when the proxy
 * reports the call as handled.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.utils.DpUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.AnnouncementMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;

import kotlin.Metadata;

@Metadata
public class AnnouncementViewHolder extends BaseChatViewHolder<AnnouncementMessageContent> {
   public static ChangeQuickRedirect patchRedirect;
   /**
    * The three view fields are set by bindViews and stay null until initViews has run.
    */
   public DmtTextView titleView;
   public DmtTextView announcementView;
   public View dividerView;

   @Override
   public void bindConversation(Message2 message, int position) {
      if (!PatchProxy.proxy(new Object[]{message, position}, this, patchRedirect, false, 15298).isSupported) {
         if (message != null) {
            // Own and peer messages get different styles. A null style skips all colouring and
            // leaves the views' current background and colours as they are.
            BubbleStyle style = BubbleStyleProvider.getStyle(message.isSelf());
            if (style != null) {
               this.focusListener.setBackgroundResource(style.backgroundRes);
               // titleColor and textColor are colour resource ids resolved through ContextCompat,
               // while dividerColor is applied as a background resource.
               this.titleView.setTextColor(androidx.core.content.ContextCompat.getColor(this.titleView.getContext(), style.titleColor));
               this.dividerView.setBackgroundResource(style.dividerColor);
               this.announcementView.setTextColor(androidx.core.content.ContextCompat.getColor(this.announcementView.getContext(), style.textColor));
            }

            // The bubble is enabled whether or not a style was found.
            this.focusListener.setEnabled(true);
            ViewGroup.LayoutParams layoutParams = this.dividerView.getLayoutParams();
            // The existing params are copied into LinearLayout params so that margins can be set.
            // The divider then gets zero side margins, 8dp above and a 1dp height, all converted
            // from dp to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
            params.leftMargin = DpUtils.dp2px(0.0D);
            params.rightMargin = DpUtils.dp2px(0.0D);
            params.topMargin = DpUtils.dp2px(8.0D);
            params.height = DpUtils.dp2px(1.0D);
            this.dividerView.setLayoutParams(params);
         }

      }
   }

   @Override
   public void bind(Message2 message, Message2 previousMessage, AnnouncementMessageContent announcementContent, int position) {
      if (!PatchProxy.proxy(new Object[]{message, previousMessage, announcementContent, position}, this, patchRedirect, false, 15299).isSupported) {
         // The base class binds first. A null content then leaves whatever title and body text the
         // views already held.
         super.bind(message, previousMessage, announcementContent, position);
         if (announcementContent != null) {
            this.titleView.setText(announcementContent.getTitle());
            this.announcementView.setText(announcementContent.getAnnouncement());
         }

      }
   }

   @Override
   public void initViews() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15297).isSupported) {
         super.initViews();
         ContentViewContainer.Companion companion = ContentViewContainer.Companion;
         // The container is wrapped and stored in focusListener, which bindConversation later
         // styles and enables.
         View contentContainer = this.findViewById(R.id.privacy_policy_content);
         this.focusListener = companion.wrap(contentContainer);
         // Child views are looked up under contentView when the base class has set one, and under
         // itemView otherwise.
         if (this.contentView != null) {
            this.bindViews(this.contentView);
         } else {
            this.bindViews(this.itemView);
         }
      }

   }

   private final void bindViews(View view) {
      if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15300).isSupported) {
         // A missing id leaves its field null. A view of another type makes the cast throw
         // ClassCastException.
         this.titleView = (DmtTextView) view.findViewById(R.id.general_notice_title);
         this.announcementView = (DmtTextView) view.findViewById(R.id.general_notice_content);
         this.dividerView = view.findViewById(R.id.progress_track);
      }
   }

   public AnnouncementViewHolder(View itemView, int type) {
      super(itemView, type);
   }
}
