/*
 * Base holder for chat room invite cards. The constructor finds the title, subtitle, cover and
 * join button, and initViews wraps the bubble container. bind fills the texts with fallbacks and
 * loads the cover. It treats the room as joinable only when the message is not flagged closed and
 * the RTC proxy reports the room alive locally. It then sets the button, logs a card show and
 * installs a fresh click listener. ChatRoomJoinCallback can later write the closed flag to the
 * message and disable the button through setButtonState.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.im.core.model.Message2;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.sdk.chat.container.ContentViewContainer;
import com.ss.android.ugc.aweme.im.sdk.chat.model.ChatRoomInviteContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImSdkCore;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImFrescoHelper;
import com.ss.android.ugc.aweme.im.sdk.fresco.ImageLoadBuilder;
import com.ss.android.ugc.aweme.im.service.IIMXRtcProxy;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public abstract class ChatRoomInviteViewHolder extends BaseChatViewHolder<ChatRoomInviteContent> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ChatRoomInviteViewHolder.Companion Companion;
   public final AppCompatButton joinButton;
   public final SmartImageView coverView;
   public final DmtTextView subtitleView;
   public final DmtTextView titleView;

   static {
      Companion = new ChatRoomInviteViewHolder.Companion((DefaultConstructorMarker) null);
   }

   /**
    * The views are looked up once here, so the fields can be final; bind checks title and subtitle
    * for null before using them.
    */
   public ChatRoomInviteViewHolder(final View view, int viewType) {
      super(view, viewType);
      this.titleView = (DmtTextView) view.findViewById(2131299041);
      this.subtitleView = (DmtTextView) view.findViewById(2131299040);
      this.coverView = (SmartImageView) view.findViewById(2131297632);
      this.joinButton = (AppCompatButton) view.findViewById(2131296549);
   }

   /**
    * Enabled means clickable, with the button_text colour and one label; disabled means not
    * clickable, with another colour and label. Each setter rechecks joinButton for null.
    */
   private final void updateButtonState(boolean enabled) {
      // The boolean goes into the proxy argument array as a Byte, 1 for true and 0 for false.
      if (!PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 15930).isSupported) {
         if (enabled) {
            AppCompatButton button = this.joinButton;
            if (button != null) {
               button.setEnabled(true);
            }

            button = this.joinButton;
            if (button != null) {
               button.setTextColor(this.itemView.getResources().getColor(R.color.button_text));
            }

            button = this.joinButton;
            if (button != null) {
               button.setText(2131757133);
            }
         } else {
            AppCompatButton button = this.joinButton;
            if (button != null) {
               button.setEnabled(false);
            }

            button = this.joinButton;
            if (button != null) {
               button.setTextColor(this.itemView.getResources().getColor(2131099888));
            }

            button = this.joinButton;
            if (button != null) {
               button.setText(2131757134);
            }
         }
      }

   }

   // Lets the join callbacks change the button state of a holder.
   public static final void setButtonState(ChatRoomInviteViewHolder holder, boolean enabled) {
      // Passes null as the receiver and true as the static flag, because this method has no
      // instance of its own.
      if (!PatchProxy.proxy(new Object[]{holder, new Byte(enabled ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15932).isSupported) {
         holder.updateButtonState(enabled);
      }
   }

   @Override
   public void bind(Message2 message, Message2 adjacentMessage, ChatRoomInviteContent content, int position) {
      if (!PatchProxy.proxy(new Object[]{message, adjacentMessage, content, position}, this, changeQuickRedirect, false, 15931).isSupported) {
         super.bind(message, adjacentMessage, content, position);
         this.focusListener.setTag(50331648, 54);
         DmtTextView titleLabel = this.titleView;
         if (titleLabel != null) {
            String contentTitle;
            if (content != null) {
               contentTitle = content.getTitle();
            } else {
               contentTitle = null;
            }

            // The fallback resource string replaces only a null title, from null content or a
            // missing title; an empty title is shown as is.
            String title = contentTitle;
            if (contentTitle == null) {
               title = this.itemView.getResources().getString(2131757137);
            }

            titleLabel.setText(title);
         }

         DmtTextView subtitleLabel = this.subtitleView;
         if (subtitleLabel != null) {
            String contentSubTitle;
            if (content != null) {
               contentSubTitle = content.getSubTitle();
            } else {
               contentSubTitle = null;
            }

            // Same rule for the subtitle: null falls back to a resource string, and empty text
            // stays empty.
            String subTitle = contentSubTitle;
            if (contentSubTitle == null) {
               subTitle = this.itemView.getResources().getString(2131757136);
            }

            subtitleLabel.setText(subTitle);
         }

         UrlModel coverUrl;
         if (content != null) {
            coverUrl = content.getCoverUrl();
         } else {
            coverUrl = null;
         }

         // Example: a list of three URLs loses its first entry and the loader gets the remaining
         // two; a list of one is left alone.
         if (coverUrl != null && coverUrl.getUrlList().size() > 1) {
            coverUrl.getUrlList().remove(0);
         }

         // coverUrl may be null here when content is null.
         ImFrescoHelper.displayWithFresco((new ImageLoadBuilder(this.coverView)).setUrlModel(coverUrl).config);
         Map<String, String> ext;
         String closedFlag;
         if (message != null) {
            ext = message.getExt();
         } else {
            ext = null;
         }

         boolean closed;
         // Only the exact value "1" under this ext key marks the room closed; a missing key,
         // another value or a null message leaves it open.
         if (ext != null && (closedFlag = ext.get("a:chat_room_closed")) != null && closedFlag.equals("1")) {
            closed = true;
         } else {
            closed = false;
         }

         // Null content falls back to room id 0, which is then used for the liveness check, the
         // show log and the click listener.
         long roomId;
         if (content != null) {
            roomId = content.getRoomId();
         } else {
            roomId = 0L;
         }

         IIMXRtcProxy rtcProxy = ServiceLocator.getInstance().getService(IIMXRtcProxy.class);
         boolean alive;
         // If no IIMXRtcProxy service is found, the room counts as not alive and the button is
         // disabled.
         if (rtcProxy != null && rtcProxy.isLocalChatRoomInfoAlive(String.valueOf(roomId))) {
            alive = true;
         } else {
            alive = false;
         }

         // Example: closed false and alive true enables the button; any other combination disables
         // it.
         updateButtonState(!closed && alive);
         String scene;
         // enterFrom 21 maps to "out_app_push", 22 to "in_app_push", and anything else to "chat".
         switch (this.chatParams.getEnterFrom()) {
         case 21:
            scene = "out_app_push";
            break;
         case 22:
            scene = "in_app_push";
            break;
         default:
            scene = "chat";
         }

         // A show event is requested on every bind, including rebinds of the same message.
         ImSdkCore.getInstance().getProxy().getXrtcProxy().getChatRoomBaseInfo(roomId, new ChatRoomEntryReporter(scene, roomId));
         // A new listener is created on each bind, so it always holds the closed and alive values
         // computed just above.
         this.joinButton.setOnClickListener(new ChatRoomInviteClickListener(this, closed, alive, roomId, scene, message));
      }
   }

   @Override
   public void initViews() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15929).isSupported) {
         super.initViews();
         // bind writes its tag on this wrapper.
         this.focusListener = ContentViewContainer.Companion.wrap(this.itemView.findViewById(R.id.privacy_policy_content));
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
