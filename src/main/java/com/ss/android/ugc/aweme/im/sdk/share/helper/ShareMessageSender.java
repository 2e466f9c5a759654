package com.ss.android.ugc.aweme.im.sdk.share.helper;

import android.text.TextUtils;

import com.bytedance.ies.im.core.api.conversation.MessageBuilder;
import com.bytedance.im.core.model.MemberIdUtils;
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent;
import com.ss.android.ugc.aweme.im.sdk.chat.model.TextContent;
import com.ss.android.ugc.aweme.im.sdk.core.ContactIdUtils;
import com.ss.android.ugc.aweme.im.service.model.IMContact;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;

import java.util.List;

/**
 * Sends a share to the picked contacts' chats: the shared content, when there is one (a forwarded
 * message's content, else what ShareMessageFactory built for the request or makes of the share
 * package), then the words the user added. A user without a stored chat gets the id of
 * the single chat with them.
 */
public final class ShareMessageSender {
    private ShareMessageSender() {
    }

    /** Whether anything was sent: false when there are no contacts, or no content and no text. */
    public static boolean send(List<IMContact> contacts, String text, SharePackage sharePackage, BaseContent content, String requestId) {
        if (content == null) {
            content = ShareMessageFactory.take(requestId, sharePackage);
        }
        if (contacts == null || contacts.isEmpty() || (content == null && TextUtils.isEmpty(text))) {
            return false;
        }
        boolean sent = false;
        for (IMContact contact : contacts) {
            String conversationId = getConversationId(contact);
            if (TextUtils.isEmpty(conversationId)) {
                continue;
            }
            if (content != null) {
                MessageBuilder.newBuilder().setConversationId(conversationId).setContent(content).send();
                sent = true;
            }
            if (!TextUtils.isEmpty(text)) {
                MessageBuilder.newBuilder().setConversationId(conversationId).setContent(TextContent.obtain(text)).send();
                sent = true;
            }
        }
        return sent;
    }

    private static String getConversationId(IMContact contact) {
        String conversationId = ContactIdUtils.getConversationId(contact);
        if (TextUtils.isEmpty(conversationId) && contact instanceof IMUser) {
            String uid = ((IMUser) contact).getUid();
            if (!IMUser.isInvalidUser(uid)) {
                try {
                    conversationId = MemberIdUtils.getConversationId(Long.parseLong(uid));
                } catch (NumberFormatException e) {
                    conversationId = null;
                }
            }
        }
        return conversationId;
    }
}
