/*
 * Holds a context and a target message, and turns typed text or a tapped emoji into an outgoing
 * text message in that message's conversation. The input fragment reads getHintText and
 * isGroupConversation to shape its field, and calls sendText or sendEmoji to send. sendText checks
 * the text, builds text content with mention rich-text data, may attach a reference to the target
 * message, adds mentioned user ids in group chats, and sends asynchronously with a toast on
 * success. isGroupConversation, getHintText, isResendable and both send methods dereference the
 * fields directly, so setContext and setConversation need to run first.
 */
package com.ss.android.ugc.aweme.im.sdk.msgdetail.input;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.chat.filter.ChatSettings;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.ies.im.core.api.callback.ExtendedMessageListener;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ImError;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.app.event.EventParamsBuilder;
import com.ss.android.ugc.aweme.common.EventReporter;
import com.ss.android.ugc.aweme.emoji.recent.RecentEmojiCache;
import com.ss.android.ugc.aweme.im.sdk.abtest.MsgRefOpenFlag;
import com.ss.android.ugc.aweme.im.sdk.chat.RichTextHelper;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.chat.view.SearchableEditText;
import com.ss.android.ugc.aweme.im.sdk.commercialize.CommercializeHelper;
import com.ss.android.ugc.aweme.im.sdk.core.ReferenceMessageHelper;
import com.ss.android.ugc.aweme.im.sdk.iescore.ext.ConversationHelper;
import com.ss.android.ugc.aweme.im.sdk.utils.MessageUtils;
import com.ss.android.ugc.aweme.im.sdk.utils.StringUtils;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InputPresenter {
    /**
     * Each method first passes its arguments and its own number to PatchProxy with this field;
     * when the result reports isSupported, the method returns that result, or just returns,
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Target message: its conversation id addresses the outgoing message, and its type, sender,
     * status and isSelf flag decide the hint text and whether a reference is attached.
     */
    public Message2 conversation;
    /**
     * Draft shared with the input fragment, which seeds its field from this value when building
     * its view and posts the field's text back on destroy, so a draft carries over between dialog
     * instances.
     */
    public final MutableLiveData<String> inputText = new MutableLiveData<>();

    public final Context getContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23960);
        if (proxy.isSupported) {
            return (Context) proxy.result;
        }
        return this.context;
    }

    public final Message2 getConversation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23956);
        if (proxy.isSupported) {
            return (Message2) proxy.result;
        }
        return this.conversation;
    }

    public final void setContext(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23954).isSupported) {
            return;
        }
        this.context = context;
    }

    public final void setConversation(Message2 im) {
        if (PatchProxy.proxy(new Object[]{im}, this, changeQuickRedirect, false, 23959).isSupported) {
            return;
        }
        this.conversation = im;
    }

    public final boolean isGroupConversation() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23953);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // Group status also decides whether mention ids are sent and whether the fragment wires
        // mention search.
        return this.conversation.getConversationType() == IMEnum.ConversationType.GROUP_CHAT;
    }

    public final String getContactName() {
        String displayName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23957);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Falls back to "" when the sender lookup returns null or the contact has no display name,
        // so getHintText can format it without null checks.
        IMContact contact = MessageUtils.getSender(this.conversation);
        if (contact != null && (displayName = contact.getDisplayName()) != null) {
            return displayName;
        }
        return "";
    }

    public final String getHintText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23958);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The contact name fills the hint's placeholder only when isSelf() is false and the chat
        // is not a group; otherwise the placeholder receives "".
        return this.context.getString(2131756585, !this.conversation.isSelf() && !isGroupConversation() ? getContactName() : "");
    }

    public final boolean isResendable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23955);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        // True only for status codes 2 and 5; sendText attaches a reference to the target message
        // only in that case.
        return this.conversation.getMsgStatus() == 2 || this.conversation.getMsgStatus() == 5;
    }

    public final void sendEmoji(String emoji) {
        if (PatchProxy.proxy(new Object[]{emoji}, this, changeQuickRedirect, false, 23961).isSupported) {
            return;
        }
        // The event is reported before sending, with a fixed enter_from value and the target
        // conversation id.
        EventReporter.onEvent("send_emoji", EventParamsBuilder.newBuilder().appendParam("enter_from", "im_item_play_page").appendParam("conversation_id", this.conversation.getConversationId()).params);
        RecentEmojiCache.INSTANCE.addRecentEmoji(emoji);
        // The emoji is sent three times in a row, so a single emoji e goes out as "eee"; no edit
        // text is passed, so there are no mention spans or mention ids.
        sendText(emoji + emoji + emoji, null);
    }

    public final void sendText(String str, SearchableEditText editText2) {
        if (PatchProxy.proxy(new Object[]{str, editText2}, this, changeQuickRedirect, false, 23962).isSupported) {
            return;
        }
        // A non-null edit text overrides str with its current contents, which lets the fragment
        // pass "" and have the field supply the text; str is kept only when the editable or its
        // string is null.
        if (editText2 != null) {
            Editable editable = editText2.getEditableText();
            if (editable != null) {
                String typed = editable.toString();
                if (typed != null) {
                    str = typed;
                }
            }
        }
        // Null or zero-length text shows one toast and sends nothing.
        if (TextUtils.isEmpty(str)) {
            UIUtils2.displayToast(context, 2131756644);
            return;
        }
        // Trim characters up to ' ' from both ends to check whether anything visible remains
        int endIndex = str.length() - 1;
        int startIndex = 0;
        boolean startFound = false;
        // First advances startIndex past leading chars at or below ' ', then moves endIndex back
        // past trailing ones; "  hi " ends with startIndex 2 and endIndex 3, giving "hi", while
        // for "   " startIndex passes endIndex and the substring is empty.
        while (startIndex <= endIndex) {
            boolean isBlank = str.charAt(!startFound ? startIndex : endIndex) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                    continue;
                }
                startIndex++;
                continue;
            }
            if (!isBlank) {
                break;
            }
            endIndex--;
        }
        // Whitespace-only text gets a different toast from empty text and is not sent; when text
        // passes, the untrimmed str is what gets sent.
        if (TextUtils.isEmpty(str.subSequence(startIndex, endIndex + 1).toString())) {
            UIUtils2.displayToast(context, 2131756645);
            return;
        }
        // The limit is compared with the untrimmed length in UTF-16 chars, so surrounding spaces
        // and the tripled emoji count toward it.
        if (str.length() > ChatSettings.INSTANCE.getMaxTextLength()) {
            UIUtils2.displayToast(context, AppContextManager.INSTANCE.getApplicationContext().getResources().getString(R.string.text_too_long));
            return;
        }
        // Content starts as type 700 with rich-text info built from the edit text's mention spans,
        // or from null when there is no edit text, as with sendEmoji.
        BaseContent content = TextContent.obtain(str, 700, RichTextHelper.INSTANCE.buildRichTextInfos(editText2 != null ? editText2.getMentionSpans() : null));
        CommercializeHelper.consumePersonalInfo(this.conversation.getConversationId(), content);
        MessageBuilder.Builder localId = MessageBuilder.Companion.newBuilder();
        // A reference is added only when the flag is on and isResendable is true; if
        // buildReferenceInfo returns null the content keeps type 700 and goes out without a
        // reference.
        if (MsgRefOpenFlag.isEnabled() && isResendable()) {
            final ReferenceInfo buildReferenceInfo = ReferenceMessageHelper.buildReferenceInfo(this.conversation, ConversationHelper.isGroupChat(this.conversation));
            if (buildReferenceInfo != null) {
                localId.setReference(buildReferenceInfo);
                content.setType(703);
            }
        }
        // The extensions map is always passed, empty unless this is a group chat with mention ids;
        // ids ["11","22"] are stored as "11,22" under "s:mentioned_users".
        Map<String, String> hashMap = new HashMap<>();
        if (isGroupConversation() && editText2 != null) {
            List<String> mentionIds = editText2.getMentionIds();
            if (mentionIds != null && !mentionIds.isEmpty()) {
                hashMap.put("s:mentioned_users", StringUtils.join(mentionIds, ","));
            }
        }
        // The context for the success toast is read through getContext when the callback runs, so
        // a context set after sending is the one used.
        localId.setConversationId(this.conversation.getConversationId()).setContent(content).setExtensions(hashMap).sendAsync(new ExtendedMessageListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSendSuccess(Conversation conversation, Message2 msg) {
                if (PatchProxy.proxy(new Object[]{conversation, msg}, this, changeQuickRedirect, false, 23951).isSupported) {
                    return;
                }
                UIUtils2.displayToast(InputPresenter.this.getContext(), 2131756587);
            }

            @Override
            public void onSendStart(Conversation conversation, Message2 msg) {
            }

            @Override
            public void onSendFailure(Conversation conversation, Message2 msg, ImError err) {
                if (PatchProxy.proxy(new Object[]{conversation, msg, err}, this, changeQuickRedirect, false, 23952).isSupported) {
                    return;
                }
            }

            @Override
            public void onBatchSendSuccess(Conversation conversation, List<Message2> list) {
            }

            @Override
            public void onBatchSendFailure(Conversation conversation, List<Message2> list, Map<Message2, ImError> map3) {
            }
        });
    }
}
