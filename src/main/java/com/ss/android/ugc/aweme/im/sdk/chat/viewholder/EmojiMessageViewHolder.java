/*
 * Shows an emoji message as a horizontal strip of emojis under a greeting text, lets the user send
 * one of those emojis as a new message, and reports what was shown, clicked, closed or sent. The
 * constructor wires the RecyclerView to emojiAdapter and adds a scroll listener that keeps
 * lastVisiblePosition at the furthest item seen. buildJokerIds later turns that position into a
 * comma-separated id list for the send report. setClickListener installs both the close action and
 * the emoji click handler, and bind fills the list and text and switches between the emoji panel
 * and the greeting text. Most branches depend on the mode values 102, 111, 124 and 76 and on the
 * content type.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.model.Message2;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.bytedance.ies.im.core.api.conversation.ConversationMemberManager;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.emoji.model.EmojiModel;
import com.ss.android.ugc.aweme.im.sdk.abtest.BindPhoneMsgSender;
import com.ss.android.ugc.aweme.im.sdk.abtest.EmojiSendCallback;
import com.ss.android.ugc.aweme.im.sdk.arch.adapter.DifferHost;
import com.ss.android.ugc.aweme.im.sdk.chat.ChatStateViewModel;
import com.ss.android.ugc.aweme.im.sdk.chat.EmojiAdapter;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.DeleteLocalMessageEvent;
import com.ss.android.ugc.aweme.im.sdk.chat.localcard.LocalCardHolder;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiMessageContent;
import com.ss.android.ugc.aweme.im.sdk.core.ImCoreUtils;
import com.ss.android.ugc.aweme.im.sdk.model.MessageParams;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.widget.AutoRTLImageView;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.Arrays;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class EmojiMessageViewHolder extends BaseChatViewHolder<EmojiMessageContent> {
   public static ChangeQuickRedirect patchRedirect;
   public final DmtTextView helloTextView;
   public final EmojiAdapter emojiAdapter;
   /**
    * Starts at -1 in the constructor and only grows as the strip is scrolled further.
    */
   public int lastVisiblePosition;
   public final RecyclerView emojiRecyclerView;
   public final View emojiPanel;
   public final DmtTextView greetTextView;
   public final AutoRTLImageView actionImageView;

   /**
    * Static bridges let the anonymous and local classes reach the private postRefreshEvent and
    * buildJokerIds.
    */
   public static final void access$refreshEvent(EmojiMessageViewHolder holder) {
      if (!PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15291).isSupported) {
         holder.postRefreshEvent();
      }
   }

   public static final String access$buildJokerIds(EmojiMessageViewHolder holder) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{holder}, null, patchRedirect, true, 15294);
      if (result.isSupported) {
         return (String) result.result;
      }
      return holder.buildJokerIds();
   }

   private final void postRefreshEvent() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15295).isSupported) {
         // Posts a DeleteLocalMessageEvent carrying extraCallback for event bus subscribers.
         EventBusUtils.postEvent(new DeleteLocalMessageEvent(this.extraCallback));
      }
   }

   @Override
   public void onRecycle() {
      if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15289).isSupported) {
         super.onRecycle();
         // This runs only in mode 124 and only when a message is attached. The greet card show is
         // reported only when the conversation lookup yields a positive uid.
         if (this.extraCallback != null && this.mode == 124) {
            long uid = ConversationMemberManager.Companion.getConversation(this.extraCallback.getConversationId());
            if (uid > 0L) {
               ImEventTracker.getInstance().reportGreetCardShow(String.valueOf(uid));
            }

         }
      }
   }

   // Comma-separated ids of the emojis scrolled into view so far
   private final String buildJokerIds() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15292);
      if (result.isSupported) {
         return (String) result.result;
      }
      // content is null until the first bind, and in that case an empty string is returned.
      EmojiMessageContent emojiContent = this.content;
      List emojis;
      if (emojiContent != null) {
         emojis = emojiContent.getEmoji();
      } else {
         emojis = null;
      }

      boolean isEmpty;
      if (emojis != null && !emojis.isEmpty()) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      String jokerIds = "";
      if (!isEmpty) {
         // A position of -1 means nothing has scrolled yet, so the result is "" even when emojis
         // exist. For example, with 5 emojis and position 2, subList(0, 3) keeps three entries.
         // When the position reaches the end of the list, the whole list is used.
         int lastPosition = this.lastVisiblePosition;
         if (lastPosition >= 0) {
            if (lastPosition + 1 < emojis.size()) {
               emojis = emojis.subList(0, this.lastVisiblePosition + 1);
            }

            int size = emojis.size();
            for (int i = 0; i < size; ++i) {
               EmojiModel emoji = (EmojiModel) emojis.get(i);
               StringBuilder builder = new StringBuilder();
               builder.append(jokerIds);
               CharSequence jokerId = emoji.getJokerId();
               Object id;
               // A non-empty jokerId is used. Otherwise the numeric id is appended instead.
               if (jokerId != null && jokerId.length() != 0) {
                  id = emoji.getJokerId();
               } else {
                  id = Long.valueOf(emoji.getId());
               }

               builder.append(id);
               jokerIds = builder.toString();
               // A comma follows every entry except the last, so three entries give "a,b,c".
               if (i != emojis.size() - 1) {
                  jokerIds = jokerIds + ",";
               }
            }

            return jokerIds;
         }
      }

      return "";
   }

   private final String getGenderText(int gender) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{gender}, this, patchRedirect, false, 15296);
      // Gender 1 and 2 each map to their own string. Any other value, including the 0 that bind
      // passes for an unknown user, maps to the default string.
      return result.isSupported ? (String) result.result : AppContextManager.INSTANCE.getApplicationContext().getResources().getString(gender != 1 ? (gender != 2 ? R.string.im_push_setting_title_default : R.string.im_push_setting_title_type2) : R.string.im_push_setting_title_type1);
   }

   @Override
   public void setClickListener(final View.OnClickListener listener) {
      if (!PatchProxy.proxy(new Object[]{listener}, this, patchRedirect, false, 15290).isSupported) {
         super.setClickListener(listener);
         // The action image acts as a close button whose effect depends on mode.
         this.actionImageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onClick(View view) {
               if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15286).isSupported) {
                  // In mode 102 the chat state LiveData is set to false, and no message is
                  // deleted.
                  if (mode == 102) {
                     ChatStateViewModel viewModel = ChatStateViewModel.Companion.get(EmojiMessageViewHolder.this.itemView.getContext());
                     if (viewModel != null) {
                        MutableLiveData stateLiveData = viewModel.getStateLiveData();
                        if (stateLiveData != null) {
                           stateLiveData.setValue(Boolean.valueOf(false));
                        }
                     }
                  } else if (mode == 124) {
                     // Mode 124 reports the close with the conversation's uid and then posts the
                     // refresh event. Mode 111 only posts the refresh event.
                     long uid = ConversationMemberManager.Companion.getConversation(extraCallback.getConversationId());
                     ImEventTracker.getInstance().reportGreetCardClose(String.valueOf(uid));
                     EmojiMessageViewHolder.access$refreshEvent(EmojiMessageViewHolder.this);
                  } else if (mode == 111) {
                     EmojiMessageViewHolder.access$refreshEvent(EmojiMessageViewHolder.this);
                  } else {
                     // In every other mode, the panel is reported with the flag true and the
                     // message is deleted. Mode 76 with content type 100202 also posts a
                     // LocalCardHolder event.
                     EmojiMessageContent emojiContent = content;
                     if (emojiContent != null) {
                        ImEventTracker.getInstance().reportEmojiPanel(footerView, extraCallback.getConversationId(), emojiContent.getEmoji(), true);
                     }

                     MessageUtils.deleteMessage(extraCallback);
                     if (mode == 76 && emojiContent != null && emojiContent.getType() == 100202) {
                        EventBusUtils.postEvent(new LocalCardHolder());
                     }
                  }
               }

            }
         });
         @Metadata
         final class EmojiClickHandler extends Lambda implements Function2 {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Object invoke(Object view, Object position) {
               this.invoke((View) view, ((Number) position).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(View view, final int position) {
               if (!PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 15288).isSupported) {
                  Context context = view.getContext();
                  // All send work lives in sendMsg of this callback, which is handed to
                  // BindPhoneMsgSender rather than called directly.
                  EmojiSendCallback callback = new EmojiSendCallback() {
                     public static ChangeQuickRedirect patchRedirect;

                     @Override
                     public final void sendMsg() {
                        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15287).isSupported) {
                           // The message is deleted in every mode except 102. Modes 111 and 124
                           // also post the refresh event.
                           if (mode != 102) {
                              MessageUtils.deleteMessage(extraCallback);
                           }

                           if (mode == 111 || mode == 124) {
                              EmojiMessageViewHolder.access$refreshEvent(EmojiMessageViewHolder.this);
                           }

                           String jokerId = "";
                           if (mode == 76 && content.getType() == 100202) {
                              EventBusUtils.postEvent(new LocalCardHolder());
                           }

                           // Emojis are re-read by parsing extraCallback's JSON content rather
                           // than taken from content. A null parse result, or a position outside
                           // the list (such as 3 in a list of 3), sends and reports nothing.
                           EmojiMessageContent messageContent = GsonHelper.fromJson(extraCallback.getContent(), EmojiMessageContent.class);
                           if (messageContent != null) {
                              if (position >= 0 && position < messageContent.getEmoji().size()) {
                                 EmojiModel emoji = (EmojiModel) messageContent.getEmoji().get(position);
                                 CharSequence emojiJokerId = emoji.getJokerId();
                                 if (emojiJokerId != null && emojiJokerId.length() != 0) {
                                    jokerId = emoji.getJokerId();
                                 }

                                 // Mode 124 reports a greet send by uid. Other modes report the
                                 // scrolled-over id list, the clicked emoji's id and its jokerId,
                                 // which is "" when the jokerId is empty.
                                 if (mode == 124) {
                                    long uid = ConversationMemberManager.Companion.getConversation(extraCallback.getConversationId());
                                    ImEventTracker.getInstance().reportGreetEmojiSend(String.valueOf(uid));
                                 } else {
                                    ImEventTracker.getInstance().reportEmojiSend(extraCallback.getConversationId(), "joker", EmojiMessageViewHolder.access$buildJokerIds(EmojiMessageViewHolder.this), String.valueOf(emoji.getId()), jokerId);
                                 }

                                 // Content type 102 sends the emoji straight to the uid's user.
                                 // Other types send it into the conversation.
                                 if (messageContent.getType() == 102) {
                                    long uid = ConversationMemberManager.Companion.getConversation(extraCallback.getConversationId());
                                    MessageBuilder.Companion.newBuilder().toUser(String.valueOf(uid)).content(EmojiContent.obtain(emoji)).send();
                                 } else {
                                    // When pageInfo exists, session params taken from it are
                                    // attached, and the return stops the plain send below from
                                    // also running.
                                    if (pageInfo != null) {
                                       MessageParams params = new MessageParams();
                                       params.secondPreviousPage = pageInfo.getSecondPreviousPage();
                                       params.peerStrange = pageInfo.isPeerStrange();
                                       if (params != null) {
                                          MessageBuilder.Companion.newBuilder().setConversationId(extraCallback.getConversationId()).setContent(EmojiContent.obtain(emoji)).setSessionInfo(params).send();
                                          return;
                                       }
                                    }

                                    MessageBuilder.Companion.newBuilder().setConversationId(extraCallback.getConversationId()).setContent(EmojiContent.obtain(emoji)).send();
                                 }
                              }
                           }
                        }

                     }
                  };
                  (new BindPhoneMsgSender(context, callback)).sendMsg();
               }
            }

            public EmojiClickHandler() {
               super(2);
            }
         }

         // Each call replaces the adapter's item click listener with a new handler.
         this.emojiAdapter.itemClickListener = new EmojiClickHandler();
      }
   }

   @Override
   public void bind(Message2 currentMessage, Message2 previousMessage, EmojiMessageContent messageContent, int position) {
      if (!PatchProxy.proxy(new Object[]{currentMessage, previousMessage, messageContent, position}, this, patchRedirect, false, 15293).isSupported) {
         super.bind(currentMessage, previousMessage, messageContent, position);
         // A null or empty emoji list skips the text and the list, but the panel switch below
         // still runs.
         if (messageContent != null) {
            List emojis = messageContent.getEmoji();
            boolean isEmpty;
            if (emojis != null && !emojis.isEmpty()) {
               isEmpty = false;
            } else {
               isEmpty = true;
            }

            if (!isEmpty) {
               // Mode 124 skips the panel report here; onRecycle reports its greet card instead.
               if (this.mode != 124) {
                  ImEventTracker.getInstance().reportEmojiPanel(this.footerView, currentMessage.getConversationId(), messageContent.getEmoji(), false);
               }

               DmtTextView textView = this.helloTextView;
               String text;
               // Content type 100202 uses a fixed string. Other types use helloText when it is
               // non-empty and a default string otherwise.
               if (messageContent.getType() == 100202) {
                  text = RedPacketErrorsKt.getString(2131756440);
               } else {
                  CharSequence helloText = messageContent.getHelloText();
                  if (helloText != null && helloText.length() != 0) {
                     text = messageContent.getHelloText();
                  } else {
                     text = this.itemView.getContext().getString(2131756868);
                  }
               }

               textView.setText(text);
               this.emojiAdapter.submitList(messageContent.getEmoji(), null);
            }
         }

         // Mode 102 hides the emoji panel and shows greetTextView. helloTextView gets a formatted
         // string built from the peer's gender text, and an unknown user counts as gender 0.
         if (this.mode == 102) {
            this.emojiPanel.setVisibility(View.GONE);
            this.greetTextView.setVisibility(View.VISIBLE);
            IMUser user = ImCoreUtils.buildIMUserById(this.extraCallback.getConversationId(), "GreetMessageViewHolder-bind");
            DmtTextView textView = this.helloTextView;
            String format = RedPacketErrorsKt.getString(2131756332);
            Object[] args = new Object[]{this.getGenderText(user != null ? user.getGender() : 0)};
            String greetText = String.format(format, Arrays.copyOf(args, args.length));
            textView.setText(greetText);
         } else {
            this.emojiPanel.setVisibility(View.VISIBLE);
            this.greetTextView.setVisibility(View.GONE);
         }

      }
   }

   public EmojiMessageViewHolder(View itemView, int type) {
      super(itemView, type);
      // The views are looked up once per holder. The strip uses a horizontal, non-reversed
      // LinearLayoutManager, which the scroll listener relies on.
      this.emojiPanel = itemView.findViewById(2131296908);
      this.helloTextView = (DmtTextView) itemView.findViewById(2131297181);
      this.actionImageView = (AutoRTLImageView) itemView.findViewById(R.id.close_button);
      this.emojiRecyclerView = (RecyclerView) itemView.findViewById(2131297180);
      this.greetTextView = (DmtTextView) itemView.findViewById(2131298793);
      this.emojiAdapter = new EmojiAdapter();
      this.lastVisiblePosition = -1;
      this.emojiRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
      this.emojiRecyclerView.setAdapter(this.emojiAdapter);
      this.emojiRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         public static ChangeQuickRedirect patchRedirect;

         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 15285).isSupported) {
               RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
               // The cast depends on the LinearLayoutManager set above. Only a larger position
               // replaces the stored one, so scrolling back never lowers it.
               int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
               if (lastVisible > lastVisiblePosition) {
                  lastVisiblePosition = lastVisible;
               }
            }
         }
      });
   }
}
