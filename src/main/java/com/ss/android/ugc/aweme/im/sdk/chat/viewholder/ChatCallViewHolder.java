/*
 * Renders a voice or video call card in the chat list. initViews wraps the bubble container and
 * looks up the card's child views, so it must run before either bind method, which use those
 * fields. bind chooses between two layouts: a new one with title, subtitle and camera icon, used
 * when isNewStyle finds both texts, and an old one with a single text and icon. Each layout picks
 * one of four icons from the camera-off flag and isOutgoing, and records the choice on the
 * content. bindConversation applies sender-side bubble colours separately through bindCallInfo.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.VoipCardContent;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyle;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.BubbleStyleProvider;
import com.ss.android.ugc.aweme.im.sdk.media.extensions.ViewUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class ChatCallViewHolder extends BaseChatViewHolder<VoipCardContent> {
   /**
    * Passed to every PatchProxy.proxy call in this class; when the proxy reports the call as
    * supported, the method body is skipped.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ChatCallViewHolder.Companion Companion = new ChatCallViewHolder.Companion((DefaultConstructorMarker) null);
   /**
    * Filled only by bindViews: iconView and mainTitleView belong to the old layout, while
    * newStyleContainer, titleView, subtitleView and cameraIconView belong to the new one.
    */
   public ImageView cameraIconView;
   public ImageView iconView;
   public View newStyleContainer;
   public TextView subtitleView;
   public TextView titleView;
   public TextView mainTitleView;

   public ChatCallViewHolder(View view, int viewType) {
      super(view, viewType);
   }

   @Override
   public void bindConversation(Message2 message, int position) {
      this.bindCallInfo(message, position);
   }

   public void bindCallInfo(Message2 message, int position) {
      // Nothing changes when message is null or no BubbleStyle comes back for its isSelf flag.
      if (!PatchProxy.proxy(new Object[]{message, position}, this, changeQuickRedirect, false, 15137).isSupported) {
         if (message != null) {
            // The style depends only on whether the current user sent the message, so own and
            // others' calls get different background, text colours and icon.
            BubbleStyle style = BubbleStyleProvider.getStyle(message.isSelf());
            if (style != null) {
               this.focusListener.setBackgroundResource(style.backgroundRes);
               this.mainTitleView.setTextColor(ContextCompat.getColor(this.mainTitleView.getContext(), style.titleColor));
               this.titleView.setTextColor(ContextCompat.getColor(this.titleView.getContext(), style.titleColor));
               this.subtitleView.setTextColor(ContextCompat.getColor(this.subtitleView.getContext(), style.subtitleColor));
               this.iconView.setImageResource(style.iconRes);
               return;
            }
         }

      }
   }

   @Override
   public void bind(Message2 message, Message2 adjacentMessage, VoipCardContent content, int position) {
      // When the proxy handles the call, none of the work below runs, including the tags.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{message, adjacentMessage, content, position}, this, changeQuickRedirect, false, 15138);
      if (!patchResult.isSupported) {
         super.bind(message, adjacentMessage, content, position);
         // Worked out before the null check, because isNewStyle returns false for null content on
         // its own.
         boolean newStyle = this.isNewStyle(content);
         // With a null message or content, the views keep whatever the previous bind left in them,
         // but the three tags below are still written.
         if (message != null && content != null) {
            if (newStyle) {
               ViewUtils.hide(this.mainTitleView);
               ViewUtils.show(this.newStyleContainer);
               this.titleView.setText(content.getMainTitle());
               this.subtitleView.setText(content.getSubTitle());
               ViewUtils.hide(this.iconView);
               ViewUtils.show(this.cameraIconView);
               ImageView cameraIcon = this.cameraIconView;
               int cameraIconRes;
               // Only zero counts as camera on; for example cameraOff 0 on an outgoing card gives
               // the first id, and any non-zero value selects the camera-off pair.
               if (content.getCameraOff() == 0) {
                  if (this.isOutgoing()) {
                     cameraIconRes = 2131232043;
                  } else {
                     cameraIconRes = 2131232042;
                  }
               } else if (this.isOutgoing()) {
                  cameraIconRes = 2131232083;
               } else {
                  cameraIconRes = 2131232082;
               }

               cameraIcon.setImageResource(cameraIconRes);
               // Stores on the content which of the two layouts was shown for it.
               content.setNewStyle(true);
            } else {
               ViewUtils.hide(this.newStyleContainer);
               ViewUtils.show(this.mainTitleView);
               this.mainTitleView.setText(content.getContent());
               ViewUtils.hide(this.cameraIconView);
               ViewUtils.show(this.iconView);
               ImageView icon = this.iconView;
               int iconRes;
               // Same four-way choice as the new layout, but with the icon set used by the old
               // layout.
               if (content.getCameraOff() == 0) {
                  if (this.isOutgoing()) {
                     iconRes = 2131232040;
                  } else {
                     iconRes = 2131232041;
                  }
               } else if (this.isOutgoing()) {
                  iconRes = 2131232080;
               } else {
                  iconRes = 2131232081;
               }

               icon.setImageResource(iconRes);
               content.setNewStyle(false);
            }
         }

         // Written on every bind that runs: a fixed number, the extra callback and the bound
         // content, which may be null.
         this.focusListener.setTag(50331648, 42);
         this.focusListener.setTag(67108864, this.extraCallback);
         this.focusListener.setTag(100663296, content);
      }
   }

   @Override
   public void initViews() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15136).isSupported) {
         super.initViews();
         // focusListener is set first because the background mirroring and press feedback below need
         // it.
         this.focusListener = ContentViewContainer.Companion.wrap(this.findViewById(R.id.privacy_policy_content));
         // Child views are looked up under contentView when the base class provides one, otherwise
         // under the whole item view.
         if (super.contentView != null) {
            View contentRoot = super.contentView;
            if (contentRoot != null) {
               this.bindViews(contentRoot);
            }
         } else {
            this.bindViews(this.itemView);
         }

         // Auto-mirroring lets the bubble background flip when the layout runs right to left.
         Drawable background = this.focusListener.view.getBackground();
         if (background != null) {
            background.setAutoMirrored(true);
         }

         this.pressFeedback.attachTo(this.focusListener);
      }
   }

   // The new style needs both a main title and a subtitle.
   private final boolean isNewStyle(VoipCardContent content) {
      // Null and zero-length texts both count as missing; for example a main title with an empty
      // subtitle gives false and the old layout.
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 15135);
      if (patchResult.isSupported) {
         return (Boolean) patchResult.result;
      } else {
         if (content != null) {
            CharSequence mainTitle = content.getMainTitle();
            if (mainTitle != null && mainTitle.length() != 0) {
               CharSequence subTitle = content.getSubTitle();
               if (subTitle != null && subTitle.length() != 0) {
                  ImLog.logError("ChatCallViewHolder_Tag", "isNewStyle true");
                  return true;
               }
            }
         }

         // Every call logs its result, and the false path includes both texts so the reason can be
         // seen.
         ImLog.logError("ChatCallViewHolder_Tag", "isNewStyle false mainTitle:: " + (content != null ? content.getMainTitle() : null) + " ,subTitle: " + (content != null ? content.getSubTitle() : null));
         return false;
      }
   }

   /**
    * findViewById returns null for an id not present under root, which leaves that field null for
    * bind.
    */
   private final void bindViews(View root) {
      if (!PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 15139).isSupported) {
         this.mainTitleView = (TextView) root.findViewById(R.id.im_msg_text);
         this.iconView = (ImageView) root.findViewById(2131296626);
         this.cameraIconView = (ImageView) root.findViewById(2131296627);
         this.newStyleContainer = root.findViewById(2131298066);
         this.titleView = (TextView) root.findViewById(2131298069);
         this.subtitleView = (TextView) root.findViewById(2131298067);
      }
   }

   @Metadata
   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
