/*
 * Converts an IM core Message2 into a SaasMessage for the host. The result carries a display name,
 * an avatar URL, preview text, the conversation id and type, and the creation time. convertMessage
 * first settles the conversation type: it uses the message's own type when that is single chat or
 * group chat, and otherwise looks up the stored conversation. Single chats then take their name
 * and avatar from the cached sender user, and group chats take theirs from the conversation's core
 * info. Any other type yields an empty SaasMessage. The preview text comes from getHintContent,
 * and the private helpers are reached through the INSTANCE singleton.
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.im.core.constants.IMEnum;
import com.bytedance.im.core.model.Conversation;
import com.bytedance.im.core.model.ConversationCoreInfo;
import com.bytedance.im.core.model.ConversationManager;
import com.bytedance.im.core.model.Message2;
import com.bytedance.im.core.model.SenderInfo;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.saas.host_interface.model.SaasMessage;
import com.ss.android.ugc.aweme.im.sdk.chat.MessageContentUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.SenderContent;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.redpacket.strings.RedPacketErrorsKt;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.log.ImLog;

import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

@Metadata
public final class MessageConvertUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MessageConvertUtil INSTANCE = new MessageConvertUtil();

    /**
     * A null or empty name falls back to the localized default nickname. Any other name is
     * returned as its String value.
     */
    private final String getShowName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 10030);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (TextUtils.isEmpty(str)) {
            return RedPacketErrorsKt.getString4(R.string.im_saas_default_nickname);
        }
        return String.valueOf(str);
    }

    /**
     * The empty-hint test runs before the recall test. So a recalled message whose content has no
     * hint gets the default hint, not a recall notice.
     */
    private final String getHintContent(Message2 message2) {
        IMContact localUser;
        String displayName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 10029);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        BaseContent content = MessageContentUtils.content(message2);
        CharSequence msgHint = content.getMsgHint();
        if (msgHint == null || msgHint.length() == 0) {
            return RedPacketErrorsKt.getString4(R.string.im_saas_msg_hint_default);
        }
        // For a recalled message, the self-recall string is used when the sender is the current
        // user. Otherwise the other-recall string is formatted with the sender's display name, or
        // with "" when no cached user or display name is found. A message that was not recalled
        // uses getMsgHint.
        return message2.isRecalled() ? ImUserUtils.isCurrentUser(String.valueOf(message2.getSender())) ? RedPacketErrorsKt.getString4(R.string.im_saas_recall_self) : RedPacketErrorsKt.getFormattedString(R.string.im_saas_recall_other, ((localUser = getLocalUser(message2)) == null || (displayName = localUser.getDisplayName()) == null) ? "" : displayName) : getMsgHint(content, message2);
    }

    private final IMUser getLocalUser(Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 10033);
        if (proxy.isSupported) {
            return (IMUser) proxy.result;
        }
        // The sender id is turned into a string and passed with the sec sender and a fixed tag. A
        // null result is logged but still returned, so every caller must null-check it.
        IMUser userOrFetch = IMUserCache.getUser(String.valueOf(message2.getSender()), message2.getSecSender(), "saasConvertMessage");
        if (userOrFetch == null) {
            ImLog.logError("MessageConvertUtil", "user=null, " + message2);
        }
        return userOrFetch;
    }

    private final int tryGetConversationType(Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, this, changeQuickRedirect, false, 10031);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // The stored conversation's type takes priority. The message's own type is used only when
        // no conversation is found for its id. Every call is logged at error level.
        Conversation conversation = ConversationManager.getInstance().getConversation(message2.getConversationId());
        int conversationType = conversation != null ? conversation.getConversationType() : message2.getConversationType();
        ImLog.logError("MessageConvertUtil", "tryGetConversationType: ct=" + conversationType + ", message:" + message2.toString());
        return conversationType;
    }

    public static final SaasMessage convertMessage(Message2 message2) {
        SaasMessage saasMessage;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message2}, null, changeQuickRedirect, true, 10032);
        if (proxy.isSupported) {
            return (SaasMessage) proxy.result;
        }
        int conversationType = message2.getConversationType();
        // Only a type that is neither single chat nor group chat triggers the conversation lookup.
        if (conversationType != IMEnum.ConversationType2.SINGLE_CHAT && conversationType != IMEnum.ConversationType2.GROUP_CHAT) {
            conversationType = INSTANCE.tryGetConversationType(message2);
        }
        if (conversationType == IMEnum.ConversationType2.SINGLE_CHAT) {
            saasMessage = new SaasMessage();
            SenderInfo senderInfo = message2.getSenderInfo();
            String senderNickName;
            if (senderInfo == null || (senderNickName = senderInfo.getSenderNickName()) == null) {
                senderNickName = "";
            }
            // The nickname from the sender info, or "" when it is absent, is the fallback kept if
            // no cached user is found.
            saasMessage.nickName = senderNickName;
            saasMessage.content = INSTANCE.getHintContent(message2);
            saasMessage.conversationId = message2.getConversationId();
            // This stores the message's own type, not the resolved one. So a message resolved
            // through tryGetConversationType still reports its original type here.
            saasMessage.conversationType = message2.getConversationType();
            saasMessage.messageTime = message2.getCreatedAt();
            IMUser localUser = INSTANCE.getLocalUser(message2);
            // When a cached user exists, its display name, passed through getShowName, replaces
            // the sender-info nickname, and its first avatar URL becomes imageUrl. Without a user,
            // imageUrl is left unset.
            if (localUser != null) {
                saasMessage.nickName = INSTANCE.getShowName(localUser.getDisplayName());
                UrlModel avatarThumb = localUser.getAvatarThumb();
                List<String> urlList = avatarThumb != null ? avatarThumb.getUrlList() : null;
                saasMessage.imageUrl = urlList != null ? CollectionsKt.firstOrNull(urlList) : null;
                saasMessage.content = INSTANCE.getHintContent(message2);
            }
        } else if (conversationType == IMEnum.ConversationType2.GROUP_CHAT) {
            saasMessage = new SaasMessage();
            SenderInfo senderInfo = message2.getSenderInfo();
            String senderNickName;
            if (senderInfo == null || (senderNickName = senderInfo.getSenderNickName()) == null) {
                senderNickName = "";
            }
            saasMessage.nickName = senderNickName;
            saasMessage.content = INSTANCE.getHintContent(message2);
            saasMessage.conversationId = message2.getConversationId();
            saasMessage.conversationType = message2.getConversationType();
            saasMessage.messageTime = message2.getCreatedAt();
            // A missing conversation is logged, and the message keeps the sender-info nickname
            // with no image.
            Conversation conversation = ConversationManager.getInstance().getConversation(message2.getConversationId());
            if (conversation == null) {
                ImLog.logError("MessageConvertUtil", "conversation=null, " + message2);
            }
            if (conversation != null) {
                ConversationCoreInfo coreInfo = conversation.getCoreInfo();
                if (coreInfo != null) {
                    // Group chats take their name and avatar from the conversation itself
                    saasMessage.nickName = coreInfo.getName();
                    // A missing key in the ext map leaves imageUrl null.
                    saasMessage.imageUrl = coreInfo.getExt().get("a:ab_avatar");
                }
            }
        } else {
            // Every other type returns a SaasMessage with no fields set.
            ImLog.logError("MessageConvertUtil", "message type=" + message2.getConversationType() + ", " + message2);
            saasMessage = new SaasMessage();
        }
        return saasMessage;
    }

    /**
     * For SenderContent, the hint is wrapped with sender details. The first flag is true only when
     * the message was not sent by the current user, and the conversation id is passed along. Any
     * other content returns its plain hint.
     */
    private final String getMsgHint(BaseContent baseContent, Message2 message2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseContent, message2}, this, changeQuickRedirect, false, 10028);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (baseContent instanceof SenderContent) {
            return ((SenderContent) baseContent).wrapMsgHint(!message2.isSelf(), false, null, message2.getConversationId());
        }
        return baseContent.getMsgHint();
    }
}
